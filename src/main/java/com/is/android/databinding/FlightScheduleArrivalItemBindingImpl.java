/*
 * Fills an arrival row from a FlightSchedule.Arrival. setData and invalidateAll record what
 * changed in mDirtyFlags and request a rebind. executeBindings later takes and clears those flags,
 * walks the arrival's nested values with a null check at each step, and pushes the resulting
 * strings into five TextViews through TextViewBindingAdapter and FlightsBindingAdapters.
 * mDirtyFlags is the only state the setters share with the binding pass, and each access to it
 * synchronizes on this.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.is.android.BR;
import com.is.android.data.schedules.model.FlightSchedule;
import com.is.android.views.schedules.airports.flights.FlightsBindingAdapters;

public class FlightScheduleArrivalItemBindingImpl extends FlightScheduleArrivalItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // fields
  // dirty flags: 0x1L data, 0x2L invalidate all
  private long mDirtyFlags = -1L;

  public FlightScheduleArrivalItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills six slots: 0 is the root ConstraintLayout, 1 time, 2 label, 3 id, 4
    // boardingStatus and 5 airline, the order the private constructor casts them in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FlightScheduleArrivalItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
    this.airline.setTag(null);
    this.boardingStatus.setTag(null);
    this.id.setTag(null);
    this.label.setTag(null);
    this.rootView.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view even if setData is never called.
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
        // Because mDirtyFlags starts at -1L, this reports pending work from construction until the
        // first executeBindings clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted and any other id returns false; a value that is not an
    // Arrival fails the cast with ClassCastException.
    if (BR.data == variableId) {
      setData((com.is.android.data.schedules.model.FlightSchedule.Arrival) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable FlightSchedule.Arrival Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  /**
   * No observable fields are tracked (the local field count passed up is 0), so no change is ever
   * handled here.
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
        // The flags are copied and zeroed under the lock, so a setData arriving mid-pass sets
        // fresh bits and triggers another pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.is.android.data.schedules.model.FlightSchedule.Arrival data = mData;
    java.lang.String dataArrivalDateTime = null;
    java.lang.String dataCompanyName = null;
    com.is.android.data.schedules.model.FlightSchedule.BoardingStatus dataBoardingStatus = null;
    java.lang.String dataBoardingStatusName = null;
    com.is.android.data.schedules.model.FlightSchedule.Flight dataFlight = null;
    com.is.android.data.schedules.model.FlightSchedule.Label dataOrigin = null;
    java.lang.String dataOriginLabel = null;
    java.lang.String dataFlightId = null;

    // 0x3L covers both the data bit and the invalidate-all bit, so either a new arrival or a full
    // refresh recomputes the values.
    if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.origin
                    dataOrigin = data.getOrigin();
                    // read data.arrivalDateTime
                    dataArrivalDateTime = data.getArrivalDateTime();
                    // read data.company
                    dataCompanyName = data.getCompany();
                    // read data.flight
                    dataFlight = data.getFlight();
                    // read data.boardingStatus
                    dataBoardingStatus = data.getBoardingStatus();
                }


                // Each nested read is guarded, so a missing part nulls only its own string; e.g.
                // an arrival with a null origin still shows the flight id, while label gets null
                // text.
                if (dataOrigin != null) {
                    // read data.origin.label
                    dataOriginLabel = dataOrigin.getLabel();
                }
                if (dataFlight != null) {
                    // read data.flight.id
                    dataFlightId = dataFlight.getId();
                }
                if (dataBoardingStatus != null) {
                    // read data.boardingStatus.name
                    dataBoardingStatusName = dataBoardingStatus.name();
                }
    }
    // A null arrival reaches here with all five values null, so every view is cleared through its
    // adapter.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.airline, dataCompanyName);
        FlightsBindingAdapters.setBoardingStatus(this.boardingStatus, dataBoardingStatusName);
        TextViewBindingAdapter.setText(this.id, dataFlightId);
        TextViewBindingAdapter.setText(this.label, dataOriginLabel);
        FlightsBindingAdapters.setFlightDateTime(this.time, dataArrivalDateTime);
    }
  }
}
