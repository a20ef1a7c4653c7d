/*
 * Binds one FeedReply into an item_feed_reply row: its picture through ReplyPicHelper, a folded
 * sign, and its first sub-replies in a ReplyRowsAdapter, with a "more" link when the server counts
 * more than it sent. Each tap goes through onClick, which picks an action by the tapped view. A
 * like tap sends a like or unlike request and posts a FeedReplyLikeEvent on success. The reply
 * field is shared state: bind sets it, and the click handlers, the long-press dialog and the like
 * guard all read it.
 */
package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.databinding.ItemFeedReplyBinding;
import com.braritro.market.event.FeedReplyLikeEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.FeedReply;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.feed.FeedReplyItemDialog;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.ReplyPicHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A reply row (item_feed_reply) with the first replies to it. A tap replies to it, the like button
 * likes or unlikes it (the server's count comes back as a FeedReplyLikeEvent, which the lists
 * apply to the row), the replies under it open its thread, and a long press offers its actions.
 */
public class ReplyViewHolder extends BaseFeedViewHolder<ItemFeedReplyBinding, FeedReply> {
    /**
     * ReplyPicHelper calls back into bindPicture whenever it changes whether the full picture
     * shows, so the row follows it without a rebind.
     */
    private final ReplyPicHelper picHelper;
    // The replies under this one leave taps to their container, which opens the thread.
    private final ReplyRowsAdapter replyRowsAdapter = new ReplyRowsAdapter(null);
    private FeedReply reply;
    /**
     * Set when a like request starts. It is cleared by bind, or by a failed request for the reply
     * still bound. After a success it stays set until the row is bound again.
     */
    private boolean likeInProgress;

    public ReplyViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
        picHelper = new ReplyPicHelper(itemView, new Action0() {
            @Override
            public void call() {
                bindPicture();
            }
        });
        final ItemFeedReplyBinding binding = getBinding();
        // The adapter is attached once here; bind only swaps its list.
        binding.linearAdapterView.setAdapter(replyRowsAdapter);
        binding.subReplyContainer.setOnClickListener(this);
        binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The reply field is read at press time, so the dialog always acts on the reply
                // bound now, together with the links found in its message.
                FeedReplyItemDialog.newInstance(reply, binding.messageView.getUrls())
                        .show(KeyboardUtils.getActivity(getContext()).getFragmentManager(), null);
                return true;
            }
        });
    }

    @Override
    public void bind(FeedReply reply) {
        this.reply = reply;
        // A new answer from the server comes as a new reply object; taps count again.
        likeInProgress = false;
        ItemFeedReplyBinding binding = getBinding();
        picHelper.setReply(reply);
        bindPicture();
        // Only a blockStatus of 1 shows the folded sign.
        binding.foldedSignView.setVisibility(reply.getBlockStatus() == 1 ? View.VISIBLE : View.GONE);
        binding.setAvatarListener(DisplayOptions.from(getContext()));
        binding.setClickListener(this);
        binding.setReply(reply);
        boolean hasRows = reply.getReplyRows() != null && !reply.getReplyRows().isEmpty();
        binding.subReplyContainer.setVisibility(hasRows ? View.VISIBLE : View.GONE);
        replyRowsAdapter.setReplies(reply.getReplyRows());
        // For example, a count of 5 with 3 rows sent shows the link and the divider, while 3 with
        // 3 hides both. No rows at all also hides them.
        boolean more = hasRows && reply.getReplyRowsCount() > reply.getReplyRows().size();
        binding.moreSubReplyView.setVisibility(more ? View.VISIBLE : View.GONE);
        binding.dividerView.setVisibility(more ? View.VISIBLE : View.GONE);
        // The text is set even when the link is hidden, so it is ready when it shows.
        binding.moreSubReplyView.setText(getContext().getString(R.string.str_more_sub_reply, reply.getReplyRowsCount()));
        // Applies the bound values now rather than on the next frame, so a recycled row never
        // shows the previous reply.
        binding.executePendingBindings();
    }

    // The full picture where data is free, else the small one; see ReplyPicHelper.
    private void bindPicture() {
        ItemFeedReplyBinding binding = getBinding();
        // The small picture is always bound; the full one is bound only while the helper allows
        // it, and null clears it.
        binding.setPictureUrl(reply.getXsPic());
        binding.setFullPicUrl(picHelper.isShowPic() ? reply.getPic() : null);
    }

    @Override
    public void onClick(View view) {
        // The base class sees every tap before the row's own routing.
        super.onClick(view);
        // Before the first bind there is no reply, so taps do nothing.
        if (reply == null) {
            return;
        }
        ItemFeedReplyBinding binding = getBinding();
        if (view == binding.avatarView) {
            ActionManager.startUserSpaceActivity(view, reply.getUid(), reply.getUserAvatar());
        } else if (view == binding.pictureView) {
            ActionManager.startPhotoViewActivity(view, reply.getPic(), reply.getMiddleSizePic());
        } else if (view == binding.likeButton) {
            // toggleLike is handed to ActionManager.checkLogin as a Runnable instead of being
            // called directly.
            ActionManager.checkLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    toggleLike();
                }
            });
        } else if (view == binding.subReplyContainer) {
            ActionManager.startFeedReplyDetailActivity(getContext(), reply);
        } else {
            ActionManager.startFeedReplyActivity(KeyboardUtils.getActivity(getContext()), reply.getId(), reply.getUserName());
        }
    }

    private void toggleLike() {
        if (likeInProgress) {
            return;
        }
        likeInProgress = true;
        // The reply is captured now, because the row may be bound to another reply before the
        // response arrives.
        final FeedReply current = reply;
        // The choice is made from the state at tap time: a reply not yet liked gets likeReply, a
        // liked one gets unlikeReply.
        final boolean like = !current.hasLike();
        Observable<Result<String>> request = like
                ? DataManager.getInstance().likeReply(current.getId())
                : DataManager.getInstance().unlikeReply(current.getId());
        request.compose(RxUtils.<Result<String>>applyIoSchedulers())
                .map(RxUtils.<Result<String>>checkResult())
                .subscribe(new DefaultSubscriber<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        // The view itself is not changed here. The server's count, parsed from the
                        // result data, goes out with the reply id and the like flag.
                        EventBus.getDefault().post(new FeedReplyLikeEvent(current.getId(), Integer.valueOf(result.getData()), like));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The guard is cleared only if the row still shows the same reply, since a
                        // rebind has already cleared it.
                        if (current == reply) {
                            likeInProgress = false;
                        }
                        ErrorDialogs.showError(getContext(), e);
                    }
                });
    }
}
