package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.braritro.market.binding.ColorBindingAdapter;

/**
 * Binds a single checkable tab with no bound variables; only the theme background is applied.
 */
public class PicTypeTabBinding extends android.databinding.o {

    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    public final CheckedTextView tab;
    // dirty bits: 0x1 rebind everything
    private long dirtyFlags = -1;

    public PicTypeTabBinding(android.databinding.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tab = (CheckedTextView) bindings[1];
        this.tab.setTag(null);
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // 0x1 is the only bit, so e() does work only after f().
            dirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The check state is never touched here, so whatever the caller set on the tab survives
        // every pass.
        if ((dirtyFlags & 0x1L) != 0) {

            ColorBindingAdapter.setThemeBackground(this.tab, "colorAccent");
        }
    }

    public static PicTypeTabBinding bind(View view, android.databinding.d_2 bindingComponent) {
        if (! "layout/item_pic_type_tab_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicTypeTabBinding(bindingComponent, view);

    }

}
