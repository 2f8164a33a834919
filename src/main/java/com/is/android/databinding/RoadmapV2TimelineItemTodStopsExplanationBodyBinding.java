/*
 * Wraps roadmap_v2_timeline_item_tod_stops_explanation_body, a layout whose root is itself a
 * TextView with no bound children. inflate inflates the layout, adds it to parent if asked, and
 * hands the root to bind, which only null-checks and casts it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemTodStopsExplanationBodyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RoadmapV2TimelineItemTodStopsExplanationBodyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the TextView itself; the view is attached below,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_tod_stops_explanation_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationBodyBinding bind(@NonNull View rootView) {
    // An explicit guard, because @NonNull is not enforced at run time; a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, bind can fail only on a null root or, through this cast, on a root
    // that is not a TextView.
    return new RoadmapV2TimelineItemTodStopsExplanationBodyBinding((TextView) rootView);
  }
}
