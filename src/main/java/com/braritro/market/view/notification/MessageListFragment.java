/*
 * Shows the message conversation list, one row per other party, loaded through the
 * SimpleAsyncListFragment base. onLoadSuccess first removes existing rows for the conversations a
 * new page brings, then prepends the page on refresh or appends it on a paged load. The adapter is
 * switched to stable ids in setAdapter, and getItemId draws them from the stableId map keyed by
 * uid pair. onActivityCreated starts a one-minute rebind timer and registers for EventBus
 * user-blocked events, and onDestroyView stops both. Clicking a row opens the chat and, for an
 * unread message, replaces it with a copy marked read.
 */
package com.braritro.market.view.notification;

import android.databinding.DataBindingComponent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.databinding.MessageItemBinding;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Message;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.BaseFeedViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MessageListFragment extends SimpleAsyncListFragment<Result<List<Message>>, Message>
        implements MessageListContract.View {

    /**
     * The arguments Bundle is always empty.
     */
    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept so the periodic rebind can be unsubscribed with the view it rebinds.
     */
    private Subscription subscription;

    /**
     * Stable ids handed out per uid pair, so each distinct pair keeps its own id.
     */
    private final Map<String, Long> itemIds = new HashMap<String, Long>();

    /**
     * Ids count up from 0 in order of first sight: the first key gets 0, the next new key gets 1,
     * and a repeated key returns its earlier id. The map is never cleared, so an id is not handed
     * to a different key while this fragment lives.
     */
    private long stableId(String key) {
        Long id = itemIds.get(key);
        if (id == null) {
            id = (long) itemIds.size();
            itemIds.put(key, id);
        }
        return id;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRefreshEnabled(true);
        setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerDecoration itemDecoration = DividerHelper.from(getActivity())
                .addDivider(R.layout.item_message, R.drawable.divider_content_background_horizontal_1dp)
                .build();
        getRecyclerView().addItemDecoration(itemDecoration);

        getRecyclerView().getItemAnimator().setChangeDuration(0);
        getRecyclerView().setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());
        if (getUserVisibleHint())
            initData();

        // Rebind the list once a minute
        subscription = Observable.interval(1L, 1L, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        // The interval runs on the main thread, so the adapter is notified from
                        // the UI thread; the first tick comes after one minute, not at once.
                        MessageListFragment.this.getAdapter().notifyDataSetChanged();
                    }
                });
        // This register is balanced by the unregister in onDestroyView; EventBus rejects
        // registering the same subscriber twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // A new view starts its own rebind in onActivityCreated.
        RxUtils.unsubscribe(subscription);
    }

    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        UserProfile user = event.getUserProfile();
        // Only a count above 0 counts as being on the black list or the ignore list.
        boolean isInBlackList = user.getIsInBlackList() > 0;
        boolean isInIgnoreList = user.getIsInIgnoreList() > 0;
        if (isInBlackList || isInIgnoreList) {
            List<Message> messages = getDataList();
            boolean deleted = false;
            // After a removal, i is stepped back so that the row shifted into index i is checked
            // too. For example, with uid u1 and rows [u1, u1, u2], the loop removes index 0 twice
            // and then keeps u2.
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                if (!TextUtils.equals(user.getUid(), message.getMessageUid())) {
                    deleted = false;
                } else {
                    messages.remove(i);
                    deleted = true;
                }
                if (deleted)
                    i--;
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The flag is set before the adapter is passed on, because RecyclerView.Adapter refuses to
        // change it once the adapter has observers.
        adapter.setHasStableIds(true);
        super.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second guard on the same subscription; the isUnsubscribed check skips the call when
        // onDestroyView has already ended it.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses this one layout, so the type checks in getFirstItemKey and getLastItemKey
        // always match.
        return R.layout.item_message;
    }

    @Override
    protected long getItemId(int position) {
        // Ids depend on the uid pair, not the position, so a conversation keeps its id when it
        // moves to the top after a refresh.
        Message message = getDataList().get(position);
        // The two uid strings are joined with a separator, and each distinct pair is given its own
        // id. For example, fromUid "12" and uid "345" give a different key from "123" and "45".
        return stableId(message.getFromUid() + ":" + message.getUid());
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(viewType, parent, false);
        MessageViewHolder messageViewHolder;
        switch (viewType) {
            case R.layout.item_message:
                messageViewHolder = new MessageViewHolder(view, getBindingComponent(), null);
                break;
            default:
                // Only R.layout.item_message is handled; any other view type throws.
                throw new RuntimeException("unknown viewType");
        }
        return messageViewHolder;
    }

    @Override
    protected boolean onLoadSuccess(boolean isRefresh, Result<List<Message>> result) {
        boolean hasData;
        // A null or empty page leaves the list and the duplicate removal untouched and returns
        // false.
        if (result.getData() != null && !result.getData().isEmpty()) {
            hasData = true;
            // Drops the rows of the conversations the page brings again, so a refresh shows each
            // once, with its latest message. A conversation is keyed by the other party, as the
            // uKey of its latest message changes.
            ForumUtils.removeDuplicates(getDataList(), result.getData(), new Func1<Message, String>() {
                @Override
                public String call(Message message) {
                    return message.getMessageUid();
                }
            });
            if (isRefresh) {
                // The page goes in front after its conversations have been removed further down,
                // so each conversation appears only once, at the top.
                getDataList().addAll(0, result.getData());
                if (!KeyboardUtils.isScrolledAwayFromTop(getRecyclerView())) {
                    getRecyclerView().smoothScrollToPosition(0);
                }
            } else
                getDataList().addAll(result.getData());
        } else {
            hasData = false;
        }
        updateContentUi();
        return hasData;
    }

    @Override
    protected void onLoadError(boolean isRefresh, Throwable throwable) {
        ErrorDialogs.showError(getActivity(), throwable);
    }

    @Override
    public String getFirstItemKey() {
        // The key comes from the first row's uKey; an empty list gives null.
        for (int i = 0; i < getDataList().size(); i++)
            if (getItemViewType(i) == R.layout.item_message)
                return getDataList().get(i).getUKey();
        return null;
    }

    @Override
    public String getLastItemKey() {
        // The key comes from the last row's uKey; an empty list gives null.
        for (int i = getDataList().size() - 1; i >= 0; i--)
            if (getItemViewType(i) == R.layout.item_message)
                return getDataList().get(i).getUKey();
        return null;
    }

    private void markAsRead(int position) {
        Message message = getDataList().get(position);
        // The row is replaced and notified with the data observer off, and the observer is
        // switched on again afterwards, so this update goes out as a single notifyItemChanged.
        setDataObserverEnabled(false);
        // Message is replaced by a rebuilt copy rather than changed in place; the copy has isNew
        // set to 0.
        getDataList().set(position, Message.builder(message).setIsNew(0).build());
        getAdapter().notifyItemChanged(position);
        setDataObserverEnabled(true);
    }

    public class MessageViewHolder extends BaseFeedViewHolder<MessageItemBinding, Message> {

        public MessageViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
            super(itemView, bindingComponent, itemClickListener);
        }

        @Override
        public void bind(Message item) {
            ((MessageItemBinding) getBinding()).setMessage(item);
            ((MessageItemBinding) getBinding()).setClickListener(this);
            ((MessageItemBinding) getBinding()).setImageListener(DisplayOptions.from(getContext()));
            ((MessageItemBinding) getBinding()).executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // Clicks are ignored when the adapter reports an invalid position, as for a row being
            // removed.
            if (!KeyboardUtils.isInvalidPosition(getAdapterPosition())) {
                int position = getAdapterPosition();
                Message message = getDataList().get(position);
                // The whole row opens the chat with the other party. The avatar check below is a
                // separate if, so each view triggers only its own action.
                if (view == itemView) {
                    ActionManager.startChatActivity(getContext(), message.getMessageUid(), message.getMessageUserName());
                    // Only unread rows are marked read, and only after the chat has been started.
                    if (message.getIsNew() > 0)
                        markAsRead(position);
                }
                if (view.getId() == R.id.user_avatar_view)
                    ActionManager.startUserSpaceActivity(view, message.getMessageUid(), message.getMessageUserAvatar());
            }
        }
    }

}
