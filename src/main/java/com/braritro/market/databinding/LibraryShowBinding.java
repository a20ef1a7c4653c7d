/*
 * Binds a library entry into three text views for title, author and description inside a
 * container. setLibrary stores the model, raises bit 1 and requests a rebind. executeBindings
 * reads the three getters once, when bit 1 or the invalidate bit 2 is set, and writes all three
 * views together. A null library writes null to each view rather than skipping them. Every view is
 * public, so callers can reach them beyond these bindings.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.model.Library;

public class LibraryShowBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView authorView;
    public final LinearLayout container;
    public final TextView descriptionView;
    public final TextView titleView;
    private Library library;
    /**
     * Bit 1 is set by setLibrary and bit 2 by invalidateAll. executeBindings resets the flags to 0
     * after taking a copy.
     */
    private long dirtyFlags = -1;

    public LibraryShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots follow layout order: container 0, title 1, author 2, description 3. The assignment
        // order below differs, but the slot index decides which view each field gets.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.authorView = (TextView) bindings[2];
        this.authorView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setLibrary(Library Library) {
        this.library = Library;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Must match the case in setVariable so that both paths report the same property.
        notifyPropertyChanged(98);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Library library = this.library;
        // The three strings default to null, so a null library reaches the views as null text.
        String libraryTitle = null;
        String libraryDescription = null;
        String libraryAuthor = null;
        // All three getters run together, so any change to the library refreshes every field.
        if ((dirtyFlags & 3) != 0 && library != null) {
            libraryDescription = library.getDescription();
            libraryTitle = library.getTitle();
            libraryAuthor = library.getAuthor();
        }
        // Writes each view whenever anything is dirty, even when the getters above were skipped
        // for a null library.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.authorView, libraryAuthor);
            TextViewBindingAdapter.setText(this.descriptionView, libraryDescription);
            TextViewBindingAdapter.setText(this.titleView, libraryTitle);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public static LibraryShowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Otherwise it throws, naming the tag it
        // saw.
        if ("layout/item_library_show_0".equals(view.getTag())) {
            return new LibraryShowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so callers can tell that the variable does not belong to
        // this layout.
        switch (variableId) {
            case 98:
                setLibrary((Library) variable);
                return true;
        }
        return false;
    }
}
