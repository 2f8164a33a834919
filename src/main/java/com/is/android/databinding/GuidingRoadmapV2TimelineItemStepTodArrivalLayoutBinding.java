/*
 * Binds the guiding_roadmap_v2_timeline_item_step_tod_arrival_layout layout and exposes its ten
 * children as final fields. Either inflate overload inflates the layout and delegates to bind.
 * bind looks up each id under the root in a fixed order and throws NullPointerException naming the
 * first one that is absent. Otherwise it builds the binding with the root cast to
 * GuidingStepCardScrollView. Besides ordinary text and image views, the layout contains two
 * Guidelines and a plain View, and these are bound like any other child.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * The guide itself is never drawn. Moving it at runtime, for example with setGuidelineBegin or
   * setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutTod;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Typed as a plain View, so its lookup accepts any view class with this id, and only View
   * methods such as setOnClickListener are available without a cast.
   */
  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView stepHeaderImage;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull Guideline endGuideline,
      @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutTod,
      @NonNull ImageView moreInfoButton, @NonNull View moreInfoClickZone,
      @NonNull Guideline startGuideline, @NonNull ImageView stepHeaderImage,
      @NonNull TextView stepHeaderTitle, @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.imageOperator = imageOperator;
    this.layoutTod = layoutTod;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.startGuideline = startGuideline;
    this.stepHeaderImage = stepHeaderImage;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so root layout parameters are not resolved against a container until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout rather than the parent. Attaching
    // happens below instead, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_tod_arrival_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if moreInfoClickZone is absent, endGuideline through moreInfoButton are found
   * first, the break leaves id equal to R.id.moreInfoClickZone, and the exception names that id
   * while the later lookups never run.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.endGuideline;
      // The Guideline type is applied by an unchecked cast, so a non-Guideline view with this id
      // throws ClassCastException rather than the missing-view error.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_operator;
      ImageView imageOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageOperator == null) {
        break missingId;
      }

      id = R.id.layout_tod;
      ConstraintLayout layoutTod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTod == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.moreInfoClickZone;
      View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.step_header_image;
      ImageView stepHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderImage == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.text_mode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      id = R.id.text_operator;
      TextView textOperator = ViewBindings.findChildViewById(rootView, id);
      if (textOperator == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a GuidingStepCardScrollView.
      return new GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding((GuidingStepCardScrollView) rootView,
          endGuideline, imageOperator, layoutTod, moreInfoButton, moreInfoClickZone, startGuideline,
          stepHeaderImage, stepHeaderTitle, textMode, textOperator);
    }
    // id holds the failed lookup here, and getResourceName turns it into the full resource name
    // shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
