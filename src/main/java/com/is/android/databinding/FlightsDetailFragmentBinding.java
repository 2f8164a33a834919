/*
 * Declares the binding for the flights_detail_fragment layout: arrival and departure
 * MaterialButtons inside a MaterialButtonToggleGroup, a SwipeRefreshLayout, a RecyclerView and an
 * empty-state TextView, plus a bindable FlightsDetailViewModel. The shorter inflate and bind
 * overloads supply DataBindingUtil's default component and route to the deprecated ones. Those
 * inflate or bind this layout through ViewDataBinding and return the concrete subclass, which
 * implements setViewModel and wires the two buttons to the view model.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.schedules.airports.flights.FlightsDetailViewModel;

public abstract class FlightsDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton arrival;

  @NonNull
  public final MaterialButtonToggleGroup arrivalDepartureButtonGroup;

  @NonNull
  public final MaterialButton departure;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * View model the button click handlers call; it is null until setViewModel is called.
   */
  @Bindable
  protected FlightsDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the parent class tracks for this binding.
   */
  public FlightsDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton arrival, MaterialButtonToggleGroup arrivalDepartureButtonGroup,
      MaterialButton departure, TextView emptyView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalDepartureButtonGroup = arrivalDepartureButtonGroup;
    this.departure = departure;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the model and request a rebind; the click handlers read it again each
   * time a button is pressed.
   */
  public abstract void setViewModel(@Nullable FlightsDetailViewModel viewModel);

  @Nullable
  public FlightsDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root at once; with false, only root's
   * layout parameters apply.
   */
  @NonNull
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlightsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlightsDetailFragmentBinding>inflateInternal(inflater, R.layout.flights_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FlightsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlightsDetailFragmentBinding>inflateInternal(inflater, R.layout.flights_detail_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FlightsDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper bind is typed as ViewDataBinding, hence the cast to this layout's binding type.
    return (FlightsDetailFragmentBinding)bind(component, view, R.layout.flights_detail_fragment);
  }
}
