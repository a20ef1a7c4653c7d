/*
 * Builds the long-press menu for one reply from arguments set in newInstance: the reply itself and
 * the plain link strings taken from its URL spans. populateItems turns these into items in a fixed
 * order: reply, copy text, copy author, one item per link, then delete when allowed. Delete passes
 * through a confirm dialog before the static delete calls the server. A success is posted on the
 * EventBus as a FeedReplyDeleteEvent for whatever screens hold the reply.
 */
package com.braritro.market.view.feed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.style.URLSpan;

import com.braritro.market.R;
import com.braritro.market.account.UserSession;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.event.FeedReplyDeleteEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.FeedReply;
import com.braritro.market.network.Result;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.MultiItemDialogFragment;
import com.braritro.market.widget.ErrorDialogs;

import org.greenrobot.eventbus.EventBus;

/**
 * A reply's actions, on a long press: reply to it, copy its text or its author's name, open the
 * links in it, and delete it for its author or an admin.
 */
public class FeedReplyItemDialog extends MultiItemDialogFragment {

    public static FeedReplyItemDialog newInstance(FeedReply reply, URLSpan[] urls) {
        // Only the URL strings go into the arguments. A null array becomes an empty one, so the
        // loop over "urls" in populateItems always gets an array.
        String[] links = new String[urls == null ? 0 : urls.length];
        for (int i = 0; i < links.length; i++) {
            links[i] = urls[i].getURL();
        }
        Bundle args = new Bundle();
        args.putParcelable("reply", reply);
        args.putStringArray("urls", links);
        FeedReplyItemDialog dialog = new FeedReplyItemDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void populateItems(DialogItemList itemList) {
        // Both runnables below capture this reply and this activity. The activity is read once,
        // when the items are built.
        final FeedReply reply = getArguments().getParcelable("reply");
        final Activity activity = getActivity();
        itemList.addItem(new DialogItem.DialogItemBuilder()
                .setTitle(getString(R.string.str_feed_item_reply))
                .setAction(new Runnable() {
                    @Override
                    public void run() {
                        ActionManager.startFeedReplyActivity(activity, reply.getId(), reply.getUserName());
                    }
                }).build());
        // The message is HTML, so fromHtml strips the markup and the copied text is plain. A null
        // message copies as empty text.
        String text = reply.getMessage() == null ? "" : Html.fromHtml(reply.getMessage()).toString();
        itemList.addItem(new CopyTextItem(getString(R.string.str_dialog_copy_something, getString(R.string.str_reply_text)), text));
        itemList.addItem(new CopyMentionItem(reply.getUserName()));
        for (String url : getArguments().getStringArray("urls")) {
            itemList.addItem(new OpenUrlItem(url, url));
        }
        UserSession session = DataManager.getInstance().getLoginSession();
        // Delete is offered only to a logged-in admin or to the reply's own author, matched by
        // uid.
        if (session.isLogin() && (session.isAdmin() || session.getUid().equals(reply.getUid()))) {
            itemList.addItem(new DialogItem.DialogItemBuilder()
                    .setTitle(getString(R.string.str_feed_item_delete))
                    .setAction(new Runnable() {
                        @Override
                        public void run() {
                            ConfirmDialog confirm = ConfirmDialog.newInstance(activity.getString(R.string.str_feed_item_delete),
                                    activity.getString(R.string.str_delete_reply_confirm));
                            confirm.setOnOkRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    delete(activity, reply);
                                }
                            });
                            confirm.show(activity.getFragmentManager(), null);
                        }
                    }).build());
        }
    }

    /**
     * Static, so the request uses only the activity and reply passed in, not the dialog.
     * applyIoSchedulers moves the work off the main thread, and checkResult turns a failed Result
     * into an error for onError.
     */
    private static void delete(final Activity activity, final FeedReply reply) {
        DataManager.getInstance().deleteFeedReply(reply.getId())
                .compose(RxUtils.<Result<String>>applyIoSchedulers())
                .map(RxUtils.<Result<String>>checkResult())
                .subscribe(new DefaultSubscriber<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        // Only the event tells other screens. Nothing here removes the reply from
                        // a list.
                        EventBus.getDefault().post(new FeedReplyDeleteEvent(reply));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorDialogs.showError(activity, e);
                    }
                });
    }
}
