/*
 * Gives typed access to the stand-details activity layout, whose CoordinatorLayout root holds a
 * floating action button, a toolbar, a frame for a map fragment and one plain view. inflate
 * creates the layout and hands the root to bind. bind resolves the four child ids in order and
 * throws on the first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;

public final class RoadmapV2StandDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabChangeStand;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  private RoadmapV2StandDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabChangeStand, @NonNull FrameLayout mapFragmentContainer,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.fabChangeStand = fabChangeStand;
    this.mapFragmentContainer = mapFragmentContainer;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. attachToParent true needs a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.roadmap_v2_stand_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the failing id is still known after a break. For example,
    // with the toolbar missing, fab_change_stand and map_fragment_container pass and id stays
    // R.id.toolbar.
    int id;
    missingId: {
      id = R.id.fab_change_stand;
      FloatingActionButton fabChangeStand = ViewBindings.findChildViewById(rootView, id);
      if (fabChangeStand == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CoordinatorLayout.
      return new RoadmapV2StandDetailsActivityBinding((CoordinatorLayout) rootView,
          fabChangeStand, mapFragmentContainer, toolbar, view);
    }
    // Resolves the failing int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
