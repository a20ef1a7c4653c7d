package com.braritro.market.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.braritro.market.widget.list.ViewTypeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Wraps a data adapter and puts section rows in front of data rows. A section item with position
 * p shows just before data row p (after the last row when p is past the end); sections with the
 * same position keep their list order. A section row's view type is its layout id.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter adapter;
    private final List<ViewTypeItem> sections = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public SectionedAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    notifyItemChanged(toAdapterPosition(i));
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (!hasSectionWithin(positionStart, adapter.getItemCount())) {
                    notifyItemRangeInserted(toAdapterPosition(positionStart), itemCount);
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (!hasSectionWithin(positionStart, adapter.getItemCount() + itemCount)) {
                    notifyItemRangeRemoved(toAdapterPosition(positionStart), itemCount);
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setSectionItems(List<ViewTypeItem> items) {
        sections.clear();
        sections.addAll(items);
        // Stable sort: sections sharing a position stay in the order given.
        Collections.sort(sections, new Comparator<ViewTypeItem>() {
            @Override
            public int compare(ViewTypeItem a, ViewTypeItem b) {
                return a.getPosition() < b.getPosition() ? -1 : (a.getPosition() == b.getPosition() ? 0 : 1);
            }
        });
        notifyDataSetChanged();
    }

    public boolean hasItems() {
        return !sections.isEmpty();
    }

    /**
     * The section at an adapter position, or null if a data row is there.
     */
    public ViewTypeItem getSectionItem(int position) {
        int index = sectionIndexAt(position);
        return index >= 0 ? sections.get(index) : null;
    }

    /**
     * The adapter position of data row listIndex: the index plus the sections in front of it.
     */
    public int toAdapterPosition(int listIndex) {
        int before = 0;
        while (before < sections.size() && sections.get(before).getPosition() <= listIndex) {
            before++;
        }
        return listIndex + before;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        int index = sectionIndexAt(position);
        return index >= 0 ? sections.get(index).getLayoutId() : adapter.getItemViewType(toDataPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ViewTypeItem item : sections) {
            if (item.getLayoutId() == viewType) {
                return onCreateSectionViewHolder(parent, viewType);
            }
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (sectionIndexAt(position) >= 0) {
            onBindSectionViewHolder(holder, position);
        } else {
            adapter.onBindViewHolder(holder, toDataPosition(position));
        }
    }

    /**
     * Index into sections of the section at an adapter position, or -1 for a data row.
     */
    private int sectionIndexAt(int position) {
        int dataCount = adapter.getItemCount();
        for (int i = 0; i < sections.size(); i++) {
            int sectionPosition = Math.min(sections.get(i).getPosition(), dataCount) + i;
            if (sectionPosition == position) {
                return i;
            }
            if (sectionPosition > position) {
                break;
            }
        }
        return -1;
    }

    private int toDataPosition(int position) {
        int dataCount = adapter.getItemCount();
        int before = 0;
        while (before < sections.size()
                && Math.min(sections.get(before).getPosition(), dataCount) + before < position) {
            before++;
        }
        return position - before;
    }

    /**
     * Whether a section is pinned to a data row after start and before end. Such a section keeps its
     * adapter position while the rows around it move, so a range notice would misplace it; this
     * includes a section between the inserted or removed rows themselves.
     */
    private boolean hasSectionWithin(int start, int end) {
        for (ViewTypeItem item : sections) {
            if (item.getPosition() > start && item.getPosition() < end) {
                return true;
            }
        }
        return false;
    }
}
