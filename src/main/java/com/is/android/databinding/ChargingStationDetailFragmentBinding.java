/*
 * Declares the data-binding class for the charging_station_detail_fragment layout and exposes its
 * RecyclerView. The static methods pass this layout id to ViewDataBinding's inflateInternal or
 * bind, which create the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

public abstract class ChargingStationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  public ChargingStationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for this layout id, with root and
    // attachToRoot passed through to inflation.
    return ViewDataBinding.<ChargingStationDetailFragmentBinding>inflateInternal(inflater, R.layout.charging_station_detail_fragment, root, attachToRoot, component);
  }

  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view comes back detached.
    return ViewDataBinding.<ChargingStationDetailFragmentBinding>inflateInternal(inflater, R.layout.charging_station_detail_fragment, null, false, component);
  }

  public static ChargingStationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingStationDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated, looked up under this layout id, and casts the
    // generic result to this type.
    return (ChargingStationDetailFragmentBinding)bind(component, view, R.layout.charging_station_detail_fragment);
  }
}
