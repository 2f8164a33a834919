/*
 * Binds one Validation to a list row. setValidation stores the value and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both then request a rebind. executeBindings reads and clears the
 * bits under the object lock. When either bit is set, it writes the formatted hour and minute into
 * dateInfo and hands the Validation to the product-name and validation-info adapters. The bit
 * field is the state shared between the setter and the binding pass.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.histories.HistoryItem;

public class ValidationListItemBindingImpl extends ValidationListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rowSeparator has an id but no bound expression, so it gets slot 4 in the five-entry array
    // that mapBindings fills.
    sViewsWithIds.put(R.id.rowSeparator, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ValidationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ValidationListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // mapBindings fills the slots as 0 root layout, 1 validationInfo, 2 productName, 3 dateInfo
    // and 4 rowSeparator. The casts here must follow the superclass constructor's parameter order.
    // The local field count is 0 because no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.view.View) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.dateInfo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.productName.setTag(null);
    this.validationInfo.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so the views are filled even if setValidation is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits are dropped and only bit 0x2 remains. The
        // 0x3 mask in executeBindings still catches it.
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
    // Returns true only for BR.validation; any other id leaves the binding unchanged and returns
    // false.
    if (BR.validation == variableId) {
      setValidation((com.calberio.android.eticketing.ui.histories.HistoryItem.Validation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setValidation(@Nullable HistoryItem.Validation Validation) {
    this.mValidation = Validation;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.validation);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and then zeroed under the lock. A setValidation that arrives during
      // this pass therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calberio.android.eticketing.ui.histories.HistoryItem.Validation validation = mValidation;
    java.lang.String validationTimeFormatHourMinuteValidationTime = null;

    if ((dirtyFlags & 0x3L) != 0) {



          // read com.calberio.sdk.tools.Formats.formatHourMinute(validation.getTime())
          validationTimeFormatHourMinuteValidationTime = com.calberio.sdk.tools.Formats.formatHourMinute((validation != null) ? validation.getTime() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateInfo, validationTimeFormatHourMinuteValidationTime);
      com.calberio.android.eticketing.binding.BindingAdapters.bindProductName(this.productName, validation);
      com.calberio.android.eticketing.binding.BindingAdapters.bindValidationInfo(this.validationInfo, validation);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): validation
      flag 1 (0x2L): null
    flag mapping end*/
}
