/*
 * Declares the typed view fields and the data variable for the
 * roadmap_v2_bike_sharing_station_view data-binding layout, and leaves setData to a subclass. The
 * static inflate and bind factories delegate to ViewDataBinding, passing either DataBindingUtil's
 * default component or one supplied by the caller. The concrete binding passes the views to the
 * constructor, and each is stored once. mData holds the last DetailViewInfo handed to setData, and
 * getData reads it back.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.core.ui.DetailViewInfo;
import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public abstract class RoadmapV2BikeSharingStationViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutBikeSharingStation;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final Barrier operatorBarrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Written only by the subclass's setData; it is null until a value is set, and getData returns
   * it unchanged.
   */
  protected DetailViewInfo mData;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding;
   * the view arguments follow the order of the field declarations.
   */
  public RoadmapV2BikeSharingStationViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Guideline endGuideline, FlowLayout flowLayoutBlocks,
      ImageView imageOperator, ConstraintLayout layoutBikeSharingStation, ImageView moreInfoButton,
      View moreInfoClickZone, Barrier operatorBarrier, MaterialButton primaryButton,
      ImageView searchView, Guideline startGuideline, TextView stepHeaderTitle, TextView textMode,
      TextView textOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutBikeSharingStation = layoutBikeSharingStation;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.searchView = searchView;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  /**
   * The subclass decides whether storing the value also updates any view.
   */
  public abstract void setData(@Nullable DetailViewInfo data);

  @Nullable
  public DetailViewInfo getData() {
    return mData;
  }

  @NonNull
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set app-wide through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; it must come from this layout, because the layout id is
   * what selects the binding.
   */
  public static RoadmapV2BikeSharingStationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and builds the binding for it with the given
    // component.
    return ViewDataBinding.<RoadmapV2BikeSharingStationViewBinding>inflateInternal(inflater, R.layout.roadmap_v2_bike_sharing_station_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoadmapV2BikeSharingStationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, like the one-argument overload.
    return ViewDataBinding.<RoadmapV2BikeSharingStationViewBinding>inflateInternal(inflater, R.layout.roadmap_v2_bike_sharing_station_view, null, false, component);
  }

  @Deprecated
  public static RoadmapV2BikeSharingStationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (RoadmapV2BikeSharingStationViewBinding)bind(component, view, R.layout.roadmap_v2_bike_sharing_station_view);
  }
}
