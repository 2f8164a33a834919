/*
 * Binds the roadmap_v2_timeline_item_ride_sharing layout, rooted in a LinearLayout, to sixteen
 * typed fields, including constraint helpers, a FlowLayout from org.apmem and a nested note-list
 * binding. inflate creates the tree and hands it to bind. bind resolves each child by id in a
 * fixed order and, at the first one missing, jumps to a shared path that throws a
 * NullPointerException naming it. Otherwise all references go to the private constructor, and the
 * instance keeps nothing else.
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

public final class RoadmapV2TimelineItemRideSharingBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed through getRoot as a LinearLayout; bind searches only its
   * descendants, never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBook;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  /**
   * endGuideline, startGuideline and firstGroupBarrier are ConstraintLayout helpers. They are
   * still required lookups, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier firstGroupBarrier;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutRidesharing;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Typed only as View, so any view class carrying the id moreInfoClickZone satisfies the lookup.
   */
  @NonNull
  public final View moreInfoClickZone;

  /**
   * Wraps the child with id notes in its own binding, built inside bind.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ImageView seeMap;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textOperator;

  @NonNull
  public final TextView textRideSharing;

  private RoadmapV2TimelineItemRideSharingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBook, @NonNull MaterialButton buttonSecondaryAction,
      @NonNull Guideline endGuideline, @NonNull Barrier firstGroupBarrier,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutRidesharing, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView seeMap,
      @NonNull Guideline startGuideline, @NonNull TextView stepHeaderTitle,
      @NonNull TextView textOperator, @NonNull TextView textRideSharing) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.endGuideline = endGuideline;
    this.firstGroupBarrier = firstGroupBarrier;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutRidesharing = layoutRidesharing;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.primaryProgress = primaryProgress;
    this.seeMap = seeMap;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textOperator = textOperator;
    this.textRideSharing = textRideSharing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied; use the
   * three-argument overload when a parent is known.
   */
  @NonNull
  public static RoadmapV2TimelineItemRideSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemRideSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to derive layout params at this point. Attaching happens below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ride_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemRideSharingBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup stores its id and breaks out of this labeled block to the error path, so
    // the id reported is the first missing one in this order. For example, with both button_book
    // and seeMap absent, only button_book is named.
    missingId: {
      MaterialButton buttonBook = ViewBindings.findChildViewById(rootView, R.id.button_book);
      if (buttonBook == null) {
        id = R.id.button_book;
        break missingId;
      }
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, R.id.button_secondary_action);
      if (buttonSecondaryAction == null) {
        id = R.id.button_secondary_action;
        break missingId;
      }
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.endGuideline);
      if (endGuideline == null) {
        id = R.id.endGuideline;
        break missingId;
      }
      Barrier firstGroupBarrier = ViewBindings.findChildViewById(rootView, R.id.first_group_barrier);
      if (firstGroupBarrier == null) {
        id = R.id.first_group_barrier;
        break missingId;
      }
      // FlowLayout comes from the org.apmem library. The cast on assignment fails with
      // ClassCastException if the layout declares a different class under this id.
      FlowLayout flowLayoutBlocks = ViewBindings.findChildViewById(rootView, R.id.flowLayoutBlocks);
      if (flowLayoutBlocks == null) {
        id = R.id.flowLayoutBlocks;
        break missingId;
      }
      ImageView imageOperator = ViewBindings.findChildViewById(rootView, R.id.image_operator);
      if (imageOperator == null) {
        id = R.id.image_operator;
        break missingId;
      }
      ConstraintLayout layoutRidesharing = ViewBindings.findChildViewById(rootView, R.id.layout_ridesharing);
      if (layoutRidesharing == null) {
        id = R.id.layout_ridesharing;
        break missingId;
      }
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, R.id.moreInfoButton);
      if (moreInfoButton == null) {
        id = R.id.moreInfoButton;
        break missingId;
      }
      View moreInfoClickZone = ViewBindings.findChildViewById(rootView, R.id.moreInfoClickZone);
      if (moreInfoClickZone == null) {
        id = R.id.moreInfoClickZone;
        break missingId;
      }
      // Fetched as a plain View because it is only handed to the nested binding's bind.
      View notes = ViewBindings.findChildViewById(rootView, R.id.notes);
      if (notes == null) {
        id = R.id.notes;
        break missingId;
      }
      // The nested binding is created before the remaining six lookups; if one of those fails, it
      // is dropped when the exception is thrown.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, R.id.primary_progress);
      if (primaryProgress == null) {
        id = R.id.primary_progress;
        break missingId;
      }
      ImageView seeMap = ViewBindings.findChildViewById(rootView, R.id.seeMap);
      if (seeMap == null) {
        id = R.id.seeMap;
        break missingId;
      }
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.startGuideline);
      if (startGuideline == null) {
        id = R.id.startGuideline;
        break missingId;
      }
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.step_header_title);
      if (stepHeaderTitle == null) {
        id = R.id.step_header_title;
        break missingId;
      }
      TextView textOperator = ViewBindings.findChildViewById(rootView, R.id.text_operator);
      if (textOperator == null) {
        id = R.id.text_operator;
        break missingId;
      }
      TextView textRideSharing = ViewBindings.findChildViewById(rootView, R.id.text_ride_sharing);
      if (textRideSharing == null) {
        id = R.id.text_ride_sharing;
        break missingId;
      }
      // Runs only after all sixteen lookups succeeded. The cast to LinearLayout is the last step,
      // so a root of another class fails with ClassCastException rather than the missing-view
      // error.
      return new RoadmapV2TimelineItemRideSharingBinding((LinearLayout) rootView, buttonBook,
          buttonSecondaryAction, endGuideline, firstGroupBarrier, flowLayoutBlocks, imageOperator,
          layoutRidesharing, moreInfoButton, moreInfoClickZone, binding_notes, primaryProgress,
          seeMap, startGuideline, stepHeaderTitle, textOperator, textRideSharing);
    }
    // getResourceName returns the package:type/entry form, e.g. com.is.android:id/seeMap, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
