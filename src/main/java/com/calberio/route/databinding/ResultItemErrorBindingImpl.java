/*
 * Binds a JourneyError to its error row. setError stores the error, raises flag 0x1 and requests a
 * rebind. executeBindings then clears the flags under the lock and, if the error bit or the
 * invalidate-all bit was set, passes the error's message to RouteBindingAdapters.htmlText for the
 * header. Only the header and the root are found by binding tag; the guidelines and the divider
 * are found by ID through sViewsWithIds.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemErrorBindingImpl extends ResultItemErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startGuideline, 2);
    sViewsWithIds.put(R.id.endGuideline, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  public ResultItemErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 is the header, and 2 to 4 are the ID-mapped guidelines and
    // divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ResultItemErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        );
    this.header.setTag(null);
    this.sectionRoot.setTag(null);
    setRootTag(root);
    // Raises the invalidate-all bit, so the header is set once even if setError is never called.
    invalidateAll();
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.error is handled; any other variable ID returns false.
    if (BR.error == variableId) {
      setError((JourneyItem.Result.JourneyError) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setError(@Nullable JourneyItem.Result.JourneyError Error) {
    this.mError = Error;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.error);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed together, so a setError during the pass raises 0x1 again and
    // causes a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calberio.route.data.journey.model.JourneyItem.Result.JourneyError error = mError;
    java.lang.String errorMessage = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null error the message stays null, and htmlText receives null.
                if (error != null) {
                    // read error.message
                    errorMessage = error.getMessage();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.calberio.route.ui.RouteBindingAdapters.htmlText(this.header, errorMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): error
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
