/*
 * Binds the ride-hailing timeline item layout to typed references, so callers reach its buttons,
 * texts, images, guides and nested note list without repeated lookups. Callers get an instance
 * from inflate, which builds the view tree from the layout resource and hands its root to bind, or
 * they call bind directly on a tree they already inflated. bind resolves every child once, in a
 * fixed order, and fails on the first one absent. The resulting object only holds those references
 * and shares no other state.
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

import org.apmem.tools.layouts.FlowLayout;

/**
 * Holds one non-null reference per required view. Every field is final and set once by the private
 * constructor, so the set of views cannot change after bind returns.
 */
public final class RoadmapV2TimelineItemRidehailingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBook;

  @NonNull
  public final ProgressBar buttonBookProgress;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier firstGroupBarrier;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutRidehailing;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Not a plain view but a nested binding built from the notes child, so the note list's own
   * children are reached through this object rather than by further lookups here.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final ImageView seeStepOnMap;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDistance;

  @NonNull
  public final LinearLayout stepDistanceAndDurationLayout;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private RoadmapV2TimelineItemRidehailingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBook, @NonNull ProgressBar buttonBookProgress,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull Barrier firstGroupBarrier,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutRidehailing, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull ImageView seeStepOnMap, @NonNull Guideline startGuideline,
      @NonNull TextView stepDistance, @NonNull LinearLayout stepDistanceAndDurationLayout,
      @NonNull TextView stepDuration, @NonNull TextView stepHeaderTitle,
      @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.buttonBookProgress = buttonBookProgress;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.firstGroupBarrier = firstGroupBarrier;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutRidehailing = layoutRidehailing;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.seeStepOnMap = seeStepOnMap;
    this.startGuideline = startGuideline;
    this.stepDistance = stepDistance;
    this.stepDistanceAndDurationLayout = stepDistanceAndDurationLayout;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemRidehailingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the layout's root are not applied
    // and the root stays detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidehailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // always refused here and done by hand below, so the inflater returns the layout's own root
    // rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ridehailing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidehailingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID it is about to look up in id before searching, so on a break id
    // names exactly the first child that was not found. For example, if button_book and
    // button_book_progress exist but button_secondary_action does not, the block exits with id
    // equal to R.id.button_secondary_action and the later IDs are never checked.
    missingId: {
      id = R.id.button_book;
      // The lookup searches the views below rootView. A view with this ID but of another class
      // throws ClassCastException at this assignment instead of being reported as missing.
      MaterialButton buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_book_progress;
      ProgressBar buttonBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookProgress == null) {
        break missingId;
      }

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

      id = R.id.first_group_barrier;
      Barrier firstGroupBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupBarrier == null) {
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

      id = R.id.layout_ridehailing;
      ConstraintLayout layoutRidehailing = ViewBindings.findChildViewById(rootView, id);
      if (layoutRidehailing == null) {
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
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves this method unchanged and the IDs after
      // notes are never checked.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

      id = R.id.see_step_on_map;
      ImageView seeStepOnMap = ViewBindings.findChildViewById(rootView, id);
      if (seeStepOnMap == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.step_distance;
      TextView stepDistance = ViewBindings.findChildViewById(rootView, id);
      if (stepDistance == null) {
        break missingId;
      }

      id = R.id.stepDistanceAndDurationLayout;
      LinearLayout stepDistanceAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepDistanceAndDurationLayout == null) {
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

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after every child has been found.
      return new RoadmapV2TimelineItemRidehailingBinding((LinearLayout) rootView, buttonBook,
          buttonBookProgress, buttonSecondaryAction, divider, endGuideline, firstGroupBarrier,
          flowLayoutBlocks, imageOperator, layoutRidehailing, moreInfoButton, moreInfoClickZone,
          binding_notes, seeStepOnMap, startGuideline, stepDistance, stepDistanceAndDurationLayout,
          stepDuration, stepHeaderTitle, textMode, textOperator);
    }
    // Reached only by a break, so id still holds the ID that failed. getResourceName turns it into
    // a readable name, such as one ending in id/text_operator, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout does not match this binding, and no partially
    // built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
