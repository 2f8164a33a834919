/*
 * Declares the view fields and the RouteViewModel variable for the route toolbar layout, and
 * inflates R.layout.route_toolbar through the data binding library. A subclass passes in the views
 * in constructor order and implements setViewModel, which stores mViewModel and schedules a
 * rebind.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.route.R;
import com.calberio.route.ui.RouteViewModel;

public abstract class RouteToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton date;

  @NonNull
  public final MaterialButton fromButton;

  @NonNull
  public final MaterialButton options;

  @NonNull
  public final MaterialButton refresh;

  /**
   * The MotionLayout that is the root of the toolbar layout.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MaterialButton swap;

  @NonNull
  public final MaterialButton toButton;

  /**
   * Typed as a ConstraintLayout rather than a button; it holds the via title, the description and
   * the remove control.
   */
  @NonNull
  public final ConstraintLayout viaButton;

  @NonNull
  public final TextView viaDescription;

  @NonNull
  public final ImageButton viaRemove;

  @NonNull
  public final TextView viaTitle;

  /**
   * The view model most recently set through setViewModel; getViewModel returns it, and it is null
   * before any call.
   */
  protected RouteViewModel mViewModel;

  /**
   * The views are assigned in argument order, which the subclass must match when it casts entries
   * of its bindings array.
   */
  public RouteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton date, MaterialButton fromButton, MaterialButton options,
      MaterialButton refresh, MotionLayout rootView, MaterialButton swap, MaterialButton toButton,
      ConstraintLayout viaButton, TextView viaDescription, ImageButton viaRemove, TextView viaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.fromButton = fromButton;
    this.options = options;
    this.refresh = refresh;
    this.rootView = rootView;
    this.swap = swap;
    this.toButton = toButton;
    this.viaButton = viaButton;
    this.viaDescription = viaDescription;
    this.viaRemove = viaRemove;
    this.viaTitle = viaTitle;
  }

  public abstract void setViewModel(@Nullable RouteViewModel viewModel);

  @Nullable
  public RouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent registered with DataBindingUtil, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.route_toolbar into root, following LayoutInflater's attachToRoot rules,
    // and returns the binding created for that layout.
    return ViewDataBinding.<RouteToolbarBinding>inflateInternal(inflater, R.layout.route_toolbar, root, attachToRoot, component);
  }
}
