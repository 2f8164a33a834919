/*
 * Holds the root LinearLayout of the roadmap_v2_timeline_item_feedback layout and seven views
 * inside it: two MaterialButtons, three Guidelines, a ConstraintLayout and a title TextView. Both
 * inflate methods finish in bind. bind finds each child by id in a fixed order and either builds
 * the object or throws, naming the first id that is missing.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  /**
   * Guidelines are kept as fields like the visible views, so their positions can be changed from
   * code.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guidelineVerticalInCenter;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private RoadmapV2TimelineItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull Guideline endGuideline, @NonNull Guideline guidelineVerticalInCenter,
      @NonNull ConstraintLayout layoutFeedback, @NonNull Guideline startGuideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.endGuideline = endGuideline;
    this.guidelineVerticalInCenter = guidelineVerticalInCenter;
    this.layoutFeedback = layoutFeedback;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_feedback, parent, false);
    // A null parent with attachToParent true makes addView throw; attaching comes before bind, so
    // the view stays in parent even if bind fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the id not found; the success path
    // returns from inside the block.
    missingId: {
      // The order fixes which id is reported: if button_no and button_yes are both missing, only
      // button_no appears in the message.
      id = R.id.button_no;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_in_center;
      Guideline guidelineVerticalInCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalInCenter == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all children were found.
      return new RoadmapV2TimelineItemFeedbackBinding((LinearLayout) rootView, buttonNo, buttonYes,
          endGuideline, guidelineVerticalInCenter, layoutFeedback, startGuideline, title);
    }
    // id still holds the failed lookup's id; getResourceName gives its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
