/*
 * Wraps the car timeline step layout in typed view references. inflate creates the tree and hands
 * it to bind, which resolves nine required children by id, in field order, and builds an instance
 * only if all of them are found. The root RelativeLayout is stored twice: as the private rootView
 * returned by getRoot, and as the public layoutTimelineStepRoot, so both always name the same
 * object. Callers reach the buttons, progress bar, texts and overflow icon through public final
 * fields that never change after construction.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineItemCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  /**
   * Same object as rootView; bind sets it from the root rather than looking it up among its
   * children.
   */
  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView stepIntermediateStepsLabelText;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  @NonNull
  public final TextView trafficSlowdown;

  private RoadmapV2TimelineItemCarBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull RelativeLayout layoutTimelineStepRoot,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull TextView stepDuration, @NonNull TextView stepHeaderTitle,
      @NonNull TextView stepIntermediateStepsLabelText, @NonNull ImageView stepOverflow,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout,
      @NonNull TextView trafficSlowdown) {
    this.rootView = rootView;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLabelText = stepIntermediateStepsLabelText;
    this.stepOverflow = stepOverflow;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
    this.trafficSlowdown = trafficSlowdown;
  }

  /**
   * Returns the same view as layoutTimelineStepRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params, and the add is
    // left to the next step. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemCarBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // primary_button and traffic_slowdown are absent, the exception names only primary_button.
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, R.id.button_secondary_action);
      if (buttonSecondaryAction == null) {
        id = R.id.button_secondary_action;
        break missingId;
      }

      // The root view itself is the step root layout.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        id = R.id.primary_button;
        break missingId;
      }

      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, R.id.primary_progress);
      if (primaryProgress == null) {
        id = R.id.primary_progress;
        break missingId;
      }

      TextView stepDuration = ViewBindings.findChildViewById(rootView, R.id.step_duration);
      if (stepDuration == null) {
        id = R.id.step_duration;
        break missingId;
      }

      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.step_header_title);
      if (stepHeaderTitle == null) {
        id = R.id.step_header_title;
        break missingId;
      }

      TextView stepIntermediateStepsLabelText = ViewBindings.findChildViewById(rootView, R.id.step_intermediate_steps_label_text);
      if (stepIntermediateStepsLabelText == null) {
        id = R.id.step_intermediate_steps_label_text;
        break missingId;
      }

      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, R.id.step_overflow);
      if (stepOverflow == null) {
        id = R.id.step_overflow;
        break missingId;
      }

      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, R.id.timelineStepStopsAndDurationLayout);
      if (timelineStepStopsAndDurationLayout == null) {
        id = R.id.timelineStepStopsAndDurationLayout;
        break missingId;
      }

      TextView trafficSlowdown = ViewBindings.findChildViewById(rootView, R.id.traffic_slowdown);
      if (trafficSlowdown == null) {
        id = R.id.traffic_slowdown;
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the new instance is null.
      return new RoadmapV2TimelineItemCarBinding(layoutTimelineStepRoot, buttonSecondaryAction,
          layoutTimelineStepRoot, primaryButton, primaryProgress, stepDuration, stepHeaderTitle,
          stepIntermediateStepsLabelText, stepOverflow, timelineStepStopsAndDurationLayout,
          trafficSlowdown);
    }
    // Reached only through break, with id holding the first missing view; getResourceName turns it
    // into the full name, of the form package:id/entry, for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
