/*
 * Gives typed access to a single MaterialButton in a layout whose root must be a ConstraintLayout.
 * The inflate overloads create that root, optionally attach it to a parent, and pass it to bind.
 * bind finds the button or throws an exception naming the missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineItemAvoidDisruptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton avoidDisruptionButton;

  private RoadmapV2TimelineItemAvoidDisruptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton avoidDisruptionButton) {
    this.rootView = rootView;
    this.avoidDisruptionButton = avoidDisruptionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_avoid_disruption, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.avoid_disruption_button;
      MaterialButton avoidDisruptionButton = ViewBindings.findChildViewById(rootView, id);
      if (avoidDisruptionButton == null) {
        break missingId;
      }

      // The cast happens only after the button is found, so a root of another type fails with a
      // ClassCastException rather than the missing-view exception.
      return new RoadmapV2TimelineItemAvoidDisruptionBinding((ConstraintLayout) rootView,
          avoidDisruptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
