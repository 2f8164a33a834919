/*
 * Binds the seven child views of the waiting step layout to final fields and exposes the scroll
 * view root through getRoot. Both inflate overloads inflate the waiting layout and finish in bind,
 * which also accepts a root inflated elsewhere. bind searches for each id in a fixed order and
 * throws on the first one absent, so any binding it returns has all fields set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

/**
 * Field set and lookup order match the via step binding; the only difference is the layout
 * resource inflated, and bind would accept a root from either layout.
 */
public final class GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout layoutTod;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView stepHeaderImage;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView stepInfoDuration;

  @NonNull
  public final TextView stepInfoLabel;

  private GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout layoutTod, @NonNull Guideline startGuideline,
      @NonNull ImageView stepHeaderImage, @NonNull TextView stepHeaderTitle,
      @NonNull TextView stepInfoDuration, @NonNull TextView stepInfoLabel) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.layoutTod = layoutTod;
    this.startGuideline = startGuideline;
    this.stepHeaderImage = stepHeaderImage;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepInfoDuration = stepInfoDuration;
    this.stepInfoLabel = stepInfoLabel;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from returning parent, so bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_waiting_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Leaving this block by a break means the lookup for the current id failed.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // layout_tod is required here just as in the via and tod departure layouts.
      id = R.id.layout_tod;
      ConstraintLayout layoutTod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTod == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.step_header_image;
      ImageView stepHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderImage == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_info_duration;
      TextView stepInfoDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepInfoDuration == null) {
        break missingId;
      }

      id = R.id.step_info_label;
      TextView stepInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepInfoLabel == null) {
        break missingId;
      }

      // The cast to GuidingStepCardScrollView runs after all lookups, so a root of another type
      // fails here with a ClassCastException.
      return new GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding((GuidingStepCardScrollView) rootView,
          endGuideline, layoutTod, startGuideline, stepHeaderImage, stepHeaderTitle, stepInfoDuration,
          stepInfoLabel);
    }
    // With step_info_duration absent, for example, bind stops there without checking
    // step_info_label, and only step_info_duration appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
