/*
 * Declares the binding for the kickscooter_station_unavailable_item layout: three TextViews for
 * title, description and error, plus a bindable Unavailable item held in mData. The static inflate
 * and bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, filling in DataBindingUtil's default component when none is passed. A concrete
 * subclass implements setData and writes the item into the views.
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

import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem;
import com.is.android.R;

public abstract class KickscooterStationUnavailableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView title;

  /**
   * Set only by subclasses through setData; it may be null, and getData returns it as is.
   */
  @Bindable
  protected KickScooterStationItem.Unavailable mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * for this layout passes 0.
   */
  public KickscooterStationUnavailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView error, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.error = error;
    this.title = title;
  }

  public abstract void setData(@Nullable KickScooterStationItem.Unavailable data);

  @Nullable
  public KickScooterStationItem.Unavailable getData() {
    return mData;
  }

  @NonNull
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null in this overload; whether the view is added to it depends on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationUnavailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_unavailable_item, root, attachToRoot, component);
  }

  @NonNull
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KickscooterStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationUnavailableItemBinding>inflateInternal(inflater, R.layout.kickscooter_station_unavailable_item, null, false, component);
  }

  public static KickscooterStationUnavailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KickscooterStationUnavailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds when the binding created for this layout id is of this type.
    return (KickscooterStationUnavailableItemBinding)ViewDataBinding.bind(component, view, R.layout.kickscooter_station_unavailable_item);
  }
}
