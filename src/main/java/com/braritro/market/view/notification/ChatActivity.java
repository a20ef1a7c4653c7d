/*
 * Runs a one-to-one chat. onCreate reads the peer's uid and adds a ChatListFragment only when the
 * container holds none. sendMessage guards with the input-active flag and posts through
 * DataManager on the io schedulers. It then hands the returned Message to the list fragment, which
 * puts it at index 0 of a reversed layout. Each history page is requested with the uKey of the
 * oldest message held, and rows use one of two layouts chosen by who sent the message.
 */
package com.braritro.market.view.notification;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemChatingMineBinding;
import com.braritro.market.databinding.ItemChatingUserBinding;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Message;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.BaseChatActivity;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.BaseFeedViewHolder;
import com.braritro.market.widget.ErrorDialogs;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The conversation with the user in the "uid" extra, titled with the "userName" extra: the
 * messages, newest at the bottom, over the input that sends one through the server.
 */
public class ChatActivity extends BaseChatActivity {
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        setTitle(getIntent().getStringExtra("userName"));
        // After a configuration change the fragment manager restores the old fragment, so adding
        // one unconditionally would stack two lists.
        if (getListFragment() == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.toolbar_content_fragment, ChatListFragment.newInstance(uid))
                    .commit();
        }
    }

    private ChatListFragment getListFragment() {
        return (ChatListFragment) getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
    }

    /**
     * Sends one message at a time; the sent message joins the conversation and the box empties.
     */
    @Override
    public void sendMessage(String message) {
        // isInputActive serves as the in-flight flag: a tap while a send is pending is dropped
        // without a message.
        if (isInputActive()) {
            return;
        }
        // Blank text such as three spaces trims to empty and is refused with a message, and no
        // request is made.
        if (TextUtils.isEmpty(message.trim())) {
            ErrorDialogs.showMessage(this, R.string.str_feed_input_nothing);
            return;
        }
        setInputActive(true);
        DataManager.getInstance().sendMessage(uid, message)
                .compose(RxUtils.<Message>applyIoSchedulers())
                .subscribe(new Subscriber<Message>() {
                    @Override
                    public void onNext(Message sent) {
                        // The box is cleared only once the server returns the sent message, so a
                        // failed send keeps the text for another try.
                        getEditText().setText(null);
                        // The fragment is looked up when the result arrives. If none is found, the
                        // message is not added.
                        ChatListFragment list = getListFragment();
                        if (list != null) {
                            list.addMessage(sent);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Clearing the flag here and in onError is what lets the next send
                        // through. If either path skipped it, sendMessage would ignore every later
                        // tap.
                        setInputActive(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setInputActive(false);
                        ErrorDialogs.showError(getActivity(), e);
                    }
                });
    }

    /**
     * The messages, newest first in the list and so at the bottom of the reversed layout; older
     * pages load as the list is scrolled up.
     */
    public static class ChatListFragment extends SimpleAsyncListFragment<Result<List<Message>>, Message> {

        public static ChatListFragment newInstance(String uid) {
            Bundle args = new Bundle();
            args.putString("uid", uid);
            ChatListFragment fragment = new ChatListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            setRefreshEnabled(true);
            setLoadMoreEnabled(true);
            // reverseLayout true draws index 0 at the bottom. The newest message, first in the
            // data, sits at the bottom, and older pages grow the list upward.
            setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
            initData();
        }

        @Override
        public Observable<Result<List<Message>>> onCreateRequest(boolean isRefresh, int page) {
            // getLastItem gives the oldest message held, and its uKey keys the next, older page.
            // For example, with 20 messages held, the next page is keyed by the 20th. A refresh or
            // an empty list sends null and starts again from the newest.
            Message last = ForumUtils.getLastItem(getDataList());
            return DataManager.getInstance().getChatMessages(getArguments().getString("uid"), page,
                    isRefresh || last == null ? null : last.getUKey());
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id serves as the view type, so onCreateViewHolder inflates viewType
            // directly.
            return getDataList().get(position).isSentFromMe() ? R.layout.item_chating_mine : R.layout.item_chating_user;
        }

        @Override
        public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(viewType, parent, false);
            return new MessageHolder(view, getBindingComponent());
        }

        void addMessage(Message message) {
            // Index 0 is the newest slot, and scrolling to 0 brings it into view at the bottom.
            getDataList().add(0, message);
            getRecyclerView().scrollToPosition(0);
        }
    }

    private static class MessageHolder extends BaseFeedViewHolder<ViewDataBinding, Message> {

        MessageHolder(View itemView, DataBindingComponent bindingComponent) {
            super(itemView, bindingComponent, null);
        }

        @Override
        public void bind(Message message) {
            // The binding class tells the two layouts apart. Any binding other than the mine
            // layout is cast to the other user's layout.
            if (getBinding() instanceof ItemChatingMineBinding) {
                ItemChatingMineBinding binding = (ItemChatingMineBinding) getBinding();
                binding.setMessage(message);
                binding.setPresenter(DisplayOptions.from(getContext()));
            } else {
                ItemChatingUserBinding binding = (ItemChatingUserBinding) getBinding();
                binding.setMessage(message);
                binding.setPresenter(DisplayOptions.from(getContext()));
            }
            getBinding().executePendingBindings();
        }
    }
}
