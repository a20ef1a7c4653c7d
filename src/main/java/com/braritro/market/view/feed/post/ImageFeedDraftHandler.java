/*
 * Posts a feed that consists mainly of images, with fixed hint and title strings, no share card,
 * and a limit of one picked image. The composer calls checkDraft first, which refuses a draft with
 * no image. It then calls uploadImages, which sends the local image paths tagged "picture".
 * Finally it calls postFeed, which puts the draft's extra data in front of the message and posts
 * the picture feed. When the server returns the created feed, postFeed opens its detail screen.
 */
package com.braritro.market.view.feed.post;

import android.util.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ImageUploadOption;
import com.braritro.market.network.Result;
import com.braritro.market.widget.ErrorDialogs;

import java.util.List;

public class ImageFeedDraftHandler extends FeedItem {
    @Override
    public String getShareTitle() {
        return null;
    }

    @Override
    public String getShareLogo() {
        return null;
    }

    @Override
    public boolean showShareLogo() {
        return false;
    }

    @Override
    public boolean showShareTitle() {
        return false;
    }

    @Override
    public String getHint(FeedDraft draft) {
        return "以上传壁纸为主，上传广告、色情、手机截图、无关低质量图片将被删除并对账号做封禁处理！";
    }

    @Override
    public String getTitle(FeedDraft draft) {
        return "分享酷图";
    }

    @Override
    public boolean isSingleImage() {
        return true;
    }

    @Override
    public boolean isShareFeed() {
        return false;
    }

    @Override
    public boolean checkDraft(FeedDraft draft) {
        // An empty image list shows a message on the host activity and returns false, so the post
        // does not go ahead.
        if (draft.getImageUriList().isEmpty()) {
            ErrorDialogs.showMessage(getActivity(), "至少选择一张图片");
            return false;
        }
        return true;
    }

    @Override
    public String getShareDescription() {
        return null;
    }

    @Override
    public Observable<Pair<String, String>> uploadImages(FeedDraft draft) {
        // Wrapping the draft in just and flatMap delays reading the image paths and starting the
        // upload until something subscribes.
        return Observable.just(draft)
                .flatMap(new Func1<FeedDraft, Observable<Pair<String, String>>>() {
                    @Override
                    public Observable<Pair<String, String>> call(FeedDraft draft) {
                        List<ImageUploadOption> uploadOptions = ImageUploadOption.transformList(getImagePaths(draft), "picture");
                        return DataManager.getInstance().uploadImages(uploadOptions);
                    }
                });
    }

    @Override
    public Observable<Result<Feed>> postFeed(FeedDraft draft) {
        String message = draft.getMessage();
        // The extra data is added only when the message does not already hold it. For example,
        // extra data "x" and message "hello" give "x hello", while the message "x hello" is left
        // as it is.
        if (!message.contains(draft.getExtraData())) {
            message = draft.getExtraData() + " " + message;
        }
        return DataManager.getInstance()
                .postPictureFeed(message, getPictureUrls(draft))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Result<Feed>>() {
                    @Override
                    public void call(Result<Feed> feedResult) {
                        if (feedResult.getData() != null)
                            ActionManager.startFeedDetailActivity(getActivity(), feedResult.getData(), null);
                    }
                });
    }
}
