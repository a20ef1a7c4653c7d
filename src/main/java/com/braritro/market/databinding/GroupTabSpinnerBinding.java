package com.braritro.market.databinding;

import android.databinding.d_2;
import android.databinding.o;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

/**
 * A title container holding a text view and an image view. Nothing is bound, so e() only clears
 * the pending flag.
 */
public class GroupTabSpinnerBinding extends o{
    private static final b_2 includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final LinearLayout titleContainer;
    public final ImageView imageView;
    public final TextView textView;

    static  {
  
        includes = null;
  
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_view, 1);
        viewsWithIds.put(R.id.image_view, 2);
    }
    
    public GroupTabSpinnerBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3: root at 0, then the text view at 1 and the image view at 2 from the id map.
        Object[] bindings = a(bindingComponent, root, 3, includes, viewsWithIds);
        this.titleContainer = (LinearLayout) bindings[0];
        this.titleContainer.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.textView = (TextView) bindings[1];
        a(root);
        f();
    }
    
    @Override
    public void f() {
        synchronized(this) {
                // Bit 0x1 keeps g() true until e() takes and clears it.
                this.dirtyFlags = 0x1;
        }
        i();
    }
    
    @Override
    public boolean g() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    public static GroupTabSpinnerBinding bind(View view, d_2 bindingComponent) {
        // A null or different tag is rejected with a RuntimeException.
        if ("layout/group_tab_spinner_0".equals(view.getTag())) {
            return new GroupTabSpinnerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
