/*
 * Builds a feed's long-press menu from the feed stored in the arguments. Favorite and share are
 * always offered; delete is offered only to an admin or the feed's author. Favorite runs behind a
 * login check and delete behind a confirm dialog. Each then calls a static request helper that
 * posts an event only after the server accepts the change, and shows an error dialog otherwise.
 */
package com.braritro.market.view.feed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.account.UserSession;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.event.FeedDeletedEvent;
import com.braritro.market.event.FeedFavoriteChangeEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.MultiItemDialogFragment;
import com.braritro.market.widget.ErrorDialogs;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * A feed row's other actions, on a long press: favorite or unfavorite, share, and delete for its
 * author or an admin. Each change is sent to the server and then posted as an event for the lists
 * that show the feed.
 */
public class FeedActionDialog extends MultiItemDialogFragment {

    /**
     * The feed travels as a parcelable argument, so a recreated dialog still has it for
     * populateItems.
     */
    public static FeedActionDialog newInstance(Feed feed) {
        Bundle args = new Bundle();
        args.putParcelable("feed", feed);
        FeedActionDialog dialog = new FeedActionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void populateItems(DialogItemList itemList) {
        final Feed feed = getArguments().getParcelable("feed");
        // The activity is taken now because the actions run after a tap, when the fragment may
        // already be detached and getActivity() would give null.
        final Activity activity = getActivity();
        // A missing user action counts as not favorited. For example, getFavorite() of 1 gives
        // true, so the item reads as uncollect and its action sends false, which calls
        // unfavoriteFeed.
        final boolean favorite = feed.getUserAction() != null && feed.getUserAction().getFavorite() > 0;
        itemList.addItem(new DialogItem.DialogItemBuilder()
                .setTitle(getString(favorite ? R.string.str_feed_item_uncollect : R.string.str_feed_item_collect))
                .setAction(new Runnable() {
                    @Override
                    public void run() {
                        // Login is checked when the item is tapped, not when the menu is built.
                        ActionManager.checkLogin(activity, new Runnable() {
                            @Override
                            public void run() {
                                setFavorite(activity, feed.getId(), !favorite);
                            }
                        });
                    }
                }).build());
        itemList.addItem(new DialogItem.DialogItemBuilder()
                .setTitle(getString(R.string.action_share))
                .setAction(new Runnable() {
                    @Override
                    public void run() {
                        // The link is the site URL with "feed" and the id appended as path
                        // segments, so the id is encoded as one segment.
                        String url = Uri.parse(DataManager.getInstance().getSiteUrl()).buildUpon()
                                .appendPath("feed").appendPath(feed.getId()).build().toString();
                        // When the feed has a message, the message goes before the link with one
                        // space between them; a null message shares the link alone.
                        CoolShareDialog.newInstance(feed.getMessage() == null ? url : feed.getMessage() + " " + url)
                                .show(activity.getFragmentManager(), null);
                    }
                }).build());
        UserSession session = DataManager.getInstance().getLoginSession();
        // The delete item is left out for a guest, and for a signed-in user who is neither an
        // admin nor the feed's uid.
        if (session.isLogin() && (session.isAdmin() || session.getUid().equals(feed.getUid()))) {
            itemList.addItem(new DialogItem.DialogItemBuilder()
                    .setTitle(getString(R.string.str_feed_item_delete))
                    .setAction(new Runnable() {
                        @Override
                        public void run() {
                            ConfirmDialog confirm = ConfirmDialog.newInstance(activity.getString(R.string.str_feed_item_delete),
                                    activity.getString(R.string.str_delete_feed_confirm));
                            // The runnable lives only in this ConfirmDialog instance; a recreated
                            // dialog has none and dismisses itself, so no delete is sent.
                            confirm.setOnOkRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    delete(activity, feed.getId());
                                }
                            });
                            confirm.show(activity.getFragmentManager(), null);
                        }
                    }).build());
        }
    }

    /**
     * Static and given the activity, so the request and its callbacks keep no reference to this
     * dialog. favorite is the new state: true calls favoriteFeed, false calls unfavoriteFeed.
     */
    private static void setFavorite(final Activity activity, final String feedId, final boolean favorite) {
        Observable<Result<Integer>> request = favorite
                ? DataManager.getInstance().favoriteFeed(feedId)
                : DataManager.getInstance().unfavoriteFeed(feedId);
        request.compose(RxUtils.<Result<Integer>>applyIoSchedulers())
                .map(RxUtils.<Result<Integer>>checkResult())
                .subscribe(new DefaultSubscriber<Result<Integer>>() {
                    @Override
                    public void onNext(Result<Integer> result) {
                        // Reached only on success, since anything thrown by checkResult in map
                        // goes to onError; the event carries the id and the new state.
                        EventBus.getDefault().post(new FeedFavoriteChangeEvent(feedId, favorite));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorDialogs.showError(activity, e);
                    }
                });
    }

    private static void delete(final Activity activity, final String feedId) {
        // Same flow as setFavorite: FeedDeletedEvent goes out only after the server accepts the
        // delete, and an error dialog is shown over the activity otherwise.
        DataManager.getInstance().deleteFeed(feedId)
                .compose(RxUtils.<Result<String>>applyIoSchedulers())
                .map(RxUtils.<Result<String>>checkResult())
                .subscribe(new DefaultSubscriber<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        EventBus.getDefault().post(new FeedDeletedEvent(feedId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorDialogs.showError(activity, e);
                    }
                });
    }
}
