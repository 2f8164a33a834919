/*
 * Binds the ride-sharing check-in and check-out step layout, whose root is a RelativeLayout
 * holding a single required title text. inflate creates the tree and passes its root to bind,
 * which casts the root and looks up the title once.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the private root; both fields point at the view passed to bind.
   */
  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding(
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutTimelineStepRoot,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here so the inflater returns the layout's own root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ridesharing_checkinandout_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding bind(
      @NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root itself is the timeline step view, so it is cast rather than looked up. A root
      // that is not a RelativeLayout throws ClassCastException here, before the title is checked
      // and instead of the missing-view exception.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding((RelativeLayout) rootView,
          layoutTimelineStepRoot, stepHeaderTitle);
    }
    // Only step_header_title can fail the lookup, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
