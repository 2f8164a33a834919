/*
 * Gives typed, non-null access to the child views of the roadmap_shared_item_free_floating_vehicle
 * layout. Both inflate overloads inflate the tree and pass its root to bind. bind resolves each
 * required child by id in a fixed order and constructs the binding only once every lookup
 * succeeds. The first absent child ends binding with a NullPointerException that names that
 * child's resource id. The root ConstraintLayout appears both as getRoot's result and as
 * layoutScooter, the notes include is wrapped in a nested RoadmapNoteListBinding, and layout
 * helpers such as the guidelines and operatorBarrier are required like any other view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapSharedItemFreeFloatingVehicleBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind places the same object in layoutScooter too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  /**
   * Held as a plain View, so callers get only View methods on it without an extra cast.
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
   * Set by casting the root in bind rather than by an id lookup, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutScooter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Nested binding made from the view with id notes; it is stored instead of that raw view.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  /**
   * A ConstraintLayout helper rather than visible content, but bind still fails if the layout
   * lacks it.
   */
  @NonNull
  public final Barrier operatorBarrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  /**
   * Typed as ImageView, so the view under id searchView must be an ImageView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView searchView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDuration;

  /**
   * Typed as TimelineIntermediateStepsLayoutStops, so the layout must declare that class or a
   * subclass under step_intermediate_steps_layout.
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
   * Private, so instances come only from bind, with all twenty-two references already resolved and
   * non-null.
   */
  private RoadmapSharedItemFreeFloatingVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull FlowLayout flowLayoutBlocks,
      @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutScooter,
      @NonNull LinearLayout linearLayout, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView searchView,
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
    this.layoutScooter = layoutScooter;
    this.linearLayout = linearLayout;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.searchView = searchView;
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
  public static RoadmapSharedItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapSharedItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build suitable LayoutParams while the attach itself is
    // done by addView below. That call requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.roadmap_shared_item_free_floating_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached paths finish in bind, so each one enforces the same
    // required-view checks.
    return bind(root);
  }

  /**
   * Looks up the children in the order below and stops at the first one missing, leaving its
   * resource id in id for the message.
   */
  @NonNull
  public static RoadmapSharedItemFreeFloatingVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any break jumps past the constructor call to the throw that follows the block; the block
    // itself can only exit normally through its return.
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

      // findChildViewById looks only beneath rootView, so the root is cast here instead. A root of
      // another type throws ClassCastException here, after the five lookups above have already
      // succeeded.
      ConstraintLayout layoutScooter = (ConstraintLayout) rootView;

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
      // The notes view is wrapped by its own binding class, which resolves the views inside it;
      // this method only checks that the notes view exists.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

      id = R.id.operatorBarrier;
      Barrier operatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (operatorBarrier == null) {
        break missingId;
      }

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

      id = R.id.searchView;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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
      // A view present under this id but of another class makes the assignment throw
      // ClassCastException rather than reach the missing-view path.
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

      // The root is cast once more for the rootView argument; it is the same object passed as
      // layoutScooter.
      return new RoadmapSharedItemFreeFloatingVehicleBinding((ConstraintLayout) rootView,
          buttonSecondaryAction, divider, endGuideline, flowLayoutBlocks, imageOperator,
          layoutScooter, linearLayout, moreInfoButton, moreInfoClickZone, binding_notes,
          operatorBarrier, primaryButton, primaryProgress, searchView, startGuideline, stepDuration,
          stepIntermediateStepsLayout, stepOverflow, textMode, textOperator,
          timelineStepStopsAndDurationLayout);
    }
    // Example: if searchView and step_overflow are both absent, the searchView check comes first
    // and breaks with id equal to R.id.searchView, so only searchView is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
