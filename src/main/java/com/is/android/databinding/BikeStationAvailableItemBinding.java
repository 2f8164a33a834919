/*
 * Declares the data-binding holder for an available bike station item: seven view references plus
 * one bound variable, mData, of type BikeStationItem.Available. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the bike_station_available_item
 * layout, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as BikeStationAvailableItemBindingImpl
 * implements setData and the code that copies mData into the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem;
import com.is.android.R;

public abstract class BikeStationAvailableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionArrow;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @Bindable
  protected BikeStationItem.Available mData;

  /**
   * The views are stored exactly as passed; _localFieldCount goes to the base class as the number
   * of observable fields to track, and BikeStationAvailableItemBindingImpl passes 0.
   */
  public BikeStationAvailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionArrow, ImageView batteryIcon, TextView batteryValue,
      TextView description, Barrier endBarrier, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionArrow = actionArrow;
    this.batteryIcon = batteryIcon;
    this.batteryValue = batteryValue;
    this.description = description;
    this.endBarrier = endBarrier;
    this.root = root;
    this.title = title;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable BikeStationItem.Available data);

  @Nullable
  public BikeStationItem.Available getData() {
    return mData;
  }

  @NonNull
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BikeStationAvailableItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BikeStationAvailableItemBinding>inflateInternal(inflater, R.layout.bike_station_available_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BikeStationAvailableItemBinding>inflateInternal(inflater, R.layout.bike_station_available_item, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (BikeStationAvailableItemBinding)bind(component, view, R.layout.bike_station_available_item);
  }
}
