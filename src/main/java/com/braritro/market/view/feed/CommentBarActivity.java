package com.braritro.market.view.feed;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.databinding.SimpleCommentBarBinding;
import com.braritro.market.event.FeedReplyEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.FeedReply;
import com.braritro.market.network.Result;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.widget.ErrorDialogs;

import org.greenrobot.eventbus.EventBus;

/**
 * A comment bar over the screen below, for writing a reply to a reply (EXTRA_REPLY_ID) addressed
 * to its author (EXTRA_USER_NAME). The sent reply is posted as a FeedReplyEvent, so the lists that
 * show its thread add it, and the bar closes; a tap above the bar closes it unsent.
 */
public class CommentBarActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_REPLY_ID = "extra_reply_id";
    public static final String EXTRA_USER_NAME = "extra_user_name";

    private SimpleCommentBarBinding binding;
    private final CommentBarState state = new CommentBarState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.simple_comment_bar);
        binding.setCommentBar(state);
        binding.setClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        binding.commentInput.setHint(getString(R.string.str_reply_hint, getIntent().getStringExtra(EXTRA_USER_NAME)));
        binding.commentInput.addTextChangedListener(new FeedEditorHelper.MentionWatcher());
        binding.commentInput.setOnKeyListener(new FeedEditorHelper.KeyHandler());
        binding.executePendingBindings();
    }

    /**
     * The window shows the screen below; the theme gives it no background.
     */
    @Override
    protected void initWindow() {
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rootLayout) {
            finish();
        } else if (v == binding.topicButton) {
            // The bar's send button; it gives way to the progress while sending.
            ActionManager.checkLogin(this, new Runnable() {
                @Override
                public void run() {
                    send();
                }
            });
        }
    }

    private void send() {
        String message = binding.commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            ErrorDialogs.showMessage(this, R.string.str_feed_input_nothing);
            return;
        }
        if (state.isSending()) {
            return;
        }
        state.setSending(true);
        DataManager.getInstance().replyToReply(getIntent().getStringExtra(EXTRA_REPLY_ID), message)
                .compose(RxUtils.<Result<FeedReply>>applyIoSchedulers())
                .map(RxUtils.<Result<FeedReply>>checkResult())
                .subscribe(new DefaultSubscriber<Result<FeedReply>>() {
                    @Override
                    public void onNext(Result<FeedReply> result) {
                        EventBus.getDefault().post(new FeedReplyEvent(result.getData()));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        state.setSending(false);
                        ErrorDialogs.showError(CommentBarActivity.this, e);
                    }
                });
    }

    /**
     * What the comment bar shows: the picture attached to the comment (none hides its preview)
     * and whether the comment is being sent. The bar's binding registers it.
     */
    public static class CommentBarState extends BaseObservable {
        private String imageUrl;
        private boolean sending;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            // 117 is the picture property the bar's binding watches.
            notifyPropertyChanged(117);
        }

        public boolean isSending() {
            return sending;
        }

        public void setSending(boolean sending) {
            this.sending = sending;
            // 122 is the sending property the bar's binding watches.
            notifyPropertyChanged(122);
        }
    }
}
