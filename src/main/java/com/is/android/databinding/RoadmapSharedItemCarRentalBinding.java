/*
 * Gives typed, non-null access to the child views of the roadmap_shared_item_car_rental layout.
 * Either inflate overload creates the tree and hands its root to bind. bind walks the required ids
 * in a fixed order and returns a binding only after all of them resolve. A missing child stops the
 * walk and is reported by resource name in a NullPointerException. The root ConstraintLayout is
 * exposed both through getRoot and as layoutCarRental, and the notes include becomes a nested
 * RoadmapNoteListBinding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapSharedItemCarRentalBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is also published as layoutCarRental.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  /**
   * Declared as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutCarRental;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Nested binding created from the view with id notes; callers reach the note list's children
   * through it.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDuration;

  /**
   * Typed as TimelineIntermediateStepsLayoutStops, so the view under
   * step_intermediate_steps_layout must be that class or a subclass. The generic lookup in bind
   * casts to this type when it assigns the result.
   */
  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Private, so every instance comes from bind with all twenty arguments already non-null.
   */
  private RoadmapSharedItemCarRentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull FlowLayout flowLayoutBlocks,
      @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutCarRental,
      @NonNull LinearLayout linearLayout, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull Guideline startGuideline, @NonNull TextView stepDuration,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull ImageView stepOverflow, @NonNull TextView textMode, @NonNull TextView textOperator,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutCarRental = layoutCarRental;
    this.linearLayout = linearLayout;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.startGuideline = startGuideline;
    this.stepDuration = stepDuration;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.textMode = textMode;
    this.textOperator = textOperator;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapSharedItemCarRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived LayoutParams until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapSharedItemCarRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads LayoutParams from parent here. Attachment happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_shared_item_car_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths both end in the same bind, so neither skips the
    // required-view checks.
    return bind(root);
  }

  /**
   * Resolves the children in the order below and stops at the first that is absent. By then id
   * holds that child's resource id.
   */
  @NonNull
  public static RoadmapSharedItemCarRentalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break leaves this block before the constructor call and drops into the throw below;
    // falling off the end is impossible because the block ends in a return.
    missingId: {
      id = R.id.button_secondary_action;
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flowLayoutBlocks;
      FlowLayout flowLayoutBlocks = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutBlocks == null) {
        break missingId;
      }

      id = R.id.image_operator;
      ImageView imageOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageOperator == null) {
        break missingId;
      }

      // The root itself is cast here because findChildViewById searches only beneath it. If the
      // root is not a ConstraintLayout, a ClassCastException is raised at this point instead of
      // the NullPointerException.
      ConstraintLayout layoutCarRental = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.moreInfoClickZone;
      View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      id = R.id.notes;
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      // The included view becomes a RoadmapNoteListBinding, so its own children are resolved by
      // that class rather than here.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primary_progress;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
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

      id = R.id.step_intermediate_steps_layout;
      // If a view exists under this id but is not a TimelineIntermediateStepsLayoutStops, the
      // assignment fails with ClassCastException rather than taking the missing-view path.
      TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLayout == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.text_mode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      id = R.id.text_operator;
      TextView textOperator = ViewBindings.findChildViewById(rootView, id);
      if (textOperator == null) {
        break missingId;
      }

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same instance already passed
      // as layoutCarRental.
      return new RoadmapSharedItemCarRentalBinding((ConstraintLayout) rootView,
          buttonSecondaryAction, divider, endGuideline, flowLayoutBlocks, imageOperator,
          layoutCarRental, linearLayout, moreInfoButton, moreInfoClickZone, binding_notes,
          primaryButton, primaryProgress, startGuideline, stepDuration,
          stepIntermediateStepsLayout, stepOverflow, textMode, textOperator,
          timelineStepStopsAndDurationLayout);
    }
    // Example: with divider and step_overflow both absent, the divider check runs first and
    // breaks, so id is R.id.divider and the message names divider only.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here guarantees that any binding returned to a caller has every field
    // populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
