package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.databinding.FeedBaseItemBinding;
import com.braritro.market.databinding.FeedViewBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.view.feed.FeedActionDialog;

import rx.functions.Action1;

/**
 * A feed row: the row frame (item_feed_base, with the recent likes and the first replies) around
 * the feed itself (item_feed_view, the binding getBinding gives). Taps open the author, the
 * picture, or the feed.
 */
public class FeedViewHolder extends BaseFeedViewHolder<FeedViewBinding, Feed> {
    private final FeedBaseItemBinding baseBinding;
    private final FeedViewBinding feedBinding;
    // A tap on one of the replies under the feed opens the feed at that reply.
    private final ReplyRowsAdapter replyRowsAdapter = new ReplyRowsAdapter(new Action1<FeedReply>() {
        @Override
        public void call(FeedReply reply) {
            ActionManager.startFeedDetailActivity(getContext(), feed, reply.getId());
        }
    });
    private Feed feed;

    public FeedViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
        baseBinding = DataBindingUtil.getBinding(itemView);
        feedBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()),
                R.layout.item_feed_view, baseBinding.feedContentView, true, bindingComponent);
        baseBinding.feedReplyContainer.setAdapter(replyRowsAdapter);
        // A long press offers the feed's other actions: favorite, share, delete.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (feed == null) {
                    return false;
                }
                FeedActionDialog.newInstance(feed).show(KeyboardUtils.getActivity(getContext()).getFragmentManager(), null);
                return true;
            }
        });
    }

    @Override
    public FeedViewBinding getBinding() {
        return feedBinding;
    }

    @Override
    public void bind(Feed feed) {
        bindFeed(feed);
    }

    /**
     * Shows a changed version of this row's feed, e.g. with a new reply.
     */
    public void updateFeed(Feed feed) {
        bindFeed(feed);
    }

    protected void bindFeed(Feed feed) {
        this.feed = feed;
        DisplayOptions presenter = DisplayOptions.from(getContext());
        feedBinding.setFragment(presenter);
        feedBinding.setClickListener(this);
        feedBinding.setFeed(feed);
        feedBinding.executePendingBindings();
        baseBinding.setPresenter(presenter);
        baseBinding.setClickListener(this);
        baseBinding.setFeed(feed);
        baseBinding.executePendingBindings();
        replyRowsAdapter.setReplies(feed.getReplyRows());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (feed == null) {
            return;
        }
        if (view == feedBinding.avatarView) {
            ActionManager.startUserSpaceActivity(view, feed.getUid(), feed.getUserAvatar());
        } else if (view == feedBinding.imageView && !TextUtils.isEmpty(feed.getPic())) {
            ActionManager.startPhotoViewActivity(view, feed.getPic(), feed.getMiddleSizePic());
        } else if (TextUtils.equals(feed.getFeedType(), "picture")) {
            ActionManager.startPictureFeedActivity(getContext(), feed);
        } else {
            ActionManager.startFeedDetailActivity(getContext(), feed, null);
        }
    }
}
