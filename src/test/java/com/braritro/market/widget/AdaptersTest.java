/*
 * Checks the position arithmetic of the two wrapping adapters by calling them directly, with no
 * RecyclerView. Rows serves as the inner data adapter and logs each bind. The section and extra
 * binders in the anonymous subclasses log into the same list. bindAll binds every outer position
 * in turn, so the log shows where each data row and extra row falls. Inserted records the change
 * notices the outer adapter passes on, which checks how inner inserts are shifted.
 */
package com.braritro.market.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.braritro.market.widget.list.ViewTypeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Where SectionedAdapter's sections and WrapperAdapter's headers and footers put the data rows. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Every data row reports this type, so a 7 from the outer adapter marks a data row and any
     * other number marks an extra row.
     */
    private static final int DATA_TYPE = 7;

    /** Data rows; each bind is written down as "data <index>". */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> bound = new ArrayList<>();
        /**
         * The tests change count directly before notifying, as an adapter would when its data
         * grows.
         */
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // No views are ever created; bindAll passes null holders, and no binder here reads
            // them.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound.add("data " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            return DATA_TYPE;
        }
    }

    /** Binds every row of the adapter and returns what was bound, extra rows as "extra <position>". */
    private static List<String> bindAll(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Rows rows) {
        rows.bound.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds with a null holder, so only the mapping from outer to inner positions is
            // exercised.
            adapter.onBindViewHolder(null, i);
        }
        return rows.bound;
    }

    /** Records the latest range inserted as "start+count". */
    private static class Inserted extends RecyclerView.AdapterDataObserver {
        /**
         * Only the latest notice is kept; a full change overwrites it with "all".
         */
        String range;

        @Override
        public void onChanged() {
            range = "all";
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            range = positionStart + "+" + itemCount;
        }
    }

    @Test
    public void sectionsStandBeforeTheirDataRowAndPastTheEndAfterTheLast() {
        final Rows rows = new Rows(3);
        SectionedAdapter adapter = new SectionedAdapter(rows) {
            @Override
            public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int position) {
                rows.bound.add("extra " + position);
            }
        };
        // A ViewTypeItem takes its data-row index first and its view type second, as the
        // assertions below bear out. Index 9 is past the last of three rows, so this section lands
        // after the end.
        ViewTypeItem late = new ViewTypeItem(9, 104, null);
        ViewTypeItem second = new ViewTypeItem(2, 103, null);
        // The list is given out of order. The sections come out sorted by index, and the two at
        // index 2 keep their list order: 102 before 103.
        adapter.setSectionItems(Arrays.asList(late, new ViewTypeItem(2, 102, null), second, new ViewTypeItem(0, 101, null)));

        // Three data rows plus four sections make seven positions.
        assertEquals(7, adapter.getItemCount());
        assertEquals(Arrays.asList("extra 0", "data 0", "data 1", "extra 3", "extra 4", "data 2", "extra 6"), bindAll(adapter, rows));
        assertEquals(103, adapter.getItemViewType(4));
        assertEquals(DATA_TYPE, adapter.getItemViewType(5));
        assertSame(second, adapter.getSectionItem(4));
        assertSame(late, adapter.getSectionItem(6));
        assertNull(adapter.getSectionItem(5));
        // Data row 2 has one section before it at index 0 and two at index 2, so it sits at 2 + 3
        // = 5.
        assertEquals(5, adapter.toAdapterPosition(2));

        // A data row inserted at index 2 lands after the sections standing before the old row 2.
        Inserted inserted = new Inserted();
        adapter.registerAdapterDataObserver(inserted);
        rows.count = 4;
        rows.notifyItemInserted(2);
        // The new row takes outer position 5, and the old row 2 moves to 6.
        assertEquals("5+1", inserted.range);
        // A row inserted before the row that sections are pinned to moves that row, not them: all
        // rows are bound anew rather than shifted by a range notice.
        rows.count = 5;
        rows.notifyItemInserted(1);
        assertEquals("all", inserted.range);
    }

    @Test
    public void headersShiftTheDataRowsAndFootersFollowThem() {
        final Rows rows = new Rows(2);
        WrapperAdapter adapter = new WrapperAdapter(rows) {
            @Override
            public RecyclerView.ViewHolder onCreateExtraViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
                rows.bound.add("extra " + position);
            }
        };
        Inserted inserted = new Inserted();
        adapter.registerAdapterDataObserver(inserted);
        // A footer added after two data rows goes in at position 2, and the observer sees 2+1.
        ViewTypeItem footer = new ViewTypeItem(0, 201, null);
        adapter.addFooter(footer);
        assertEquals("2+1", inserted.range);
        // Headers keep the order they are added in, so 102, added second, sits at position 1.
        adapter.addHeader(new ViewTypeItem(0, 101, null));
        adapter.addHeader(new ViewTypeItem(0, 102, null));

        // Two headers, two data rows and one footer: data 0 is at position 2 and the footer at 4.
        assertEquals(Arrays.asList("extra 0", "extra 1", "data 0", "data 1", "extra 4"), bindAll(adapter, rows));
        assertEquals(102, adapter.getItemViewType(1));
        assertEquals(DATA_TYPE, adapter.getItemViewType(2));
        assertSame(footer, adapter.getExtraItem(4));
        // Position 3 is a data row, so there is no extra item for it.
        assertNull(adapter.getExtraItem(3));

        rows.count = 3;
        rows.notifyItemInserted(1);
        // Inner row 1 moves past the two headers to outer position 3. With three rows, the footer
        // moves to position 5.
        assertEquals("3+1", inserted.range);
        assertEquals(201, adapter.getItemViewType(5));
    }
}
