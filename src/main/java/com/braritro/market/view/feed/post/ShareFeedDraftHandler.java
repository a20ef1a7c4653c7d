/*
 * Handles a draft that shares an app or a URL as a card with a title and a logo. prepareDraft
 * copies the share info's images into an empty draft and uses the description as the message for
 * discovery shares. uploadImages refuses to start while any image is still a remote URL. postFeed
 * for a discovery share first uploads a logo, then posts with the uploaded logo URL; other shares
 * are posted directly. setShareFeedInfo must be called before the share getters or postFeed, and
 * setMobileApp switches on the behaviour specific to app shares.
 */
package com.braritro.market.view.feed.post;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ImageUploadOption;
import com.braritro.market.model.ImageUrl;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.ShareFeedInfo;
import com.braritro.market.network.ClientException;
import com.braritro.market.network.Result;
import com.braritro.market.util.ImageFileUtils;
import com.braritro.market.util.ImageUtils;
import com.braritro.market.widget.ErrorDialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ShareFeedDraftHandler extends FeedItem {
    /**
     * Read by the share getters, getTitle and postFeed's discovery check. postFeed sends the
     * draft's own share info, so the two are kept apart.
     */
    private ShareFeedInfo shareFeedInfo;

    public void setShareFeedInfo(ShareFeedInfo shareFeedInfo) {
        this.shareFeedInfo = shareFeedInfo;
    }

    public ShareFeedInfo getShareFeedInfo() {
        return shareFeedInfo;
    }

    @Override
    public FeedDraft prepareDraft(FeedDraft draft) {
        // The draft must carry share info. Without it, the draft fails fast here instead of later
        // in the posting chain.
        if (draft.getShareFeedInfo() == null)
            throw new IllegalArgumentException("shareFeedInfo is null");

        // Images are seeded only into a draft that has none, so images the user already chose are
        // kept. A null image list from the share info adds nothing.
        if (draft.getImageCount() == 0) {
            List<String> list = draft.getShareFeedInfo().getImgList();
            if (list == null)
                list = new ArrayList<>();
            List<ImageUrl> imageUrlList = ImageUrl.from(list);
            draft.getImageUriList().addAll(imageUrlList);
        }

        if (draft.getShareFeedInfo().isDiscovery()) {
            // A discovery share replaces the message with the share description, in a new draft
            // built from the old one.
            return FeedDraft.builder(draft).setMessage(draft.getShareFeedInfo().getDescription()).build();
        }

        return draft;
    }

    @Override
    public String getShareTitle() {
        return shareFeedInfo.getTitle();
    }

    @Override
    public String getShareLogo() {
        // Without a logo, fall back to the icon of the shared app
        if (TextUtils.isEmpty(shareFeedInfo.getLogo()) && mobileApp != null)
            return Uri.fromParts("packageName", mobileApp.getPackageName(), null).toString();
        return shareFeedInfo.getLogo();
    }

    @Override
    public boolean showShareLogo() {
        return true;
    }

    @Override
    public boolean showShareTitle() {
        return true;
    }

    @Override
    public String getHint(FeedDraft draft) {
        return null;
    }

    @Override
    public String getTitle(FeedDraft draft) {
        // The entity type picks the title string, and unknown types get the default. The field
        // must already be set, or this fails with a null dereference.
        switch (getShareFeedInfo().getEntityType()) {
            case "shareApp":
                return AppContext.getApplication().getString(R.string.str_discovery_title);
            case "shareUrl":
                return AppContext.getApplication().getString(R.string.str_share_to_coolapk);
            default:
                return "分享";
        }
    }

    @Override
    public boolean isSingleImage() {
        return false;
    }

    @Override
    public boolean isShareFeed() {
        return true;
    }

    @Override
    public boolean checkDraft(FeedDraft draft) {
        // Images are required only for an app share. A share without mobileApp may post with no
        // image.
        if (mobileApp != null && draft.getImageUriList().isEmpty()) {
            ErrorDialogs.showMessage(getActivity(), "至少选择一张图片");
            return false;
        }
        return true;
    }

    /**
     * Set for app shares. It drives the logo fallback, the image requirement and the icon upload
     * in postFeed.
     */
    private MobileApp mobileApp;

    public void setMobileApp(MobileApp mobileApp) {
        this.mobileApp = mobileApp;
    }

    @Override
    public Observable<Pair<String, String>> uploadImages(FeedDraft draft) {
        // The compressed URL of each image is uploaded, and the upload tag is "feed".
        List<String> list = new ArrayList<>(draft.getImageCount());
        for (int i = 0; i < draft.getImageUriList().size(); i++) {
            ImageUrl imageUrl = draft.getImageUriList().get(i);
            String url = imageUrl.getCompressedUrl();
            // Remote images are still being downloaded
            if (url.startsWith("http")) {
                // A single remote URL stops the whole upload with ClientException code -1. For
                // example, [local, http] uploads nothing.
                return Observable.error(new ClientException(-1, "请等待图片加载完成再发布"));
            } else {
                list.add(url);
            }
        }
        List<ImageUploadOption> uploadOptions = ImageUploadOption.transformList(list, "feed");
        return DataManager.getInstance().uploadImages(uploadOptions);
    }

    @Override
    public String getShareDescription() {
        return null;
    }

    @Override
    public Observable<Result<Feed>> postFeed(final FeedDraft draft) {
        Observable<Result<Feed>> observable;
        if (shareFeedInfo.isDiscovery()) {
            // The discovery chain turns the logo into a local file, uploads it, and then posts the
            // share with the uploaded logo URL.
            observable = Observable.just(shareFeedInfo.getLogo())
                    .flatMap(new Func1<String, Observable<File>>() {
                        @Override
                        public Observable<File> call(String s) {
                            String file = ImageFileUtils.getCachePath(AppContext.getCurrentActivity(), s);
                            if (mobileApp != null) {
                                Application application = AppContext.getApplication();
                                // For an app share, the installed app's icon is saved to a cache
                                // file named after its package name and used in place of
                                // downloading the logo.
                                Bitmap bitmap = ImageFileUtils.getAppIcon(application, mobileApp.getPackageName());
                                File file1 = new File(ImageFileUtils.getCachePath(application, mobileApp.getPackageName()));
                                ImageFileUtils.saveBitmap(file1, bitmap, true);
                                return Observable.just(file1);
                            } else {
                                return ImageUtils.downloadImage(AppContext.getCurrentActivity(), s, file, true);
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<File, Observable<Result<String>>>() {
                        @Override
                        public Observable<Result<String>> call(File file) {
                            return DataManager.getInstance().uploadImage(file);
                        }
                    })
                    .flatMap(new Func1<Result<String>, Observable<Result<Feed>>>() {
                        @Override
                        public Observable<Result<Feed>> call(Result<String> uploadResult) {
                            Observable<Result<Feed>> observable;
                            // A null upload result posts the draft's share info with its logo
                            // unchanged.
                            if (uploadResult != null) {
                                ShareFeedInfo shareFeedInfo = ShareFeedInfo.newBuilder(draft.getShareFeedInfo())
                                        .setLogo(uploadResult.getData())
                                        .build();
                                observable = DataManager.getInstance()
                                        .postShareFeed(shareFeedInfo, draft.getMessage(), getPictureUrls(draft));
                            } else {
                                observable = DataManager.getInstance()
                                        .postShareFeed(draft.getShareFeedInfo(), draft.getMessage(), getPictureUrls(draft));
                            }
                            return observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Result<Feed>>() {
                        @Override
                        public void call(Result<Feed> result) {
                            if (result.getData() != null) {
                                ActionManager.startFeedDetailActivity(getActivity(), result.getData().getId(), null);
                            } else {
                                ErrorDialogs.showMessage(getActivity(), result.getMessage());
                            }
                        }
                    });
        } else {
            // Other shares post the draft's share info directly, with no logo upload and no
            // navigation.
            observable = DataManager.getInstance()
                    .postShareFeed(draft.getShareFeedInfo(), draft.getMessage(), getPictureUrls(draft));
        }
        return observable;
    }
}
