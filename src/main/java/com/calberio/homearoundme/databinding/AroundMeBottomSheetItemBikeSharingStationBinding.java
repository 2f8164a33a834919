/*
 * Declares the typed view handles for the bike-sharing station card and the entry points that
 * inflate it. inflate loads around_me_bottom_sheet_item_bike_sharing_station through
 * ViewDataBinding.inflateInternal, which returns the concrete binding for that layout. Callers
 * then hand it a BikeSharingStation through setData.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation;

/**
 * Each public final field holds one view of the inflated card and is assigned once in the
 * constructor. A concrete subclass sets mData and decides how its values reach the views.
 */
public abstract class AroundMeBottomSheetItemBikeSharingStationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bikes;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView distance;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier distanceBarrier;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier dividerBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView stands;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds the last station passed to setData; it stays null until the first call.
   */
  protected BikeSharingStation mData;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches. Views
   * are assigned by parameter position, so callers must pass them in exactly this order.
   */
  public AroundMeBottomSheetItemBikeSharingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView bikes, MaterialCardView cardView,
      android.widget.TextView description, android.widget.TextView distance,
      androidx.constraintlayout.widget.Barrier distanceBarrier, android.view.View divider,
      androidx.constraintlayout.widget.Barrier dividerBarrier,
      androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView stands,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikes = bikes;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.stands = stands;
    this.title = title;
  }

  /**
   * null is accepted; the implementation stores the station and schedules a rebind.
   */
  public abstract void setData(@Nullable BikeSharingStation data);

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component returned by
    // DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_sharing_station, root, attachToRoot, component);
  }
}
