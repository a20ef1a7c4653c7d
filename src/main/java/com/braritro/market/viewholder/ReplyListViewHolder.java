package com.braritro.market.viewholder;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.text.Html;
import android.view.View;

import com.braritro.market.databinding.ItemReplyListBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.FeedReply;
import com.braritro.market.util.DisplayOptions;

/**
 * A reply in a list of feeds and replies (item_reply_list): its author, text and picture, and the
 * feed it answers, which a tap on that part opens. A tap on the row opens the feed at the reply
 * (openFeed) or the reply's own thread.
 */
public class ReplyListViewHolder extends BaseFeedViewHolder<ItemReplyListBinding, FeedReply> {
    private final boolean openFeed;
    private final Activity activity;
    private FeedReply reply;

    public ReplyListViewHolder(boolean openFeed, Activity activity, View itemView, DataBindingComponent bindingComponent,
                               ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
        this.openFeed = openFeed;
        this.activity = activity;
    }

    @Override
    public void bind(FeedReply reply) {
        this.reply = reply;
        ItemReplyListBinding binding = getBinding();
        binding.setUseLikeTime(false);
        binding.setImageListener(DisplayOptions.from(activity));
        binding.setClickListener(this);
        binding.setFeedReply(reply);
        // The binding shows the feed the reply answers; the reply's own text goes here.
        binding.titleView.setText(reply.getMessage() == null ? null : Html.fromHtml(reply.getMessage()));
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (reply == null) {
            return;
        }
        ItemReplyListBinding binding = getBinding();
        if (view == binding.userAvatarView) {
            ActionManager.startUserSpaceActivity(view, reply.getUid(), reply.getUserAvatar());
        } else if (view == binding.avatarView) {
            ActionManager.startPhotoViewActivity(view, reply.getPic(), reply.getMiddleSizePic());
        } else if (view == binding.contentLayout) {
            ActionManager.startFeedDetailActivity(activity, reply.getFeedId(), null);
        } else if (openFeed) {
            ActionManager.startFeedDetailActivity(activity, reply.getFeedId(), reply.getId());
        } else {
            ActionManager.startFeedReplyDetailActivity(activity, reply);
        }
    }
}
