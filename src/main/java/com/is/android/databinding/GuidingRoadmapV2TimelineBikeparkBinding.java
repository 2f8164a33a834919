/*
 * Binds the bike-park timeline step layout to typed fields. inflate builds the view tree from
 * guiding_roadmap_v2_timeline_bikepark, then bind finds each required child by id and passes them
 * to the private constructor. The root must be a GuidingStepCardScrollView. The included bike-park
 * section gets its own RoadmapSharedItemBikeParkViewBinding, reached through rootInclude.
 * Instances come only from bind, so every field is set once one exists.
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

import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineBikeparkBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final RoadmapSharedItemBikeParkViewBinding rootInclude;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineBikeparkBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RoadmapSharedItemBikeParkViewBinding rootInclude,
      @NonNull TextView stepHeaderTitle, @NonNull ImageView stepTitleIcon) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.rootInclude = rootInclude;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepTitleIcon = stepTitleIcon;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikeparkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikeparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent; attaching happens below only on request, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_bikepark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikeparkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup stores its id before searching, so after a break id names the first missing
    // view, for example step_header_title when the header and icon are both absent.
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.rootInclude;
      View rootInclude = ViewBindings.findChildViewById(rootView, id);
      if (rootInclude == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the title and icon are
      // checked.
      RoadmapSharedItemBikeParkViewBinding binding_rootInclude = RoadmapSharedItemBikeParkViewBinding.bind(rootInclude);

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

      // The cast throws ClassCastException if the layout's root is another view type.
      return new GuidingRoadmapV2TimelineBikeparkBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, binding_rootInclude, stepHeaderTitle, stepTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
