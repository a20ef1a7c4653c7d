/*
 * Binds a card that shows the first two entries of a TopGroupCard side by side, each with an
 * image, a title and a subtitle, above a RecyclerView that this class only exposes. setGroup and
 * setHandler store their value, raise bit 0x1 or 0x2 and request a rebind, and invalidateAll sets
 * bit 0x4. executeBindings snapshots and clears the bits and reads entries 0 and 1 from the group.
 * It reloads both images whenever any bit is set and rewrites the four texts only when the group
 * changed or a full rebind is due.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.model.TopCard;
import com.braritro.market.model.TopGroupCard;
import com.braritro.market.util.DisplayOptions;

import java.util.List;

public class ItemTopGroupCardBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes =
            null;
    /**
     * The two item containers and the grid are found by resource id into slots 7, 8 and 9; the
     * constructor neither clears their tags nor binds data to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view_top_left, 7);
        sViewsWithIds.put(R.id.item_view_top_right, 8);
        sViewsWithIds.put(R.id.grid_view, 9);
    }

    public final RecyclerView gridView;
    private final TextView leftSubTitleView;
    private final TextView leftTitleView;
    private final LinearLayout rootView;
    private final TextView rightSubTitleView;
    private final TextView rightTitleView;

    public final ImageView topLeftImage;
    public final LinearLayout topLeftItemView;
    public final ImageView topRightImage;
    public final LinearLayout topRightItemView;
    private TopGroupCard group;
    /**
     * Bit 0x1 is the group, 0x2 the handler and 0x4 a full rebind.
     */
    private long dirtyFlags = -1L;
    private DisplayOptions handler;

    public ItemTopGroupCardBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds);
        this.gridView = (RecyclerView) bindings[9];

        this.topLeftImage = (ImageView) bindings[3];
        this.topLeftImage.setTag(null);

        this.topRightImage = (ImageView) bindings[6];
        this.topRightImage.setTag(null);

        this.topLeftItemView = (LinearLayout) bindings[7];

        this.topRightItemView = (LinearLayout) bindings[8];

        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);

        this.leftTitleView = (TextView) bindings[1];
        this.leftTitleView.setTag(null);

        this.leftSubTitleView = (TextView) bindings[2];
        this.leftSubTitleView.setTag(null);

        this.rightTitleView = (TextView) bindings[4];
        this.rightTitleView.setTag(null);

        this.rightSubTitleView = (TextView) bindings[5];
        this.rightSubTitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void setGroup(TopGroupCard group) {

        this.group = group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    public void setHandler(DisplayOptions handler) {

        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        List<TopCard> entities = null;
        com.braritro.market.model.TopCard entities1Card = null;
        com.braritro.market.model.TopCard entities0Card = null;
        java.lang.String entities1CardPic = null;
        java.lang.String entities0CardPic = null;
        // Fields are copied into locals once, so every image and text in one pass uses the same
        // group and handler even if a setter runs in the meantime.
        com.braritro.market.util.DisplayOptions handler1 = handler;
        java.lang.String entities1CardTitle = null;
        java.lang.String entities1CardSubTitle = null;
        com.braritro.market.model.TopGroupCard group1 = group;
        java.lang.String entities0CardTitle = null;
        java.lang.String entities0CardSubTitle = null;
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null group, entities stays null and every picture, title and subtitle below
            // stays null, so both images and all four texts are bound to null.
            if (group1 != null) {

                entities = group1.getEntities();
            }

            // the first entity fills the left item, the second the right one
            if (entities != null) {
                // getFromList returns null for an index past the end. A group with one entry
                // therefore yields a null right card and a blank right side, and an empty list
                // leaves both sides blank.
                entities1Card = getFromList(entities, 1);
                entities0Card = getFromList(entities, 0);
            }
            // Pictures are read whenever any bit is set, because the image loads below also run on
            // a handler-only change.
            if (entities1Card != null) {
                entities1CardPic = entities1Card.getPic();
            }
            if (entities0Card != null) {
                entities0CardPic = entities0Card.getPic();
            }

            // Titles and subtitles are read only for a group change or a full rebind (0x1 or 0x4);
            // a handler-only pass (0x2) skips them.
            if ((dirtyFlags & 0x5L) != 0) {

                if (entities1Card != null) {
                    entities1CardTitle = entities1Card.getTitle();
                    entities1CardSubTitle = entities1Card.getSubTitle();
                }
                if (entities0Card != null) {
                    entities0CardTitle = entities0Card.getTitle();
                    entities0CardSubTitle = entities0Card.getSubTitle();
                }
            }
        }
        // The two loads differ only in target view and picture, and both receive handler1, which
        // is why a handler change alone reloads both images.
        if ((dirtyFlags & 0x7L) != 0) {

            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.topLeftImage, entities0CardPic, (android.graphics.drawable.Drawable) null, 0, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, handler1, (com.braritro.market.app.ImageCallback) null, java.lang.Boolean.valueOf(true), (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);

            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.topRightImage, entities1CardPic, (android.graphics.drawable.Drawable) null, 0, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, handler1, (com.braritro.market.app.ImageCallback) null, java.lang.Boolean.valueOf(true), (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
        }

        // This must use the same 0x5 mask as the reads above. With only the handler bit set, the
        // title locals are still null, and writing them would blank all four texts.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftTitleView, entities0CardTitle);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftSubTitleView, entities0CardSubTitle);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitleView, entities1CardTitle);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightSubTitleView, entities1CardSubTitle);
        }
    }


    public static ItemTopGroupCardBinding bind(View view, DataBindingComponent component) {
        // A null or different root tag fails the check and throws before any view is mapped.
        if (!"layout/item_top_group_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopGroupCardBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 28 sets the group and 106 the handler. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        switch (variableId) {
            case 28:
                setGroup((TopGroupCard) variable);
                return true;
            case 106:
                setHandler((DisplayOptions) variable);
                return true;
        }
        return false;
    }
}
