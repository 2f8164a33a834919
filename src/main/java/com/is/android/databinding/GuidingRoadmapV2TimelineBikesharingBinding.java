/*
 * Binds the bike-sharing timeline step layout to typed fields. inflate builds the tree from
 * guiding_roadmap_v2_timeline_bikesharing and then bind looks up each required child by id, in
 * field order, before calling the private constructor. The root has to be a
 * GuidingStepCardScrollView. The included station section is wrapped in a
 * RoadmapSharedItemBikeSharingStationViewBinding exposed as rootInclude. Because only bind creates
 * instances, a binding never exists with a missing view.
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

public final class GuidingRoadmapV2TimelineBikesharingBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Holds a nested binding over the included station view rather than the view itself.
   */
  @NonNull
  public final RoadmapSharedItemBikeSharingStationViewBinding rootInclude;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  private GuidingRoadmapV2TimelineBikesharingBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RoadmapSharedItemBikeSharingStationViewBinding rootInclude,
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
  public static GuidingRoadmapV2TimelineBikesharingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikesharingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment is done
    // manually so the same path serves both attach choices, and a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_bikesharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineBikesharingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the most recent lookup, so a break reports exactly the view that failed,
    // e.g. step_title_icon if only the icon is absent.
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
      // Wrapping happens right after the included root is found, ahead of the header and icon
      // checks.
      RoadmapSharedItemBikeSharingStationViewBinding binding_rootInclude = RoadmapSharedItemBikeSharingStationViewBinding.bind(rootInclude);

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

      // Throws ClassCastException if the inflated root is not a GuidingStepCardScrollView.
      return new GuidingRoadmapV2TimelineBikesharingBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, binding_rootInclude, stepHeaderTitle, stepTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
