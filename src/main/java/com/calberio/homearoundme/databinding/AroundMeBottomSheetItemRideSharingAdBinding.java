/*
 * Describes the views of the ride-sharing ad list item and a bindable RideSharingAd slot, and
 * leaves setData to a concrete subclass that writes the ad into those views. Each child view sits
 * in a final field that the constructor sets once. The static inflate methods pass the item layout
 * resource to ViewDataBinding.inflateInternal, which inflates it and returns the binding object
 * that the data binding runtime creates for it. The three-argument form fills in the default
 * binding component from DataBindingUtil.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.feature.interop.homearoundme.model.RideSharingAd;
import com.calberio.homearoundme.R;

public abstract class AroundMeBottomSheetItemRideSharingAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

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
  public final TextView from;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  /**
   * The ad last passed to setData; the subclass reads it when it rebinds, and it may be null.
   */
  @Bindable
  protected RideSharingAd mData;

  /**
   * Stores each view argument as given, so the subclass must pass them in this order, each cast
   * from its slot in the mapped bindings array.
   */
  public AroundMeBottomSheetItemRideSharingAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, MaterialCardView cardView, TextView description,
      TextView distance, Barrier distanceBarrier, View divider, Barrier dividerBarrier,
      TextView from, AppCompatImageView icon, TextView title, TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.from = from;
    this.icon = icon;
    this.title = title;
    this.to = to;
  }

  public abstract void setData(@Nullable RideSharingAd data);

  @NonNull
  public static AroundMeBottomSheetItemRideSharingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemRideSharingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the ride-sharing ad item layout, attaches it to root when attachToRoot is true, and
    // returns its binding object.
    return ViewDataBinding.<AroundMeBottomSheetItemRideSharingAdBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_ad, root, attachToRoot, component);
  }
}
