/*
 * Writes a HomeTicket's label and count into a ticket row. setData or setVariable stores the
 * ticket, sets a dirty bit and requests a rebind, and executeBindings later takes the bits and
 * rewrites both texts. The ticket is not observed, so a change to it appears only after another
 * setData or invalidateAll. The container view is found but left as laid out.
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
 * Bit 0x1 marks data as changed and bit 0x2 marks a full invalidate: the label and how many are active are the ticket's.
 */
public class HomeBottomSheetItemTicketBindingImpl extends HomeBottomSheetItemTicketBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_container, 1);
    sViewsWithIds.put(R.id.ticket_label, 2);
    // All three views have ids, so slots 1 to 3 are found by id, and slot 0 is the root.
    sViewsWithIds.put(R.id.ticket_count, 3);
  }

  public HomeBottomSheetItemTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HomeBottomSheetItemTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing on the ticket is watched.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues a first pass, so both texts start empty until a ticket is set.
    invalidateAll();
  }

  @Override
  public void setData(@Nullable com.calberio.android.eticketing.data.home.HomeTicket data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      setData((com.calberio.android.eticketing.data.home.HomeTicket) variable);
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
      // Reading and clearing under the lock keeps a setData made during the pass for the next one.
      mDirtyFlags = 0;
    }
    com.calberio.android.eticketing.data.home.HomeTicket data = mData;
    // Either the data bit or the invalidate bit rewrites both texts in one pass.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.ticketLabel, data == null ? null : data.getLabel());
      // String.valueOf turns the count into text, so a howMany of 3 shows as "3". Null data clears
      // the text instead.
      TextViewBindingAdapter.setText(this.ticketCount, data == null ? null : String.valueOf(data.getHowMany()));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
