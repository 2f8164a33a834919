/*
 * Binds the general timeline step view: fifteen child views plus one nested binding built over the
 * exit direction container. inflate inflates the layout and defers to bind, which can also be
 * handed a root inflated elsewhere. bind looks up each id in a fixed order, wraps the exit
 * direction container in its own binding right after finding it, and throws on the first id that
 * is absent. The finished object holds each found view as a typed final field, with the scroll
 * view root available from getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

/**
 * Unlike the other step bindings here, one field holds another binding instead of a view, so
 * callers reach the exit direction children through the fields of exitDirectionLayout.
 */
public final class GuidingRoadmapV2TimelineItemStepViewBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * Built by passing the view found under exit_direction_layout to
   * RoadmapV2TimelineItemStepExitDirectionLayoutBinding.bind, so its fields come from that
   * subtree.
   */
  @NonNull
  public final RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout;

  @NonNull
  public final ConstraintLayout extendedInfo;

  @NonNull
  public final TextView extendedInfoPercent;

  @NonNull
  public final TextView extendedInfoText;

  /**
   * ExtendedInfoThermometer and TimelineIntermediateStepsLayoutStops are custom view classes; the
   * generic lookup is assigned straight to these types, so an element of another class under the
   * same id fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final ExtendedInfoThermometer extendedInfoThermo;

  /**
   * guidingItineraryButton and stepOverflow are both MaterialButton and are told apart only by
   * their ids.
   */
  @NonNull
  public final MaterialButton guidingItineraryButton;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final ConstraintLayout layoutTimelineStepRoot;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final MaterialButton stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  @NonNull
  public final TextView trafficSlowdown;

  /**
   * Receives the nested binding already built, so the constructor itself performs no lookups and
   * only stores references.
   */
  private GuidingRoadmapV2TimelineItemStepViewBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout,
      @NonNull ConstraintLayout extendedInfo, @NonNull TextView extendedInfoPercent,
      @NonNull TextView extendedInfoText, @NonNull ExtendedInfoThermometer extendedInfoThermo,
      @NonNull MaterialButton guidingItineraryButton,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull ConstraintLayout layoutTimelineStepRoot, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull MaterialButton stepOverflow, @NonNull TextView stepSubtitle,
      @NonNull ImageView stepTitleIcon,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout,
      @NonNull TextView trafficSlowdown) {
    this.rootView = rootView;
    this.exitDirectionLayout = exitDirectionLayout;
    this.extendedInfo = extendedInfo;
    this.extendedInfoPercent = extendedInfoPercent;
    this.extendedInfoText = extendedInfoText;
    this.extendedInfoThermo = extendedInfoThermo;
    this.guidingItineraryButton = guidingItineraryButton;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitleIcon = stepTitleIcon;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
    this.trafficSlowdown = trafficSlowdown;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned view is the layout root rather than parent,
    // which bind needs to search and to cast.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break leaves id holding the resource that was not found, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.exit_direction_layout;
      View exitDirectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionLayout == null) {
        break missingId;
      }
      // Bound as soon as its container is found, before the remaining fifteen lookups; whatever
      // that nested bind does on a malformed subtree therefore happens before later ids here are
      // checked.
      RoadmapV2TimelineItemStepExitDirectionLayoutBinding binding_exitDirectionLayout = RoadmapV2TimelineItemStepExitDirectionLayoutBinding.bind(exitDirectionLayout);

      id = R.id.extendedInfo;
      ConstraintLayout extendedInfo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfo == null) {
        break missingId;
      }

      id = R.id.extendedInfoPercent;
      TextView extendedInfoPercent = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoPercent == null) {
        break missingId;
      }

      id = R.id.extendedInfoText;
      TextView extendedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoText == null) {
        break missingId;
      }

      id = R.id.extendedInfoThermo;
      ExtendedInfoThermometer extendedInfoThermo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoThermo == null) {
        break missingId;
      }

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

      id = R.id.layout_timeline_step_root;
      ConstraintLayout layoutTimelineStepRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepRoot == null) {
        break missingId;
      }

      id = R.id.step_duration;
      TextView stepDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepDuration == null) {
        break missingId;
      }

      // step_header_title is also used by the tod departure, via and waiting layouts; here it is
      // searched only below this binding's root.
      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_intermediate_steps_layout;
      TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLayout == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      MaterialButton stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      id = R.id.traffic_slowdown;
      TextView trafficSlowdown = ViewBindings.findChildViewById(rootView, id);
      if (trafficSlowdown == null) {
        break missingId;
      }

      // Passes binding_exitDirectionLayout rather than the raw view found for
      // exit_direction_layout, matching the field type.
      return new GuidingRoadmapV2TimelineItemStepViewBinding((GuidingStepCardScrollView) rootView,
          binding_exitDirectionLayout, extendedInfo, extendedInfoPercent, extendedInfoText,
          extendedInfoThermo, guidingItineraryButton, layoutTimelineStepItem, layoutTimelineStepRoot,
          stepDuration, stepHeaderTitle, stepIntermediateStepsLayout, stepOverflow, stepSubtitle,
          stepTitleIcon, timelineStepStopsAndDurationLayout, trafficSlowdown);
    }
    // For example, a layout without traffic_slowdown but with every earlier id reaches this line
    // with id set to traffic_slowdown, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type lets callers rely on a non-null binding from every successful call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
