/*
 * An abstract RecyclerView holder for a footer box that the user can expand and collapse. Its item
 * view is a TimelineFooterItemBoxExpandable built directly in code. bindItem reads whether the box
 * is open from TimelineStates, keyed by adapter position and tag, and fills the view. A tap on the
 * header logs an analytics event that depends on the concrete subclass, flips the stored state and
 * animates the box. The open state lives in TimelineStates rather than in the holder, so it is
 * kept when holders are recycled.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.TimelineStates;
import com.is.android.views.roadmapv2.timeline.view.footers.co2.TimelineFooterCo2Holder;
import com.is.android.views.roadmapv2.timeline.view.footers.price.TimelineFooterPriceHolder;

import kotlin.Unit;

public abstract class TimelineFooterBaseBoxExpandableHolder extends RecyclerView.ViewHolder {

	protected TimelineFooterItemBoxExpandable timelineFooterItemBoxExpandable;

	public TimelineFooterBaseBoxExpandableHolder(@NonNull final ViewGroup parent) {
		// The item view is created here instead of being inflated from a layout. findViews relies
		// on this, because it casts itemView back to TimelineFooterItemBoxExpandable.
		super(new TimelineFooterItemBoxExpandable(parent.getContext()));
		findViews(this.itemView);
	}

	private void findViews(@NonNull final View view) {
		timelineFooterItemBoxExpandable = (TimelineFooterItemBoxExpandable) view;
	}

	public void bindItem(@NonNull final TimelineStates timelineStates, @NonNull final RoadmapV2TimelineListener timelineListener,
	                     @NonNull String tag,
	                     @NonNull String title,
	                     @NonNull String iconText,
	                     @Nullable String price,
	                     @DrawableRes int hint,
	                     @ColorRes int iconColor,
	                     boolean animate,
	                     @Nullable View expandableChild,
	                     @Nullable Boolean isUniversalTariff,
	                     @NonNull final SDKTagManager sdkTagManager) {
		// The default false means a position and tag pair with no stored state starts collapsed.
		final boolean openTag = timelineStates.getStateBoolean(getAbsoluteAdapterPosition(), tag, false);

		timelineFooterItemBoxExpandable.populateView(
				openTag,
				title,
				hint,
				iconText,
				price,
				expandableChild,
				isUniversalTariff,
				iconColor,
				animate
		);

		final View headerCard = this.itemView.findViewById(R.id.header_card);
		// The listener is replaced on each bind, so it always captures the current tag, listener,
		// tag manager and colour. The position is read when the tap happens, not when the holder
		// is bound.
		headerCard.setOnClickListener(v -> {
			if (TimelineFooterBaseBoxExpandableHolder.this instanceof TimelineFooterCo2Holder) {
				sdkTagManager.track(TimelineFooterBaseBoxExpandableHolder::trackRoadmapCo2);
			}
			if (TimelineFooterBaseBoxExpandableHolder.this instanceof TimelineFooterPriceHolder) {
				sdkTagManager.track(TimelineFooterBaseBoxExpandableHolder::trackRoadmapCarCost);
			}
			// toggleStateBoolean returns the new value, for example true when a collapsed box is
			// opened. The callback below uses it.
			final boolean isExpanded = timelineStates.toggleStateBoolean(getAbsoluteAdapterPosition(), tag, false);
			// The callback runs after the toggle, and it scrolls the timeline to this item only
			// when the box has just been opened.
			timelineFooterItemBoxExpandable.toggleExpandableLayout(() -> {
				if (isExpanded) {
					timelineListener.scrollTimelineToSeeAdapterPos(getAbsoluteAdapterPosition());
				}
			}, iconColor, animate);
		});
	}

	/**
	 * This returns Kotlin Unit because the tag manager takes a Kotlin function. It sends one
	 * Mixpanel event with no extra properties.
	 */
	private static Unit trackRoadmapCo2(final TrackBuilder trackBuilder) {
		trackBuilder.mixpanel(
				Events.ROAD_MAP_CO2.getValue(),
				mixpanelTrackBuilder -> Unit.INSTANCE
		);
		return Unit.INSTANCE;
	}

	private static Unit trackRoadmapCarCost(final TrackBuilder trackBuilder) {
		trackBuilder.mixpanel(
				Events.ROAD_MAP_CAR_COST.getValue(),
				mixpanelTrackBuilder -> Unit.INSTANCE
		);
		return Unit.INSTANCE;
	}
}
