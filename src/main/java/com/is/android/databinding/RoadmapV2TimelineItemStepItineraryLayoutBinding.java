/*
 * Wraps the itinerary step layout, whose intermediate-steps label is an arrow icon next to a text,
 * in a holder with typed view fields. The inflate overloads create the tree from the layout
 * resource and hand its root to bind. bind resolves the arrow and the text by id, reuses the root
 * as the label layout, and either returns the holder or throws for the first view it cannot find.
 * Lookups happen once, so callers can read the public fields directly afterwards.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepItineraryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stepIntermediateStepsLabelArrow;

  /**
   * Refers to the root view itself, so changing this layout also changes what getRoot() returns.
   */
  @NonNull
  public final LinearLayout stepIntermediateStepsLabelLayout;

  @NonNull
  public final TextView stepIntermediateStepsLabelText;

  private RoadmapV2TimelineItemStepItineraryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stepIntermediateStepsLabelArrow,
      @NonNull LinearLayout stepIntermediateStepsLabelLayout,
      @NonNull TextView stepIntermediateStepsLabelText) {
    this.rootView = rootView;
    this.stepIntermediateStepsLabelArrow = stepIntermediateStepsLabelArrow;
    this.stepIntermediateStepsLabelLayout = stepIntermediateStepsLabelLayout;
    this.stepIntermediateStepsLabelText = stepIntermediateStepsLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepItineraryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent; the returned root has no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepItineraryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the inflated view; the manual addView below is
    // the only attaching step, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_itinerary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepItineraryLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first one that returns null decides which id the
    // exception reports.
    missingId: {
      id = R.id.step_intermediate_steps_label_arrow;
      ImageView stepIntermediateStepsLabelArrow = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLabelArrow == null) {
        break missingId;
      }

      // No lookup is done for the label layout: the root is cast and reused, which requires a
      // LinearLayout at the top of the layout.
      LinearLayout stepIntermediateStepsLabelLayout = (LinearLayout) rootView;

      id = R.id.step_intermediate_steps_label_text;
      TextView stepIntermediateStepsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLabelText == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepItineraryLayoutBinding((LinearLayout) rootView,
          stepIntermediateStepsLabelArrow, stepIntermediateStepsLabelLayout,
          stepIntermediateStepsLabelText);
    }
    // getResourceName turns the numeric id into a readable resource name, so the message names the
    // view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
