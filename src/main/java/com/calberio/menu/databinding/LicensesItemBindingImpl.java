/*
 * Fills one licence row from a LicenseModel: setData stores the model, marks it dirty and requests
 * a rebind, and executeBindings later copies its four strings into the text views. The dirty flags
 * are read and written under the binding's own lock, with bit 0x1 for the data variable and bit
 * 0x2 for a full invalidation.
 */
package com.calberio.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.menu.BR;
import com.calberio.menu.R;
import com.calberio.menu.menu.licences.LicenseModel;

/**
 * Binding for licenses_item: the licence's title and copyright, and its link and licence link, are
 * shown in their text views (the view holder opens the links that they show).
 */
public class LicensesItemBindingImpl extends LicensesItemBinding {
  // The links are found by their ids, the title and copyright by their binding tags (the root by its layout tag).
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(2);

  static {
    sViewsWithIds.put(R.id.link, 1);
    sViewsWithIds.put(R.id.licenseLink, 2);
  }

  private final TextView title;
  private final TextView copyright;

  public LicensesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LicensesItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.link.setTag(null);
    this.licenseLink.setTag(null);
    this.title = (TextView) bindings[3];
    this.title.setTag(null);
    this.copyright = (TextView) bindings[4];
    this.copyright.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending 0x1 with 0x2; executeBindings tests both bits through the same 0x3
      // mask, so either one rebinds all four views.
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
      setData((LicenseModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable LicenseModel data) {
    this.mData = data;
    synchronized(this) {
      // OR-ing keeps a pending 0x2, so a full invalidation is not overwritten by a data change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing under the lock means a setData that runs during this pass sets a fresh
    // bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LicenseModel data = mData;
    String link = null;
    String licenseLink = null;
    String title = null;
    String copyright = null;
    // Example: after setData(null) dirtyFlags is 0x1, the getters are skipped and all four views
    // are given null text.
    if ((dirtyFlags & 0x3L) != 0 && data != null) {
      title = data.getTitle();
      copyright = data.getCopyright();
      link = data.getLink();
      licenseLink = data.getLicenseLink();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.link, link);
      TextViewBindingAdapter.setText(this.licenseLink, licenseLink);
      TextViewBindingAdapter.setText(this.title, title);
      TextViewBindingAdapter.setText(this.copyright, copyright);
    }
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
