/*
 * Shows the user's browsing history as a list with a date header above each group of same-day
 * entries. After the parent fragment sets up its adapter, that adapter is wrapped in a
 * SectionedAdapter. refreshHeaders rebuilds the header positions from the data list when the view
 * is created, after every successful load, and after the history is cleared. The toolbar clear
 * action is added only while the list has items; it asks for confirmation, clears the history
 * through DataManager, then empties the local list.
 */
package com.braritro.market.view.user;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscriber;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemServiceAppTimeBinding;
import com.braritro.market.event.ToolbarItemEvent;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.UserHistory;
import com.braritro.market.network.Result;
import com.braritro.market.util.DateFormatter;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.feed.ConfirmDialog;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.SectionedAdapter;
import com.braritro.market.widget.list.ViewTypeItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HistoryTimeFragment extends UserHistoryListFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter installed by super.onActivityCreated is wrapped, so this must run after that
        // call, and historyAdapter must be assigned before refreshHeaders, which dereferences it.
        historyAdapter = new HistoryAdapter(getRecyclerView().getAdapter());
        getRecyclerView().setAdapter(historyAdapter);
        refreshHeaders();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // getString and getActivity need the fragment to be attached, so nothing is added while it
        // is detached.
        if (isAdded()) {
            MenuItem delete = menu.add(0, R.id.action_delete, 0, getString(R.string.str_clear_history));
            MenuItemCompat.setShowAsAction(delete, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            // The event is posted after the menu item is added and carries the host activity's
            // class.
            EventBus.getDefault().post(new ToolbarItemEvent(getActivity().getClass()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete: {
                final ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.str_clear_history), getString(R.string.str_delete_all_history));
                dialog.setOnOkRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The clear request runs on the io scheduler and reports on the main
                        // thread, so the list, headers and UI below are only changed on the UI
                        // thread.
                        DataManager.getInstance().clearUserHistory().subscribeOn(RxUtils.ioScheduler()).observeOn(RxUtils.mainThreadScheduler()).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the local list is left as it was.
                                ErrorDialogs.showError(getActivity(), e);
                            }

                            @Override
                            public void onNext(String s) {
                                // Clearing the data first makes refreshHeaders produce an empty
                                // header list before updateContentUi redraws the content.
                                getDataList().clear();
                                refreshHeaders();
                                updateContentUi();
                            }
                        });
                    }
                });
                dialog.show(getFragmentManager(), null);
                return true;
            }
        }

        // Only the delete action is consumed here; other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 在加载成功的时候，将会刷新header
     */
    @Override
    protected boolean onLoadSuccess(boolean freshAction, Result<List<Entity>> result) {
        // The parent's return value is passed back unchanged; this override only adds the header
        // and menu refresh.
        boolean overload = super.onLoadSuccess(freshAction, result);
        refreshHeaders();
        // Zero items hides the clear action; any item shows it.
        setHasOptionsMenu(getDataList().size() > 0);
        return overload;
    }

    /**
     * Builds one header per run of consecutive history entries that share a formatted date, keyed
     * by data-list index. For example, dates [Mon, Mon, Tue] give headers at index 0 (Mon) and
     * index 2 (Tue).
     */
    private void refreshHeaders() {
        List<ViewTypeItem> items = new ArrayList<>();
        // a date header goes before the first history item of each date
        for (int i = 0; i < getDataList().size(); i++) {
            Entity entity = (Entity) getDataList().get(i);
            if (ForumUtils.isHistoryType(entity.getEntityType())) {
                String date = formatDateLine((UserHistory) entity);
                // The first entry, if it is a history entry, always gets a header because it has
                // nothing before it to compare with.
                if (i == 0) {
                    items.add(new ViewTypeItem(i, R.layout.item_service_app_time, date));
                } else {
                    Entity preItem = (Entity) getDataList().get(i - 1);
                    if (ForumUtils.isHistoryType(preItem.getEntityType())) {
                        String preDate = formatDateLine((UserHistory) preItem);
                        // TextUtils.equals treats two nulls as equal and a null and a non-null as
                        // different, so a null formatted date still gives a stable result.
                        if (!TextUtils.equals(preDate, date)) {
                            items.add(new ViewTypeItem(i, R.layout.item_service_app_time, date));
                        }
                    }
                }
            }
        }
        // The whole header list is replaced on each call, never merged, so stale positions from
        // the previous data cannot stay.
        historyAdapter.setSectionItems(items);
    }

    /**
     * The formatted string, not the raw timestamp, is the grouping key, so two entries with
     * different times on the same formatted date share one header.
     */
    private String formatDateLine(UserHistory entity) {
        return DateFormatter.formatDate(getActivity(), entity.getDateLine());
    }

    private HistoryAdapter historyAdapter;

    private static class HistoryViewHolder extends AppDetailViewHolder {
        public HistoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object item) {
            // The item is the date string that refreshHeaders stored as the section's data.
            ItemServiceAppTimeBinding binding = (ItemServiceAppTimeBinding) getBinding();
            binding.setText((String) item);
            binding.executePendingBindings();
        }
    }

    /**
     * Headers are interleaved with the wrapped adapter's rows; only header views are created and
     * bound here.
     */
    private class HistoryAdapter extends SectionedAdapter {
        public HistoryAdapter(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
            // The header layout is the same one named in each ViewTypeItem, and its binding class
            // is the one HistoryViewHolder casts to.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_service_app_time, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppDetailViewHolder vh = (AppDetailViewHolder) holder;
            // getData returns the third ViewTypeItem argument, which is the formatted date string.
            vh.bindTo(getSectionItem(position).getData());
        }
    }
}
