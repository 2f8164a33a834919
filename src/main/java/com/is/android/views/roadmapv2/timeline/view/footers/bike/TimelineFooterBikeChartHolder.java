/*
 * A holder that inflates the bike chart footer layout and finds its ElevationBikeChartLayout once.
 * Each bind gives the chart new elevation data and then asks it to update.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.bike;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.is.android.R;
import com.is.android.components.layouts.ElevationBikeChartLayout;

public class TimelineFooterBikeChartHolder extends RecyclerView.ViewHolder {

	private ElevationBikeChartLayout elevationBikeChartLayout;

	public TimelineFooterBikeChartHolder(@NonNull final ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_footer_item_bike_chart, parent, false));
		findViews(this.itemView);
	}

	private void findViews(@NonNull final View view) {
		elevationBikeChartLayout = view.findViewById(R.id.chart);
	}

	public void bindItem(@NonNull final PathBikeElevation elevation) {
		// The data is set first, so that update() works from this item's elevation and not from
		// what a recycled holder showed before.
		elevationBikeChartLayout.setElevationData(elevation);
		elevationBikeChartLayout.update();
	}
}
