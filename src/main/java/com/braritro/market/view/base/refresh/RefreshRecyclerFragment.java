package com.braritro.market.view.base.refresh;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.app.InitializableFragment;
import com.braritro.market.databinding.RefreshRecyclerBinding;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.view.base.BaseFragment;
import com.braritro.market.view.base.EndlessRecyclerOnScrollListener;

/**
 * A list under a pull-to-refresh layout (refresh_recycler), with a progress bar for a list that
 * loads while it has no rows and an empty view for one that stays empty. Subclasses do the
 * loading in onRefresh and onLoadMore.
 */
public abstract class RefreshRecyclerFragment extends BaseFragment implements Refreshable, InitializableFragment {
    private RefreshRecyclerBinding binding;
    private final RefreshViewModel viewModel = new RefreshViewModel();
    private RecyclerView.Adapter adapter;
    private RecyclerView.ItemDecoration divider;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;

    // Any change of the rows may empty or fill the list, so the empty view follows each one.
    private final RecyclerView.AdapterDataObserver contentObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateContentUi();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateContentUi();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateContentUi();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshRecyclerBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefreshView.setEnabled(refreshEnabled);
        binding.swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshRecyclerFragment.this.onRefresh();
            }
        });
        // A default so the list lays out; screens set their own.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            protected void onLoadMore(int currentPage) {
                if (loadMoreEnabled) {
                    RefreshRecyclerFragment.this.onLoadMore();
                }
            }
        });
        if (adapter != null) {
            binding.recyclerView.setAdapter(adapter);
        }
        updateContentUi();
    }

    /**
     * A pull on the list, or a tap on the title of a list already at its top.
     */
    protected abstract void onRefresh();

    /**
     * The list was scrolled near its end while loading more is on.
     */
    protected abstract void onLoadMore();

    public RecyclerView getRecyclerView() {
        return binding == null ? null : binding.recyclerView;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(contentObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(contentObserver);
        }
        if (binding != null) {
            binding.recyclerView.setAdapter(adapter);
        }
        updateContentUi();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        if (binding != null) {
            binding.swipeRefreshView.setEnabled(refreshEnabled);
        }
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * A plain line between rows, for lists that add no divider of their own. Off at first.
     */
    public void setDividerEnable(boolean dividerEnabled) {
        if (dividerEnabled && divider == null) {
            divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            binding.recyclerView.addItemDecoration(divider);
        } else if (!dividerEnabled && divider != null) {
            binding.recyclerView.removeItemDecoration(divider);
            divider = null;
        }
    }

    /**
     * Shows that the first page is loading: the pull-down spinner over a list with rows (where
     * pulling is on), the progress bar over an empty one.
     */
    public void setRefreshing(boolean refreshing) {
        viewModel.setLoading(refreshing);
        if (binding != null) {
            binding.swipeRefreshView.setRefreshing(refreshing && refreshEnabled && !isContentEmpty());
        }
        updateContentUi();
    }

    /**
     * What the empty view shows; null text or a 0 image leaves that part out.
     */
    public void setEmptyData(String text, int imageRes) {
        viewModel.setEmptyText(text);
        viewModel.setEmptyImageRes(imageRes);
    }

    /**
     * Shows the rows, the progress bar or the empty view, as the content and loading state say.
     */
    public void updateContentUi() {
        boolean empty = isContentEmpty();
        if (viewModel.isEmpty() != empty) {
            viewModel.setEmpty(empty);
        }
    }

    protected boolean isContentEmpty() {
        return isDataEmpty();
    }

    protected boolean isDataEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    /**
     * fast: jump near the top first when the list is far down. A list already at its top
     * refreshes instead, as a pull would.
     */
    @Override
    public void scrollToTop(boolean fast) {
        if (binding == null) {
            return;
        }
        RecyclerView recyclerView = binding.recyclerView;
        if (KeyboardUtils.isScrolledAwayFromTop(recyclerView)) {
            if (fast) {
                KeyboardUtils.scrollToTop(recyclerView);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (refreshEnabled) {
            onRefresh();
        }
    }
}
