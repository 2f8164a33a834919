/*
 * Declares the data-binding surface of the thematic map screen: four typed views and two bindable
 * view models, one for map state and one for the timer. The setters are implemented in a subclass
 * that records which model changed and reschedules binding. Every inflate overload ends in
 * inflateInternal with the thematic map fragment layout, and bind resolves an existing view
 * against that same layout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;
import com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel;
import com.is.android.views.thematicmap.ui.ThematicMapViewModel;

public abstract class ThematicMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomTimer;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final FloatingActionButton mapTrafficAlerts;

  @NonNull
  public final AppCompatTextView tvBottomTimer;

  /**
   * Held here so the getters work without a cast; the subclass setters assign these fields and
   * then flag the change for the next binding pass.
   */
  @Bindable
  protected ThematicGoogleMapViewModel mMapViewModel;

  @Bindable
  protected ThematicMapViewModel mViewModel;

  public ThematicMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomTimer, FrameLayout map, FloatingActionButton mapTrafficAlerts,
      AppCompatTextView tvBottomTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomTimer = clBottomTimer;
    this.map = map;
    this.mapTrafficAlerts = mapTrafficAlerts;
    this.tvBottomTimer = tvBottomTimer;
  }

  /**
   * The implementation also marks the model dirty and requests a rebind, so the views pick up the
   * new model on the next pass.
   */
  public abstract void setMapViewModel(@Nullable ThematicGoogleMapViewModel mapViewModel);

  @Nullable
  public ThematicGoogleMapViewModel getMapViewModel() {
    return mMapViewModel;
  }

  public abstract void setViewModel(@Nullable ThematicMapViewModel viewModel);

  @Nullable
  public ThematicMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component registered with DataBindingUtil; with a null root and
   * attachToRoot false the view tree is created detached.
   */
  @NonNull
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThematicMapFragmentBinding>inflateInternal(inflater, R.layout.thematic_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThematicMapFragmentBinding>inflateInternal(inflater, R.layout.thematic_map_fragment, null, false, component);
  }

  public static ThematicMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThematicMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for the thematic map fragment layout ID, and its result is
    // cast back to this type.
    return (ThematicMapFragmentBinding)bind(component, view, R.layout.thematic_map_fragment);
  }
}
