/*
 * A BaseAdapter that shows a list of FeedReply as one-line rows inflated from item_feed_reply_text
 * through data binding. Each row shows the user name in bold and HTML-escaped, followed by the
 * message. setReplies replaces the list and tells the adapter's views to refresh. The Action1
 * given at construction is attached to every row only when it is non-null.
 */
package com.braritro.market.viewholder;

import android.databinding.DataBindingUtil;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemFeedReplyTextBinding;
import com.braritro.market.model.FeedReply;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The replies shown under a feed or a reply, one line each: the author, then the text. A tap on a
 * line goes to onClick; without one the lines leave taps to the row around them.
 */
public class ReplyRowsAdapter extends BaseAdapter {
    private final Action1<FeedReply> onClick;
    private List<FeedReply> replies = Collections.emptyList();

    public ReplyRowsAdapter(Action1<FeedReply> onClick) {
        this.onClick = onClick;
    }

    public void setReplies(List<FeedReply> replies) {
        // A null list is turned into an empty one, so getCount and getItem never need a null
        // check.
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
        // The position serves as the id, so ids don't follow a reply once setReplies brings a new
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries the binding from its first inflate, so getBinding reuses
        // it instead of inflating again.
        ItemFeedReplyTextBinding binding = convertView == null
                ? DataBindingUtil.<ItemFeedReplyTextBinding>inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_feed_reply_text, parent, false)
                : DataBindingUtil.<ItemFeedReplyTextBinding>getBinding(convertView);
        final FeedReply reply = getItem(position);
        // Only the user name is escaped; a null name prints as "null" through String.valueOf. The
        // message goes into Html.fromHtml as it is, so its tags are applied, and a null message
        // becomes empty.
        binding.textView.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(String.valueOf(reply.getUserName()))
                + "</b>: " + (reply.getMessage() == null ? "" : reply.getMessage())));
        // With no action, no listener is set, so the row stays unclickable and taps fall through
        // to the parent. With an action, each getView replaces the listener, so a recycled row
        // never calls back with an earlier reply.
        if (onClick != null) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.call(reply);
                }
            });
        }
        return binding.getRoot();
    }
}
