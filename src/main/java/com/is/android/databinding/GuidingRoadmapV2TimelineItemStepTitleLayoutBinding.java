/*
 * Binds the guiding_roadmap_v2_timeline_item_step_title_layout layout: a ConstraintLayout root
 * holding a ComposeView, two TextViews and an ImageView. It follows the same inflate-then-bind
 * path as the other bindings in this package. Its root, however, is a ConstraintLayout rather than
 * a GuidingStepCardScrollView, so bind accepts only that layout's own top view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GuidingRoadmapV2TimelineItemStepTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Compose host inside a View layout. bind only locates it, so a caller has to supply its
   * composable content, for example with setContent.
   */
  @NonNull
  public final ComposeView modeLineIcon;

  @NonNull
  public final TextView stepMode;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepTitle;

  private GuidingRoadmapV2TimelineItemStepTitleLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ComposeView modeLineIcon,
      @NonNull TextView stepMode, @NonNull ImageView stepOverflow, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.modeLineIcon = modeLineIcon;
    this.stepMode = stepMode;
    this.stepOverflow = stepOverflow;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is always the inflated ConstraintLayout. When
    // attaching is requested, it is done with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break means a lookup failed, and id names that lookup. For example, a layout lacking
    // step_mode breaks after the first successful lookup, with id equal to R.id.step_mode.
    missingId: {
      id = R.id.modeLineIcon;
      ComposeView modeLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeLineIcon == null) {
        break missingId;
      }

      id = R.id.step_mode;
      TextView stepMode = ViewBindings.findChildViewById(rootView, id);
      if (stepMode == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a ConstraintLayout. bind must therefore receive
      // the layout's top view, not one of its children.
      return new GuidingRoadmapV2TimelineItemStepTitleLayoutBinding((ConstraintLayout) rootView,
          modeLineIcon, stepMode, stepOverflow, stepTitle);
    }
    // getResourceName resolves the failed id to its full resource name, so the message identifies
    // which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
