/*
 * Binds the roadmap_v2_timeline_item_parking layout: a LinearLayout root holding a header TextView
 * and an included parking block. The parking block is wrapped by its own
 * RoadmapSharedItemParkingBinding. bind finds the included view, hands it to that class's bind,
 * then finds the header, and throws naming the first id it could not find.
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

public final class RoadmapV2TimelineItemParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the included block's views are reached through its fields.
   */
  @NonNull
  public final RoadmapSharedItemParkingBinding parking;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemParkingBinding(@NonNull LinearLayout rootView,
      @NonNull RoadmapSharedItemParkingBinding parking, @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.parking = parking;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.parking;
      View parking = ViewBindings.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out from here, before step_header_title is
      // looked up.
      RoadmapSharedItemParkingBinding binding_parking = RoadmapSharedItemParkingBinding.bind(parking);

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RoadmapV2TimelineItemParkingBinding((LinearLayout) rootView, binding_parking,
          stepHeaderTitle);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
