/*
 * Holds typed references to the waiting-step timeline row: the root plus six required children,
 * two guidelines, a constraint container, two text views and a nested linear layout. inflate reads
 * the layout resource and passes its root to bind, which looks each id up in turn. The binding is
 * built only when all six are found; otherwise the first missing one is reported in a
 * NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemWaitingStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout layoutWaiting;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Private, so every instance comes from bind after each reference has been checked as non-null.
   */
  private RoadmapV2TimelineItemWaitingStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout layoutWaiting,
      @NonNull Guideline startGuideline, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.layoutWaiting = layoutWaiting;
    this.startGuideline = startGuideline;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemWaitingStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent: no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemWaitingStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the parent only supplies layout params; the add,
    // when requested, is done just below, before bind runs.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_waiting_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemWaitingStepViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives each failed lookup one exit; id is set before every lookup, so it
    // names the view that was absent.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.layout_waiting;
      ConstraintLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.step_duration;
      TextView stepDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepDuration == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemWaitingStepViewBinding((LinearLayout) rootView, endGuideline,
          layoutWaiting, startGuideline, stepDuration, stepHeaderTitle,
          timelineStepStopsAndDurationLayout);
    }
    // Reached only through a break; getResourceName maps the int id to its package:type/entry
    // name, e.g. a missing layout_waiting view is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
