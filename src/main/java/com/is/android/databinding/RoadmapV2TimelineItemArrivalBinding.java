/*
 * Gives typed access to two TextViews in a layout whose root must be a LinearLayout. inflate
 * creates the root, optionally adds it to a parent, and hands it to bind. bind looks up both text
 * views in order and throws an exception naming the first one that is missing.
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

public final class RoadmapV2TimelineItemArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepHeaderArrivalLabel;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemArrivalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepHeaderArrivalLabel, @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which is the view bind must receive.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_arrival, parent, false);
    if (attachToParent) {
      // This fails if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.step_header_arrival_label;
      TextView stepHeaderArrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderArrivalLabel == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      // This lookup is reached only after the arrival label was found, so if both are missing the
      // message names only the label's id.
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is applied after both lookups succeed, so a wrong root type shows up
      // here as a ClassCastException.
      return new RoadmapV2TimelineItemArrivalBinding((LinearLayout) rootView,
          stepHeaderArrivalLabel, stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
