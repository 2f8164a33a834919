/*
 * Declares the data-binding type for airports_fragment: three views plus an AirportsViewModel
 * variable. Instances come only from the static inflate and bind methods, which go through
 * ViewDataBinding with the layout ID and a binding component. A concrete class such as
 * AirportsFragmentBindingImpl does the view mapping. The view model is stored in mViewModel by
 * that class's setViewModel and read back through getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;
import com.is.android.views.schedules.airports.AirportsViewModel;

public abstract class AirportsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected AirportsViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed local fields; the Impl passes 0, so
   * nothing is observed.
   */
  public AirportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable AirportsViewModel viewModel);

  @Nullable
  public AirportsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fill in DataBindingUtil's default component, which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps its root in the binding class that the library
    // maps to this layout ID, honouring attachToRoot itself.
    return ViewDataBinding.<AirportsFragmentBinding>inflateInternal(inflater, R.layout.airports_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirportsFragmentBinding>inflateInternal(inflater, R.layout.airports_fragment, null, false, component);
  }

  @NonNull
  public static AirportsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirportsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) resolves the binding class for the layout ID; the cast
    // assumes that class is this type.
    return (AirportsFragmentBinding)bind(component, view, R.layout.airports_fragment);
  }
}
