/*
 * An adapter delegate for the partner row of the timeline. The holder inflates a layout that
 * contains a LinearLayout. On each bind that layout is cleared and refilled with one child per
 * partner of the item. The child is an ImageView when the partner resolves to a drawable, and
 * otherwise a black sans-serif TextView with the partner's name. If the item has no partners, the
 * row is left empty.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.partnership;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.TripJourneyPartner;
import com.is.android.R;
import com.is.android.domain.trip.TripExtensionsKt;
import com.is.android.views.roadmapv2.timeline.model.footer.TimelinePartnerAdapterItem;

import java.util.List;

public class TimelinePartnerAdapterDelegate extends AbsListItemAdapterDelegate<TimelinePartnerAdapterItem, TimelineAdapterItem, TimelinePartnerAdapterDelegate.TimelinePartnershipHolder> {
	@Override
	public boolean isForViewType(@NonNull final TimelineAdapterItem item,
	                             @NonNull final List<TimelineAdapterItem> items,
	                             final int position) {
		return item instanceof TimelinePartnerAdapterItem;
	}

	@Override
	public void onBindViewHolder(@NonNull final TimelinePartnerAdapterItem item,
	                             @NonNull final TimelinePartnershipHolder holder,
	                             @NonNull final List<Object> payloads) {
		// Holders are recycled, so without this clear the partner views of an earlier item would
		// add up in the row.
		holder.partnersLayout.removeAllViews();
		final Context context = holder.itemView.getContext();
		for (final TripJourneyPartner partner : item.getPartners()) {
			final @DrawableRes int drawableRes = TripExtensionsKt.getPartnerDrawableRes(partner);
			// Android resource ids are positive, so a value of 0 or less is treated as having no
			// logo, and the name is shown as text instead.
			if (drawableRes > 0) {
				final ImageView imageView = new ImageView(context);
				imageView.setImageResource(drawableRes);
				holder.partnersLayout.addView(imageView);
			} else {
				final TextView textView = new TextView(context);
				textView.setTypeface(Typeface.SANS_SERIF);
				textView.setTextColor(Color.BLACK);
				textView.setText(partner.getName());
				holder.partnersLayout.addView(textView);
			}
		}
	}

	@NonNull
	@Override
	public TimelinePartnershipHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
		return new TimelinePartnershipHolder(parent);
	}

	/**
	 * partnersLayout has package access so that the delegate above can fill it directly.
	 */
	public static class TimelinePartnershipHolder extends RecyclerView.ViewHolder {

		LinearLayout partnersLayout;

		public TimelinePartnershipHolder(@NonNull final ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_partner, parent, false));
			partnersLayout = this.itemView.findViewById(R.id.partners_layout);
		}
	}
}
