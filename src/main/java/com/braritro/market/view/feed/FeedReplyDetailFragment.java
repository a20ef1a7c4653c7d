/*
 * Shows one reply at the top of a paged list of its child replies. The head reply comes from the
 * arguments or is fetched by id in the first request stage, and it always sits at index 0 of an
 * observable list whose change callback drives the adapter. Server pages are inserted after it,
 * while replies posted locally are appended at the tail and counted in ignoreCount, so the paging
 * cursor skips them until a page returns them. Event bus subscriptions, registered in
 * onActivityCreated and released in onDestroyView, apply new, liked, deleted and blocked-user
 * replies to the same list. The head row's holder updates the like count on screen before the
 * server answers, then the answer is applied through a like event.
 */
package com.braritro.market.view.feed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.FeedHeadReplyBinding;
import com.braritro.market.event.FeedReplyDeleteEvent;
import com.braritro.market.event.FeedReplyEvent;
import com.braritro.market.event.FeedReplyLikeEvent;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.FeedUtils;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.view.base.asynclist.NewAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.BaseFeedViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.viewholder.ReplyViewHolder;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.AdapterListChangedCallback;
import com.braritro.market.widget.ReplyPicHelper;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FeedReplyDetailFragment extends NewAsyncListFragment<Result<List<FeedReply>>> {
    /**
     * Head reply of this screen. It is null when the fragment was built from an id, until
     * onCreateRequest fetches and stores it.
     */
    private FeedReply feedReply;
    /*第一个是自己*/
    private final ObservableArrayList<FeedReply> replies = new ObservableArrayList<>();
    /*表示中间有多少评论是被插进来的, 不计算到LastReplyId中去, 单纯是为了获取数据完整*/
    private int ignoreCount = 0;

    /**
     * The reply is stored under "extra_feed", which onActivityCreated reads back into feedReply.
     */
    public static FeedReplyDetailFragment newInstance(FeedReply f) {
        Bundle args = new Bundle();
        args.putParcelable("extra_feed", f);
        FeedReplyDetailFragment fragment = new FeedReplyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is stored, so feedReply starts null and the first request loads the reply before
     * loading its children.
     */
    public static FeedReplyDetailFragment newInstanceByFeedId(String feedId) {
        Bundle args = new Bundle();
        args.putString("extra_feed_id", feedId);
        FeedReplyDetailFragment fragment = new FeedReplyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved list is restored here, before any adapter exists; getItemCount reads it once
        // the adapter is attached. ignoreCount is restored later, in onActivityCreated.
        if (savedInstanceState != null) {
            // The bundle needs the app class loader to unparcel FeedReply objects.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            ArrayList<FeedReply> list = savedInstanceState.getParcelableArrayList("DATA");
            if (list != null) {
                replies.addAll(list);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // ObservableArrayList extends ArrayList, so it can be saved directly as a parcelable list.
        outState.putParcelableArrayList("DATA", replies);
        // Saved together with the list so that restored, locally inserted replies stay out of the
        // last-reply cursor.
        outState.putInt("ignoreCount", ignoreCount);
    }

    public ObservableArrayList<FeedReply> getReplies() {
        return replies;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLoadMoreEnabled(true);
        setLayoutManager(new LinearLayoutManager(getActivity()));
        final DividerDecoration dividerDecoration = DividerHelper.from(getActivity())
                .addDivider(R.layout.item_feed_reply, R.drawable.divider_content_background_horizontal_1dp)
                .addDivider(R.layout.item_feed_head_reply, R.drawable.divider_content_background_horizontal_1dp)
                .setDefaultDivider(R.drawable.divider_content_background_horizontal_1dp)
                .build();
        getRecyclerView().addItemDecoration(dividerDecoration);
        // A zero change duration lets rows replaced by set(), such as after a like event, rebind
        // without a cross-fade.
        getRecyclerView().getItemAnimator().setChangeDuration(0);
        getRecyclerView().setClipToPadding(false);
        getRecyclerView().setBackgroundColor(ThemeUtils.getAttrColor(getActivity(), R.attr.commentLayoutBackground));
        final ReplyAdapter adapter = new ReplyAdapter();
        setAdapter(adapter);
        // The callback forwards every later add, remove and set on replies to the adapter. Changes
        // made before this line, such as the restore in onCreate, are picked up only through
        // getItemCount.
        replies.addOnListChangedCallback(new AdapterListChangedCallback<>(adapter));
        setRefreshEnabled(false);
        // This may be null for an id-only fragment. In that case the title is set later by
        // storeFeedReply.
        feedReply = getArguments().getParcelable("extra_feed");
        if (savedInstanceState != null) {
            ignoreCount = savedInstanceState.getInt("ignoreCount", ignoreCount);
        }
        if (feedReply != null) {
            getActivity().setTitle(FileSizeFormatter
                    .format(getString(R.string.str_feed_item_reply), feedReply.getReplyNum()));
        }
        // Paired with the unregister in onDestroyView, so each recreated view registers once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isContentEmpty() {
        // False as soon as the head reply is present, even with no child replies.
        return replies.size() == 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void openFeed() {
        if (feedReply != null) {
            ActionManager.startFeedDetailActivity(getActivity(), feedReply.getFeedId(), null);
        }
    }

    @Subscribe
    public void onFeedReply(FeedReplyEvent event) {
        // A new reply is appended only when the head is present and is the new reply's parent.
        // ignoreCount grows so that getLastReplyId still points at the last server-loaded reply.
        // For example, with the head, three loaded replies and one posted reply, the size is 5 and
        // the cursor index is 5-1-1=3.
        if (!getReplies().isEmpty()) {
            final FeedReply r = event.getFeedReply();
            if (getReplies().get(0).getId().equals(r.getParentReplyId())) {
                getReplies().add(r);
                ignoreCount++;
                getRecyclerView().smoothScrollToPosition(getReplies().size() - 1);
            }
        }
    }

    @Subscribe
    public void onFeedReplyLike(FeedReplyLikeEvent event) {
        final List<FeedReply> replies = getReplies();
        // A negative index means the reply is not shown. set() replaces the element, so the change
        // callback rebinds just that row.
        final int index = FeedUtils.findReplyIndex(replies, event.getReplyId());
        if (index >= 0) {
            final FeedReply reply = replies.get(index);
            getReplies().set(index, event.applyTo(reply));
        }
    }

    @Subscribe
    public void onFeedReplyDelete(FeedReplyDeleteEvent event) {
        final List<FeedReply> replies = getReplies();
        // Matching is by id. Removing index 0 means the head reply itself was deleted, so the
        // screen is closed.
        for (int i = 0; i < replies.size(); i++) {
            final FeedReply reply = replies.get(i);
            if (reply.getId().equals(event.getFeedReply().getId())) {
                replies.remove(i);
                if (i == 0) {
                    // The activity is checked for null before going back.
                    if ((getActivity() != null)) {
                        getActivity().onBackPressed();
                    }
                }
            }
        }
    }

    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        final UserProfile profile = event.getUserProfile();
        // Only the blacklist or ignore flags trigger filtering. Any other profile leaves the list
        // untouched.
        final boolean blocked = profile.getIsInBlackList() > 0 ||
                profile.getIsInIgnoreList() > 0;
        if (blocked) {
            final List<FeedReply> replies = getReplies();
            for (int i = 0; i < replies.size(); i++) {
                final FeedReply reply = replies.get(i);
                // filterReply returns null to drop the reply, a different object to replace it, or
                // the same object to keep it.
                final FeedReply newReply = event.filterReply(reply);
                if (newReply == null) {
                    replies.remove(i);
                    // After a removal the next element has shifted into position i, so i is
                    // stepped back to check it.
                    i--;
                } else if (newReply != reply) {
                    replies.set(i, newReply);
                }
            }
        }
    }

    /**
     * The head reply is inserted before the first page's data. On an empty or null page the method
     * returns false, and the head is still shown.
     */
    @Override
    protected boolean onLoadSuccess(boolean firstPage, Result<List<FeedReply>> result) {
        boolean isSuccess = false;
        if (getReplies().isEmpty()) {
            getReplies().add(feedReply);
        }
        if ((result.getData() != null) && !result.getData().isEmpty()) {
            final List<FeedReply> data = result.getData();
            // Before a page is inserted, each of the last ignoreCount local replies that the page
            // also contains is removed, so no reply appears twice.
            for (int i = 0; i < ignoreCount; i++) {
                // i counts back from the tail: i=0 is the last element, i=1 the one before it.
                final FeedReply it = (FeedReply) getReplies().get(getReplies().size() - 1 - i);
                boolean found = false;
                for (int j = 0; j < data.size(); j++) {
                    if (it.getId().equals(data.get(j).getId())) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    getReplies().remove(getReplies().size() - 1 - i);
                    // After a removal, the same offset from the new end points at the next older
                    // local reply. So i is kept in place (i-- then i++) and the bound shrinks with
                    // ignoreCount.
                    i--;
                    ignoreCount--;
                }
            }
            // The page goes in front of the local replies that remain. For example, [head,a,b,x]
            // with ignoreCount 1 and page [c,x]: x is removed and ignoreCount becomes 0, then c
            // and x are added at index 3, giving [head,a,b,c,x].
            getReplies().addAll(getReplies().size() - ignoreCount, data);
            isSuccess = true;
        }
        // This refreshes the empty or content state, which is based on isContentEmpty.
        updateContentUi();
        return isSuccess;
    }

    @Override
    protected void onLoadError(boolean firstPage, Throwable error) {
        ErrorDialogs.showError(getActivity(), error);
    }

    /**
     * This returns the head reply's id, sent with every page request, or null before anything is
     * loaded.
     */
    public String getFirstReplyId() {
        return 0 < getReplies().size() ? getReplies().get(0).getId() : null;
    }

    /**
     * This skips the ignoreCount local replies at the tail. When only the head is present it
     * returns the head's id, and it returns null on an empty list.
     */
    public String getLastReplyId() {
        final int index = getReplies().size() - 1 - ignoreCount;
        return index >= 0 ? getReplies().get(index).getId() : null;
    }

    /**
     * Runs in two stages: first resolve the head reply, then load a page of its children. The
     * cursor ids are read only when the second stage runs, so they reflect the list at that moment
     * rather than when this method was called.
     */
    @Override
    public Observable<Result<List<FeedReply>>> onCreateRequest(boolean firstPage, final int page) {
        return Observable.just(feedReply)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return loadFeedReply((FeedReply) o);
                    }

                    public Observable<FeedReply> loadFeedReply(FeedReply feedReply) {
                        // The network fetch by id happens only while feedReply is still null.
                        if (feedReply != null) return Observable.just(feedReply);
                        return DataManager.getInstance().getFeedReply(getArguments().getString("extra_feed_id"))
                                .subscribeOn(RxUtils.ioScheduler())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        storeFeedReply((FeedReply) o);
                                    }

                                    // The fetched reply is cached both in the field and in the
                                    // arguments, so later pages and a recreated fragment skip the
                                    // fetch. The title is set here because onActivityCreated had
                                    // no reply to read.
                                    public void storeFeedReply(FeedReply feedReply) {
                                        FeedReplyDetailFragment.this.feedReply = feedReply;
                                        getArguments().putParcelable("extra_feed", FeedReplyDetailFragment.this.feedReply);
                                        getActivity().setTitle(FileSizeFormatter
                                                .format(getString(R.string.str_feed_item_reply), feedReply.getReplyNum()));
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return loadReplies((FeedReply) o);
                    }

                    // The preceding observeOn moves this stage to the main thread, so
                    // getFirstReplyId and getLastReplyId read the list on the thread that changes
                    // it.
                    public Observable<Result<List<FeedReply>>> loadReplies(FeedReply feedReply) {
                        return DataManager.getInstance().getFeedReplies(feedReply.getId(), page, getFirstReplyId(), getLastReplyId())
                                .subscribeOn(RxUtils.ioScheduler())
                                .observeOn(RxUtils.mainThreadScheduler());
                    }
                });
    }

    /**
     * View types are the layout ids themselves: position 0 uses the head layout, and every other
     * position uses the plain reply layout.
     */
    private class ReplyAdapter extends RecyclerView.Adapter<AppDetailViewHolder> {
        private final BindingComponent emptyHolderFactory;

        public ReplyAdapter() {
            emptyHolderFactory = new BindingComponent(getFragment());
        }

        @Override
        public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is inflated directly as a layout resource. Any type not handled below ends
            // in the exception.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            switch (viewType) {
                case R.layout.item_feed_head_reply:
                    return new HeadReplyViewHolder(view, emptyHolderFactory, null);
                case R.layout.item_feed_reply:
                    return new ReplyViewHolder(view, emptyHolderFactory, null);
            }
            throw new IllegalStateException("Unknown view type " + viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? R.layout.item_feed_head_reply : R.layout.item_feed_reply;
        }

        @Override
        public void onBindViewHolder(AppDetailViewHolder holder, int position) {
            holder.bindTo(replies.get(position));
        }

        @Override
        public int getItemCount() {
            return replies.size();
        }
    }

    /**
     * Binds the head reply and handles likes on it. likeInProgress blocks repeated taps until a
     * response or bindLikeState clears it, and liked tracks the state shown on screen.
     */
    public static class HeadReplyViewHolder extends BaseFeedViewHolder<FeedHeadReplyBinding, FeedReply> {
        private FeedReply reply;
        private ReplyPicHelper picHelper;
        private boolean likeInProgress;
        private boolean liked;


        public HeadReplyViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener listener) {
            super(itemView, bindingComponent, listener);
        }

        @Override
        public void bind(FeedReply reply) {
            this.reply = reply;
            // This first value is overwritten by bindLikeState at the end of bind, which reads
            // hasLike().
            this.liked = reply.getUserAction() != null && reply.getUserAction().getLike() > 0;
            final FeedHeadReplyBinding binding = getBinding();
            // The helper is created once per holder. Its callback reads the holder's current reply
            // field, so it follows later rebinds.
            if (picHelper == null) {
                picHelper = new ReplyPicHelper(itemView, new Action0() {
                    @Override
                    public void call() {
                        bindImage(HeadReplyViewHolder.this.reply);
                    }
                });
            }
            picHelper.setReply(this.reply);
            // The folded sign is shown only when blockStatus equals 1.
            binding.foldedSignView.setVisibility(reply.getBlockStatus() == 1 ? View.VISIBLE : View.GONE);
            bindImage(this.reply);
            getBinding().setPresenter(DisplayOptions.from(getContext()));
            getBinding().setClickListener(this);
            getBinding().setReply(reply);
            // Applies the pending binding values now rather than on the next frame.
            getBinding().executePendingBindings();
            ((FeedHeadReplyBinding) getBinding()).rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FeedReplyItemDialog
                            .newInstance(HeadReplyViewHolder.this.reply, ((FeedHeadReplyBinding) HeadReplyViewHolder.this.getBinding()).messageView.getUrls())
                            .show(KeyboardUtils.getActivity(getContext()).getFragmentManager(), null);
                    return true;
                }
            });

            bindLikeState(getContext(), reply, binding);
        }

        private void bindImage(FeedReply reply) {
            final FeedHeadReplyBinding binding = getBinding();
            // With pictures shown, both the full and the thumbnail URL are set. Otherwise only the
            // thumbnail is set and the full URL is cleared.
            if (picHelper.isShowPic()) {
                binding.setFullPicUrl(reply.getPic());
                binding.setPicUrl(reply.getXsPic());
            } else {
                binding.setPicUrl(reply.getXsPic());
                binding.setFullPicUrl(null);
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            switch (view.getId()) {
                // The comment count, comment view and card all open the reply screen for this
                // reply.
                case R.id.comment_num:
                case R.id.comment_view:
                    ActionManager.startFeedReplyActivity(KeyboardUtils.getActivity(getContext()), reply.getId(), reply.getUserName());
                    break;
                case R.id.card_view:
                    ActionManager.startFeedReplyActivity(KeyboardUtils.getActivity(getContext()), reply.getId(), reply.getUserName());
                    break;
                case R.id.image_view:
                    ActionManager.startPhotoViewActivity(view, reply.getPic(), reply.getMiddleSizePic());
                    break;
                case R.id.user_avatar_view:
                    ActionManager.startUserSpaceActivity(view, reply.getUid(), reply.getUserAvatar());
                    break;
                case R.id.like_view: {
                    // Taps are ignored while a like or unlike request is running.
                    if (likeInProgress) return;
                    likeInProgress = true;
                    // Unlike path. The request starts first, then the count and icon change on
                    // screen right away. A successful response posts a FeedReplyLikeEvent, which
                    // the fragment applies with set(), and that rebind redraws the row from the
                    // updated model. Errors redraw from the unchanged reply.
                    if (liked) {
                        DataManager.getInstance()
                                .unlikeReply(reply.getId())
                                .subscribeOn(RxUtils.ioScheduler())
                                .observeOn(RxUtils.mainThreadScheduler())
                                .subscribe(new DefaultSubscriber<Result<String>>() {
                                    @Override
                                    public void onNext(Result<String> result) {
                                        handleResult(result);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ErrorDialogs.showError(KeyboardUtils.getActivity(getContext()), e);
                                        bindLikeState(getContext(), reply, getBinding());
                                    }

                                    public void handleResult(Result<String> result) {
                                        if (result == null) return;
                                        if (!TextUtils.isEmpty(result.getData())) {
                                            final String likeNum = result.getData();
                                            likeInProgress = false;
                                            // The response text is parsed as the new like count.
                                            // false marks an unlike.
                                            EventBus.getDefault().post(new FeedReplyLikeEvent(reply.getId(), Integer.valueOf(likeNum), false));
                                        } else {
                                            ErrorDialogs.showMessage(KeyboardUtils.getActivity(getContext()), result.getMessage());
                                            bindLikeState(getContext(), reply, getBinding());
                                        }
                                    }
                                });
                        liked = !liked;
                        // The count is shown blank when it would drop to zero or below; for
                        // example, a count of 1 becomes an empty string.
                        String likeNum = reply.getLikeNum() - 1 > 0 ? String.valueOf(reply.getLikeNum() - 1) : "";
                        ((FeedHeadReplyBinding) getBinding()).likeCountView.setText(likeNum);
                        final Drawable grey = ContextCompat.getDrawable(getContext(), R.drawable.ic_thumb_up_outline_grey600_24dp).mutate();
                        grey.setTint(Color.parseColor("#9E9E9E"));
                        ((FeedHeadReplyBinding) getBinding()).likeIconView.setImageDrawable(grey);
                        break;
                    }

                    // Like path, mirroring the unlike branch above, with true passed in the event.
                    DataManager.getInstance()
                            .likeReply(reply.getId())
                            .subscribeOn(RxUtils.ioScheduler())
                            .observeOn(RxUtils.mainThreadScheduler())
                            .subscribe(new DefaultSubscriber<Result<String>>() {
                                @Override
                                public void onNext(Result<String> result) {
                                    handleResult(result);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ErrorDialogs.showError(KeyboardUtils.getActivity(getContext()), e);
                                    bindLikeState(getContext(), reply, getBinding());
                                }

                                public void handleResult(Result<String> result) {
                                    if (result == null) return;
                                    if (!TextUtils.isEmpty(result.getData())) {
                                        final String likeNum = result.getData();
                                        likeInProgress = false;
                                        EventBus.getDefault().post(new FeedReplyLikeEvent(reply.getId(), Integer.valueOf(likeNum), true));
                                    } else {
                                        ErrorDialogs.showMessage(KeyboardUtils.getActivity(getContext()), result.getMessage());
                                        bindLikeState(getContext(), reply, getBinding());
                                    }
                                }
                            });
                    liked = !liked;
                    // The count goes up by one at once; for example, 4 becomes "5".
                    final String likeNum = String.valueOf(reply.getLikeNum() + 1);
                    ((FeedHeadReplyBinding) getBinding()).likeCountView.setText(likeNum);
                    final Drawable primary = ContextCompat.getDrawable(getContext(), R.drawable.ic_thumb_up_grey_24dp).mutate();
                    primary.setTint(Color.parseColor("#9E9E9E"));
                    ((FeedHeadReplyBinding) getBinding()).likeIconView.setImageDrawable(primary);
                    break;
                }
            }
        }

        /**
         * Redraws the count and icon from the model alone: a blank count for zero, and a filled or
         * outline thumb depending on hasLike. It also resets likeInProgress and liked, which is
         * why the error paths call it to undo the on-screen change.
         */
        private void bindLikeState(Context context, FeedReply feed, FeedHeadReplyBinding holder) {
            int likeNum = feed.getLikeNum();
            boolean liked = feed.hasLike();
            String value = likeNum > 0 ? String.valueOf(likeNum) : "";
            ((FeedHeadReplyBinding) getBinding()).likeCountView.setText(value);
            final Drawable drawable = ContextCompat.getDrawable(getContext(),
                    liked ? R.drawable.ic_thumb_up_grey_24dp :
                            R.drawable.ic_thumb_up_outline_grey600_24dp).mutate();
            drawable.setTint(Color.parseColor("#9E9E9E"));
            ((FeedHeadReplyBinding) getBinding()).likeIconView.setImageDrawable(drawable);
            likeInProgress = false;
            this.liked = liked;
        }
    }
}
