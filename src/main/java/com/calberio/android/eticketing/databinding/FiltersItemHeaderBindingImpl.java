/*
 * Keeps the filters header title in step with its FiltersItem.Header. setData, also reached
 * through setVariable with the data id, stores the header, sets a dirty bit and requests a rebind.
 * The pass that follows runs executeBindings, which takes the bits and writes the title. No
 * observer is registered on the header, so a later change to its title reaches the view only after
 * another setData or invalidateAll.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;

/**
 * Bit 0x1 marks data as changed and bit 0x2 marks a full invalidate: the title is the header's.
 */
public class FiltersItemHeaderBindingImpl extends FiltersItemHeaderBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_header_title, 1);
  }

  public FiltersItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root, and the title found by its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FiltersItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the invalidate bit and queues a first pass, so the
    // title is written even if setData never runs.
    invalidateAll();
  }

  @Override
  public void setData(@Nullable com.calberio.android.eticketing.data.filters.FiltersItem.Header data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // requestRebind only schedules a pass, so several setData calls before it run produce a single
    // write.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) {
      setData((com.calberio.android.eticketing.data.filters.FiltersItem.Header) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock lets a setData that arrives during the pass set new
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    com.calberio.android.eticketing.data.filters.FiltersItem.Header data = mData;
    // Either bit triggers the write. For example, construction (0x2) followed by setData (0x1)
    // leaves 0x3, and one pass writes the title once.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null header writes null, which empties the title.
      TextViewBindingAdapter.setText(this.filterHeaderTitle, data == null ? null : data.getTitle());
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
