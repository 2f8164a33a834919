/*
 * Binds a ride-sharing ad from an external operator in the timeline header. It finds the
 * operator's brand entry to get a logo URL and makes the origin row clickable only when the first
 * user journey has a link. It loads the logo with Coil, and when there is no logo, or the load
 * fails, it shows the text "book on operator" instead. The rest of the row takes one of two forms.
 * In line ride-sharing mode it shows the number of matching ads and the price. Otherwise it shows
 * the available seats and the price. showBookDialog takes the same delegate, item, context and URL
 * that are given to the click listener. It logs Xiti events and asks the user to confirm before
 * the URL is opened.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.core.R;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationClickListener;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineExternalAdAdapterItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import unnamed.ComposeStringHelpers;

public class TimelineExternalAdAdapterDelegate extends AbsListItemAdapterDelegate<TimelineExternalAdAdapterItem, TimelineAdapterItem, TimelineExternalAdAdapterViewHolder> {

	/**
	 * The tag manager is injected lazily by Koin, so it is only looked up the first time
	 * getValue() is called.
	 */
	private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

	@Override
	public boolean isForViewType(@NonNull TimelineAdapterItem item,
	                             @NonNull List<TimelineAdapterItem> items,
	                             int position) {
		return item instanceof TimelineExternalAdAdapterItem;
	}

	@Override
	public void onBindViewHolder(@NonNull TimelineExternalAdAdapterItem item,
	                             @NonNull TimelineExternalAdAdapterViewHolder holder,
	                             @NonNull List<Object> payloads) {
		// Brands are looked up by the operator name. When there is no entry, the logo URL is null
		// and the text fallback is used.
		AppNetwork.Operator operator = Contents.get().getNetwork().getBrands().get(item.getJourney().getRidesharingOperator());
		String logoUrl = operator != null ? operator.getLogoUrl() : null;

		Context context = holder.itemView.getContext();

		String routeUrl = null;
		UserJourney userJourney = item.getJourney().getFirstUserJourneyResult();
		// A journey without a link leaves routeUrl null. The click listener is then cleared below,
		// so a recycled holder does not keep the previous ad's link.
		if(userJourney.getLink() != null) {
			routeUrl = userJourney.getLink().getUrl();
		}

		holder.layoutOrigin.setOnClickListener(routeUrl != null ? new FavoriteDestinationClickListener(this, item, context, routeUrl, 1) : null);

		if (logoUrl != null) {
			holder.imageOrigin.setVisibility(View.VISIBLE);
			// The origin text is cleared while a logo is meant to be shown. onImageNotLoaded puts
			// text back if the load fails.
			holder.origin.setText("");
			// Coil's listener takes callbacks for start, cancel, error and success, in that order.
			// Only the error callback does any work, and it switches the row to the text fallback.
			ImageRequest imageRequest = new ImageRequest.Builder(context)
					.target(holder.imageOrigin)
					.data(logoUrl)
					.listener(
							TimelineExternalAdAdapterDelegate::noOpImageRequestA,
							TimelineExternalAdAdapterDelegate::noOpImageRequestB,
							(request, result) -> {
								onImageNotLoaded(holder, item, context);
								return Unit.INSTANCE;
							},
							(request, result) -> noOpImageSuccess(request, result)
					)
					.build();
			ComposeStringHelpers.enqueueImage(imageRequest, imageRequest);
		} else {
			onImageNotLoaded(holder, item, context);
		}

		if (userJourney.islineRideSharingMode()) {
			holder.availablePlacesLayout.setVisibility(View.GONE);
			holder.matchingAdsLayout.setVisibility(View.VISIBLE);
			// getNbJourneys gives the number of matching ads. A count below 1 hides that row
			// entirely.
			int matching_ads = userJourney.getNbJourneys();

			if(matching_ads < 1) {
				holder.matchingAdsLayout.setVisibility(View.GONE);
			} else {
				// The count picks the plural form and also fills the placeholder, so 3 gives the
				// plural form formatted with 3.
				String text = ISApp.getAppContext().getResources().getQuantityString(R.plurals.matching_ad_number, matching_ads, matching_ads);
				holder.matchingAds.setText(text);
			}

			String formatTotalcost = item.getJourney().getFormatTotalcost(context);
			// When the journey has a total cost, the price reads as the "from" prefix, a space and
			// the formatted cost. Otherwise the formatted value is shown alone.
			String priceByPlaceText = item.getJourney().hasTotalCost() ? TextUtils.concat(context.getResources().getString(R.string.from_price_prefix), " ", formatTotalcost).toString() : formatTotalcost;
			holder.priceByPlace.setText(priceByPlaceText);

			holder.infoLayout.setVisibility(View.VISIBLE);
		} else {
			holder.availablePlacesLayout.setVisibility(View.VISIBLE);

			// With no vehicle the seat count is 0. Any count that is not positive is shown as
			// "--".
			int availablePlacesInt = userJourney.getVehicle() != null ? userJourney.getVehicle().getAvailableseats() : 0;
			String availablePlaces = availablePlacesInt > 0 ? String.valueOf(availablePlacesInt) : "--";
			holder.availablePlaces.setText(availablePlaces);

			holder.matchingAdsLayout.setVisibility(View.GONE);
			holder.priceByPlace.setText(item.getJourney().getFormatTotalcost(context));
			holder.infoLayout.setVisibility(View.GONE);
		}
	}

	@NonNull
	@Override
	public TimelineExternalAdAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
		return new TimelineExternalAdAdapterViewHolder(parent);
	}

	private static Unit noOpImageRequestA(ImageRequest imageRequest) {
		return Unit.INSTANCE;
	}

	private static Unit noOpImageRequestB(ImageRequest imageRequest) {
		return Unit.INSTANCE;
	}

	public static Unit noOpImageSuccess(ImageRequest imageRequest, SuccessResult successResult) {
		return Unit.INSTANCE;
	}

	private void onImageNotLoaded(@NonNull TimelineExternalAdAdapterViewHolder holder, @NonNull TimelineExternalAdAdapterItem item, @NonNull Context context) {
		// Both hiding the image and clearing its bitmap keep a recycled holder from showing a logo
		// left over from an earlier ad.
		holder.imageOrigin.setVisibility(View.GONE);
		holder.imageOrigin.setImageBitmap(null);
		holder.origin.setText(context.getString(R.string.book_on, item.getJourney().getRidesharingOperator()));
	}

	public static void showBookDialog(final TimelineExternalAdAdapterDelegate delegate, final @NonNull TimelineExternalAdAdapterItem item, final Context context, final String routeUrl, final View view) {
		// The event name is the book prefix followed by the operator name in lower case. It is
		// logged when the dialog opens, before the user answers.
		delegate.sdkTagManager.getValue().track(XitiEvents.BOOK_PREFIX + item.getJourney().getRidesharingOperator().toLowerCase(), TimelineExternalAdAdapterDelegate::trackXitiSecondary);

		new MaterialAlertDialogBuilder(context)
				.setMessage(context.getString(R.string.question_book, item.getJourney().getRidesharingOperator()))
				.setPositiveButton(context.getString(R.string.KEY_OK), (dialogInterface, i) -> {
					// On confirmation a second, redirect event is logged, and then the route URL
					// is opened with ACTION_VIEW.
					delegate.sdkTagManager.getValue().track(XitiEvents.REDIRECT_PREFIX + item.getJourney().getRidesharingOperator().toLowerCase(), (trackBuilder) -> trackXitiSecondary(trackBuilder));
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(routeUrl)));
				})
				.setNegativeButton(context.getString(R.string.KEY_CANCEL), TimelineExternalAdAdapterDelegate::dismissDialog)
				.create()
				.show();

	}

	/**
	 * Cancel only closes the dialog, so no redirect event is logged and nothing is opened.
	 */
	private static void dismissDialog(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

	/**
	 * The book event and the redirect event both use this builder, so they share the same Xiti
	 * type and chapters.
	 */
	private static Unit trackXitiSecondary(TrackBuilder tb) {
		tb.xiti(TimelineExternalAdAdapterDelegate::setCarsharingRouteChapters);
		return null;
	}

	/**
	 * This sets the Xiti type to event, with the chapters route, detail and carsharing in that
	 * order.
	 */
	private static Unit setCarsharingRouteChapters(XitiTrackBuilder xitiTrackBuilder) {
		xitiTrackBuilder.setType(XitiEvents.TYPE_EVENT.getValue());
		xitiTrackBuilder.setChapter1(XitiChapters.ROUTE.getValue());
		xitiTrackBuilder.setChapter2(XitiChapters.DETAIL.getValue());
		xitiTrackBuilder.setChapter3(XitiChapters.CARSHARING.getValue());

		return null;
	}
}
