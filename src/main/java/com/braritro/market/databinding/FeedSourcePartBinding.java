/*
 * Binds a Feed to a small layout made of a LinearLayout root and one TextView. The root is shown
 * only for forward feeds, and the text view shows the source feed in a colour chosen by whether
 * that source exists. setFeed, or setVariable with id 22, stores the feed, marks bit 0x1 dirty and
 * requests a rebind, while invalidateAll marks bit 0x2. executeBindings later takes and clears the
 * dirty bits under the lock. When either bit is set, it reads the feed once and pushes visibility,
 * text colour and source text to the views.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Feed;

public class FeedSourcePartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout root;
    public final TextView sourceView;
    private Feed mFeed;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first executeBindings binds everything.
     */
    private long mDirtyFlags = -1L;

    public FeedSourcePartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's two views by binding index: 0 is the root and 1 is the source text
        // view. No view is looked up by id, so both tags are cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.sourceView = (TextView) bindings[1];
        this.sourceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is overwritten, but 0x2 alone still passes
            // the 0x3 mask and every view is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setFeed(Feed Feed) {
        this.mFeed = Feed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 22 is the feed variable id, the same one setVariable dispatches on.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags in one locked step, so a setter that runs during the
            // bind marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feed feed = mFeed;
        boolean feedIsForwardFeed = false;
        Feed feedGetSourceFeed = null;
        boolean feedSourceFeedIsNull = false;
        int feedIsForwardFeedViewGONEViewVISIBLE = 0;
        String feedSourceFeedIsNullTextColorSecondaryTextColorPrimary = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null feed binds as not forwarded with no source: the root becomes GONE, the colour
            // name is textColorSecondary and a null source goes to the text adapter.
            if (feed == null) {
                feedIsForwardFeed = (false);
            } else {
                feedGetSourceFeed = (feed.getSourceFeed());
                feedIsForwardFeed = (feed.isForwardFeed());
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (feedIsForwardFeed) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: isForwardFeed() true gives View.VISIBLE for the root, while false or a null
            // feed gives View.GONE.
            feedIsForwardFeedViewGONEViewVISIBLE = feedIsForwardFeed ? View.VISIBLE : View.GONE;

            feedSourceFeedIsNull = (feedGetSourceFeed) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (feedSourceFeedIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // the source text is dimmed when there is no source feed
            feedSourceFeedIsNullTextColorSecondaryTextColorPrimary = feedSourceFeedIsNull ? "textColorSecondary" : "textColorPrimary";
        }
        // All three updates run together, so colour and text are set even when the root is being
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setVisibility(feedIsForwardFeedViewGONEViewVISIBLE);
            ColorBindingAdapter.setTextColor(this.sourceView, feedSourceFeedIsNullTextColorSecondaryTextColorPrimary);
            TextBindingAdapter.setFeedSourceText(this.sourceView, feedGetSourceFeed);
        }
    }

    public static FeedSourcePartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException showing the found tag when the view was not inflated
        // from the item_feed_source_part layout.
        if (!"layout/item_feed_source_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedSourcePartBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 is accepted; any other id returns false, so the caller learns this layout has
        // no such variable.
        switch (variableId) {
            case 22:
                setFeed((Feed) variable);
                return true;
        }
        return false;
    }
}
