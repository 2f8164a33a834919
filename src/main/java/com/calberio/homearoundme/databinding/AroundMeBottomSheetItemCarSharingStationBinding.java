/*
 * Declares the view handles for the car-sharing station card and the inflate entry points that
 * load around_me_bottom_sheet_item_car_sharing_station. Callers pass a CarSharingStation through
 * setData, which a concrete subclass implements.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation;

/**
 * This card has a vehicleCount text and a single divider barrier, with no distance barrier; each
 * field is set once in the constructor.
 */
public abstract class AroundMeBottomSheetItemCarSharingStationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView distance;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier dividerBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView vehicleCount;

  /**
   * Holds the last station given to setData; it is null before the first call.
   */
  protected CarSharingStation mData;

  /**
   * Views are assigned by parameter position, so callers must keep this order; _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  public AroundMeBottomSheetItemCarSharingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, android.widget.TextView description,
      android.widget.TextView distance, android.view.View divider,
      androidx.constraintlayout.widget.Barrier dividerBarrier,
      androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView title,
      android.widget.TextView vehicleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
    this.vehicleCount = vehicleCount;
  }

  /**
   * null is accepted; the implementation records the station and schedules a rebind.
   */
  public abstract void setData(@Nullable CarSharingStation data);

  @NonNull
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding typed for it. With
    // attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<AroundMeBottomSheetItemCarSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_car_sharing_station, root, attachToRoot, component);
  }
}
