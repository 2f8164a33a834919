/*
 * Gives typed access to a RecyclerView inside a layout whose root must be a FrameLayout. inflate
 * creates the root, optionally adds it to a parent, and passes it to bind. bind finds the
 * RecyclerView or throws an exception naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView roadMapFragmentRecyclerView;

  private RoadmapV2TimelineFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView roadMapFragmentRecyclerView) {
    this.rootView = rootView;
    this.roadMapFragmentRecyclerView = roadMapFragmentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.road_map_fragment_recycler_view;
      RecyclerView roadMapFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roadMapFragmentRecyclerView == null) {
        break missingId;
      }

      // This cast runs only once the RecyclerView is found, so a non-FrameLayout root fails with a
      // ClassCastException here.
      return new RoadmapV2TimelineFragmentBinding((FrameLayout) rootView,
          roadMapFragmentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
