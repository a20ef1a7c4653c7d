/*
 * Binds a topic row: a logo loaded through the image adapter, a title, and a description that is
 * hidden when empty. setPresenter and setTopic store their value, raise bit 0x1 or 0x2 and request
 * a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the bits, then splits
 * the work by mask. The logo reloads on any bit because the presenter is passed to the image
 * loader. Title, description and its visibility change only for a new topic or a full rebind.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.model.Topic;

public class ItemTopicBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes =
            null;

    /**
     * The topic count and follower count views are found by resource id into slots 4 and 5; they
     * keep their tags and receive no data from this class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_num_view, 4);
        sViewsWithIds.put(R.id.follow_num_view, 5);
    }

    public final TextView descriptionView;
    public final TextView followNumView;
    public final ImageView logoView;
    public final LinearLayout rootView;
    public final TextView titleView;

    public final TextView topicNumView;
    /**
     * Bit 0x1 is the presenter, 0x2 the topic and 0x4 a full rebind.
     */
    private long dirtyFlags = -1L;

    private ItemPresenter presenter;

    private Topic topic;

    public ItemTopicBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds);
        this.followNumView = (TextView) bindings[5];

        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);

        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);

        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);

        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        this.topicNumView = (TextView) bindings[4];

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

    public void setPresenter(ItemPresenter presenter) {

        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setTopic(Topic topic) {

        this.topic = topic;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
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

        com.braritro.market.app.ItemPresenter presenter1 = presenter;
        java.lang.String topicDescription = null;
        com.braritro.market.model.Topic topic1 = topic;
        java.lang.String topicLogo = null;
        java.lang.String topicTitle = null;
        boolean descriptionViewAndroidTextIsEmptyBooleanTrueDescriptionViewAndroidTextIsEmptyBooleanFalse = false;
        int descriptionVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x6 selects a topic change or a full rebind; a presenter-only pass skips the
            // text reads.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null topic leaves description and title null. isEmpty is true for null as well
                // as for an empty string, so the description is then hidden.
                if (topic1 != null) {

                    topicDescription = topic1.getDescription();
                    topicTitle = topic1.getTitle();
                }

                descriptionViewAndroidTextIsEmptyBooleanTrueDescriptionViewAndroidTextIsEmptyBooleanFalse = android.text.TextUtils.isEmpty(topicDescription);
                if((dirtyFlags & 0x6L) != 0) {
                    if(descriptionViewAndroidTextIsEmptyBooleanTrueDescriptionViewAndroidTextIsEmptyBooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // an empty description hides its view
                descriptionVisibility = (descriptionViewAndroidTextIsEmptyBooleanTrueDescriptionViewAndroidTextIsEmptyBooleanFalse) ? View.GONE : View.VISIBLE;
            }

            // The logo is read outside the 0x6 block because the image below also reloads on a
            // presenter-only change and still needs the current topic's logo.
            if (topic1 != null) {

                topicLogo = topic1.getLogo();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Here the placeholder is passed as a resource id rather than a drawable, and
            // presenter1 is handed to the loader, so setting a presenter alone triggers a reload.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.logoView, topicLogo, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, presenter1, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
        }

        // Text and visibility are written only when they were computed. On a presenter-only pass
        // the locals are null and VISIBLE, and writing them would clear the title and show an
        // empty description.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, topicDescription);

            // Example: a description of "" is set as text and then hidden with GONE, while
            // "Android" is shown with VISIBLE.
            this.descriptionView.setVisibility(descriptionVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, topicTitle);
        }
    }

    public static ItemTopicBinding bind(View view, DataBindingComponent component) {
        // Throws when the root tag is null or names another layout.
        if (!"layout/item_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 152 routes to setPresenter and 98 to setTopic. Other ids return false, and a value of
        // the wrong type fails its cast.
        switch (variableId) {
            case 152:
                setPresenter((ItemPresenter) variable);
                return true;
            case 98:
                setTopic((Topic) variable);
                return true;
        }
        return false;
    }
}
