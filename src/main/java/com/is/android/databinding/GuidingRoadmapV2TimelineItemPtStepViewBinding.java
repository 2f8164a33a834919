/*
 * Gives typed, final references to the children of the
 * guiding_roadmap_v2_timeline_item_pt_step_view layout, so callers can fill the card without
 * repeated lookups. Either inflate overload inflates that layout and hands its root to bind.
 * Callers can also call bind directly on a root that was already inflated. bind resolves twenty
 * children by id in a fixed order, wraps the exit direction block in its own nested binding, and
 * only then calls the private constructor. An instance therefore exists only when every lookup
 * succeeded, and its fields describe the hierarchy as it was at bind time.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout;

public final class GuidingRoadmapV2TimelineItemPtStepViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to this type, so the layout's top
   * element must be a GuidingStepCardScrollView.
   */
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * Points at the stub itself. After the stub is inflated, Android replaces it in the hierarchy
   * and this field keeps referring to the detached stub, so code that needs the inflated content
   * should use the view returned by the stub's inflate call.
   */
  @NonNull
  public final ViewStub attendanceLayout;

  @NonNull
  public final LinearLayout endStepHeaderLayout;

  @NonNull
  public final TextView endStepHeaderTitle;

  /**
   * Holds a binding rather than a view: bind passes the included block's root to that binding's
   * own bind, so the block's inner views are resolved and checked in the same call.
   */
  @NonNull
  public final RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final ConstraintLayout layoutTimelineStepRoot;

  @NonNull
  public final LinearLayout linearLayoutStep;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final TimelineDisruptionsLayout stepAlertTrafficLayout;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final TextView stepMobilityFacilities;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final LinearLayout timelineStepMissionCodeLayout;

  @NonNull
  public final LinearLayout timelineStepNextDepartureLayout;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked non-null before it is stored.
   */
  private GuidingRoadmapV2TimelineItemPtStepViewBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull ViewStub attendanceLayout, @NonNull LinearLayout endStepHeaderLayout,
      @NonNull TextView endStepHeaderTitle,
      @NonNull RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull ConstraintLayout layoutTimelineStepRoot, @NonNull LinearLayout linearLayoutStep,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull TimelineDisruptionsLayout stepAlertTrafficLayout, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull TextView stepMobilityFacilities, @NonNull ImageView stepOverflow,
      @NonNull TextView stepSubtitle, @NonNull ImageView stepTitleIcon,
      @NonNull LinearLayout timelineStepMissionCodeLayout,
      @NonNull LinearLayout timelineStepNextDepartureLayout,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.endStepHeaderLayout = endStepHeaderLayout;
    this.endStepHeaderTitle = endStepHeaderTitle;
    this.exitDirectionLayout = exitDirectionLayout;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.linearLayoutStep = linearLayoutStep;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.stepAlertTrafficLayout = stepAlertTrafficLayout;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitleIcon = stepTitleIcon;
    this.timelineStepMissionCodeLayout = timelineStepMissionCodeLayout;
    this.timelineStepNextDepartureLayout = timelineStepNextDepartureLayout;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  /**
   * Returns the narrower GuidingStepCardScrollView type instead of View, so callers can use that
   * class's methods without a cast.
   */
  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the root element are not
   * resolved against any container. Use the three-argument form when the view will go into a known
   * ViewGroup.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only to build layout
    // parameters, and attaching is done explicitly below, so root stays the inflated top view
    // rather than becoming the parent.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_pt_step_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id beneath rootView in the order below and stops at the first one that is
   * absent. For example, if R.id.primary_button is missing, id still holds that value when the
   * block is left, the exception names primary_button, and none of the later ids are looked up.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below, because the
    // block ends with a return.
    missingId: {
      id = R.id.attendance_layout;
      // The result is assigned to the declared type without a check. A view with this id but of
      // another class fails with ClassCastException rather than with the missing-view error.
      ViewStub attendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.end_step_header_layout;
      LinearLayout endStepHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (endStepHeaderLayout == null) {
        break missingId;
      }

      id = R.id.end_step_header_title;
      TextView endStepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (endStepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.exit_direction_layout;
      View exitDirectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionLayout == null) {
        break missingId;
      }
      // Binding the nested block here means a view missing inside it makes that binding throw,
      // before the remaining ids of this layout are checked.
      RoadmapV2TimelineItemStepExitDirectionLayoutBinding binding_exitDirectionLayout = RoadmapV2TimelineItemStepExitDirectionLayoutBinding.bind(exitDirectionLayout);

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

      id = R.id.linear_layout_step;
      LinearLayout linearLayoutStep = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStep == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primary_progress;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_layout;
      TimelineDisruptionsLayout stepAlertTrafficLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficLayout == null) {
        break missingId;
      }

      id = R.id.step_duration;
      TextView stepDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepDuration == null) {
        break missingId;
      }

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

      id = R.id.step_mobility_facilities;
      TextView stepMobilityFacilities = ViewBindings.findChildViewById(rootView, id);
      if (stepMobilityFacilities == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.timelineStepMissionCodeLayout;
      LinearLayout timelineStepMissionCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepMissionCodeLayout == null) {
        break missingId;
      }

      id = R.id.timelineStepNextDepartureLayout;
      LinearLayout timelineStepNextDepartureLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepNextDepartureLayout == null) {
        break missingId;
      }

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a GuidingStepCardScrollView, even though every child was found.
      return new GuidingRoadmapV2TimelineItemPtStepViewBinding((GuidingStepCardScrollView) rootView,
          attendanceLayout, endStepHeaderLayout, endStepHeaderTitle, binding_exitDirectionLayout,
          layoutTimelineStepItem, layoutTimelineStepRoot, linearLayoutStep, primaryButton,
          primaryProgress, stepAlertTrafficLayout, stepDuration, stepHeaderTitle,
          stepIntermediateStepsLayout, stepMobilityFacilities, stepOverflow, stepSubtitle,
          stepTitleIcon, timelineStepMissionCodeLayout, timelineStepNextDepartureLayout,
          timelineStepStopsAndDurationLayout);
    }
    // Runs only after a break, with id set to the lookup that failed. getResourceName turns that
    // id into its full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
