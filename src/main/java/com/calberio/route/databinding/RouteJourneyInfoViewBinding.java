/*
 * Declares the view fields and the DurationItem variable for the journey-info layout, and inflates
 * that layout through the data binding library. A subclass fills the fields through the
 * constructor and implements setItem.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.taxi.model.DurationItem;

public abstract class RouteJourneyInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView durationText;

  /**
   * Holds the item most recently passed to setItem; getItem returns it, and it is null before any
   * call.
   */
  protected DurationItem mItem;

  /**
   * The argument order must match the order in which the subclass passes views from its bindings
   * array.
   */
  public RouteJourneyInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrivalLayout, TextView arrivalText, LinearLayout departureLayout,
      TextView departureText, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalLayout = arrivalLayout;
    this.arrivalText = arrivalText;
    this.departureLayout = departureLayout;
    this.departureText = departureText;
    this.durationText = durationText;
  }

  public abstract void setItem(@Nullable DurationItem item);

  @Nullable
  public DurationItem getItem() {
    return mItem;
  }

  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent registered with DataBindingUtil, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.route_journey_info_view into root, following the
    // attachToRoot rules of LayoutInflater, and returns the binding created for that layout.
    return ViewDataBinding.<RouteJourneyInfoViewBinding>inflateInternal(inflater, R.layout.route_journey_info_view, root, attachToRoot, component);
  }
}
