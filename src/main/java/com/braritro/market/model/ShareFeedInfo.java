/*
 * Describes the target of a share post and carries it between Android components as a Parcelable.
 * It writes itself as JSON through ModelUtils and is read back through the matching jsonCreator.
 * Objects are made only through Builder: newBuilder starts from a fresh empty instance or from
 * ModelUtils.copy of an existing one, and the setters fill the builder's instance. build then
 * returns ModelUtils.copy of that instance rather than the instance itself.
 */
package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a share post links to: an app discovered elsewhere (entityType "shareApp") or a web page
 * ("shareUrl"), with the title, description, logo and pictures taken from it.
 */
public class ShareFeedInfo implements Parcelable {
    public static final String TYPE_SHARE_APP = "shareApp";
    public static final String TYPE_SHARE_URL = "shareUrl";

    private String entityType;
    private String title;
    private String description;
    private String logo;
    private String url;
    private List<String> imgList;

    private ShareFeedInfo() {
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * Sharing an app is posting a discovery of it.
     */
    public boolean isDiscovery() {
        // The constant goes first, so a null entityType gives false instead of throwing;
        // "shareUrl" and any other value also give false.
        return TYPE_SHARE_APP.equals(entityType);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public static Builder newBuilder() {
        return new Builder(new ShareFeedInfo());
    }

    public static Builder newBuilder(ShareFeedInfo source) {
        // source goes through ModelUtils.copy before the builder writes to it, the same call build
        // makes on the way out.
        return new Builder(ModelUtils.copy(source, ShareFeedInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds the object as JSON, so CREATOR must read it back with the same class,
        // which jsonCreator(ShareFeedInfo.class) does.
        ModelUtils.writeJson(dest, this, ShareFeedInfo.class);
    }

    public static final Parcelable.Creator<ShareFeedInfo> CREATOR = ModelUtils.jsonCreator(ShareFeedInfo.class);

    public static class Builder {
        private final ShareFeedInfo info;

        private Builder(ShareFeedInfo info) {
            this.info = info;
        }

        public Builder setEntityType(String entityType) {
            info.entityType = entityType;
            return this;
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            info.description = description;
            return this;
        }

        public Builder setLogo(String logo) {
            info.logo = logo;
            return this;
        }

        public Builder setUrl(String url) {
            info.url = url;
            return this;
        }

        public Builder setImgList(List<String> imgList) {
            // The list goes into a new ArrayList, so later changes to the caller's list don't
            // reach the info; null stays null rather than turning into an empty list.
            info.imgList = imgList == null ? null : new ArrayList<>(imgList);
            return this;
        }

        public ShareFeedInfo build() {
            return ModelUtils.copy(info, ShareFeedInfo.class);
        }
    }
}
