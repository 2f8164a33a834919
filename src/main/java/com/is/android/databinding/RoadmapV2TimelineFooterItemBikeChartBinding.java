/*
 * Binds a bike-chart footer item: a LinearLayout root holding an ElevationBikeChartLayout and a
 * title. inflate creates the item, and bind resolves the chart id and then the title id, building
 * the binding only if both exist.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.ElevationBikeChartLayout;

public final class RoadmapV2TimelineFooterItemBikeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElevationBikeChartLayout chart;

  @NonNull
  public final TextView title;

  private RoadmapV2TimelineFooterItemBikeChartBinding(@NonNull LinearLayout rootView,
      @NonNull ElevationBikeChartLayout chart, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching under the caller's control; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_bike_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the chart is missing, id stays R.id.chart and the title is never looked up.
      id = R.id.chart;
      ElevationBikeChartLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new RoadmapV2TimelineFooterItemBikeChartBinding((LinearLayout) rootView, chart, title);
    }
    // Names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
