/*
 * Binds the extended-info timeline step layout to typed references: its step title, subtitle,
 * duration, intermediate stops layout and overflow icon, plus percentage and text views, a
 * thermometer view and two ConstraintLayout groups. inflate builds the tree, and bind resolves
 * seventeen required children in field order. bind then uses the root RelativeLayout both as
 * getRoot's view and as layoutTimelineStepRoot. bind throws at the first missing id, so any
 * constructed instance has every field non-null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

public final class RoadmapV2TimelineItemExtendedinfoStepViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references in the
   * layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group discouragedRoutesInfoGroup;

  @NonNull
  public final TextView discouragedRoutesInfoPercent;

  @NonNull
  public final TextView discouragedRoutesInfoText;

  /**
   * A ConstraintLayout child found by id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final ConstraintLayout extendedInfo;

  @NonNull
  public final TextView extendedInfoPercent;

  @NonNull
  public final TextView extendedInfoText;

  /**
   * Project view type; the view with this id must be an ExtendedInfoThermometer or a subclass of
   * it.
   */
  @NonNull
  public final ExtendedInfoThermometer extendedInfoThermo;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Same object as rootView and getRoot; bind sets it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

  @NonNull
  public final Group normalInfoGroup;

  @NonNull
  public final TextView normalRoutesInfoPercent;

  @NonNull
  public final TextView normalRoutesInfoText;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  /**
   * Custom stops layout; as with extendedInfoThermo, the view under this id must be of this type.
   */
  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  private RoadmapV2TimelineItemExtendedinfoStepViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Group discouragedRoutesInfoGroup,
      @NonNull TextView discouragedRoutesInfoPercent, @NonNull TextView discouragedRoutesInfoText,
      @NonNull ConstraintLayout extendedInfo, @NonNull TextView extendedInfoPercent,
      @NonNull TextView extendedInfoText, @NonNull ExtendedInfoThermometer extendedInfoThermo,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RelativeLayout layoutTimelineStepRoot, @NonNull Group normalInfoGroup,
      @NonNull TextView normalRoutesInfoPercent, @NonNull TextView normalRoutesInfoText,
      @NonNull TextView stepDuration, @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull ImageView stepOverflow, @NonNull TextView stepSubtitle,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.discouragedRoutesInfoGroup = discouragedRoutesInfoGroup;
    this.discouragedRoutesInfoPercent = discouragedRoutesInfoPercent;
    this.discouragedRoutesInfoText = discouragedRoutesInfoText;
    this.extendedInfo = extendedInfo;
    this.extendedInfoPercent = extendedInfoPercent;
    this.extendedInfoText = extendedInfoText;
    this.extendedInfoThermo = extendedInfoThermo;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.normalInfoGroup = normalInfoGroup;
    this.normalRoutesInfoPercent = normalRoutesInfoPercent;
    this.normalRoutesInfoText = normalRoutesInfoText;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  /**
   * Returns the same RelativeLayout as layoutTimelineStepRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemExtendedinfoStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no parent params until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemExtendedinfoStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params for the root
    // without adding it. The add happens below only if requested, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_extendedinfo_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemExtendedinfoStepViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // Seventeen lookups follow in this order, each ending the block at its first miss, so the
      // order decides which id is reported. For example, a layout missing both step_duration and
      // step_overflow reports step_duration, because it is checked earlier.
      Group discouragedRoutesInfoGroup = ViewBindings.findChildViewById(rootView, R.id.discouragedRoutesInfoGroup);
      if (discouragedRoutesInfoGroup == null) {
        id = R.id.discouragedRoutesInfoGroup;
        break missingId;
      }

      TextView discouragedRoutesInfoPercent = ViewBindings.findChildViewById(rootView, R.id.discouragedRoutesInfoPercent);
      if (discouragedRoutesInfoPercent == null) {
        id = R.id.discouragedRoutesInfoPercent;
        break missingId;
      }

      TextView discouragedRoutesInfoText = ViewBindings.findChildViewById(rootView, R.id.discouragedRoutesInfoText);
      if (discouragedRoutesInfoText == null) {
        id = R.id.discouragedRoutesInfoText;
        break missingId;
      }

      ConstraintLayout extendedInfo = ViewBindings.findChildViewById(rootView, R.id.extendedInfo);
      if (extendedInfo == null) {
        id = R.id.extendedInfo;
        break missingId;
      }

      TextView extendedInfoPercent = ViewBindings.findChildViewById(rootView, R.id.extendedInfoPercent);
      if (extendedInfoPercent == null) {
        id = R.id.extendedInfoPercent;
        break missingId;
      }

      TextView extendedInfoText = ViewBindings.findChildViewById(rootView, R.id.extendedInfoText);
      if (extendedInfoText == null) {
        id = R.id.extendedInfoText;
        break missingId;
      }

      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException here instead of reaching the null check.
      ExtendedInfoThermometer extendedInfoThermo = ViewBindings.findChildViewById(rootView, R.id.extendedInfoThermo);
      if (extendedInfoThermo == null) {
        id = R.id.extendedInfoThermo;
        break missingId;
      }

      // Checked before the root cast below. If this view is missing, the cast never runs: a layout
      // with a FrameLayout root and no layout_timeline_step_item throws NullPointerException, not
      // ClassCastException.
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, R.id.layout_timeline_step_item);
      if (layoutTimelineStepItem == null) {
        id = R.id.layout_timeline_step_item;
        break missingId;
      }

      // The root view itself is the step root layout.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

      // Checked after the root cast, so unlike the groups and views above, its absence is reported
      // only for a RelativeLayout root; other roots fail at the cast first.
      Group normalInfoGroup = ViewBindings.findChildViewById(rootView, R.id.normalInfoGroup);
      if (normalInfoGroup == null) {
        id = R.id.normalInfoGroup;
        break missingId;
      }

      TextView normalRoutesInfoPercent = ViewBindings.findChildViewById(rootView, R.id.normalRoutesInfoPercent);
      if (normalRoutesInfoPercent == null) {
        id = R.id.normalRoutesInfoPercent;
        break missingId;
      }

      TextView normalRoutesInfoText = ViewBindings.findChildViewById(rootView, R.id.normalRoutesInfoText);
      if (normalRoutesInfoText == null) {
        id = R.id.normalRoutesInfoText;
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

      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, R.id.timelineStepStopsAndDurationLayout);
      if (timelineStepStopsAndDurationLayout == null) {
        id = R.id.timelineStepStopsAndDurationLayout;
        break missingId;
      }

      // Every argument is non-null at this point. layoutTimelineStepRoot goes in first as rootView
      // and again in its own slot. The remaining order must match the constructor's parameters,
      // since several are TextViews and a swap would still compile.
      return new RoadmapV2TimelineItemExtendedinfoStepViewBinding(layoutTimelineStepRoot,
          discouragedRoutesInfoGroup, discouragedRoutesInfoPercent, discouragedRoutesInfoText,
          extendedInfo, extendedInfoPercent, extendedInfoText, extendedInfoThermo,
          layoutTimelineStepItem, layoutTimelineStepRoot, normalInfoGroup,
          normalRoutesInfoPercent, normalRoutesInfoText, stepDuration, stepHeaderTitle,
          stepIntermediateStepsLayout, stepOverflow, stepSubtitle, timelineStepStopsAndDurationLayout);
    }
    // Reached only by break; getResourceName expands id into the full package:id/entry name used
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
