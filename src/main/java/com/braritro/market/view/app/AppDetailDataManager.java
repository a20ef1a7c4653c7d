package com.braritro.market.view.app;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.model.Card;
import com.braritro.market.model.Entity;
import com.braritro.market.model.PermissionItem;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app detail page's data (ItemAppDetailBinding): the app, its permissions once looked up, and
 * the cards of the developer's other apps, the albums holding it and related apps, which come with
 * the app.
 */
public class AppDetailDataManager extends BaseObservable {
    private final ServiceApp serviceApp;
    private final AppDetailContracts.AppDetailPresenter presenter;
    private final Card developerAppCard;
    private final Card albumCard;
    private final Card relatedAppCard;
    private String extraInfo;

    public AppDetailDataManager(Activity activity, ServiceApp serviceApp, AppDetailContracts.AppDetailPresenter presenter) {
        this.serviceApp = serviceApp;
        this.presenter = presenter;
        developerAppCard = new EntityCard(activity.getString(R.string.title_developer_apps), serviceApp.getDeveloperAppRows());
        albumCard = new EntityCard(activity.getString(R.string.title_app_albums), serviceApp.getAlbumRows());
        relatedAppCard = new EntityCard(activity.getString(R.string.title_related_apps), serviceApp.getRelatedRows());
    }

    public ServiceApp getServiceApp() {
        return serviceApp;
    }

    public Card getDeveloperAppCard() {
        return developerAppCard;
    }

    public Card getAlbumCard() {
        return albumCard;
    }

    public Card getRelatedAppCard() {
        return relatedAppCard;
    }

    /**
     * The permissions were looked up: the row lists them by the names the system gives them.
     */
    public void updatePermissions() {
        List<String> labels = new ArrayList<>();
        for (PermissionItem item : presenter.getPermissionItems()) {
            labels.add(String.valueOf(item.label()));
        }
        setExtraInfo(TextUtils.join("\n", labels));
    }

    /**
     * Empty when the app carries no update time.
     */
    public String getUpdateTime() {
        return serviceApp.getLastUpdate() == 0 ? null : DateFormatter.formatDate(AppContext.getApplication(), serviceApp.getLastUpdate());
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        notifyChange();
    }

    /**
     * A card of the app's rows of one kind; the model's cards are read from the server only.
     */
    private static class EntityCard extends Card {
        private final String title;
        private final List<Entity> entities;

        EntityCard(String title, List<? extends Entity> entities) {
            this.title = title;
            this.entities = entities == null ? Collections.<Entity>emptyList() : new ArrayList<Entity>(entities);
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public List<Entity> getEntities() {
            return entities;
        }
    }
}
