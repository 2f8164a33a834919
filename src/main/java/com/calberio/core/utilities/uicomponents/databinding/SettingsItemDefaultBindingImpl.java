/*
 * Copies a SettingsItem.Default's title and value description into two text views and passes
 * showHide whether a description exists. setData records the item and raises dirty bit 0x1,
 * invalidateAll raises bit 0x2, and each asks for a rebind. executeBindings then clears the flags
 * under the object's lock and writes the views if either bit was set. The dirty-flag field is the
 * state all these methods share.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.BR;

public class SettingsItemDefaultBindingImpl extends SettingsItemDefaultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SettingsItemDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 3 views: index 0 is cast to ConstraintLayout, 1 is the title and 2 is
    // the value, matching the casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingsItemDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared once the views are mapped, and setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.value.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind fills the views even before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because executeBindings tests the mask 0x3, this bit forces a full write even with null
        // data, setting both texts to null and passing false to showHide.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (BR.data == variableId) {
      setData((com.calberio.core.utilities.uicomponents.data.SettingsItem.Default) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.calberio.core.utilities.uicomponents.data.SettingsItem.Default Data) {
    // The field is set before the flag, so a rebind that sees bit 0x1 reads the new item.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed under the lock, so changes made while the views are being
    // written set fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    java.lang.String dataValueDescription = null;
    com.calberio.core.utilities.uicomponents.data.SettingsItem.Default Data = mData;
    boolean dataValueDescriptionNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null and dataValueDescriptionNotNull false.
                if (Data != null) {
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.valueDescription
                    dataValueDescription = Data.getValueDescription();
                }


                // read data.valueDescription != null
                dataValueDescriptionNotNull = (dataValueDescription) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, dataValueDescription);
        // Visibility follows the description; a null valueDescription passes false to showHide.
        com.calberio.sdk.adapters.BindingAdapters.showHide(this.value, dataValueDescriptionNotNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
