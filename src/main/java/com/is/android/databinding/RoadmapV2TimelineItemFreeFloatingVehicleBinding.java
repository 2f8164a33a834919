/*
 * Binds the roadmap_v2_timeline_item_free_floating_vehicle layout: a LinearLayout root holding a
 * header TextView and an included block. The included block is wrapped by its own
 * RoadmapSharedItemFreeFloatingVehicleBinding. bind finds the included view, passes it to that
 * class's bind, then finds the header, and throws naming the first id it cannot find.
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

public final class RoadmapV2TimelineItemFreeFloatingVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view; the included block's views are reached through its
   * fields.
   */
  @NonNull
  public final RoadmapSharedItemFreeFloatingVehicleBinding freeFloating;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemFreeFloatingVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull RoadmapSharedItemFreeFloatingVehicleBinding freeFloating,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.freeFloating = freeFloating;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below by addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_free_floating_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemFreeFloatingVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.free_floating;
      // Typed as View because it is only handed to the nested binding's bind.
      View freeFloating = ViewBindings.findChildViewById(rootView, id);
      if (freeFloating == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes out from here, before step_header_title is
      // looked up.
      RoadmapSharedItemFreeFloatingVehicleBinding binding_freeFloating = RoadmapSharedItemFreeFloatingVehicleBinding.bind(freeFloating);

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemFreeFloatingVehicleBinding((LinearLayout) rootView,
          binding_freeFloating, stepHeaderTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
