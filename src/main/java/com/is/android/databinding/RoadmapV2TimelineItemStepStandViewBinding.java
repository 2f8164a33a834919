/*
 * Wraps the inflated roadmap_v2_timeline_item_step_stand_view layout and gives callers typed
 * references to its eight child views plus the LinearLayout root. Control runs from either inflate
 * overload into bind. bind looks up each child by resource id and calls the private constructor
 * only after every lookup has succeeded, so each instance holds all nine views as non-null
 * references. A missing child stops construction with a NullPointerException that names the first
 * absent id, and instances share no state.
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
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandView;

public final class RoadmapV2TimelineItemStepStandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePark;

  @NonNull
  public final LinearLayout changeParking;

  @NonNull
  public final ImageView imageStepStandDetails;

  /**
   * StandView is an app view class; bind's generic lookup casts the found view to it, so a view
   * with this id but another class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final StandView standview;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView stepStandName;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final TextView textStandPrice;

  private RoadmapV2TimelineItemStepStandViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePark, @NonNull LinearLayout changeParking,
      @NonNull ImageView imageStepStandDetails, @NonNull StandView standview,
      @NonNull TextView stepHeaderTitle, @NonNull TextView stepStandName,
      @NonNull TextView stepTitle, @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.changePark = changePark;
    this.changeParking = changeParking;
    this.imageStepStandDetails = imageStepStandDetails;
    this.standview = standview;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepStandName = stepStandName;
    this.stepTitle = stepTitle;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container builds layout params for the root, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent and
    // still return the inflated root itself rather than parent; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_stand_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so if both change_park and step_title are absent,
      // change_park is the one reported.
      id = R.id.change_park;
      TextView changePark = ViewBindings.findChildViewById(rootView, id);
      if (changePark == null) {
        break missingId;
      }

      id = R.id.change_parking;
      LinearLayout changeParking = ViewBindings.findChildViewById(rootView, id);
      if (changeParking == null) {
        break missingId;
      }

      id = R.id.image_step_stand_details;
      ImageView imageStepStandDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageStepStandDetails == null) {
        break missingId;
      }

      id = R.id.standview;
      StandView standview = ViewBindings.findChildViewById(rootView, id);
      if (standview == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_stand_name;
      TextView stepStandName = ViewBindings.findChildViewById(rootView, id);
      if (stepStandName == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.text_stand_price;
      TextView textStandPrice = ViewBindings.findChildViewById(rootView, id);
      if (textStandPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RoadmapV2TimelineItemStepStandViewBinding((LinearLayout) rootView, changePark,
          changeParking, imageStepStandDetails, standview, stepHeaderTitle, stepStandName,
          stepTitle, textStandPrice);
    }
    // Turns the int id left by the failed check into its full resource name, which for the first
    // check ends in id/change_park, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
