/*
 * Binds the guiding_roadmap_v2_timeline_item_step_stand_view layout and exposes its eight
 * children, including a StandView, as final fields. inflate inflates the layout and passes the
 * root to bind. bind looks up each id in turn, throws on the first one it cannot find, and
 * otherwise builds the binding with the root cast to GuidingStepCardScrollView. As a result, a
 * returned instance always has every field set.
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
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandView;

public final class GuidingRoadmapV2TimelineItemStepStandViewBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final StandView standview;

  @NonNull
  public final TextView stepHeaderTitle;

  /**
   * In this layout step_overflow is a MaterialButton, while other step layouts in this package
   * declare the same id as an ImageView. Each field's type follows its own layout, so code shared
   * across step types must not assume one type for this id.
   */
  @NonNull
  public final MaterialButton stepOverflow;

  @NonNull
  public final TextView stepStandName;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final TextView textStandPrice;

  private GuidingRoadmapV2TimelineItemStepStandViewBinding(
      @NonNull GuidingStepCardScrollView rootView,
      @NonNull FrameLayout layoutTimelineStepItem, @NonNull StandView standview,
      @NonNull TextView stepHeaderTitle, @NonNull MaterialButton stepOverflow,
      @NonNull TextView stepStandName, @NonNull TextView stepTitle, @NonNull ImageView stepTitleIcon,
      @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.standview = standview;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepOverflow = stepOverflow;
    this.stepStandName = stepStandName;
    this.stepTitle = stepTitle;
    this.stepTitleIcon = stepTitleIcon;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view itself when asked, so the returned
   * binding always wraps the inflated layout. A null parent combined with a true attachToParent
   * fails at addView.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_stand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order below. For example, if only text_stand_price is missing, the seven
   * earlier lookups succeed, the break leaves id equal to R.id.text_stand_price, and the exception
   * names it.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.standview;
      // The lookup casts to StandView without a check, so an element with this id of any other
      // class throws ClassCastException instead of reporting a missing view.
      StandView standview = ViewBindings.findChildViewById(rootView, id);
      if (standview == null) {
        break missingId;
      }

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

      id = R.id.step_stand_name;
      TextView stepStandName = ViewBindings.findChildViewById(rootView, id);
      if (stepStandName == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      id = R.id.text_stand_price;
      TextView textStandPrice = ViewBindings.findChildViewById(rootView, id);
      if (textStandPrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is any other kind of view.
      return new GuidingRoadmapV2TimelineItemStepStandViewBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, standview, stepHeaderTitle, stepOverflow, stepStandName,
          stepTitle, stepTitleIcon, textStandPrice);
    }
    // At this point id holds the failed lookup, which getResourceName turns into a readable name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
