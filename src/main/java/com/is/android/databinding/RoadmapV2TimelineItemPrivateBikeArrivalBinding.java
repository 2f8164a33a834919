/*
 * Binds the roadmap_v2_timeline_item_private_bike_arrival layout to five typed child fields under
 * a LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * child in a fixed order and stops at the first absent one, so callers get either a complete
 * instance or a NullPointerException naming that id. Beyond these final references the instance
 * holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemPrivateBikeArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bikeParkDetail;

  @NonNull
  public final TextView bikeParkInfo;

  @NonNull
  public final ConstraintLayout layoutArrivalBikeParks;

  @NonNull
  public final TextView stepHeaderArrivalLabel;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemPrivateBikeArrivalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bikeParkDetail, @NonNull TextView bikeParkInfo,
      @NonNull ConstraintLayout layoutArrivalBikeParks,
      @NonNull TextView stepHeaderArrivalLabel, @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.bikeParkDetail = bikeParkDetail;
    this.bikeParkInfo = bikeParkInfo;
    this.layoutArrivalBikeParks = layoutArrivalBikeParks;
    this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemPrivateBikeArrivalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemPrivateBikeArrivalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to derive layout params.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_private_bike_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemPrivateBikeArrivalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labeled block, skipping the
    // constructor and falling through to the error path below. The order of the checks decides
    // which id is reported when several are missing.
    missingId: {
      LinearLayout bikeParkDetail = ViewBindings.findChildViewById(rootView, R.id.bikeParkDetail);
      if (bikeParkDetail == null) {
        id = R.id.bikeParkDetail;
        break missingId;
      }
      TextView bikeParkInfo = ViewBindings.findChildViewById(rootView, R.id.bike_park_info);
      if (bikeParkInfo == null) {
        id = R.id.bike_park_info;
        break missingId;
      }
      ConstraintLayout layoutArrivalBikeParks = ViewBindings.findChildViewById(rootView, R.id.layout_arrival_bike_parks);
      if (layoutArrivalBikeParks == null) {
        id = R.id.layout_arrival_bike_parks;
        break missingId;
      }
      TextView stepHeaderArrivalLabel = ViewBindings.findChildViewById(rootView, R.id.step_header_arrival_label);
      if (stepHeaderArrivalLabel == null) {
        id = R.id.step_header_arrival_label;
        break missingId;
      }
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.step_header_title);
      if (stepHeaderTitle == null) {
        id = R.id.step_header_title;
        break missingId;
      }
      // The cast runs only after every child was found, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view error.
      return new RoadmapV2TimelineItemPrivateBikeArrivalBinding((LinearLayout) rootView,
          bikeParkDetail, bikeParkInfo, layoutArrivalBikeParks, stepHeaderArrivalLabel,
          stepHeaderTitle);
    }
    // getResourceName yields the package:type/entry form, e.g. com.is.android:id/bike_park_info,
    // so the message names the layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
