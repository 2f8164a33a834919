/*
 * Binds the filters screen: a progress bar whose visibility follows the view model's loading
 * LiveData, next to a recycler view handed to the superclass. setViewModel and changes of the
 * observed LiveData set dirty bits and request a rebind. executeBindings later takes the bits and,
 * if any is set, reads loading again and shows or hides the bar. mDirtyFlags is shared by these
 * callers and the binding pass, so every access is synchronized on this.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.ui.filters.FiltersViewModel;
import com.calberio.sdk.adapters.BindingAdapters;

/**
 * Bit 0x1 marks viewModel.loading as changed, 0x2 the view model and 0x4 a full invalidate: the progress bar (slot 2)
 * shows while the view model loads (local field 0 observes its loading).
 */
public class FiltersFragmentBindingImpl extends FiltersFragmentBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // recyclerView is found by its id as slot 1. Slot 0 is the root and slot 2 the progress bar
    // bound below.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  @NonNull
  private final ProgressBar loading;

  public FiltersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FiltersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of local fields: the loading LiveData, observed as field 0.
    super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.loading = (ProgressBar) bindings[2];
    this.loading.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so the bar's visibility is set even before a view model
    // arrives.
    invalidateAll();
  }

  public void setViewModel(@Nullable FiltersViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((FiltersViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change (BR._all) of field 0 marks the loading bit. Any other change is
    // ignored.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under the lock means a change that arrives mid-pass sets fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FiltersViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<Boolean> viewModelLoading = viewModel == null ? null : viewModel.getLoading();
      // Registering again on every pass moves the observer to the current view model's LiveData,
      // and drops it when the view model is null.
      updateLiveDataRegistration(0, viewModelLoading);
      // safeUnbox turns a missing view model, or a value not yet set, into false.
      BindingAdapters.showHide(this.loading, safeUnbox(viewModelLoading == null ? null : viewModelLoading.getValue()));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
