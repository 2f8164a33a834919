/*
 * Connects the detail screen's arrival and departure buttons to FlightsDetailViewModel. The
 * constructor maps seven views, builds two OnClickListener stubs tagged with source ids 2 and 1,
 * and marks everything dirty, so the first executeBindings attaches them to arrival and departure.
 * A click comes back through _internalCallbackOnClick, which reads the current view model and
 * calls changeFlightsMode with 1 for arrival or 0 for departure. Because the view model is read at
 * click time, replacing it through setViewModel needs no rebinding of the buttons.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.BR;
import com.is.android.R;
import com.is.android.generated.callback.OnClickListener;
import com.is.android.views.schedules.airports.flights.FlightsDetailViewModel;

public class FlightsDetailFragmentBindingImpl extends FlightsDetailFragmentBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views listed here are found by ID and go into slots 3 to 6; slots 0 to 2 (root, departure,
    // arrival) are the tagged views whose tags the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arrivalDepartureButtonGroup, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback7;

  @Nullable
  private final View.OnClickListener mCallback6;

  // fields
  // dirty flags: 0x1L viewModel, 0x2L invalidate all
  private long mDirtyFlags = -1L;

  public FlightsDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FlightsDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButtonToggleGroup) bindings[3], (MaterialButton) bindings[1], (TextView) bindings[6], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4]);
    this.arrival.setTag(null);
    this.departure.setTag(null);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 2);
    mCallback6 = new OnClickListener(this, 1);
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
    if (BR.viewModel == variableId) {
      setViewModel((FlightsDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FlightsDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so every field change is reported as unhandled.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Listeners are set only on a full invalidate (0x2L); setViewModel raises just 0x1L, which
    // needs no work here since the handlers look up mViewModel on each click.
    if ((dirtyFlags & 0x2L) != 0) {

        this.arrival.setOnClickListener(mCallback7);
        this.departure.setOnClickListener(mCallback6);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // Arrival button: mViewModel is read once into a local so the null check and the call see
      // the same object, then mode 1 is requested; with no view model the click does nothing.
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FlightsDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.changeFlightsMode(1, callbackArg_0);
        }
        break;
      }
      // Departure button: the same pattern, requesting mode 0.
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FlightsDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.changeFlightsMode(0, callbackArg_0);
        }
        break;
      }
    }
  }
}
