/*
 * Binds the free-floating vehicle timeline step layout to typed fields. inflate builds
 * guiding_roadmap_v2_timeline_freefloating and hands the root to bind, which finds each required
 * child by id and passes them to the private constructor. The root must be a
 * GuidingStepCardScrollView. The vehicle section is wrapped in a
 * RoadmapSharedItemFreeFloatingVehicleBinding held in freeFloating. Alongside it sit a
 * MaterialButton, a FrameLayout, the header title and the title icon. As only bind creates
 * instances, each field is filled on any returned binding.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineFreefloatingBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final RoadmapSharedItemFreeFloatingVehicleBinding freeFloating;

  @NonNull
  public final MaterialButton guidingItineraryButton;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineFreefloatingBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull RoadmapSharedItemFreeFloatingVehicleBinding freeFloating,
      @NonNull MaterialButton guidingItineraryButton, @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull TextView stepHeaderTitle, @NonNull ImageView stepTitleIcon) {
    this.rootView = rootView;
    this.freeFloating = freeFloating;
    this.guidingItineraryButton = guidingItineraryButton;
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
  public static GuidingRoadmapV2TimelineFreefloatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineFreefloatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachment is deferred to the
    // explicit addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_freefloating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineFreefloatingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the missing view. For
    // example, with free_floating present but guiding_itinerary_button absent, the button's name
    // is reported and the remaining three views are never searched.
    missingId: {
      id = R.id.free_floating;
      View freeFloating = ViewBindings.findChildViewById(rootView, id);
      if (freeFloating == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the button and the other outer views are
      // looked up.
      RoadmapSharedItemFreeFloatingVehicleBinding binding_freeFloating = RoadmapSharedItemFreeFloatingVehicleBinding.bind(freeFloating);

      id = R.id.guiding_itinerary_button;
      MaterialButton guidingItineraryButton = ViewBindings.findChildViewById(rootView, id);
      if (guidingItineraryButton == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the layout's root is not a
      // GuidingStepCardScrollView.
      return new GuidingRoadmapV2TimelineFreefloatingBinding((GuidingStepCardScrollView) rootView,
          binding_freeFloating, guidingItineraryButton, layoutTimelineStepItem, stepHeaderTitle,
          stepTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, with the message carrying the full resource name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
