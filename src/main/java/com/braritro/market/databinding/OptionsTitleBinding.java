/*
 * Binds an options header row: title, subtitle and summary strings go to three TextViews under a
 * root layout. Each setter stores its string, sets its own dirty bit under the object lock and
 * requests a rebind. executeBindings() snapshots and clears the bits and rewrites only the views
 * whose masks match. Subtitle and summary are hidden only when null, and on a full rebind (0x8)
 * both get the theme accent as text color.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.binding.ColorBindingAdapter;

public class OptionsTitleBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private String title;
    private String summary;
    private String subtitle;
    // views
    private final LinearLayout rootLayout;
    public final TextView subtitleView;
    public final TextView summaryView;
    public final TextView titleView;
    // dirty bits: 0x1 title, 0x2 summary, 0x4 subtitle, 0x8 rebind everything
    private long dirtyFlags = -1;

    public OptionsTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, title 1, subtitle 2, summary 3; none is mapped by id, so every view
        // has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.summaryView = (TextView) bindings[3];
        this.summaryView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces any others, covering all three texts and the theme
            // colors.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String optionsTitleSubtitle = null;
        int optionsTitleSummaryNonEmptyInt = 0;
        int optionsTitleSubtitleNonEmptyInt = 0;
        String optionsTitleTitle = null;
        String optionsTitleSummary = null;
        boolean optionsTitleSummaryNonEmpty = false;
        boolean optionsTitleSubtitleNonEmpty = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during this pass marks the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read on every pass, but they are written to views only under their matching
        // masks.
        optionsTitleTitle = this.title;
        optionsTitleSummary = this.summary;

        // Only null counts as missing: summary "" stays VISIBLE with empty text, while null makes
        // the view GONE.
        optionsTitleSummaryNonEmpty = (optionsTitleSummary) != (null);
        if ((dirtyFlags & 0xaL) != 0) {
            if (optionsTitleSummaryNonEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0xa is the summary bit or full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            if (optionsTitleSummaryNonEmpty) {
                optionsTitleSummaryNonEmptyInt = View.VISIBLE;
            } else {
                optionsTitleSummaryNonEmptyInt = View.GONE;
            }
        }
        optionsTitleSubtitle = this.subtitle;

        // Same null-only rule as summary, so a subtitle of "" is VISIBLE.
        optionsTitleSubtitleNonEmpty = (optionsTitleSubtitle) != (null);
        if ((dirtyFlags & 0xcL) != 0) {
            if (optionsTitleSubtitleNonEmpty) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // 0xc is the subtitle bit or full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            if (optionsTitleSubtitleNonEmpty) {
                optionsTitleSubtitleNonEmptyInt = View.VISIBLE;
            } else {
                optionsTitleSubtitleNonEmptyInt = View.GONE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Text is written before visibility; a null subtitle is still passed as text and the
            // view is then hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, optionsTitleSubtitle);
            this.subtitleView.setVisibility(optionsTitleSubtitleNonEmptyInt);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // colorAccent is applied only on the full-rebind bit, so it is set after construction
            // or invalidateAll() and not on each text change.
            ColorBindingAdapter.setThemeColor(this.subtitleView, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.summaryView, "colorAccent");
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, optionsTitleSummary);
            this.summaryView.setVisibility(optionsTitleSummaryNonEmptyInt);
        }
        // 0x9 is the title bit or full rebind; the title view is never hidden, even for null.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, optionsTitleTitle);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 150 is the id setVariable routes to setTitle.
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    public void setSummary(String summary) {
        this.summary = summary;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 110 is the id setVariable routes to setSummary.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 109 is the id setVariable routes to setSubtitle.
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public static OptionsTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (! "layout/item_options_title_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OptionsTitleBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts to String without a check, so a non-String value under 150, 110 or 109 throws
        // ClassCastException; any other id returns false.
        switch (variableId) {
            case 150:
                setTitle((String) variable);
                return true;
            case 110:
                setSummary((String) variable);
                return true;
            case 109:
                setSubtitle((String) variable);
                return true;
        }
        return false;
    }
}
