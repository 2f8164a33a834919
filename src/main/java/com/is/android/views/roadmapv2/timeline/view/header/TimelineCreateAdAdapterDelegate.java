/*
 * An adapter delegate for the timeline header row that offers to create a ride-sharing ad. It
 * holds the RoadmapV2TimelineListener and passes it to each holder it creates. The holder does all
 * its set-up in its constructor: it finds both buttons, hides them according to network and
 * resource flags, and attaches click listeners. For this reason binding does nothing. The two
 * static click methods forward to redirectToCreateAd and createUserJourney on the listener.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineCreateAdAdapterItem;

import java.util.List;

public class TimelineCreateAdAdapterDelegate extends AbsListItemAdapterDelegate<TimelineCreateAdAdapterItem, TimelineAdapterItem, TimelineCreateAdAdapterDelegate.TimelineCreateAdHolder> {

	private RoadmapV2TimelineListener timelineListener;

	/**
	 * The same listener instance is shared by every holder this delegate creates.
	 */
	public TimelineCreateAdAdapterDelegate(@NonNull RoadmapV2TimelineListener timelineListener) {
		this.timelineListener = timelineListener;
	}

	@Override
	public boolean isForViewType(@NonNull TimelineAdapterItem item,
	                             @NonNull List<TimelineAdapterItem> items,
	                             int position) {
		return item instanceof TimelineCreateAdAdapterItem;
	}

	/**
	 * Left empty because the holder's content does not depend on the item. Everything is wired
	 * once when the holder is created.
	 */
	@Override
	public void onBindViewHolder(@NonNull TimelineCreateAdAdapterItem item,
	                             @NonNull TimelineCreateAdHolder holder,
	                             @NonNull List<Object> payloads) {
	}

	@NonNull
	@Override
	public TimelineCreateAdHolder onCreateViewHolder(@NonNull ViewGroup parent) {
		return new TimelineCreateAdHolder(parent, timelineListener);
	}

	public static class TimelineCreateAdHolder extends RecyclerView.ViewHolder {
		private Button laterButton;
		private Button goButton;

		public TimelineCreateAdHolder(@NonNull final ViewGroup parent, RoadmapV2TimelineListener timelineListener) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_create_ad, parent, false));

			findViews();

			// The integer tells TimelineAdClickListener which of the two buttons it serves, 0 for
			// the later button and 1 for the go button.
			laterButton.setOnClickListener(new TimelineAdClickListener(timelineListener, 0));
			goButton.setOnClickListener(new TimelineAdClickListener(timelineListener, 1));
		}

		/**
		 * The later button calls redirectToCreateAd on the listener, and the view argument is not
		 * used.
		 */
		public static void onLaterButtonClick(RoadmapV2TimelineListener timelineListener, View v) {
			redirectToCreateAdAction(timelineListener, v);
		}

		public static void onGoButtonClick(RoadmapV2TimelineListener timelineListener, View v) {
			createUserJourneyAction(timelineListener, v);
		}

		private void findViews() {
			laterButton = this.itemView.findViewById(R.id.later_button);
			// disable the "later" button in alesy
			if (NetworkIds.isAlesy())
				laterButton.setVisibility(View.GONE);

			goButton = this.itemView.findViewById(R.id.go_button);
			// INVISIBLE, unlike the GONE used for the later button, keeps the go button's space in
			// the layout when ridesharing is turned off by the resource flag.
			if (!goButton.getContext().getResources().getBoolean(R.bool.dynamic_ridesharing_enabled)) {
				goButton.setVisibility(View.INVISIBLE);
			}
		}

		private static void redirectToCreateAdAction(RoadmapV2TimelineListener timelineListener, View v) {
			timelineListener.redirectToCreateAd();
		}

		private static void createUserJourneyAction(RoadmapV2TimelineListener timelineListener, View v) {
			timelineListener.createUserJourney();
		}
	}

}
