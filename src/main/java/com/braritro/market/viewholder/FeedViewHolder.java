package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braritro.market.R;
import com.braritro.market.databinding.FeedBaseItemBinding;
import com.braritro.market.databinding.FeedViewBinding;
import com.braritro.market.databinding.ItemFeedReplyTextBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.util.DisplayOptions;

import java.util.Collections;
import java.util.List;

/**
 * A feed row: the row frame (item_feed_base, with the recent likes and the first replies) around
 * the feed itself (item_feed_view, the binding getBinding gives). Taps open the author, the
 * picture, or the feed.
 */
public class FeedViewHolder extends BaseFeedViewHolder<FeedViewBinding, Feed> {
    private final FeedBaseItemBinding baseBinding;
    private final FeedViewBinding feedBinding;
    private final ReplyRowsAdapter replyRowsAdapter = new ReplyRowsAdapter();
    private Feed feed;

    public FeedViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
        baseBinding = DataBindingUtil.getBinding(itemView);
        feedBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()),
                R.layout.item_feed_view, baseBinding.feedContentView, true, bindingComponent);
        baseBinding.feedReplyContainer.setAdapter(replyRowsAdapter);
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

    /**
     * The replies shown under the feed, one line each: the author, then the text. A tap opens the
     * feed at that reply.
     */
    private class ReplyRowsAdapter extends BaseAdapter {
        private List<FeedReply> replies = Collections.emptyList();

        void setReplies(List<FeedReply> replies) {
            this.replies = replies == null ? Collections.<FeedReply>emptyList() : replies;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return replies.size();
        }

        @Override
        public FeedReply getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemFeedReplyTextBinding binding = convertView == null
                    ? DataBindingUtil.<ItemFeedReplyTextBinding>inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_feed_reply_text, parent, false)
                    : DataBindingUtil.<ItemFeedReplyTextBinding>getBinding(convertView);
            final FeedReply reply = getItem(position);
            binding.textView.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(String.valueOf(reply.getUserName()))
                    + "</b>: " + (reply.getMessage() == null ? "" : reply.getMessage())));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionManager.startFeedDetailActivity(v.getContext(), feed, reply.getId());
                }
            });
            return binding.getRoot();
        }
    }
}
