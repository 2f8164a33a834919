/*
 * Binds the parking timeline step layout to typed fields. inflate builds
 * guiding_roadmap_v2_timeline_item_parking, and bind looks up each required child by id before
 * handing them to the private constructor. The root must be a GuidingStepCardScrollView. The
 * parking section is wrapped as a RoadmapSharedItemParkingBinding in parking, and the layout also
 * needs a MaterialButton with id step_overflow. Because instances come only from bind, every field
 * is filled whenever a binding exists.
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

public final class GuidingRoadmapV2TimelineItemParkingBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final RoadmapSharedItemParkingBinding parking;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final MaterialButton stepOverflow;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineItemParkingBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull FrameLayout layoutTimelineStepItem, @NonNull RoadmapSharedItemParkingBinding parking,
      @NonNull TextView stepHeaderTitle, @NonNull MaterialButton stepOverflow,
      @NonNull ImageView stepTitleIcon) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.parking = parking;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepOverflow = stepOverflow;
    this.stepTitleIcon = stepTitleIcon;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemParkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root and its layout params come from
    // wherever it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemParkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create layout params of the parent's kind while
    // attachment stays explicit; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemParkingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Views are checked in field order and each check sets id first, so the error names the
    // earliest missing one; with parking and step_overflow both absent, parking is reported.
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.parking;
      View parking = ViewBindings.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }
      // The parking binding is created before the header, overflow button and icon are checked.
      RoadmapSharedItemParkingBinding binding_parking = RoadmapSharedItemParkingBinding.bind(parking);

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      MaterialButton stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a GuidingStepCardScrollView.
      return new GuidingRoadmapV2TimelineItemParkingBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, binding_parking, stepHeaderTitle, stepOverflow, stepTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; getResourceName turns the stored id into the readable name
    // shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
