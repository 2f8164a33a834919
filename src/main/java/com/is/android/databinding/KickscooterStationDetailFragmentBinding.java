/*
 * Holds the data-binding references for the kickscooter_station_detail_fragment layout: a
 * RecyclerView and a SwipeRefreshLayout, both set once through the constructor. It declares no
 * bindable variables. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout id, and bind looks up the binding for an existing view of this layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;

public abstract class KickscooterStationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the two view fields are final and
   * assigned only here.
   */
  public KickscooterStationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for inflation and, when attachToRoot is true, becomes the view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationDetailFragmentBinding>inflateInternal(inflater, R.layout.kickscooter_station_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KickscooterStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KickscooterStationDetailFragmentBinding>inflateInternal(inflater, R.layout.kickscooter_station_detail_fragment, null, false, component);
  }

  public static KickscooterStationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KickscooterStationDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the lookup returns a binding of this type; the result is cast
    // without a further check.
    return (KickscooterStationDetailFragmentBinding)bind(component, view, R.layout.kickscooter_station_detail_fragment);
  }
}
