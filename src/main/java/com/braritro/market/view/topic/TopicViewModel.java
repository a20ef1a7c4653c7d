package com.braritro.market.view.topic;

import android.databinding.BaseObservable;

import com.braritro.market.model.Topic;

/**
 * A topic's page: the topic once it loads, whether it is followed, and the lines the page sets
 * around it (subtitle, entity type, footer). The header and the follow button show once the topic
 * is there.
 */
public class TopicViewModel extends BaseObservable {
    private Topic entity;
    private boolean loading;
    private boolean showProgress;
    private boolean followed;
    private String subtitle;
    private String entityText;
    private String footer;

    public Topic getEntity() {
        return entity;
    }

    public void setEntity(Topic entity) {
        this.entity = entity;
        notifyChange();
    }

    public String getTitle() {
        return entity != null ? entity.getTitle() : null;
    }

    public String getDescription() {
        return entity != null ? entity.getDescription() : null;
    }

    public String getAvatar() {
        return entity != null ? entity.getLogo() : null;
    }

    public boolean isShowHeader() {
        return entity != null;
    }

    /**
     * The follow button; following asks a visitor to sign in first.
     */
    public boolean isShowLogin() {
        return entity != null;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

    // A request on the shown topic (e.g. a follow) is running.
    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        notifyChange();
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyChange();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyChange();
    }

    public String getEntityText() {
        return entityText;
    }

    public void setEntityText(String entityText) {
        this.entityText = entityText;
        notifyChange();
    }

    /**
     * Null hides the footer.
     */
    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
        notifyChange();
    }
}
