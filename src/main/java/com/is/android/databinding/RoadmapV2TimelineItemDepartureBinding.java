/*
 * Binds the departure timeline layout to one required text view. inflate builds the tree, and bind
 * looks up the arrival label under the root. An instance exists only when that label was found, so
 * stepHeaderArrivalLabel is never null; otherwise bind throws NullPointerException naming the
 * missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemDepartureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepHeaderArrivalLabel;

  private RoadmapV2TimelineItemDepartureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepHeaderArrivalLabel) {
    this.rootView = rootView;
    this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemDepartureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; attachment happens through
    // addView below when requested.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemDepartureBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      TextView stepHeaderArrivalLabel = ViewBindings.findChildViewById(rootView, R.id.step_header_arrival_label);
      if (stepHeaderArrivalLabel == null) {
        id = R.id.step_header_arrival_label;
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException.
      return new RoadmapV2TimelineItemDepartureBinding((LinearLayout) rootView,
          stepHeaderArrivalLabel);
    }
    // The message includes the full resource name of step_header_arrival_label, the only id this
    // bind can report.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
