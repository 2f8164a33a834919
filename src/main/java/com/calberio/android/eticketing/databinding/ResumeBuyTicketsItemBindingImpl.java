/*
 * Copies a ResumeProductModelView into three private text views, formatting the quantity through a
 * string resource. setItem and invalidateAll only raise bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears them under the lock and writes all three views whenever bit
 * 0x1 or 0x2 is set.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;

/**
 * Bit 0x1 marks item as changed and bit 0x2 marks a full invalidate: the product's name (slot 1), how many (slot 2,
 * "×2") and its price (slot 3) are the item's.
 */
public class ResumeBuyTicketsItemBindingImpl extends ResumeBuyTicketsItemBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Empty: mapBindings places the three text views in slots 1 to 3 from their layout tags.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final TextView name;
  @NonNull
  private final TextView quantity;
  @NonNull
  private final TextView price;

  public ResumeBuyTicketsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, name, quantity and price.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ResumeBuyTicketsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields: changes inside an item show only after setItem or invalidateAll.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.name = (TextView) bindings[1];
    this.name.setTag(null);
    this.quantity = (TextView) bindings[2];
    this.quantity.setTag(null);
    this.price = (TextView) bindings[3];
    this.price.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x2 for the first pass.
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable com.calberio.android.eticketing.ui.resumes.ResumeProductModelView item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps a pending invalidate; for example 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
    if (BR.item == variableId) {
      setItem((com.calberio.android.eticketing.ui.resumes.ResumeProductModelView) variable);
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
      // Clearing inside the lock means a setItem during the pass raises bits for the next pass.
      mDirtyFlags = 0;
    }
    com.calberio.android.eticketing.ui.resumes.ResumeProductModelView item = mItem;
    // One variable, so either bit triggers a rewrite of all three views.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.name, item == null ? null : item.getName());
      // The quantity is formatted into mticket_basket_item_quantity using the view's own
      // resources.
      TextViewBindingAdapter.setText(this.quantity, item == null ? null
          : this.quantity.getResources().getString(R.string.mticket_basket_item_quantity, item.getQuantity()));
      TextViewBindingAdapter.setText(this.price, item == null ? null : item.getPrice());
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
