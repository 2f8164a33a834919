/*
 * Binds a charging-station row in the bottom sheet. It holds typed references to the card and its
 * child views and a bindable ChargingStation, and it inflates the row layout through the
 * data-binding runtime. Callers inflate the row, then pass a station to setData. setData is
 * abstract, so the concrete binding finds the views and writes the station's fields into them when
 * bindings run.
 */
package com.calberio.homearoundme.databinding;

import com.calberio.homearoundme.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation;

public abstract class AroundMeBottomSheetItemChargingStationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nbStation;

  @NonNull
  public final TextView title;

  /**
   * The station currently bound, replaced only through setData. It is null until then, and the row
   * then shows defaults such as zero distance and no name.
   */
  @Bindable
  protected ChargingStation mData;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  public AroundMeBottomSheetItemChargingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      TextView nbStation, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.nbStation = nbStation;
    this.title = title;
  }

  /**
   * Stores the station and schedules a rebind; the subclass supplies the body.
   */
  public abstract void setData(@Nullable ChargingStation data);

  @NonNull
  public static AroundMeBottomSheetItemChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, so this matches the four-argument overload
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AroundMeBottomSheetItemChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for that layout
    // id, which is why the cast holds. When attachToRoot is false, root still supplies layout
    // parameters.
    return (AroundMeBottomSheetItemChargingStationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.around_me_bottom_sheet_item_charging_station, root, attachToRoot, component);
  }
}
