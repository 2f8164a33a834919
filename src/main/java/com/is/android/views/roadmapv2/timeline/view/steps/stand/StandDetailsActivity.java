/*
 * Shows one stand on a map beside a details panel, and lets the user pick another nearby stand or
 * open the stand's booking link. onCreate reads the stand from the shared Contents holder, binds
 * the views, attaches the map fragment and fills the panel. When the map is ready, onMapReady
 * draws the start or end marker, the selected stand, the path to it and the alternative stands,
 * then fits the camera. Tapping an alternative marker swaps the shared stand field, refills the
 * panel, redraws the path and swaps both marker icons. The change-stand button returns whichever
 * stand is selected at that moment as the activity result.
 */
package com.is.android.views.roadmapv2.timeline.view.steps.stand;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.ui.IconGenerator;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.calberio.maps.model.Polyline;
import com.calberio.sdk.tools.Makeup;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.tools.KToolsKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;
import java.util.List;

public class StandDetailsActivity extends BaseActivity implements GenericMapFragment.MapReadyListener,
		MapKit.OnMarkerClickListener, GenericMapFragment.OnViewCreatedListener {


	/**
	 * Boolean flag only: when true, the stand is read from Contents rather than from the intent.
	 */
	public static final String INTENT_OBJECT = "intent_object";
	public static final String INTENT_CHANGE_STAND = "intent_change_stand";
	public static final String INTENT_VIEW_STAND = "intent_view_stand";
	/**
	 * Result code set by finishWithChangedStand, with the chosen stand stored under
	 * INTENT_CHANGE_STAND.
	 */
	public static final int CHANGE_STAND_RESULT_CODE = 2501;

	private Button buttonBookNow;
	private ImageView standModeIcon;
	private TextView standName;
	private TextView distanceToStand;
	private TextView bikeAvailable;
	private TextView standAvailable;
	private TextView standPriceInfo;
	private TextView bikeAvailableDescription;
	private TextView standAvailableDescription;
	/**
	 * Camera points kept when the map became ready before the fragment had a view; onViewCreated
	 * uses them later.
	 */
	private List<LatLng> pointsListToAnimate;
	private GenericMapFragment mapFragment;
	private FloatingActionButton changeStandFab;
	private boolean viewStand;
	/**
	 * Marker of the selected stand; onMarkerClick compares taps against it, and addIcon replaces
	 * it whenever the selected icon is redrawn.
	 */
	private Marker marker;
	private TimelineStandInterface stand;
	private LinearLayout availabilityContainer;
	private LinearLayout nowSeparatorContainer;
	private RelativeLayout capacityContainer;
	private RelativeLayout bikeAvailableContainer;
	private TextView standCapacity;
	private TextView standCapacityDescription;
	/**
	 * Polylines of the path currently drawn, removed before another path is drawn.
	 */
	private List<Polyline> currentPath;

	/**
	 * Positions of the alternative stands, added to every camera fit so they stay in view after
	 * the selection changes.
	 */
	private List<LatLng> allStandPoints = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.roadmap_v2_stand_details_activity);

		final Intent intent = getIntent();
		// The stand is not carried in the intent, so the caller must fill Contents before starting
		// this screen; fillViews and onMapReady dereference stand without a check.
		if (intent.getBooleanExtra(INTENT_OBJECT, false)) {
			stand = Contents.get().getStand();
		}
		// Must be set before initViews and fillViews, which both decide the change button and the
		// distance text from it.
		viewStand = getIntent().getBooleanExtra(INTENT_VIEW_STAND, false);

		Tools.configureToolbar(this, R.id.toolbar);
		initViews();
		initMapFragment();
		fillViews();
	}

	/**
	 * View-only launch: the stand comes from Contents, and the change button and distance are
	 * hidden.
	 */
	public static Intent getSingleStandIntent(Context context) {
		final Intent intent = new Intent(context, StandDetailsActivity.class);
		intent.putExtra(INTENT_OBJECT, true);
		intent.putExtra(INTENT_VIEW_STAND, true);
		return intent;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes the screen without setting a result, so no stand change is
		// reported.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void initMapFragment() {
		final GenericMapFragment.MapOptions options = new GenericMapFragment.MapOptions();
		options.setLiteModeActive(false);
		options.setPinchZoomActive(true);
		options.setBottomBarActive(false);
		options.setZoomControlsActive(false);
		mapFragment = GenericMapFragment.newInstance(this, options);
		// commitNow attaches the fragment synchronously rather than queueing the transaction.
		getSupportFragmentManager().beginTransaction()
								   .replace(R.id.map_fragment_container, mapFragment)
								   .commitNow();
	}

	private void initViews() {
		availabilityContainer = findViewById(R.id.layout_availability_container);
		capacityContainer = findViewById(R.id.layout_capacity_container);
		nowSeparatorContainer = findViewById(R.id.now_separator_container);
		bikeAvailableContainer = findViewById(R.id.bike_available_container);
		standModeIcon = findViewById(R.id.image_stand_mode);
		standName = findViewById(R.id.text_stand_name);
		distanceToStand = findViewById(R.id.text_stand_distance_from_to);
		standPriceInfo = findViewById(R.id.text_stand_price);
		buttonBookNow = findViewById(R.id.book_now);
		bikeAvailable = findViewById(R.id.text_bike_available);
		bikeAvailableDescription = findViewById(R.id.text_bike_available_description);
		standAvailable = findViewById(R.id.text_stand_available);
		standAvailableDescription = findViewById(R.id.text_stand_available_description);
		standCapacity = findViewById(R.id.text_capacity);
		standCapacityDescription = findViewById(R.id.text_capacity_description);

		changeStandFab = findViewById(R.id.fab_change_stand);
		// In view-only mode the stand cannot be swapped, so the change button gets no listener
		// (fillViews hides it) and the distance is hidden.
		if (!viewStand) {
			changeStandFab.setOnClickListener(new StandClickListener(this,1));
			distanceToStand.setVisibility(View.VISIBLE);
		} else {
			distanceToStand.setVisibility(View.GONE);
		}
	}

	private void fillViews() {
		// Runs once from onCreate and again on every marker tap. Each branch therefore sets the
		// visibility of the panels it owns, so the previous stand's layout does not carry over.
		standModeIcon.setImageBitmap(stand.getBitmapIcon(standModeIcon.getContext()));
		standName.setText(stand.getTitle());
		distanceToStand.setText(stand.getDistanceAsString(ISApp.applicationContext));

		// Hidden first so that a stand without price text does not keep the previous stand's
		// price.
		standPriceInfo.setVisibility(View.GONE);
		if (StringTools.isNotEmpty(stand.getPriceInfo())) {
			standPriceInfo.setVisibility(View.VISIBLE);
			standPriceInfo.setText(stand.getPriceInfo());
		}

		// Recomputed on each fill; the free-floating branch below hides the button again whatever
		// the mode.
		changeStandFab.setVisibility(viewStand ? View.GONE : View.VISIBLE);
		// Three layouts: live availability figures, no panels at all for free-floating vehicles,
		// or a static capacity panel.
		if (stand.isAvailabilityRealTime()) {
			final int statusColor = stand.getStatusColor(ISApp.applicationContext);
			availabilityContainer.setVisibility(View.VISIBLE);
			nowSeparatorContainer.setVisibility(View.VISIBLE);
			capacityContainer.setVisibility(View.GONE);
			if ("BIKESHARINGSTATION".equals(stand.getType())) {
				// The cast relies on the type string matching the concrete BikeSharingStation
				// class.
				BikeSharingStation bikeStand = (BikeSharingStation) stand;
				bikeAvailableContainer.setVisibility(View.VISIBLE);
				bikeAvailable.setText(String.valueOf(bikeStand.getBikes()));
				standAvailable.setText(String.valueOf(bikeStand.getStands()));
				bikeAvailableDescription.setText(formatDescriptionText(com.calberio.core.R.plurals.bike_available_desc_stand_view_details, bikeStand.getBikes()));
				standAvailableDescription.setText(formatDescriptionText(com.calberio.core.R.plurals.stand_available_desc_stand_view_details, bikeStand.getStands()));
				// Only the figure that matters is coloured by status: bikes at a start station,
				// free docks otherwise.
				if (bikeStand.isBikeSharingStationStart()) {
					bikeAvailable.setTextColor(statusColor);
					bikeAvailableDescription.setTextColor(statusColor);
				} else {
					standAvailable.setTextColor(statusColor);
					standAvailableDescription.setTextColor(statusColor);
				}
			} else {
				bikeAvailableContainer.setVisibility(View.GONE);
				// Other live stands show a single count with its own description, both in the
				// status colour.
				standAvailable.setText(String.valueOf(stand.getCount()));
				standAvailableDescription.setText(stand.getCountDescription(ISApp.applicationContext));
				standAvailable.setTextColor(statusColor);
				standAvailableDescription.setTextColor(statusColor);
			}
		} else if ("FREEFLOATINGINFORMATION".equals(stand.getType())) {
			availabilityContainer.setVisibility(View.GONE);
			nowSeparatorContainer.setVisibility(View.GONE);
			capacityContainer.setVisibility(View.GONE);
			changeStandFab.setVisibility(View.GONE);

		} else {
			availabilityContainer.setVisibility(View.GONE);
			nowSeparatorContainer.setVisibility(View.GONE);
			fillCapacity(stand);
		}

		// The booking button appears only when a URL exists; it is rebuilt on each fill, so
		// switching to a stand without a URL hides it.
		if (!TextUtils.isEmpty(stand.getBookingUrl())) {
			buttonBookNow.setVisibility(View.VISIBLE);
			buttonBookNow.setOnClickListener(new StandClickListener(this,0));
		} else {
			buttonBookNow.setVisibility(View.GONE);
		}
	}

	/**
	 * Gets the plural text for the value and splits it on spaces. The first word is sized 16 and
	 * the second 10, and any later words are dropped. The text must hold at least two
	 * space-separated words, or reading index 1 throws ArrayIndexOutOfBoundsException.
	 */
	private CharSequence formatDescriptionText(@PluralsRes int pluralRef, int value) {
		final String descriptionPlurals = getApplicationContext().getResources().getQuantityString(pluralRef, value);
		return Makeup.create()
					 .append(descriptionPlurals.split(" ")[0]).size(16, true)
					 .append(descriptionPlurals.split(" ")[1]).size(10, true)
					 .apply();
	}

	private Drawable getIconDrawable(TimelineStandInterface stand, boolean isSelected) {
		// The drawable is mutated before colouring, so the changes affect only this marker and not
		// the resource state shared by every copy.
		final LayerDrawable markerLayerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.map_stand_custom_marker).mutate();
		final GradientDrawable markerOvalInside = (GradientDrawable) markerLayerDrawable.findDrawableByLayerId(R.id.marker_oval);
		final GradientDrawable markerOvalInsideShadow = (GradientDrawable) markerLayerDrawable.findDrawableByLayerId(R.id.marker_oval_shadow);

		if (isSelected) {
			// Selected: the shadow fades from the full status colour through alpha 75 to
			// transparent, and SRC mode replaces the inner oval's pixels with the network colour.
			final int statusColor = stand.getStatusColor(ISApp.applicationContext);
			markerOvalInsideShadow.setColors(new int[]{
					statusColor,
					Color.argb(75, Color.red(statusColor), Color.green(statusColor), Color.blue(statusColor)),
					Color.argb(0, Color.red(statusColor), Color.green(statusColor), Color.blue(statusColor))
			});
			markerOvalInsideShadow.setAlpha(100);
			markerOvalInside.setColorFilter(getResources().getColor(com.calberio.design.R.color.networkPrimaryColor), PorterDuff.Mode.SRC);
		} else {
			// Not selected: the shadow is hidden and the oval gets a 2dp outline in the status
			// colour.
			markerOvalInsideShadow.setAlpha(0);
			markerOvalInside.setStroke((int) Tools.convertDpToPixel(2, this), stand.getStatusColor(ISApp.applicationContext));
		}
		return markerLayerDrawable;
	}

	private void fillCapacity(TimelineStandInterface stand) {
		capacityContainer.setVisibility(View.VISIBLE);
		// A count of -1 means no count is known, so the number is hidden and the unavailable label
		// is shown instead.
		if (stand.getCount() == -1) {
			standCapacity.setVisibility(View.GONE);
			standCapacityDescription.setText(com.calberio.core.R.string.unavailable);
		} else {
			standCapacity.setVisibility(View.VISIBLE);
			standCapacity.setText(String.valueOf(stand.getCount()));
			standCapacityDescription.setText(stand.getCountDescription(ISApp.applicationContext));
		}
	}

	/**
	 * Static bridges that StandClickListener calls to reach the private handlers.
	 */
	public static void onBookNowClicked(StandDetailsActivity activity, View view) {
		activity.openBookingUrl(view);
	}

	public static void onChangeStandClicked(StandDetailsActivity activity, View view) {
		activity.finishWithChangedStand(view);
	}

	private void openBookingUrl(View view) {
		try {
			// Opens the URL with any app that handles ACTION_VIEW; if none exists, the error is
			// logged and the screen stays open.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stand.getBookingUrl())));
		} catch (ActivityNotFoundException e) {
			Timber.e(e);
		}
	}

	public void onMapCreated(@NonNull MapKit mapKit) {
		// do nothing
	}

	@Override
	public void onMapReady(MapKit mapKit) {
		// Draws in this order: start or end marker, selected stand, path, then the alternatives,
		// whose positions are also collected for the camera fit.
		mapFragment.getMapView().setOnMarkerClickListener(this);
		IconGenerator iconGenerator = new IconGenerator(this);
		final List<TimelineStandInterface> standAlternatives = stand.getStandAlternatives();
		displayStartStopMarker();
		addIcon(iconGenerator, stand, true);
		final List<LatLng> latLngList = displayPathToStand();
		for (TimelineStandInterface alternativeStand : standAlternatives) {
			addIcon(iconGenerator, alternativeStand, false);
			allStandPoints.add(LocationExtKt.toModel(alternativeStand.getPosition()));
		}

		latLngList.addAll(allStandPoints);
		// Posting waits for the fragment view to be laid out before fitting bounds. Without a
		// view, the points are kept for onViewCreated.
		if (mapFragment.getView() != null) {
			mapFragment.getView().post(() -> moveMapToList(latLngList));
		} else {
			pointsListToAnimate = latLngList;
		}
	}

	private List<LatLng> displayPathToStand() {
		// Clears the previous stand's path, so only one path is shown after switching. With an
		// empty path, the returned list is empty and nothing is drawn.
		if (this.currentPath != null) {
			for (Polyline polyline : this.currentPath) {
				polyline.remove();
			}
		}

		List<LatLng> latLngList = new ArrayList<>();
		if (StringTools.isNotEmpty(stand.getPathToStand())) {
			latLngList = MapTools.decode(stand.getPathToStand());

			final ParcelableArrayListLatLng pathPoints = new ParcelableArrayListLatLng();
			pathPoints.addAll(latLngList);
			// The polyline helpers take a collection of segments, so the whole path is wrapped as
			// a single segment.
			ArrayList latLngListAbstractCollection = new ArrayList<>();
			latLngListAbstractCollection.add(pathPoints);
			// Park-and-ride paths use the car style, and every other type uses the walking style.
			if ("PARKANDRIDE".equals(stand.getType())) {
				this.currentPath = PolylineTools.INSTANCE.drawCarPolyline(mapFragment.getMapView(), latLngListAbstractCollection, this);
			} else {
				this.currentPath = PolylineTools.INSTANCE.drawWalkPolyline(mapFragment.getMapView(), latLngListAbstractCollection, this);
			}
		}
		return latLngList;
	}

	private void displayStartStopMarker() {
		if (StringTools.isNotEmpty(stand.getPathToStand())) {
			final List<LatLng> latLngList = MapTools.decode(stand.getPathToStand());
			// Marks the path end next to the trip point: its first point when the stand is near
			// the start, otherwise its last point. A non-empty path string must decode to at least
			// one point.
			if (stand.isNearStartingPoint()) {
				addStartMarker(latLngList.get(0));
			} else { // Near ending point
				addStopMarker(latLngList.get(latLngList.size() - 1));
			}
		}
	}

	private void addIcon(IconGenerator iconFactory, TimelineStandInterface nearestStand, boolean isSelectedStand) {
		final IconGenerator iconGenerator = initIcon(iconFactory, nearestStand, isSelectedStand);
		final Bitmap iconBitmap = iconGenerator.makeIcon();
		final MarkerOptions iconMarkerOptions = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
				.position(new LatLng(nearestStand.getPosition().latitude, nearestStand.getPosition().longitude))
				.anchor(iconGenerator.getAnchorU(), iconGenerator.getAnchorV());
		// Every stand marker is tagged with its stand so that onMarkerClick can recover it; only
		// the selected one is kept in marker.
		if (isSelectedStand) {
			marker = mapFragment.getMapView().addMarker(iconMarkerOptions);
			marker.setTag(nearestStand);
		} else {
			mapFragment.getMapView().addMarker(iconMarkerOptions).setTag(nearestStand);
		}
	}

	/**
	 * Fills the shared IconGenerator with a freshly inflated marker view. It shows a mode icon
	 * when the count is -1 and the count text otherwise, white on the selected marker.
	 */
	private IconGenerator initIcon(IconGenerator iconFactory, TimelineStandInterface nearestStand, boolean isSelectedStand) {
		final View iconView = getLayoutInflater()
				.inflate(R.layout.roadmap_v2_timeline_item_step_stand_marker, null);

		final AppCompatTextView iconText = iconView.findViewById(R.id.text);
		final ImageView iconImg = iconView.findViewById(R.id.img);
		final ImageView stepMarker = iconView.findViewById(R.id.step_marker_img);

		// Bike uses the bike-line colour and other types black when not selected; the scooter icon
		// gets no tint.
		if (nearestStand.getCount() == -1) {
			if ("BIKESHARINGSTATION".equals(nearestStand.getType())) {
				iconImg.setImageResource(com.calberio.core.R.drawable.ic_mode_bike);
				iconImg.setColorFilter(ContextCompat.getColor(this,
						isSelectedStand ?
								com.calberio.design.R.color.white :
								R.color.bike_line_color));
			} else if ("FREEFLOATINGINFORMATION".equals(nearestStand.getType())) {
				iconImg.setImageResource(com.calberio.core.R.drawable.ic_mode_scooter);
			} else {
				iconImg.setImageResource(com.calberio.core.R.drawable.ic_mode_car);
				iconImg.setColorFilter(ContextCompat.getColor(this,
						isSelectedStand ?
								com.calberio.design.R.color.white :
								com.calberio.design.R.color.black));
			}
			iconImg.setVisibility(View.VISIBLE);
			iconText.setVisibility(View.GONE);
		} else {
			iconText.setTextColor(isSelectedStand ? Color.WHITE : nearestStand.getStatusColor(ISApp.applicationContext));
			iconText.setVisibility(View.VISIBLE);
			iconText.setText(String.valueOf(nearestStand.getCount()));
			iconImg.setVisibility(View.GONE);
		}
		iconFactory.setContentView(iconView);

		// Set after setContentView but before makeIcon in addIcon renders the view, so the
		// coloured drawable still shows.
		stepMarker.setImageDrawable(getIconDrawable(nearestStand, isSelectedStand));
		// Clears the generator's default background so only the custom drawable frames the icon.
		iconFactory.setBackground(null);
		return iconFactory;
	}

	private void addStartMarker(LatLng latLng) {
		mapFragment.getMapView().addMarker(new MarkerOptions()
				.position(latLng)
				.title(getResources().getString(com.calberio.core.R.string.start_point))
				.icon(KToolsKt.fromVectorRes(this, com.calberio.design.R.drawable.ic_place_start_legacy))
		);
	}

	private void addStopMarker(LatLng latLng) {
		mapFragment.getMapView().addMarker(new MarkerOptions()
				.position(latLng)
				.title(getResources().getString(com.calberio.core.R.string.end_point))
				.icon(KToolsKt.fromVectorRes(this, com.calberio.design.R.drawable.ic_place_end_legacy))
		);
	}

	@Override
	public boolean onMarkerClick(Marker nextMarker) {
		// Taps on the marker already selected, or on the untagged start and end markers, are not
		// consumed.
		if (nextMarker.getId().equals(marker.getId()) || !(nextMarker.getTag() instanceof TimelineStandInterface)) {
			return false;
		}
		// Order matters because updateMarker draws from the stand field, not from the marker's
		// tag. The old marker is redrawn while stand still holds the old stand, and the new one
		// only after stand is reassigned.
		updateMarker(marker, false);
		stand = (TimelineStandInterface) nextMarker.getTag();
		fillViews();
		List<LatLng> latLngList = displayPathToStand();
		// updateMarker removes this marker and addIcon stores the newly added selected marker in
		// marker, so this assignment only lasts for that call.
		marker = nextMarker;
		updateMarker(nextMarker, true);

		latLngList.addAll(allStandPoints);

		// Fits the new path plus every alternative, animated, with the roadmap padding.
		MapTools.centerMap(latLngList, mapFragment.getMapView(), true, getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
		return true;
	}

	/**
	 * Replaces the given marker with one drawn for the current stand, using a new generator.
	 */
	private void updateMarker(Marker nextMarker, boolean isSelectedStand) {
		nextMarker.remove();
		addIcon(new IconGenerator(this), stand, isSelectedStand);
	}

	@Override
	public void onViewCreated() {
		if (pointsListToAnimate != null && mapFragment.getView() != null) {
			mapFragment.getView().post(this::movePendingPoints);
		}
	}

	private void movePendingPoints() {
		moveMap(pointsListToAnimate);
	}

	private void moveMapToList(List<LatLng> latLngList) {
		moveMap(latLngList);
	}

	private void moveMap(List<LatLng> latLngList) {
		// With no path and no alternatives, there is nothing to fit, so the camera zooms to the
		// stand itself.
		if (latLngList.size() == 0) {
	   		 MapTools.zoomToPosition(LocationExtKt.toModel(stand.getPosition()), mapFragment.getMapView(), false, 200);
		} else {
			MapTools.centerMap(latLngList, mapFragment.getMapView(), true, getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap));
		}
	}

	/**
	 * Returns the stand selected at the time of the click, which may be one picked on the map, to
	 * the calling screen.
	 */
	private void finishWithChangedStand(View view) {
		final Intent intent = new Intent();
		intent.putExtra(INTENT_CHANGE_STAND, stand);
		setResult(CHANGE_STAND_RESULT_CODE, intent);
		finish();
	}
}
