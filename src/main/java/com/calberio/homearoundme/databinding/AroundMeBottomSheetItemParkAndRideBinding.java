/*
 * Declares the views of a park-and-ride card and the nullable ParkAndRide it displays, leaving
 * setData and the binding of values to a subclass. Besides the card, title, description, distance,
 * icon and divider, it carries a places text and a distance barrier. inflate resolves the instance
 * through ViewDataBinding from this layout, and the constructor fills the view fields once.
 */
package com.calberio.homearoundme.databinding;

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
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide;

public abstract class AroundMeBottomSheetItemParkAndRideBinding extends ViewDataBinding {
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
  public final TextView places;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setData and read through getData. It stays null until set, so
   * callers of getData must handle null.
   */
  @Bindable
  protected ParkAndRide mData;

  /**
   * All views arrive already located; the fields are final and set only here.
   */
  public AroundMeBottomSheetItemParkAndRideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      TextView places, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.places = places;
    this.title = title;
  }

  public abstract void setData(@Nullable ParkAndRide data);

  @Nullable
  public ParkAndRide getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; passing attachToRoot true adds the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload taking a component lets a caller supply its own in place of the default.
    return ViewDataBinding.<AroundMeBottomSheetItemParkAndRideBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_park_and_ride, root, attachToRoot, component);
  }
}
