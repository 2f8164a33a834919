/*
 * Abstract data-binding class for the roadmap_fragment layout. It exposes seven views: the app bar
 * and collapsing toolbar, a disruption-alert block with its close icon, a button, and two
 * FrameLayout containers for a map and a timeline. It also holds one bindable variable, viewModel,
 * whose setter is abstract so the concrete subclass can mark it dirty and schedule a rebind. The
 * non-deprecated inflate and bind methods pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with the
 * layout id, and the library returns the subclass registered for that layout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.is.android.R;
import com.is.android.views.roadmapv2.RoadMapViewModel;

public abstract class RoadmapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clDisruptionAlert;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final Button goGuidingRoadmap;

  @NonNull
  public final AppCompatImageView ivDisruptionAlertClose;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final FrameLayout timelineFragmentContainer;

  /**
   * Stored here and read back by getViewModel; it may be null until a caller sets it.
   */
  @Bindable
  protected RoadMapViewModel mViewModel;

  /**
   * All views arrive already located by the subclass; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  public RoadmapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clDisruptionAlert,
      CollapsingToolbarLayout collapsingToolbarLayout, Button goGuidingRoadmap,
      AppCompatImageView ivDisruptionAlertClose, FrameLayout mapFragmentContainer,
      FrameLayout timelineFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clDisruptionAlert = clDisruptionAlert;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.goGuidingRoadmap = goGuidingRoadmap;
    this.ivDisruptionAlertClose = ivDisruptionAlertClose;
    this.mapFragmentContainer = mapFragmentContainer;
    this.timelineFragmentContainer = timelineFragmentContainer;
  }

  /**
   * Implementations store the value in mViewModel; any view updates that depend on it happen in a
   * later binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable RoadMapViewModel viewModel);

  @Nullable
  public RoadMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null when none
    // was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadmapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.roadmap_fragment and returns its binding; with
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<RoadmapFragmentBinding>inflateInternal(inflater, R.layout.roadmap_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RoadmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays unattached.
    return ViewDataBinding.<RoadmapFragmentBinding>inflateInternal(inflater, R.layout.roadmap_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RoadmapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library maps R.layout.roadmap_fragment to a subclass of this
    // type for the given view.
    return (RoadmapFragmentBinding)bind(component, view, R.layout.roadmap_fragment);
  }
}
