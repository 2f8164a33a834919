/*
 * Binds a kick-scooter station row. It exposes the card and its children, including text views for
 * scooter and stand counts, and keeps a bindable KickScooterStation. Callers inflate the row, then
 * call setData. The concrete subclass copies the station into the views on the next bind pass.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation;

public abstract class AroundMeBottomSheetItemKickscooterStationBinding extends ViewDataBinding {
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
  public final TextView kickscooters;

  @NonNull
  public final TextView stands;

  @NonNull
  public final TextView title;

  /**
   * The last station given to setData. It is null until set, and the subclass then binds zero
   * counts and no name.
   */
  @Bindable
  protected KickScooterStation mData;

  /**
   * Child views arrive already resolved by the subclass. _localFieldCount tells the runtime how
   * many observable fields are watched.
   */
  public AroundMeBottomSheetItemKickscooterStationBinding(Object _bindingComponent, View
      _root, int _localFieldCount, MaterialCardView cardView, TextView description, TextView
      distance, Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView
      icon, TextView kickscooters, TextView stands, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.kickscooters = kickscooters;
    this.stands = stands;
    this.title = title;
  }

  /**
   * The subclass stores the station, marks it changed and schedules a rebind.
   */
  public abstract void setData(@Nullable KickScooterStation data);

  @NonNull
  public static AroundMeBottomSheetItemKickscooterStationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AroundMeBottomSheetItemKickscooterStationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The data-binding runtime picks the binding class for this layout id, so the cast succeeds.
    // root is marked non-null even when attachToRoot is false, since it still provides layout
    // parameters.
    return (AroundMeBottomSheetItemKickscooterStationBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.around_me_bottom_sheet_item_kickscooter_station, root, attachToRoot,
        component);
  }
}
