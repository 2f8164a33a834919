/*
 * Binds the car-rental timeline step layout to typed fields. inflate builds
 * guiding_roadmap_v2_timeline_car_rental, and bind resolves each required child by id before the
 * private constructor stores them. The root must be a GuidingStepCardScrollView. The car-rental
 * section is wrapped as a RoadmapSharedItemCarRentalBinding in carRentalRoot, so its children are
 * reached through that nested binding. Only bind constructs instances, so all fields are present
 * on any binding it returns.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineCarRentalBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final RoadmapSharedItemCarRentalBinding carRentalRoot;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineCarRentalBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull RoadmapSharedItemCarRentalBinding carRentalRoot,
      @NonNull FrameLayout layoutTimelineStepItem, @NonNull TextView stepHeaderTitle,
      @NonNull ImageView stepTitleIcon) {
    this.rootView = rootView;
    this.carRentalRoot = carRentalRoot;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepTitleIcon = stepTitleIcon;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineCarRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller handles placement and layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineCarRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater generate matching layout params while attachment stays
    // under this method's control; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_car_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineCarRentalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in a fixed order and each records its id first, so the error names the first
    // absent view; a layout missing car_rental_root reports it even if others are missing too.
    missingId: {
      id = R.id.car_rental_root;
      View carRentalRoot = ViewBindings.findChildViewById(rootView, id);
      if (carRentalRoot == null) {
        break missingId;
      }
      // The nested binding is made first, before any of the outer views are checked.
      RoadmapSharedItemCarRentalBinding binding_carRentalRoot = RoadmapSharedItemCarRentalBinding.bind(carRentalRoot);

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root view is a different type.
      return new GuidingRoadmapV2TimelineCarRentalBinding((GuidingStepCardScrollView) rootView,
          binding_carRentalRoot, layoutTimelineStepItem, stepHeaderTitle, stepTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
