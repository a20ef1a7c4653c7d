/*
 * Binds a row for a like on a reply and routes its taps by view. The avatar opens the liker's
 * space, and any other tapped view opens the reply's feed with the reply's id.
 */
package com.braritro.market.viewholder;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemReplyLikeListBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.FeedReply;
import com.braritro.market.util.DisplayOptions;

/**
 * Row for a like on one of the user's replies. The row opens the reply in its feed; the avatar
 * opens the liker's space.
 */
public class FeedReplyLikeViewHolder extends BaseFeedViewHolder<ItemReplyLikeListBinding, FeedReply> {
    private final Activity activity;
    /**
     * Set in bind and read in onClick, so a tap refers to the reply that was bound last.
     */
    private FeedReply reply;

    public FeedReplyLikeViewHolder(Activity activity, View itemView, DataBindingComponent bindingComponent,
                                   ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
        this.activity = activity;
    }

    @Override
    public void bind(FeedReply reply) {
        this.reply = reply;
        // The label is the same for every like and is set on each bind.
        getBinding().textView.setText(R.string.str_notification_like_reply);
        // The holder handles the row's clicks itself, and the ItemClickListener still hears them
        // through super.onClick.
        getBinding().setClickListener(this);
        getBinding().setImageListener(DisplayOptions.from(activity));
        getBinding().setFeedReply(reply);
        getBinding().executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.user_avatar_view) {
            ActionManager.startUserSpaceActivity(view, reply.getLikeUid(), reply.getLikeAvatar());
        } else {
            ActionManager.startFeedDetailActivity(activity, reply.getFeedId(), reply.getId());
        }
    }
}
