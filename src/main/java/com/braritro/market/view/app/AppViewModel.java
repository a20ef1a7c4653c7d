package com.braritro.market.view.app;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.braritro.market.AppContext;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.StateUtils;
import com.braritro.market.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The header of an app's page (NewAppViewBinding): the app its presenter loaded, the logo and name
 * the caller passed until then, whether it is followed, the introduction's length, the sizes of
 * the screenshots, and the action button, whose text follows the app's local state as StateUtils
 * sees it (the same keys the page's click hands to StateUtils.handleClick).
 */
public class AppViewModel extends BaseObservable {
    private static final String KEY_LOGO = "VIEW_MODEL_LOGO";
    private static final String KEY_APP_NAME = "VIEW_MODEL_APP_NAME";
    private static final String KEY_FOLLOWED = "VIEW_MODEL_FOLLOWED";
    private static final String KEY_INTRODUCE_MAX_LINES = "VIEW_MODEL_INTRODUCE_MAX_LINES";

    private final Context context;
    private final AppDetailContracts.Presenter presenter;
    // From the caller, shown until the app loads.
    private String logo;
    private String appName;
    private boolean followed;
    // The forum whose follow state was taken; later changes are the user's own.
    private AppForum followedForum;
    private Integer introduceMaxLines;
    private long actionButtonProgress;
    private long actionButtonTotal;
    private RecyclerView.Adapter thumbnailAdapter;
    private AppForum sizesForum;
    private final List<AppViewViewModel.ImageSize> imageSizes = new ArrayList<>();

    public AppViewModel(Context context, AppDetailContracts.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            logo = savedInstanceState.getString(KEY_LOGO);
            appName = savedInstanceState.getString(KEY_APP_NAME);
            followed = savedInstanceState.getBoolean(KEY_FOLLOWED);
            followedForum = getAppForum();
            introduceMaxLines = (Integer) savedInstanceState.getSerializable(KEY_INTRODUCE_MAX_LINES);
        }
    }

    public void saveState(Bundle outState) {
        outState.putString(KEY_LOGO, logo);
        outState.putString(KEY_APP_NAME, appName);
        outState.putBoolean(KEY_FOLLOWED, followed);
        outState.putSerializable(KEY_INTRODUCE_MAX_LINES, introduceMaxLines);
    }

    public AppForum getAppForum() {
        return presenter.getAppForum();
    }

    /**
     * The page's app was loaded (or failed to): the header, its follow state and the screenshots
     * show it.
     */
    public void notifyAppInfoChanged() {
        AppForum forum = getAppForum();
        if (forum != null && forum != followedForum) {
            followedForum = forum;
            followed = forum.isFollowed();
        }
        notifyChange();
        if (thumbnailAdapter != null) {
            thumbnailAdapter.notifyDataSetChanged();
        }
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyChange();
    }

    public void setAppName(String appName) {
        this.appName = appName;
        notifyChange();
    }

    public String getCoverUrl() {
        if (logo == null && getAppForum() != null) {
            return getAppForum().logo();
        }
        return logo;
    }

    public String getName() {
        return getAppForum() != null ? getAppForum().title() : appName;
    }

    /**
     * The toolbar's title is the app's name too.
     */
    public String getTitle() {
        return getName();
    }

    public int getTitleColor() {
        return AppContext.getAppTheme().getToolbarTextColor();
    }

    public Integer getLinkColor() {
        return AppContext.getAppTheme().getColorAccent();
    }

    public boolean isLoading() {
        return presenter.isLoading();
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyChange();
    }

    public String getActionButtonText() {
        AppForum appForum = getAppForum();
        if (appForum == null) {
            return null;
        }
        MobileApp local = DataManager.getInstance().getMobileApp(appForum.packageName());
        UpgradeInfo upgrade = local != null ? local.getUpgradeInfo() : null;
        DownloadState state = StateUtils.getDownloadState(new String[]{
                appForum.getDownloadUrlMd5(0),
                appForum.getDownloadUrlMd5(2),
                upgrade != null ? upgrade.getDownloadUrlMd5(0) : null,
                upgrade != null ? upgrade.getDownloadUrlMd5(1) : null});
        boolean installed = AppInstallUtils.isInstalled(context, appForum.packageName());
        return DownloadViewModel.getActionText(context, state, installed, installed && upgrade != null);
    }

    public long getActionButtonProgress() {
        return actionButtonProgress;
    }

    public long getActionButtonTotal() {
        return actionButtonTotal;
    }

    public void setActionButtonProgress(long progress, long total) {
        this.actionButtonProgress = progress;
        this.actionButtonTotal = total;
        notifyChange();
    }

    /**
     * The app's local state changed (a download or package event), so the button reads it again.
     */
    public void refreshState() {
        notifyChange();
    }

    /**
     * Null shows the whole introduction.
     */
    public Integer getIntroduceMaxLines() {
        return introduceMaxLines;
    }

    public void setIntroduceMaxLines(Integer introduceMaxLines) {
        this.introduceMaxLines = introduceMaxLines;
        notifyChange();
    }

    /**
     * The screenshot row, told when the screenshots or their sizes change.
     */
    public void setThumbnailAdapter(RecyclerView.Adapter thumbnailAdapter) {
        this.thumbnailAdapter = thumbnailAdapter;
    }

    // One entry per screenshot of the current forum; ids follow the order, so a size change keeps
    // its row.
    private List<AppViewViewModel.ImageSize> getImageSizes() {
        AppForum forum = getAppForum();
        if (forum != sizesForum) {
            sizesForum = forum;
            imageSizes.clear();
            if (forum != null && forum.thumbList() != null) {
                for (String url : forum.thumbList()) {
                    imageSizes.add(new AppViewViewModel.ImageSize(imageSizes.size(), url, 0, 0));
                }
            }
        }
        return imageSizes;
    }

    public int getImageCount() {
        return getImageSizes().size();
    }

    public AppViewViewModel.ImageSize getImageSizeAt(int position) {
        return getImageSizes().get(position);
    }

    /**
     * The size known for the screenshot, or null for one the app doesn't show.
     */
    public AppViewViewModel.ImageSize getImageSize(String url) {
        for (AppViewViewModel.ImageSize size : getImageSizes()) {
            if (size.url.equals(url)) {
                return size;
            }
        }
        return null;
    }

    public void setImageSize(String url, int width, int height) {
        AppViewViewModel.ImageSize size = getImageSize(url);
        if (size != null) {
            size.width = width;
            size.height = height;
            if (thumbnailAdapter != null) {
                thumbnailAdapter.notifyItemChanged((int) size.id);
            }
        }
    }
}
