/*
 * The Builder gathers divider drawables for each view type, plus a default, a head and a tail, and
 * build hands them to the decoration. getItemOffsets reserves space after each row, and before row
 * 0 for the head, as thick as the divider chosen; onDraw then paints each divider into that space.
 * Both go through dividerAfter, isVertical and size, so the space reserved and the divider drawn
 * keep the same thickness. Only a horizontal LinearLayoutManager makes dividers run across; every
 * other layout manager is handled as vertical.
 */
package com.braritro.market.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Draws a divider after each row, chosen by the row's view type (the layout id in most lists),
 * with a default for the other types. The last row gets the tail divider instead, and the first
 * row may get a head divider before it. Dividers run down a vertical list and across a
 * horizontal one.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is the builder's own SparseArray, not a copy, so addDivider calls made after build also
     * change this decoration.
     */
    private final SparseArray<Drawable> dividers;
    private final Drawable defaultDivider;
    private final Drawable headDivider;
    private final Drawable tailDivider;

    private DividerDecoration(Builder builder) {
        dividers = builder.dividers;
        defaultDivider = builder.defaultDivider;
        headDivider = builder.headDivider;
        tailDivider = builder.tailDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with no adapter position, such as ones being removed, get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean vertical = isVertical(parent);
        int after = size(dividerAfter(parent, position), vertical);
        // Only the first row gets space for the head divider; with no head divider, size returns
        // 0.
        int before = position == 0 ? size(headDivider, vertical) : 0;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation makes dividers move with rows during item animations.
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            Drawable after = dividerAfter(parent, position);
            if (after != null) {
                int size = size(after, vertical);
                if (vertical) {
                    // Decoration space lies outside the child's margins, so skipping the bottom
                    // margin puts the divider at the start of the space getItemOffsets reserved.
                    int top = child.getBottom() + lp.bottomMargin + dy;
                    after.setBounds(child.getLeft() + dx, top, child.getRight() + dx, top + size);
                } else {
                    int left = child.getRight() + lp.rightMargin + dx;
                    after.setBounds(left, child.getTop() + dy, left + size, child.getBottom() + dy);
                }
                after.draw(c);
            }
            if (position == 0 && headDivider != null) {
                int size = size(headDivider, vertical);
                if (vertical) {
                    // The head divider ends where the reserved space before row 0 ends, just
                    // outside its top margin, and reaches back by its own thickness.
                    int bottom = child.getTop() - lp.topMargin + dy;
                    headDivider.setBounds(child.getLeft() + dx, bottom - size, child.getRight() + dx, bottom);
                } else {
                    int right = child.getLeft() - lp.leftMargin + dx;
                    headDivider.setBounds(right - size, child.getTop() + dy, right, child.getBottom() + dy);
                }
                headDivider.draw(c);
            }
        }
    }

    private Drawable dividerAfter(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return null;
        }
        // The last row always takes the tail divider, even when it is null, so without a tail
        // divider nothing is drawn or reserved after the last row, whatever its view type.
        if (position == adapter.getItemCount() - 1) {
            return tailDivider;
        }
        // A view type with no entry falls back to defaultDivider; if that is also unset, the row
        // has no divider.
        return dividers.get(adapter.getItemViewType(position), defaultDivider);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it follows its orientation; any other
        // layout manager counts as vertical.
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private static int size(Drawable drawable, boolean vertical) {
        if (drawable == null) {
            return 0;
        }
        // Rows stacked vertically need a divider as tall as the drawable's height; rows side by
        // side need its width.
        int size = vertical ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        // A drawable without a size (a plain colour) is drawn one pixel thick.
        return size > 0 ? size : 1;
    }

    public static class Builder {
        private final Context context;
        private final SparseArray<Drawable> dividers = new SparseArray<>();
        private Drawable defaultDivider;
        private Drawable headDivider;
        private Drawable tailDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The divider drawn after rows of the given view type.
         */
        public Builder addDivider(int viewType, int drawableRes) {
            // Each drawable is loaded once here; adding the same view type again replaces the
            // earlier drawable.
            dividers.put(viewType, ContextCompat.getDrawable(context, drawableRes));
            return this;
        }

        /**
         * The divider after rows of any type not added.
         */
        public Builder setDefaultDivider(int drawableRes) {
            defaultDivider = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        public Builder headDivider(int drawableRes) {
            headDivider = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        public Builder tailDivider(int drawableRes) {
            tailDivider = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
