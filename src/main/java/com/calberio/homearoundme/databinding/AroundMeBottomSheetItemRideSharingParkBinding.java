/*
 * Declares the views of the ride-sharing park list item and a bindable RideSharingPark slot, and
 * leaves setData to the concrete subclass that writes the park into those views. The static
 * inflate methods hand the park item layout to ViewDataBinding.inflateInternal. The three-argument
 * form supplies the default binding component from DataBindingUtil.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark;

public abstract class AroundMeBottomSheetItemRideSharingParkBinding extends ViewDataBinding {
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
   * The park last passed to setData; the subclass reads it on each rebind, and it may be null.
   */
  @Bindable
  protected RideSharingPark mData;

  /**
   * Each view argument is stored as given. The subclass passes them in this order, cast from its
   * mapped bindings array, so reordering the parameters here needs matching changes there.
   */
  public AroundMeBottomSheetItemRideSharingParkBinding(Object _bindingComponent, View _root,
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

  public abstract void setData(@Nullable RideSharingPark data);

  @NonNull
  public static AroundMeBottomSheetItemRideSharingParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemRideSharingParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the park item layout, attaches it to root when attachToRoot is true, and returns
    // its binding object.
    return ViewDataBinding.<AroundMeBottomSheetItemRideSharingParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_park, root, attachToRoot, component);
  }
}
