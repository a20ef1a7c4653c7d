/*
 * Positions are laid out as headers first, then the inner adapter's rows shifted by the header
 * count, then footers. getExtraItem decides which kind sits at a position, and view type lookup,
 * holder creation and binding all follow that choice. An observer on the inner adapter passes its
 * changes on with positions shifted past the headers, so RecyclerView sees the combined list.
 * Since extras use their layout id as view type, a data view type equal to one of those ids would
 * be created through onCreateExtraViewHolder.
 */
package com.braritro.market.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.braritro.market.widget.list.ViewTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a data adapter with extra rows: headers before the data and footers after it. An extra
 * row's view type is its layout id; data rows are shifted by the number of headers.
 */
public abstract class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter adapter;
    private final List<ViewTypeItem> headers = new ArrayList<>();
    private final List<ViewTypeItem> footers = new ArrayList<>();

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Without this observer, changes in the inner adapter would never reach the RecyclerView,
        // which only observes the wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Only the header count shifts data positions, because footers come after the
                // data: with 2 headers, an inner change at 3 is reported at 5.
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh rather than as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateExtraViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindExtraViewHolder(RecyclerView.ViewHolder holder, int position);

    public void addHeader(ViewTypeItem item) {
        headers.add(item);
        // The new header is the last header, so after the add it sits at headers.size() - 1, and
        // the data and footer rows below it shift down by one.
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ViewTypeItem item) {
        footers.add(item);
        // getItemCount already includes the new footer, so the last position is where it was
        // added.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * The header or footer at an adapter position, or null if a data row is there.
     */
    public ViewTypeItem getExtraItem(int position) {
        // With 1 header, 3 data rows and 2 footers: position 0 is the header; 1 to 3 give footer
        // indexes below 0 and so data; 4 and 5 give footer indexes 0 and 1.
        if (position < headers.size()) {
            return headers.get(position);
        }
        int footer = position - headers.size() - adapter.getItemCount();
        return footer >= 0 && footer < footers.size() ? footers.get(footer) : null;
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        ViewTypeItem extra = getExtraItem(position);
        // Data rows take the inner adapter's view type at the position less the header count.
        return extra != null ? extra.getLayoutId() : adapter.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isExtraType(headers, viewType) || isExtraType(footers, viewType)) {
            return onCreateExtraViewHolder(parent, viewType);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getExtraItem(position) != null) {
            // The outer position is passed, so subclasses can use getExtraItem(position) to find
            // which header or footer to bind.
            onBindExtraViewHolder(holder, position);
        } else {
            adapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // RecyclerView only attaches the wrapper, so these two calls are forwarded for the inner
        // adapter to receive them too.
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    private static boolean isExtraType(List<ViewTypeItem> items, int viewType) {
        for (ViewTypeItem item : items) {
            if (item.getLayoutId() == viewType) {
                return true;
            }
        }
        return false;
    }
}
