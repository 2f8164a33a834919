/*
 * An adapter delegate that handles the bike elevation chart rows in the timeline list.
 * isForViewType picks TimelineBikeChartAdapterItem entries. onCreateViewHolder builds a
 * TimelineFooterBikeChartHolder, and binding passes the item's elevation data to that holder.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.bike;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.footer.TimelineBikeChartAdapterItem;

import java.util.List;

public class TimelineBikeChartAdapterDelegate extends AbsListItemAdapterDelegate<TimelineBikeChartAdapterItem, TimelineAdapterItem, TimelineFooterBikeChartHolder> {
	@Override
	public boolean isForViewType(@NonNull final TimelineAdapterItem item,
	                             @NonNull final List<TimelineAdapterItem> items,
	                             final int position) {
		return item instanceof TimelineBikeChartAdapterItem;
	}

	@Override
	public void onBindViewHolder(@NonNull final TimelineBikeChartAdapterItem item,
	                             @NonNull final TimelineFooterBikeChartHolder holder,
	                             @NonNull final List<Object> payloads) {
		// Payloads are ignored, so every bind, including a partial update, redraws the whole
		// chart.
		holder.bindItem(item.getElevation());
	}

	@NonNull
	@Override
	public TimelineFooterBikeChartHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
		return new TimelineFooterBikeChartHolder(parent);
	}
}
