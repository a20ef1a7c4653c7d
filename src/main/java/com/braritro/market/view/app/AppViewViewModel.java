package com.braritro.market.view.app;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.Gift;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.StateUtils;
import com.braritro.market.viewmodel.DownloadViewModel;

import java.util.List;
import java.util.Locale;

/**
 * What the app page's parts show of one ServiceApp: its names, versions, gifts, developer and
 * ratings, and the page's own state (loading, follows, the user's rating, the download's progress)
 * that the page sets as it changes.
 */
public class AppViewViewModel extends BaseObservable {
    private ServiceApp serviceApp;
    private boolean loading;
    private boolean followed;
    private boolean developerFollowed;
    private boolean changeLogExpanded;
    private Integer introduceMaxLines;
    private int myRating;
    // Counts of ratings with one to five stars, in that order.
    private int[] starCounts = new int[5];
    private int versionCount;
    private long currentLength;
    private long totalLength;

    /**
     * A screenshot of the app and its size once known (0 until then). The id stays with the url,
     * so a list of them can use stable ids.
     */
    public static class ImageSize {
        public final long id;
        public final String url;
        public int width;
        public int height;

        public ImageSize(long id, String url, int width, int height) {
            this.id = id;
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    public ServiceApp getServiceApp() {
        return serviceApp;
    }

    /**
     * Whether the developer is followed, and the ratings, start as the app says.
     */
    public void setServiceApp(ServiceApp serviceApp) {
        this.serviceApp = serviceApp;
        if (serviceApp != null && serviceApp.getStarCounts() != null) {
            starCounts = serviceApp.getStarCounts();
        }
        ServiceApp.DeveloperProfile developer = serviceApp != null ? serviceApp.getDeveloperProfile() : null;
        developerFollowed = developer != null && developer.getIsFollow() == 1;
        notifyChange();
    }

    public String getName() {
        return serviceApp != null ? serviceApp.getAppName() : null;
    }

    // The full name where the app has one.
    public String getTitle() {
        if (serviceApp == null) {
            return null;
        }
        return TextUtils.isEmpty(serviceApp.getAppFullName()) ? serviceApp.getAppName() : serviceApp.getAppFullName();
    }

    public String getSubtitle() {
        return serviceApp != null ? serviceApp.getDisplayVersionName() + " · " + serviceApp.getApkSizeFormat() : null;
    }

    public String getDescription() {
        return serviceApp != null ? serviceApp.getRemark() : null;
    }

    public String getCoverUrl() {
        return serviceApp != null ? serviceApp.getLogo() : null;
    }

    public String getLanguageText() {
        return serviceApp != null ? serviceApp.getLanguage() : null;
    }

    public String getIntroduce() {
        return serviceApp != null ? serviceApp.getIntroduce() : null;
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

    // An app with a flag (e.g. official) carries the badge.
    public boolean isBadgeVisible() {
        return serviceApp != null && !TextUtils.isEmpty(serviceApp.getExtraFlag());
    }

    public boolean isBaseRootVisible() {
        return serviceApp != null;
    }

    public boolean isChangeLogExpanded() {
        return changeLogExpanded;
    }

    public void setChangeLogExpanded(boolean changeLogExpanded) {
        this.changeLogExpanded = changeLogExpanded;
        notifyChange();
    }

    // The people who rated the app are shown when there are any.
    public boolean isPeopleVisible() {
        return serviceApp != null && !ListUtils.isEmpty(serviceApp.getRatingRows());
    }

    public Gift getGift() {
        return getGiftAt(0);
    }

    public Gift getSecondGift() {
        return getGiftAt(1);
    }

    /**
     * The gift row calls the second gift its extra gift.
     */
    public Gift getExtraGift() {
        return getSecondGift();
    }

    private Gift getGiftAt(int index) {
        List<Gift> gifts = serviceApp != null ? serviceApp.getGiftRows() : null;
        return gifts != null && gifts.size() > index ? gifts.get(index) : null;
    }

    public int getVersionCount() {
        return versionCount;
    }

    public void setVersionCount(int versionCount) {
        this.versionCount = versionCount;
        notifyChange();
    }

    private ServiceApp.DeveloperProfile getDeveloper() {
        return serviceApp != null ? serviceApp.getDeveloperProfile() : null;
    }

    public String getDeveloperAvatar() {
        return getDeveloper() != null ? getDeveloper().getUserAvatar() : null;
    }

    public String getDeveloperName() {
        return getDeveloper() != null ? getDeveloper().getUserName() : null;
    }

    // Under the developer's user, the name the app gives its developer.
    public String getDeveloperDescription() {
        return serviceApp != null ? serviceApp.getDeveloperName() : null;
    }

    public boolean isDeveloperFollowed() {
        return developerFollowed;
    }

    public void setDeveloperFollowed(boolean developerFollowed) {
        this.developerFollowed = developerFollowed;
        notifyChange();
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyChange();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

    /**
     * The follow row shows once there is an app to follow.
     */
    public Object getFollowInfo() {
        return serviceApp;
    }

    public String getDownloadKey() {
        return serviceApp != null ? serviceApp.getDownloadUrlMd5(0) : null;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setDownloadProgress(long currentLength, long totalLength) {
        this.currentLength = currentLength;
        this.totalLength = totalLength;
        notifyChange();
    }

    private DownloadState getDownloadState() {
        return StateUtils.getDownloadState(new String[]{getDownloadKey(),
                serviceApp != null ? serviceApp.getDownloadUrlMd5(ServiceApp.DOWNLOAD_TYPE_EXTEND) : null});
    }

    /**
     * The download's state, or that the app is installed; null when neither.
     */
    public String getStatusText() {
        String status = DownloadViewModel.getStatusText(AppContext.getApplication(), getDownloadState());
        if (status == null && serviceApp != null && AppInstallUtils.isInstalled(AppContext.getApplication(), serviceApp.getPackageName())) {
            status = AppContext.getApplication().getString(R.string.str_installed);
        }
        return status;
    }

    public int getStatusTextColor() {
        return AppContext.getAppTheme().getColorAccent();
    }

    public int getMyRating() {
        return myRating;
    }

    public void setMyRating(int myRating) {
        this.myRating = myRating;
        notifyChange();
    }

    /**
     * The counts of ratings with one star to five stars.
     */
    public void setStarCounts(int one, int two, int three, int four, int five) {
        starCounts = new int[]{one, two, three, four, five};
        notifyChange();
    }

    public int getReviewRatingCount() {
        int total = 0;
        for (int count : starCounts) {
            total += count;
        }
        return total;
    }

    /**
     * The mean number of stars, 0 without ratings.
     */
    public float getRating() {
        int total = getReviewRatingCount();
        if (total == 0) {
            return 0;
        }
        int stars = 0;
        for (int i = 0; i < starCounts.length; i++) {
            stars += (i + 1) * starCounts[i];
        }
        return (float) stars / total;
    }

    public String getScore() {
        return String.format(Locale.US, "%.1f", getRating());
    }

    public String getSummary() {
        return AppContext.getApplication().getString(R.string.str_rating_count, getReviewRatingCount());
    }

    private float getPercent(int stars) {
        int total = getReviewRatingCount();
        return total == 0 ? 0 : (float) starCounts[stars - 1] / total;
    }

    public int getOneStarCount() {
        return starCounts[0];
    }

    public int getTwoStarCount() {
        return starCounts[1];
    }

    public int getThreeStarCount() {
        return starCounts[2];
    }

    public int getFourStarCount() {
        return starCounts[3];
    }

    public int getFiveStarCount() {
        return starCounts[4];
    }

    public float getOneStarPercent() {
        return getPercent(1);
    }

    public float getTwoStarPercent() {
        return getPercent(2);
    }

    public float getThreeStarPercent() {
        return getPercent(3);
    }

    public float getFourStarPercent() {
        return getPercent(4);
    }

    public float getFiveStarPercent() {
        return getPercent(5);
    }
}
