/*
 * Holds typed references to the views of the roadmap_v2_timeline_item_partner layout. The static
 * inflate overloads build that layout and hand its root to bind. bind looks up the one required
 * child, partners_layout, and either wraps root and child in a new instance or throws. Callers
 * then read partnersLayout directly and use getRoot for the outer LinearLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout partnersLayout;

  private RoadmapV2TimelineItemPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout partnersLayout) {
    this.rootView = rootView;
    this.partnersLayout = partnersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout partnersLayout = ViewBindings.findChildViewById(rootView, R.id.partners_layout);
      if (partnersLayout == null) {
        id = R.id.partners_layout;
        break missingId;
      }
      return new RoadmapV2TimelineItemPartnerBinding((LinearLayout) rootView, partnersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
