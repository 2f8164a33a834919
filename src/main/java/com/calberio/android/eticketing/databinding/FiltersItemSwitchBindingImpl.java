/*
 * Shows one filter switch from a FiltersItem.Switch: its title, an optional description, and the
 * switch's checked and enabled states. setData or setVariable stores the item, sets a dirty bit
 * and requests a rebind. executeBindings then takes the bits and rewrites all four views together.
 * The item is not observed, so a later change to it shows only after another setData or
 * invalidateAll.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.sdk.adapters.BindingAdapters;

/**
 * Bit 0x1 marks data as changed and bit 0x2 marks a full invalidate: the title, the value's description (slot 3, shown
 * where the filter has one) and the switch's state are the filter's.
 */
public class FiltersItemSwitchBindingImpl extends FiltersItemSwitchBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_switch_title, 1);
    sViewsWithIds.put(R.id.switch_value, 2);
  }

  /**
   * Private, so only executeBindings writes the description text and its visibility.
   */
  @NonNull
  private final TextView valueDescription;

  public FiltersItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the title, the switch, and the description in slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FiltersItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.valueDescription = (TextView) bindings[3];
    this.valueDescription.setTag(null);
    setRootTag(root);
    // Queues a first pass, so a binding with no data yet shows an unchecked, disabled switch.
    invalidateAll();
  }

  @Override
  public void setData(@Nullable com.calberio.android.eticketing.data.filters.FiltersItem.Switch data) {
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
      setData((com.calberio.android.eticketing.data.filters.FiltersItem.Switch) variable);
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
    com.calberio.android.eticketing.data.filters.FiltersItem.Switch data = mData;
    if ((dirtyFlags & 0x3L) != 0) {
      // The description is read once, so its text and its visibility always agree within a pass.
      String description = data == null ? null : data.getValueDescription();
      TextViewBindingAdapter.setText(this.filterSwitchTitle, data == null ? null : data.getTitle());
      TextViewBindingAdapter.setText(this.valueDescription, description);
      BindingAdapters.showHide(this.valueDescription, description != null);
      // setChecked leaves the switch untouched when the state already matches, so an unchanged
      // value does not fire its checked listener.
      CompoundButtonBindingAdapter.setChecked(this.switchValue, data != null && data.getChecked());
      // For example, checked true with enabled false shows the switch on but not toggleable. Null
      // data leaves it off and disabled.
      this.switchValue.setEnabled(data != null && data.getEnabled());
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
