/*
 * Shows a log entry as a title, a subtitle and detail text. Each setter stores its string, sets
 * its own dirty bit (title 0x1, subtitle 0x2, detail 0x4), notifies its property id and schedules
 * a rebind. invalidateAll sets 0x8 for a full refresh. executeBindings then writes only the views
 * whose own bit or the full-refresh bit is set, and it hides the title view when the title is
 * empty.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LogItemBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private String title;
  private String subtitle;
  private String detail;
  private long dirtyFlags = -1L;
  private final LinearLayout root;
  private final TextView detailView;
  private final TextView subtitleView;
  private final TextView titleView;

  public LogItemBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Four views are mapped by binding tag: 0 is the root, 1 the detail, 2 the subtitle and 3 the
    // title.
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.root = ((LinearLayout)bindings[0]);
    this.root.setTag(null);
    this.detailView = ((TextView)bindings[1]);
    this.detailView.setTag(null);
    this.subtitleView = ((TextView)bindings[2]);
    this.subtitleView.setTag(null);
    this.titleView = ((TextView)bindings[3]);
    this.titleView.setTag(null);
    setRootTag(view);
    // Replaces the initial all-ones flags with the single full-refresh bit 0x8 before the first
    // pass.
    invalidateAll();
  }

  public static LogItemBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/log_item_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new LogItemBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int visibility = 0;
    // The fields are copied to locals, so one pass works on one consistent set of values even if a
    // setter runs meanwhile.
    String title = this.title;
    String subtitle = this.subtitle;
    String detail = this.detail;
    // 9 is title (0x1) plus full refresh (0x8). A subtitle-only change (0x2) skips this block and
    // leaves visibility unused.
    if ((9L & flags) != 0L)
    {
      // TextUtils.isEmpty is true for both null and "", so either one hides the title. 8 is
      // View.GONE and 0 is View.VISIBLE.
      boolean empty = TextUtils.isEmpty(title);
      if ((9L & flags) != 0L)
      {
        if (empty)
          flags |= 0x20L;
        else
          flags |= 0x10L;
      }
      // the title view is hidden while there is no title
      visibility = empty ? 8 : 0;
    }
    // 0xC is detail (0x4) plus full refresh. For example, setDetail alone gives flags 0x4, so only
    // this view is rewritten.
    if ((0xCL & flags) != 0L)
      TextViewBindingAdapter.setText(this.detailView, detail);
    if ((0xAL & flags) != 0L)
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    if ((flags & 9L) != 0L)
    {
      TextViewBindingAdapter.setText(this.titleView, title);
      // Visibility is set together with the text, so a title that goes from "" to non-empty
      // becomes visible again in the same pass.
      this.titleView.setVisibility(visibility);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }

  public void setDetail(String detail)
  {
    this.detail = detail;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  public void setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  public void setTitle(String title)
  {
    this.title = title;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  /**
   * Routes a variable by the same property ids the setters notify. An unknown id returns false,
   * and a non-String value fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 97:
        setDetail((String) variable);
        return true;
      case 149:
        setSubtitle((String) variable);
        return true;
      case 47:
        setTitle((String) variable);
        return true;
    }
    return false;
  }
}
