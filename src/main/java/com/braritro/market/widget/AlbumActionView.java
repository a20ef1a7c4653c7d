/*
 * Shows a horizontal row of album action buttons, built once from layout attributes. Each button
 * keeps a holder in a view tag, so later code can reach its text and icon by the button's id.
 * bindAlbum copies the album's like and favorite state and counts into fields and paints them.
 * Taps on like and collect go through ActionManager.checkLogin, change the row at once and then
 * send a repository request; its answer or error is applied only if the same album is still bound,
 * and an error shows a dialog and rebinds the album to undo the early change. The download button
 * either starts the needed downloads and upgrades or pauses running ones.
 */
package com.braritro.market.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.event.AlbumFavoriteEvent;
import com.braritro.market.event.AlbumLikeEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;
import com.braritro.market.model.AlbumItem;
import com.braritro.market.model.DownloadInfo;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.LikeResult;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UserAction;
import com.braritro.market.network.Result;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.StateUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.album.AlbumRepository;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AlbumActionView extends LinearLayout implements View.OnClickListener {

    /**
     * Shared static descriptors of the buttons: label, icon, and the id each button view receives,
     * which is how bindAlbum, the toggles and onClick find a button.
     */
    public static final ActionItem collectItem = new ActionItem(R.string.str_feed_item_collect, R.drawable.ic_star_outline_grey600_36dp, R.id.album_action_view_collect);
    public static final ActionItem likeItem = new ActionItem(R.string.str_feed_item_like, R.drawable.ic_thumb_up_outline_grey600_24dp, R.id.album_action_view_like);
    public static final ActionItem replyItem = new ActionItem(R.string.str_feed_item_reply, R.drawable.ic_comment_text_outline_grey600_24dp, R.id.album_action_view_reply);
    public static final ActionItem downloadItem = new ActionItem(R.string.str_feed_item_download, R.drawable.ic_download_grey600_24dp, R.id.album_action_view_download);
    /**
     * The delete item has no icon, so bindActionHolder hides its image view.
     */
    public static final ActionItem deleteItem = new ActionItem(R.string.str_feed_item_delete, null, R.id.album_action_view_delete);

    /**
     * These flags are read only while the row is built in init, so changing them later adds or
     * removes no buttons. Only showCollect and showDownload come from attributes.
     */
    boolean showCollect;
    boolean showDownload;
    boolean showDelete;

    /**
     * These stop a second tap from sending another request while one is pending. bindAlbum clears
     * both, and so do the success handlers and, for favorites, the completion and error handlers.
     */
    boolean likeInProgress;
    boolean favoriteInProgress;
    boolean liked;
    boolean favorited;
    /**
     * True when any download is running at bind time or after this view started one. It decides
     * whether the download button starts downloads or pauses them.
     */
    boolean downloading;
    // The counts shown, which start from the album's and follow this view's own likes and
    // favorites, so that liking and then unliking comes back to the album's count.
    int likeNum;
    int favoriteNum;

    private Album album;
    private View.OnClickListener clickListener;
    private AlbumRepository repository = AlbumRepository.getInstance();

    public AlbumActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlbumActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        // Attributes are read by index in R.styleable.AlbumActionView: index 1 sets showCollect
        // with a default of false, and index 0 sets showDownload with a default of true. The array
        // is recycled once read.
        TypedArray ta = context.getResources().obtainAttributes(attrs, R.styleable.AlbumActionView);
        showCollect = ta.getBoolean(1, false);
        showDownload = ta.getBoolean(0, true);
        ta.recycle();

        // This must run after the flags above are read, since they decide which buttons are added.
        addActionViews();
    }

    /**
     * The order of addView sets the on-screen order: collect, delete, like, reply, download. Like
     * and reply are always present.
     */
    private void addActionViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (showCollect) {
            addView(createActionView(inflater, collectItem));
        }

        if (showDelete) {
            addView(createActionView(inflater, deleteItem));
        }

        addView(createActionView(inflater, likeItem));
        addView(createActionView(inflater, replyItem));

        if (showDownload) {
            addView(createActionView(inflater, downloadItem));
        }
    }

    private View createActionView(LayoutInflater inflater, ActionItem item) {
        // The view is inflated with this as parent only for layout params; the caller attaches it.
        // Its id comes from the item so findViewById can locate the button later, and the holder
        // is stored under R.id.album_action_view_holder for getActionHolder.
        View itemView = inflater.inflate(R.layout.feed_action_bar_item, this, false);
        itemView.setId(item.idRes);
        ViewUtils.setClickListener(itemView, this);

        ActionViewHolder holder = new ActionViewHolder();
        holder.itemView = itemView;
        holder.textView = (TextView) itemView.findViewById(R.id.text_view);
        holder.iconView = (ImageView) itemView.findViewById(R.id.image_view);
        holder.action = item;

        itemView.setTag(R.id.album_action_view_holder, holder);
        bindActionHolder(holder);

        return itemView;
    }

    private void bindActionHolder(ActionViewHolder holder) {
        ActionItem item = holder.action;
        holder.textView.setText(item.textRes);

        if (item.iconRes == null) {
            holder.iconView.setVisibility(GONE);
        } else {
            holder.iconView.setImageResource(item.iconRes);
        }
    }

    /**
     * Must be called before taps do anything, since onClick returns early while album is null. It
     * also clears both in-progress flags, which lets a new tap through after rebinding to another
     * album or after an error.
     */
    public void bindAlbum(Album album) {
        this.album = album;
        UserAction userAction = album.getUserAction();

        likeInProgress = false;
        favoriteInProgress = false;
        // A positive like or favorite value in the user action counts as set. A missing user
        // action means neither is set.
        liked = userAction != null && userAction.getLike() > 0;
        favorited = userAction != null && userAction.getFavorite() > 0;
        likeNum = album.getLikeNum();
        favoriteNum = album.getFavoriteNum();
        // Like and reply holders always exist because addActionViews adds them unconditionally.
        // The collect and download holders may be null.
        ActionViewHolder likeHolder = getActionHolder(likeItem.idRes);
        ActionViewHolder replyHolder = getActionHolder(replyItem.idRes);
        // The collect button is there only when the layout asks for it.
        ActionViewHolder favoriteHolder = getActionHolder(collectItem.idRes);

        showCount(likeHolder, likeItem, likeNum);
        showCount(replyHolder, replyItem, album.getReplyNum());
        likeHolder.iconView.setImageResource(liked ? R.drawable.ic_thumb_up_grey_24dp : likeItem.iconRes);
        if (favoriteHolder != null) {
            showCount(favoriteHolder, collectItem, favoriteNum);
            favoriteHolder.iconView.setImageResource(favorited ? R.drawable.ic_star_grey600_36dp : collectItem.iconRes);
        }

        // Uses the global count of running downloads, so any running download, not only this
        // album's, shows the pause icon and the downloading label.
        downloading = DataManager.getInstance().getRunningDownloadCount() > 0;
        ActionViewHolder downloadHolder = getActionHolder(downloadItem.idRes);
        if (downloadHolder != null) {
            downloadHolder.textView.setText(downloading ? R.string.action_downloading : R.string.action_download);
            downloadHolder.iconView.setImageResource(downloading ? R.drawable.ic_pause_grey600_24dp : downloadItem.iconRes);
        }
    }

    /**
     * A positive count is shown as a number, for example 12; a count of 0 or less shows the item's
     * label text instead.
     */
    private void showCount(ActionViewHolder holder, ActionItem item, int count) {
        holder.textView.setText(count > 0 ? String.valueOf(count) : getContext().getString(item.textRes));
    }

    /**
     * The delete button exists only if showDelete was true when the row was built. Otherwise
     * findViewById returns null and nothing changes.
     */
    private void setDeleteButtonVisibility(boolean visible) {
        View deleteView = findViewById(deleteItem.idRes);
        if (deleteView != null) {
            deleteView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        // Before bindAlbum, taps are ignored entirely, including by the outer click listener.
        if (album == null) return;

        switch (v.getId()) {
            case R.id.album_action_view_collect:
                // The server keeps favorites per user, so collecting requires login too.
                ActionManager.checkLogin(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        toggleFavorite();
                    }
                });
                break;
            case R.id.album_action_view_like:
                ActionManager.checkLogin(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        toggleLike();
                    }
                });
                break;
            case R.id.album_action_view_reply:
                // The context is cast to Activity, so the view must be inflated from an Activity
                // or this throws ClassCastException.
                ActionManager.startReply((Activity) getContext(), album.getAlbumId(), album.getUserName());
                break;
            case R.id.album_action_view_download:
                // Starting downloads asks for confirmation first. Pausing while downloading
                // happens at once, without a dialog.
                if (!downloading) {
                    new AlertDialog.Builder(getContext()).setMessage(getContext().getString(R.string.str_dialog_download_all))
                            .setPositiveButton(R.string.action_download, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadItems(album.getAlbumItems());
                                }
                            }).setNegativeButton(R.string.action_cancel, null).create().show();
                } else {
                    downloadItems(album.getAlbumItems());
                }
                break;
        }

        // Called after this view's own handling, for every tapped button whatever its id.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    private void toggleLike() {
        // A tap while a like request is pending is ignored.
        if (!likeInProgress) {
            likeInProgress = true;
            // Captured so the callbacks can tell whether the view was rebound to another album
            // before the answer came back.
            final Album currentAlbum = album;
            final ActionViewHolder holder = (ActionViewHolder) findViewById(likeItem.idRes).getTag(R.id.album_action_view_holder);

            if (!liked) {
                // This is a raw Subscriber, so onNext receives Object and casts it to the result
                // type.
                repository.likeAlbum(currentAlbum).compose(RxUtils.applyIoSchedulers()).map(RxUtils.checkResult()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If another album is bound now, the error is dropped, because bindAlbum
                        // for that album already reset the flags. Otherwise rebinding restores the
                        // state stored in the album, which undoes the optimistic like.
                        if (currentAlbum == album) {
                            ErrorDialogs.showError(getContext(), e);
                            bindAlbum(currentAlbum);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((Result<LikeResult>) o);
                    }

                    public void handleResult(Result<LikeResult> result) {
                        if (currentAlbum == album) {
                            likeInProgress = false;
                            showLikeCount(holder, result.getData());
                            // The event carries the album id, the new liked state and the server's
                            // result, so other listeners can follow the change.
                            EventBus.getDefault().post(new AlbumLikeEvent(currentAlbum.getAlbumId(), true, result.getData()));
                        }
                    }
                });

                // The UI changes at once, before the response arrives, for example 7 becomes 8.
                liked = true;
                likeNum++;
                holder.textView.setText(String.valueOf(likeNum));
                holder.iconView.setImageResource(R.drawable.ic_thumb_up_grey_24dp);
                return;
            }

            // Unliking mirrors the like path, with the opposite request and event flag.
            repository.unlikeAlbum(currentAlbum).compose(RxUtils.applyIoSchedulers()).map(RxUtils.checkResult()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (currentAlbum == album) {
                        ErrorDialogs.showError(getContext(), e);
                        bindAlbum(currentAlbum);
                    }
                }

                @Override
                public void onNext(Object o) {
                    handleResult((Result<LikeResult>) o);
                }

                public void handleResult(Result<LikeResult> result) {
                    if (currentAlbum == album) {
                        likeInProgress = false;
                        showLikeCount(holder, result.getData());
                        EventBus.getDefault().post(new AlbumLikeEvent(currentAlbum.getAlbumId(), false, result.getData()));
                    }
                }
            });

            liked = false;
            // For example, a count of 1 drops to 0 and the label text is shown instead of a
            // number.
            likeNum = Math.max(0, likeNum - 1);
            showCount(holder, likeItem, likeNum);
            holder.iconView.setImageResource(likeItem.iconRes);
        }
    }

    // The server's count replaces the one guessed at the tap.
    private void showLikeCount(ActionViewHolder holder, LikeResult likeResult) {
        if (likeResult != null) {
            likeNum = likeResult.getCount();
            showCount(holder, likeItem, likeNum);
        }
    }

    private void toggleFavorite() {
        if (!favoriteInProgress) {
            favoriteInProgress = true;

            final Album currentAlbum = album;
            final ActionViewHolder holder = getActionHolder(collectItem.idRes);

            // Observable.just takes the favorited value now, before doOnSubscribe flips it, so the
            // request follows the old state: true sends an unfavorite and false sends a favorite.
            Observable.just(Boolean.valueOf(favorited)).flatMap(new Func1() {
                public Observable<Result<Integer>> handleFavorite(Boolean favorite) {
                    return favorite ? repository.unfavoriteAlbum(currentAlbum) : repository.favoriteAlbum(currentAlbum);
                }

                @Override
                public Object call(Object o) {
                    return handleFavorite((Boolean) o);
                }
            }).compose(RxUtils.applyIoSchedulers()).map(RxUtils.checkResult()).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    // Flips favorited and updates the count, for example 3 becomes 4 when
                    // favoriting and 2 when unfavoriting. When unfavoriting from 1 the label is
                    // shown.
                    if (!favorited) {
                        favorited = true;
                        favoriteNum++;
                        holder.textView.setText(String.valueOf(favoriteNum));
                        holder.iconView.setImageResource(R.drawable.ic_star_grey600_36dp);
                        return;
                    }

                    favorited = false;
                    favoriteNum = Math.max(0, favoriteNum - 1);
                    showCount(holder, collectItem, favoriteNum);
                    holder.iconView.setImageResource(collectItem.iconRes);
                }
            }).subscribe(new DefaultSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleResult((Result<Integer>) o);
                }

                public void handleResult(Result<Integer> result) {
                    if (currentAlbum == album) {
                        // The flag is cleared here, on completion and on error, each time only
                        // while the same album is bound.
                        favoriteInProgress = false;
                        // The answer is the album's new favorite count.
                        if (result.getData() != null) {
                            favoriteNum = result.getData();
                            showCount(holder, collectItem, favoriteNum);
                        }
                        // favorited was already flipped in doOnSubscribe, so the event carries the
                        // new state.
                        EventBus.getDefault().post(new AlbumFavoriteEvent(favorited, currentAlbum.getAlbumId()));
                    }
                }

                @Override
                public void onCompleted() {
                    if (currentAlbum == album) {
                        favoriteInProgress = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (currentAlbum == album) {
                        favoriteInProgress = false;
                        ErrorDialogs.showError(getContext(), e);
                        // Rebinding restores the count and icon stored in the album, undoing the
                        // optimistic change made at subscribe.
                        bindAlbum(currentAlbum);
                    }
                }
            });
        }
    }

    /**
     * Returns null when the button was not added, for example collect when showCollect is false.
     */
    private ActionViewHolder getActionHolder(int id) {
        View view = findViewById(id);
        return view != null ? (ActionViewHolder) view.getTag(R.id.album_action_view_holder) : null;
    }

    private void downloadItems(List<AlbumItem> items) {
        if (album == null) return;

        // The download button must exist here, since this method is only reached from that
        // button's own click.
        ActionViewHolder holder = (ActionViewHolder) findViewById(downloadItem.idRes).getTag(R.id.album_action_view_holder);
        if (!downloading) {
            List<MobileApp> upgradableList = DataManager.getInstance().getUpgradableApps(false);
            for (AlbumItem item : items) {
                // Items whose apk id is "0" are skipped.
                if (!TextUtils.equals(item.getApkId(), "0")) {
                    String[] parse = new String[3];
                    parse[0] = item.getDownloadUrlMd5();
                    MobileApp app = DataManager.getInstance().getMobileApp(item.getPackageName());
                    // Each item falls into one of three cases. If it is not installed, a full
                    // download starts. If it is installed but not in the upgradable list, nothing
                    // happens. If it is upgradable with upgrade info, an upgrade starts unless the
                    // state found for its two upgrade URLs reports success.
                    if (app == null || !upgradableList.contains(app)) {
                        if (app == null) {
                            // downloading is set only when something starts, so if every item is
                            // installed and current the button keeps its download label.
                            downloading = true;
                            ActionManager.startDownload(getContext(), item, 0);
                        }
                    } else if (app.getUpgradeInfo() != null) {
                        DownloadState state = StateUtils.getDownloadState(new String[]{app.getUpgradeInfo().getDownloadUrlMd5(0), app.getUpgradeInfo().getDownloadUrlMd5(1)});
                        if (state == null || !state.isSuccess()) {
                            int urlPackage = app.getUpgradeInfo().getDownloadUrlTypeSmart();
                            downloading = true;
                            ActionManager.startUpgrade(getContext(), app, urlPackage);
                        }
                    }
                }
            }
            holder.textView.setText(downloading ? R.string.action_downloading : R.string.action_download);
            holder.iconView.setImageResource(downloading ? R.drawable.ic_pause_grey600_24dp : downloadItem.iconRes);
        } else {
            // Pauses every running download the data manager lists, not only this album's. The
            // button then returns to the download state whether or not any downloads were running.
            for (DownloadInfo info : DataManager.getInstance().getDownloadInfoList()) {
                DownloadState state = StateUtils.getDownloadState(new String[]{info.getUrlMd5()});
                if (state != null && state.isRunning()) {
                    ActionManager.pauseDownload(getContext(), state.getUrl());
                }
            }
            downloading = false;
            holder.textView.setText(R.string.action_download);
            holder.iconView.setImageResource(downloadItem.iconRes);
        }
    }

    /**
     * References to one button's parts, kept in its tag so a lookup by id need not search for the
     * child views again.
     */
    private static class ActionViewHolder {
        ActionItem action;
        View itemView;
        ImageView iconView;
        TextView textView;
    }

    /**
     * The fields are Integer rather than int so the icon can be null, as it is for the delete
     * item.
     */
    public static class ActionItem {
        @DrawableRes
        final Integer iconRes;
        @IdRes
        final Integer idRes;
        @StringRes
        final Integer textRes;

        ActionItem(Integer textRes, Integer iconRes, Integer idRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.idRes = idRes;
        }
    }
}
