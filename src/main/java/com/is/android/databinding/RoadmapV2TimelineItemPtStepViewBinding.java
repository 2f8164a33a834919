/*
 * Binds the roadmap_v2_timeline_item_pt_step_view layout, whose root is a RelativeLayout, to
 * twenty-two public fields, one of which wraps a nested note-list binding. inflate builds the tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and breaks
 * to a shared error path at the first one absent; otherwise it passes every reference to the
 * private constructor. The same RelativeLayout is exposed twice: as the private root behind
 * getRoot and as layoutTimelineStepRoot. Besides these final references the class holds no state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout;

public final class RoadmapV2TimelineItemPtStepViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as
   * layoutTimelineStepRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as the ViewStub found at bind time. Once the stub is inflated it replaces itself in the
   * hierarchy, so this field keeps pointing at the detached stub rather than at the inflated
   * content.
   */
  @NonNull
  public final ViewStub attendanceLayout;

  @NonNull
  public final LinearLayout endStepHeaderLayout;

  @NonNull
  public final TextView endStepHeaderTitle;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Not looked up by id: it is the root itself, cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

  @NonNull
  public final LinearLayout linearLayoutStep;

  /**
   * A ComposeView, so its content is supplied through Compose rather than through child views.
   */
  @NonNull
  public final ComposeView modeLineIcon;

  /**
   * A nested binding rather than a view, built in bind from the child with id notes.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  /**
   * The lookup result is cast to this app class on assignment, so the layout must declare that
   * class under this id or bind fails with ClassCastException.
   */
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
  public final TextView stepMode;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final LinearLayout timelineStepMissionCodeLayout;

  @NonNull
  public final LinearLayout timelineStepNextDepartureLayout;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  private RoadmapV2TimelineItemPtStepViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub attendanceLayout, @NonNull LinearLayout endStepHeaderLayout,
      @NonNull TextView endStepHeaderTitle, @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RelativeLayout layoutTimelineStepRoot, @NonNull LinearLayout linearLayoutStep,
      @NonNull ComposeView modeLineIcon, @NonNull RoadmapNoteListBinding notes,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull TimelineDisruptionsLayout stepAlertTrafficLayout, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull TextView stepMobilityFacilities, @NonNull TextView stepMode,
      @NonNull ImageView stepOverflow, @NonNull TextView stepSubtitle, @NonNull TextView stepTitle,
      @NonNull LinearLayout timelineStepMissionCodeLayout,
      @NonNull LinearLayout timelineStepNextDepartureLayout,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.endStepHeaderLayout = endStepHeaderLayout;
    this.endStepHeaderTitle = endStepHeaderTitle;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.linearLayoutStep = linearLayoutStep;
    this.modeLineIcon = modeLineIcon;
    this.notes = notes;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.stepAlertTrafficLayout = stepAlertTrafficLayout;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepMode = stepMode;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
    this.timelineStepMissionCodeLayout = timelineStepMissionCodeLayout;
    this.timelineStepNextDepartureLayout = timelineStepNextDepartureLayout;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemPtStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root's own layout params from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemPtStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive layout params. Attachment is done manually below and
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_pt_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemPtStepViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that comes back null stores its id and breaks out of this labeled block, so one
    // error path serves all twenty-one lookups. The first missing id in this order is the one
    // reported, even if others are also absent.
    missingId: {
      // The lookup searches below rootView and returns the match cast to the declared type. A
      // ViewStub is found only while it has not yet been inflated, since inflating removes it.
      ViewStub attendanceLayout = ViewBindings.findChildViewById(rootView, R.id.attendance_layout);
      if (attendanceLayout == null) {
        id = R.id.attendance_layout;
        break missingId;
      }
      LinearLayout endStepHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.end_step_header_layout);
      if (endStepHeaderLayout == null) {
        id = R.id.end_step_header_layout;
        break missingId;
      }
      TextView endStepHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.end_step_header_title);
      if (endStepHeaderTitle == null) {
        id = R.id.end_step_header_title;
        break missingId;
      }
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, R.id.layout_timeline_step_item);
      if (layoutTimelineStepItem == null) {
        id = R.id.layout_timeline_step_item;
        break missingId;
      }
      // findChildViewById searches only the children of rootView, so the root's own id cannot be
      // matched by lookup and the root is taken directly. This cast runs before the remaining
      // checks, so a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

      LinearLayout linearLayoutStep = ViewBindings.findChildViewById(rootView, R.id.linear_layout_step);
      if (linearLayoutStep == null) {
        id = R.id.linear_layout_step;
        break missingId;
      }
      ComposeView modeLineIcon = ViewBindings.findChildViewById(rootView, R.id.modeLineIcon);
      if (modeLineIcon == null) {
        id = R.id.modeLineIcon;
        break missingId;
      }
      // Looked up as a plain View because it is only passed on to the nested binding below.
      View notes = ViewBindings.findChildViewById(rootView, R.id.notes);
      if (notes == null) {
        id = R.id.notes;
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later child is missing,
      // this object is discarded when the exception is thrown.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        id = R.id.primary_button;
        break missingId;
      }
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, R.id.primary_progress);
      if (primaryProgress == null) {
        id = R.id.primary_progress;
        break missingId;
      }
      TimelineDisruptionsLayout stepAlertTrafficLayout = ViewBindings.findChildViewById(rootView, R.id.step_alert_traffic_layout);
      if (stepAlertTrafficLayout == null) {
        id = R.id.step_alert_traffic_layout;
        break missingId;
      }
      TextView stepDuration = ViewBindings.findChildViewById(rootView, R.id.step_duration);
      if (stepDuration == null) {
        id = R.id.step_duration;
        break missingId;
      }
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.step_header_title);
      if (stepHeaderTitle == null) {
        id = R.id.step_header_title;
        break missingId;
      }
      TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout = ViewBindings.findChildViewById(rootView, R.id.step_intermediate_steps_layout);
      if (stepIntermediateStepsLayout == null) {
        id = R.id.step_intermediate_steps_layout;
        break missingId;
      }
      TextView stepMobilityFacilities = ViewBindings.findChildViewById(rootView, R.id.step_mobility_facilities);
      if (stepMobilityFacilities == null) {
        id = R.id.step_mobility_facilities;
        break missingId;
      }
      TextView stepMode = ViewBindings.findChildViewById(rootView, R.id.step_mode);
      if (stepMode == null) {
        id = R.id.step_mode;
        break missingId;
      }
      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, R.id.step_overflow);
      if (stepOverflow == null) {
        id = R.id.step_overflow;
        break missingId;
      }
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, R.id.step_subtitle);
      if (stepSubtitle == null) {
        id = R.id.step_subtitle;
        break missingId;
      }
      TextView stepTitle = ViewBindings.findChildViewById(rootView, R.id.step_title);
      if (stepTitle == null) {
        id = R.id.step_title;
        break missingId;
      }
      LinearLayout timelineStepMissionCodeLayout = ViewBindings.findChildViewById(rootView, R.id.timelineStepMissionCodeLayout);
      if (timelineStepMissionCodeLayout == null) {
        id = R.id.timelineStepMissionCodeLayout;
        break missingId;
      }
      LinearLayout timelineStepNextDepartureLayout = ViewBindings.findChildViewById(rootView, R.id.timelineStepNextDepartureLayout);
      if (timelineStepNextDepartureLayout == null) {
        id = R.id.timelineStepNextDepartureLayout;
        break missingId;
      }
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, R.id.timelineStepStopsAndDurationLayout);
      if (timelineStepStopsAndDurationLayout == null) {
        id = R.id.timelineStepStopsAndDurationLayout;
        break missingId;
      }
      // Reached only when all twenty-one lookups succeeded. The root is passed both as the private
      // root and, via layoutTimelineStepRoot, as a public field.
      return new RoadmapV2TimelineItemPtStepViewBinding((RelativeLayout) rootView, attendanceLayout,
          endStepHeaderLayout, endStepHeaderTitle, layoutTimelineStepItem, layoutTimelineStepRoot,
          linearLayoutStep, modeLineIcon, binding_notes, primaryButton, primaryProgress,
          stepAlertTrafficLayout, stepDuration, stepHeaderTitle, stepIntermediateStepsLayout,
          stepMobilityFacilities, stepMode, stepOverflow, stepSubtitle, stepTitle,
          timelineStepMissionCodeLayout, timelineStepNextDepartureLayout,
          timelineStepStopsAndDurationLayout);
    }
    // getResourceName gives the package:type/entry form, e.g. com.is.android:id/step_title. It
    // throws Resources.NotFoundException itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
