/*
 * Binds the step disruption layout to typed references. That layout is a LinearLayout root with a
 * container, a decoration block with its own icon, an icon, a title, a text and a patterns
 * container. inflate creates the view tree and hands the root to bind, which looks up each of the
 * eight required children once in a fixed order. If any child is absent, bind throws with that
 * child's resource name, so a returned instance never holds a null view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * All fields are public, final and non-null, and they are only read after construction.
 */
public final class RoadmapV2TimelineItemStepDisruptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stepDisruptionContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View stepDisruptionDecoration;

  @NonNull
  public final ConstraintLayout stepDisruptionDecorationContainer;

  @NonNull
  public final ImageView stepDisruptionDecorationIcon;

  @NonNull
  public final ImageView stepDisruptionIcon;

  @NonNull
  public final LinearLayout stepDisruptionPatterns;

  @NonNull
  public final TextView stepDisruptionText;

  @NonNull
  public final TextView stepDisruptionTitle;

  /**
   * Private, so bind is the only way to build one, after all nine arguments are known to be
   * non-null.
   */
  private RoadmapV2TimelineItemStepDisruptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stepDisruptionContainer, @NonNull View stepDisruptionDecoration,
      @NonNull ConstraintLayout stepDisruptionDecorationContainer,
      @NonNull ImageView stepDisruptionDecorationIcon, @NonNull ImageView stepDisruptionIcon,
      @NonNull LinearLayout stepDisruptionPatterns, @NonNull TextView stepDisruptionText,
      @NonNull TextView stepDisruptionTitle) {
    this.rootView = rootView;
    this.stepDisruptionContainer = stepDisruptionContainer;
    this.stepDisruptionDecoration = stepDisruptionDecoration;
    this.stepDisruptionDecorationContainer = stepDisruptionDecorationContainer;
    this.stepDisruptionDecorationIcon = stepDisruptionDecorationIcon;
    this.stepDisruptionIcon = stepDisruptionIcon;
    this.stepDisruptionPatterns = stepDisruptionPatterns;
    this.stepDisruptionText = stepDisruptionText;
    this.stepDisruptionTitle = stepDisruptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepDisruptionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, and no parent's layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepDisruptionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is refused so the returned view is the
    // layout's own root, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_disruption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepDisruptionViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // id is set before each search, so a break leaves it on the failing child. For example, if
    // step_disruption_icon is missing, the four earlier lookups succeed and id ends as
    // R.id.step_disruption_icon.
    missingId: {
      id = R.id.step_disruption_container;
      LinearLayout stepDisruptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionContainer == null) {
        break missingId;
      }

      id = R.id.step_disruption_decoration;
      View stepDisruptionDecoration = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionDecoration == null) {
        break missingId;
      }

      id = R.id.step_disruption_decoration_container;
      ConstraintLayout stepDisruptionDecorationContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionDecorationContainer == null) {
        break missingId;
      }

      id = R.id.step_disruption_decoration_icon;
      ImageView stepDisruptionDecorationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionDecorationIcon == null) {
        break missingId;
      }

      id = R.id.step_disruption_icon;
      ImageView stepDisruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionIcon == null) {
        break missingId;
      }

      id = R.id.step_disruption_patterns;
      LinearLayout stepDisruptionPatterns = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionPatterns == null) {
        break missingId;
      }

      id = R.id.step_disruption_text;
      TextView stepDisruptionText = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionText == null) {
        break missingId;
      }

      id = R.id.step_disruption_title;
      TextView stepDisruptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepDisruptionTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this cast, after all eight lookups
      // have passed.
      return new RoadmapV2TimelineItemStepDisruptionViewBinding((LinearLayout) rootView,
          stepDisruptionContainer, stepDisruptionDecoration, stepDisruptionDecorationContainer,
          stepDisruptionDecorationIcon, stepDisruptionIcon, stepDisruptionPatterns,
          stepDisruptionText, stepDisruptionTitle);
    }
    // The exception carries the resource name of the first missing child and stops any partially
    // bound object from escaping.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
