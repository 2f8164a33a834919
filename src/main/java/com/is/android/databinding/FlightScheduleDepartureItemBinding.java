/*
 * Declares the view holder for the flight_schedule_departure_item layout: six views of a
 * ConstraintLayout row plus a bindable FlightSchedule.Departure held in mData. The non-deprecated
 * inflate and bind entry points supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads inflate or bind this layout through the ViewDataBinding
 * helpers. The helpers return the concrete subclass, which implements setData and writes the
 * departure's fields into the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.schedules.model.FlightSchedule;

public abstract class FlightScheduleDepartureItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView airline;

  @NonNull
  public final TextView boardingStatus;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * Departure most recently given to setData; it is null before the first call, and getData
   * returns it.
   */
  @Bindable
  protected FlightSchedule.Departure mData;

  public FlightScheduleDepartureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView airline, TextView boardingStatus, TextView id, TextView label,
      ConstraintLayout rootView, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airline = airline;
    this.boardingStatus = boardingStatus;
    this.id = id;
    this.label = label;
    this.rootView = rootView;
    this.time = time;
  }

  /**
   * Implementations keep the departure and schedule a rebind; the views pick it up on the next
   * binding pass, not during this call.
   */
  public abstract void setData(@Nullable FlightSchedule.Departure data);

  @Nullable
  public FlightSchedule.Departure getData() {
    return mData;
  }

  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlightScheduleDepartureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot reach the inflater unchanged, so attachToRoot true adds the inflated row
   * to root at once.
   */
  @NonNull
  @Deprecated
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlightScheduleDepartureItemBinding>inflateInternal(inflater, R.layout.flight_schedule_departure_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlightScheduleDepartureItemBinding>inflateInternal(inflater, R.layout.flight_schedule_departure_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FlightScheduleDepartureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper bind is typed as ViewDataBinding, so the result is cast back to this class.
    return (FlightScheduleDepartureItemBinding)bind(component, view, R.layout.flight_schedule_departure_item);
  }
}
