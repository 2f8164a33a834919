/*
 * Wraps roadmap_v2_timeline_item_tod_stops_explanation_header, whose LinearLayout root is the only
 * view it exposes. Both inflate overloads pass the inflated root to bind, which null-checks it and
 * casts it without looking up any children.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemTodStopsExplanationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RoadmapV2TimelineItemTodStopsExplanationHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added by
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_tod_stops_explanation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationHeaderBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; the @NonNull annotation alone does not
    // stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a LinearLayout throws ClassCastException; the header's children are not
    // checked.
    return new RoadmapV2TimelineItemTodStopsExplanationHeaderBinding((LinearLayout) rootView);
  }
}
