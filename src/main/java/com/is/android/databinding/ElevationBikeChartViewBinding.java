/*
 * Binds the elevation_bike_chart_view layout, a LinearLayout root holding a LineChart, a
 * LinearLayout and three TextViews, into one object with typed fields. inflate builds the tree and
 * passes the root to bind. bind finds all five children by id and builds the binding from them. If
 * any child is missing, it throws a NullPointerException naming the first id not found in lookup
 * order.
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

import com.github.mikephil.charting.charts.LineChart;
import com.is.android.R;

public final class ElevationBikeChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView positiveElevation;

  @NonNull
  public final LinearLayout recapDelta;

  @NonNull
  public final TextView xAxisLegend;

  @NonNull
  public final TextView yAxisLegend;

  private ElevationBikeChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChart, @NonNull TextView positiveElevation,
      @NonNull LinearLayout recapDelta, @NonNull TextView xAxisLegend,
      @NonNull TextView yAxisLegend) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.positiveElevation = positiveElevation;
    this.recapDelta = recapDelta;
    this.xAxisLegend = xAxisLegend;
    this.yAxisLegend = yAxisLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevationBikeChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevationBikeChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root itself;
    // attachToParent true then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.elevation_bike_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevationBikeChartViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before it searches, so breaking out leaves id on the missing child. For
    // example, if recapDelta is absent, lineChart and positiveElevation are found, the third
    // lookup returns null, and R.id.recapDelta is the id reported.
    missingId: {
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.positiveElevation;
      TextView positiveElevation = ViewBindings.findChildViewById(rootView, id);
      if (positiveElevation == null) {
        break missingId;
      }

      id = R.id.recapDelta;
      LinearLayout recapDelta = ViewBindings.findChildViewById(rootView, id);
      if (recapDelta == null) {
        break missingId;
      }

      id = R.id.xAxisLegend;
      TextView xAxisLegend = ViewBindings.findChildViewById(rootView, id);
      if (xAxisLegend == null) {
        break missingId;
      }

      id = R.id.yAxisLegend;
      TextView yAxisLegend = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLegend == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type is only detected after all
      // five children have been found, and it fails with ClassCastException rather than the
      // missing-id exception.
      return new ElevationBikeChartViewBinding((LinearLayout) rootView, lineChart,
          positiveElevation, recapDelta, xAxisLegend, yAxisLegend);
    }
    // Only the first missing id reaches the message, because the block is left at the first failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
