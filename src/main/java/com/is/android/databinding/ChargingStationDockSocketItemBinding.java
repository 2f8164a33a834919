/*
 * Declares the data-binding class for the charging_station_dock_socket_item layout. It exposes
 * description and title TextViews, an icon ImageView and the root ConstraintLayout, plus a
 * bindable DockItem.Socket. The static methods choose this layout id and a component and leave
 * creation of the concrete subclass to ViewDataBinding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem;
import com.is.android.R;

public abstract class ChargingStationDockSocketItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Set through the abstract setData and read back by getData; it stays null until setData is
   * called.
   */
  @Bindable
  protected DockItem.Socket mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  public ChargingStationDockSocketItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView icon, ConstraintLayout root,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  public abstract void setData(@Nullable DockItem.Socket data);

  @Nullable
  public DockItem.Socket getData() {
    return mData;
  }

  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, as each overload here without a component argument
    // does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<ChargingStationDockSocketItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_socket_item, null, false, _bindingComponent);
  }

  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root and attachToRoot go straight to inflateInternal together with this layout id.
    return ViewDataBinding.<ChargingStationDockSocketItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_socket_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ChargingStationDockSocketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockSocketItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds an existing tree; the result is cast from the library's generic binding for this
    // layout id.
    return (ChargingStationDockSocketItemBinding)bind(_bindingComponent, view, R.layout.charging_station_dock_socket_item);
  }
}
