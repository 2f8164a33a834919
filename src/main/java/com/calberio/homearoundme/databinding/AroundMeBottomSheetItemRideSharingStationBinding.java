/*
 * Declares the views of the ride-sharing station list item, including a RecyclerView for lines,
 * and a bindable RideSharingStation slot; setData is left to the concrete subclass. The static
 * inflate methods pass the station item layout to ViewDataBinding.inflateInternal. The
 * three-argument form adds the default binding component from DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.feature.interop.homearoundme.model.RideSharingStation;
import com.calberio.homearoundme.R;

public abstract class AroundMeBottomSheetItemRideSharingStationBinding extends ViewDataBinding {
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

  /**
   * The subclass only finds this list by id and never writes to it in executeBindings, so filling
   * it is left to code that holds the binding.
   */
  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final TextView title;

  /**
   * The station last passed to setData, read on each rebind; it may be null.
   */
  @Bindable
  protected RideSharingStation mData;

  /**
   * Views are stored as given, in the order in which the subclass casts them from its bindings
   * array.
   */
  public AroundMeBottomSheetItemRideSharingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      RecyclerView linesRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.linesRecycler = linesRecycler;
    this.title = title;
  }

  public abstract void setData(@Nullable RideSharingStation data);

  @NonNull
  public static AroundMeBottomSheetItemRideSharingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemRideSharingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the station item layout, attaches it to root when attachToRoot is true, and returns
    // its binding object.
    return ViewDataBinding.<AroundMeBottomSheetItemRideSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_station, root, attachToRoot, component);
  }
}
