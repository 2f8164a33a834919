/*
 * Declares the data-binding class for the charging_station_dock_item layout. It exposes the
 * layout's six views and a bindable DockItem, which a subclass writes into them after setData. The
 * static inflate and bind overloads only pick this layout id and a component, then hand off to
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem;
import com.is.android.R;

public abstract class ChargingStationDockItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView capabilitiesTitle;

  @NonNull
  public final TextView capabilitiesValues;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout sockets;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Holds the item last given to setData; getData returns it and the subclass reads it when
   * rebinding. It is null until data is set.
   */
  @Bindable
  protected DockItem mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  public ChargingStationDockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView capabilitiesTitle, TextView capabilitiesValues,
      ConstraintLayout root, LinearLayout sockets, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capabilitiesTitle = capabilitiesTitle;
    this.capabilitiesValues = capabilitiesValues;
    this.root = root;
    this.sockets = sockets;
    this.status = status;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable DockItem data);

  @Nullable
  public DockItem getData() {
    return mData;
  }

  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, as each overload here without a component argument
    // does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, using the given component.
    return ViewDataBinding.<ChargingStationDockItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_item, null, false, _bindingComponent);
  }

  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ChargingStationDockItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ChargingStationDockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Builds the binding for an existing view tree, looked up under this layout id, and casts the
    // generic result to this type.
    return (ChargingStationDockItemBinding)bind(_bindingComponent, view, R.layout.charging_station_dock_item);
  }
}
