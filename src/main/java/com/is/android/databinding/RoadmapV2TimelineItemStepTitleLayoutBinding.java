/*
 * Binds the roadmap_v2_timeline_item_step_title_layout layout and exposes its LinearLayout root
 * and two TextViews. Both inflate overloads end in bind, which resolves stepMobilityFacilities and
 * then stepTitle by id and builds the binding only when both exist. Otherwise bind throws a
 * NullPointerException that names the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepMobilityFacilities;

  @NonNull
  public final TextView stepTitle;

  private RoadmapV2TimelineItemStepTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepMobilityFacilities, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names step_mobility_facilities,
      // not step_title.
      id = R.id.step_mobility_facilities;
      TextView stepMobilityFacilities = ViewBindings.findChildViewById(rootView, id);
      if (stepMobilityFacilities == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a root of another
      // type.
      return new RoadmapV2TimelineItemStepTitleLayoutBinding((LinearLayout) rootView,
          stepMobilityFacilities, stepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
