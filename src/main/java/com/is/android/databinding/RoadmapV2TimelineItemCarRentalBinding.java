/*
 * Binds the car rental timeline layout. inflate builds the tree, and bind resolves two children:
 * an included block, which is wrapped in its own RoadmapSharedItemCarRentalBinding, and a header
 * title. The nested binding is created before the title lookup runs. Callers reach the included
 * block's views through carRentalRoot, not through fields on this class.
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

public final class RoadmapV2TimelineItemCarRentalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding over the view found under car_rental_root, not that view itself.
   */
  @NonNull
  public final RoadmapSharedItemCarRentalBinding carRentalRoot;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemCarRentalBinding(@NonNull LinearLayout rootView,
      @NonNull RoadmapSharedItemCarRentalBinding carRentalRoot,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.carRentalRoot = carRentalRoot;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemCarRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemCarRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_car_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemCarRentalBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      View carRentalRoot;
      // Only the presence of car_rental_root is checked here; its own children are left to the
      // nested bind call below.
      carRentalRoot = ViewBindings.findChildViewById(rootView, R.id.car_rental_root);
      if (carRentalRoot == null) {
        id = R.id.car_rental_root;
        break missingId;
      }
      RoadmapSharedItemCarRentalBinding binding_carRentalRoot = RoadmapSharedItemCarRentalBinding.bind(carRentalRoot);

      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.step_header_title);
      if (stepHeaderTitle == null) {
        id = R.id.step_header_title;
        break missingId;
      }

      return new RoadmapV2TimelineItemCarRentalBinding((LinearLayout) rootView, binding_carRentalRoot,
          stepHeaderTitle);
    }
    // Reports the first missing id: when both are absent, car_rental_root takes precedence over
    // step_header_title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
