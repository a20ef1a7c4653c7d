package com.braritro.market.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.databinding.ItemFeedActionViewBinding;
import com.braritro.market.event.FeedLikeChangeEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.LikeResult;
import com.braritro.market.network.Result;
import com.braritro.market.util.RxUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * A feed's like and reply buttons, each showing its count (or its label at zero). A like is shown
 * at once and sent to the server; its answer (the new count) is bound here and posted as a
 * FeedLikeChangeEvent for the lists that hold the feed. Reply opens the feed to reply in.
 */
public class FeedActionView extends LinearLayout implements View.OnClickListener {

    private final TextView likeView;
    private final TextView replyView;

    private Feed feed;
    private boolean likeInProgress;

    public FeedActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        likeView = addAction();
        replyView = addAction();
    }

    private TextView addAction() {
        ItemFeedActionViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_feed_action_view, this, false);
        // The buttons share the row equally.
        addView(binding.getRoot(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        binding.getRoot().setOnClickListener(this);
        return binding.actionView;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
        // A new feed, or the same one after the server answered, takes taps again.
        likeInProgress = false;
        bindLike(isLiked(feed), feed.getLikeNum());
        bindCount(replyView, feed.getReplyNum(), R.string.str_feed_item_reply);
        replyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_text_outline_grey600_24dp, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (feed == null) {
            return;
        }
        if (v == likeView.getParent()) {
            ActionManager.checkLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    toggleLike();
                }
            });
        } else if (v == replyView.getParent()) {
            ActionManager.startFeedDetailActivity(getContext(), feed, null);
        }
    }

    private void toggleLike() {
        if (likeInProgress) {
            return;
        }
        likeInProgress = true;
        // Kept so a late answer for a feed this view no longer shows leaves the view alone.
        final Feed current = feed;
        final boolean like = !isLiked(current);
        bindLike(like, Math.max(0, current.getLikeNum() + (like ? 1 : -1)));

        Observable<Result<LikeResult>> request = like
                ? DataManager.getInstance().likeFeed(current.getId())
                : DataManager.getInstance().unlikeFeed(current.getId());
        request.compose(RxUtils.<Result<LikeResult>>applyIoSchedulers())
                .map(RxUtils.<Result<LikeResult>>checkResult())
                .subscribe(new DefaultSubscriber<Result<LikeResult>>() {
                    @Override
                    public void onNext(Result<LikeResult> result) {
                        FeedLikeChangeEvent event = new FeedLikeChangeEvent(current.getId(), like, result.getData());
                        // Shown here too, for screens where no list rebinds the feed.
                        if (current == feed) {
                            setFeed(event.applyTo(current));
                        }
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (current == feed) {
                            ErrorDialogs.showError(getContext(), e);
                            // Puts back the state the feed still holds.
                            setFeed(current);
                        }
                    }
                });
    }

    private void bindLike(boolean liked, int count) {
        bindCount(likeView, count, R.string.str_feed_item_like);
        likeView.setCompoundDrawablesWithIntrinsicBounds(
                liked ? R.drawable.ic_thumb_up_grey_24dp : R.drawable.ic_thumb_up_outline_grey600_24dp, 0, 0, 0);
    }

    private void bindCount(TextView view, int count, @StringRes int label) {
        view.setText(count > 0 ? String.valueOf(count) : getContext().getString(label));
    }

    private static boolean isLiked(Feed feed) {
        return feed.getUserAction() != null && feed.getUserAction().getLike() > 0;
    }
}
