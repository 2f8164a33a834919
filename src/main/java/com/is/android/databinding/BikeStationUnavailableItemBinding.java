/*
 * Declares the data-binding holder for an unavailable bike station item: three text views
 * (description, error and title) plus the bound variable mData of type
 * BikeStationItem.Unavailable. The static factories pass the bike_station_unavailable_item layout
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() where no component is supplied. A subclass such as
 * BikeStationUnavailableItemBindingImpl implements setData and fills the views from mData.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem;
import com.is.android.R;

public abstract class BikeStationUnavailableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView title;

  /**
   * Null until setData runs; getData returns whatever was last stored, null included.
   */
  @Bindable
  protected BikeStationItem.Unavailable mData;

  /**
   * The three text views are stored as passed; BikeStationUnavailableItemBindingImpl hands them
   * over from array slots 2, 3 and 1.
   */
  public BikeStationUnavailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView error, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.error = error;
    this.title = title;
  }

  /**
   * Implementations store the value, raise a dirty flag and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable BikeStationItem.Unavailable data);

  @Nullable
  public BikeStationItem.Unavailable getData() {
    return mData;
  }

  @NonNull
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BikeStationUnavailableItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BikeStationUnavailableItemBinding>inflateInternal(inflater, R.layout.bike_station_unavailable_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BikeStationUnavailableItemBinding>inflateInternal(inflater, R.layout.bike_station_unavailable_item, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BikeStationUnavailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (BikeStationUnavailableItemBinding)bind(component, view, R.layout.bike_station_unavailable_item);
  }
}
