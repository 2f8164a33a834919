/*
 * Declares the data-binding type for the kickscooter_station_available_item layout: seven view
 * fields plus a bindable KickScooterStationItem.Available held in mData. The class is abstract, so
 * setData has no body here. The static inflate and bind methods go through ViewDataBinding, which
 * returns the binding registered for this layout id. Callers pass the item with setData and read
 * it back with getData.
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

import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem;
import com.is.android.R;

public abstract class KickscooterStationAvailableItemBinding extends ViewDataBinding {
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
  protected KickScooterStationItem.Available mData;

  public KickscooterStationAvailableItemBinding(Object _bindingComponent, View _root,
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
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setData(@Nullable KickScooterStationItem.Available data);

  @Nullable
  public KickScooterStationItem.Available getData() {
    return mData;
  }

  @NonNull
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view mapping both happen inside inflateInternal; attachToRoot is forwarded
    // unchanged.
    return ViewDataBinding.<KickscooterStationAvailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_available_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KickscooterStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationAvailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_available_item, null, false, component);
  }

  public static KickscooterStationAvailableItemBinding bind(@NonNull View view) {
    // For an already inflated view; the view must come from this layout for the cast in the
    // overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KickscooterStationAvailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (KickscooterStationAvailableItemBinding)bind(component, view, R.layout.kickscooter_station_available_item);
  }
}
