/*
 * Gives typed, non-null access to the child views of the
 * roadmap_shared_item_bike_sharing_station_view layout. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the binding only when every lookup succeeds. The first absent child aborts binding
 * with a NullPointerException that names its resource id. The root ConstraintLayout is kept twice,
 * as the value of getRoot and as layoutBikeSharingStation, and the included note list is wrapped
 * in its own RoadmapNoteListBinding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class RoadmapSharedItemBikeSharingStationViewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores this same object in layoutBikeSharingStation as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  /**
   * The Guideline and Barrier fields are layout helpers, yet bind still treats them as required,
   * so a layout without them cannot be bound.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  /**
   * Not found by id: bind casts the root view into this field, so it is the very instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBikeSharingStation;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Holds the nested binding built from the view with id notes, not that view itself.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final Barrier operatorBarrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ImageView seeMap;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Private, so instances come only from bind, after all sixteen references have been resolved.
   */
  private RoadmapSharedItemBikeSharingStationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull Guideline endGuideline,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutBikeSharingStation, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView seeMap,
      @NonNull Guideline startGuideline, @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutBikeSharingStation = layoutBikeSharingStation;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.seeMap = seeMap;
    this.startGuideline = startGuideline;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until a caller
   * attaches it.
   */
  @NonNull
  public static RoadmapSharedItemBikeSharingStationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapSharedItemBikeSharingStationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive LayoutParams. Attaching is left to the
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.roadmap_shared_item_bike_sharing_station_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so both inflate paths enforce the same
    // required-view checks.
    return bind(root);
  }

  /**
   * Resolves children in the order below and stops at the first absent one, leaving its resource
   * id in id for the error path.
   */
  @NonNull
  public static RoadmapSharedItemBikeSharingStationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Every break out of this labelled block skips the return and lands on the throw after it;
    // only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.button_secondary_action;
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryAction == null) {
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

      // findChildViewById searches beneath rootView, so the root is cast here rather than looked
      // up. A root that is not a ConstraintLayout throws ClassCastException at this point, once
      // the four lookups above have succeeded.
      ConstraintLayout layoutBikeSharingStation = (ConstraintLayout) rootView;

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
      // Hands the included view to its own binding, so the views inside notes are resolved by
      // RoadmapNoteListBinding rather than by this method.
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

      id = R.id.seeMap;
      ImageView seeMap = ViewBindings.findChildViewById(rootView, id);
      if (seeMap == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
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

      // The root is cast a second time for the rootView field; both casts yield the same object.
      return new RoadmapSharedItemBikeSharingStationViewBinding((ConstraintLayout) rootView,
          buttonSecondaryAction, endGuideline, flowLayoutBlocks, imageOperator,
          layoutBikeSharingStation, moreInfoButton, moreInfoClickZone, binding_notes,
          operatorBarrier, primaryButton, primaryProgress, seeMap, startGuideline, textMode,
          textOperator);
    }
    // Example: if button_secondary_action and text_mode are both absent, the first check breaks
    // with id equal to R.id.button_secondary_action, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
