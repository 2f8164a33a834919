/*
 * Lets the user pick a place, either by dragging the map or through a search, and returns it as a
 * POI posted on the default EventBus. onCreate reads the extras and adds the map fragment.
 * onMapReady then centres the camera on the passed-in POI, or on the user's position if there is
 * none, and installs a MapStateListener. After each user drag settles, the camera target is sent
 * to the remote reverse-geocode service, which refills the address text and replaces poiSelected.
 * The validate button is enabled only while the address text is non-empty, and it posts
 * MapSelectPOIEvent and finishes the activity.
 */
package com.is.android.views.mapselectpoints;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.place.Poi;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.domain.network.location.ISAddress;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericLegacyMapFragment;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

import de.greenrobot.event.EventBus;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapSelectPOIActivity extends BaseActivity implements GenericLegacyMapFragment.MapReadyListener {


	/**
	 * Parcelable POI used as the starting selection; without it onMapReady falls back to
	 * goToMyPosition.
	 */
	public static final String INTENT_POI_SELECTED = "intent_poi_selected";
	public static final String INTENT_TITLE = "intent_name_fav";
	/**
	 * Opaque int copied into MapSelectPOIEvent so the receiver can match the result to its
	 * request; it is 0 when the extra is absent.
	 */
	public static final String INTENT_ID_RES = "intent_id_res";
	/**
	 * Turns the map's bottom bar off when present and true; the bar stays on when the key is
	 * absent.
	 */
	public static final String INTENT_REMOVE_MAP_BUTTONS = "intent_remove_buttons";
	/**
	 * Zoom level passed to every goToLatLngPosition call in this activity.
	 */
	private static final int ZOOM_LEVEL = 13;
	private EventBus bus = EventBus.getDefault();
	/**
	 * Replaced by a search result or by each successful reverse geocode; sendPOI posts whatever it
	 * holds at click time.
	 */
	private POI poiSelected;
	private int idRes;
	private String name;
	private GenericLegacyMapFragment map;
	private TextView addressText;
	private View spinner;
	private Button buttonValid;
	private MapStateListener listenerMapState;
	private FusedLocationClient locationClient;
	private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();
	private boolean shouldRemoveMapActionBar = false;

	/**
	 * When inactive the click listener is removed too, so sendPOI can only run while the button is
	 * enabled.
	 */
	private void activateButton(boolean active) {
		buttonValid.setEnabled(active);
		buttonValid.setOnClickListener(active ? v -> sendPOI() : null);
	}

	/**
	 * The button follows the address text: any text enables it, empty text disables it.
	 */
	private void checkToValid() {
		activateButton(!TextUtils.isEmpty(addressText.getText()));
	}


	/**
	 * The geocode starts before the camera moves, so the address shown comes from the service, not
	 * from the POI's own name.
	 */
	private void goToPoiSelected(POI poi) {
		LatLng latLng = new LatLng(poi.getData().getLat(), poi.getData().getLon());
		reverseGeocodePositionAndFillAddress(latLng.latitude, latLng.longitude);
		map.goToLatLngPosition(latLng, ZOOM_LEVEL);
	}

	/**
	 * Cach le spinner de chargement
	 */
	private void hideLoading() {
		spinner.setVisibility(View.INVISIBLE);
	}

	private boolean isNotInbounds(LatLng latLng) {
		return !Contents.get().getNetwork().getBounds().contains(latLng);
	}


	/**
	 * The form that CreateActivityFunction dispatches to at index 5.
	 */
	public static Unit invokeOnPoiSelected(MapSelectPOIActivity activity, Poi poi) {
		return activity.invokeOnPoiSelected(poi);
	}

	/**
	 * Search callback: unlike a map drag, no geocode runs and the shown text is the POI's
	 * restricted name. It returns null where Kotlin expects Unit.
	 */
	private Unit invokeOnPoiSelected(Poi poi) {
		poiSelected = POI.fromNewPoi(poi);
		// With no data, the text and camera stay as they were, and checkToValid judges the earlier
		// text.
		if (poiSelected.getData() != null) {
			addressText.setText(poiSelected.getData().getRestrictedName());
			map.goToLatLngPosition(LocationExtKt.toModel(poiSelected.getData().getPosition()), ZOOM_LEVEL);
		}
		checkToValid();
		return null;
	}

	/**
	 * Runs before super.onCreate so that name is ready for setTitle and the hint; missing extras
	 * leave idRes 0 and name null.
	 */
	private void readExtras() {
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			Bundle extras = intent.getExtras();
			idRes = extras.getInt(INTENT_ID_RES);
			name = extras.getString(INTENT_TITLE);
			poiSelected = extras.getParcelable(INTENT_POI_SELECTED);
			if (extras.containsKey(INTENT_REMOVE_MAP_BUTTONS)) {
				shouldRemoveMapActionBar = extras.getBoolean(INTENT_REMOVE_MAP_BUTTONS);
			}
		}
	}

	/**
	 * 'Vient de la selection sur la carte'
	 * <p>
	 * Convertit les coordonnees geo en addresse physique via le service de geocodage inverse
	 */
	private void reverseGeocodePositionAndFillAddress(LatLng latLng) {
		reverseGeocodePositionAndFillAddress(latLng.latitude, latLng.longitude);
	}

	/**
	 * The result Intent carries no data, so a receiver gets the POI only from the posted event.
	 */
	private void sendPOI() {
		bus.post(new MapSelectPOIEvent(idRes, poiSelected));
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Affiche le spinner de chargement
	 */
	private void showLoading() {
		spinner.setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing without location permission. It uses the current place when Contents reports it
	 * in bounds, and the network's own position otherwise.
	 */
	public void goToMyPosition() {
		if (FusedLocationClient.checkLocationPermission(this)) {
			LatLng latLng;
			if (Contents.get().inBounds()) {
				latLng = LocationExtKt.toModel(Contents.get().getCurrentPlace().getPosition());
			} else {
				latLng = Contents.get().getNetwork().getPosition();
			}
			reverseGeocodePositionAndFillAddress(latLng.latitude, latLng.longitude);
			map.goToLatLngPosition(latLng, ZOOM_LEVEL);
		}
	}

	@Override
	public void onBackPressed() {
		Tools.hideKeyboard(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		readExtras();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_poi_activity);
		Tools.configureToolbar(this, R.id.toolbar);
		setTitle(name);
		locationClient = new FusedLocationClient(this, appNetworkHolder.getAppNetwork());
		GenericLegacyMapFragment.MapOptions options = new GenericLegacyMapFragment.MapOptions();
		// The flag is inverted: a true "remove" extra means an inactive bottom bar.
		options.setBottomBarActive(!shouldRemoveMapActionBar);
		map = GenericLegacyMapFragment.newInstance(this, options);
		// The map replaces any that a restore put back, but onMapReady fires later; anything that
		// needs the map view must wait for that callback.
		getSupportFragmentManager().beginTransaction().replace(R.id.map, map).commit();
		this.buttonValid = (Button) findViewById(R.id.buttonValid);
		spinner = findViewById(R.id.progressBar);
		addressText = (TextView) findViewById(R.id.addressText);
		addressText.setHint(name);
		// A tap opens the search, and its pick returns through invokeOnPoiSelected.
		addressText.setOnClickListener(v -> TripSearchJavaCompatKt.launchSearch(MapSelectPOIActivity.this, this::invokeOnPoiSelected));
		this.buttonValid = (Button) findViewById(R.id.buttonValid);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The listener exists only once onMapReady has run.
		if (listenerMapState != null) {
			listenerMapState.cancel();
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// The built-in my-location button is hidden; positioning goes through goToMyPosition.
		this.map.getMapView().getUiSettings().setMyLocationButtonEnabled(false);
		if (poiSelected != null) {
			goToPoiSelected(poiSelected);
		} else {
			goToMyPosition();
		}

		listenerMapState = new MapStateListener(map.getMapView(), map, this) {

			@Override
			public void onMapTouched() {
			}

			// Set on release and cleared on settle, so only settles that follow a user gesture
			// geocode; camera moves made by goToLatLngPosition settle without it.
			private boolean touched;

			@Override
			public void onMapUnsettled() {
			}

			@Override
			public void onMapSettled() {
				if (touched) {
					touched = false;
					reverseGeocodePositionAndFillAddress(LocationExtKt.toModel(map.getMapView().getCameraPosition().target));
				}
			}

			@Override
			public void onMapReleased() {
				touched = true;
			}
		};

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up navigation also returns RESULT_OK, but posts no event.
		if (android.R.id.home == item.getItemId()) {
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Convertit les coordonnees geo en addresse physique via le service de geocodage inverse
	 */
	private void reverseGeocodePositionAndFillAddress(final double lat, final double lon) {

		showLoading();
		// Cleared first, so a failed or out-of-bounds lookup leaves the text empty.
		addressText.setText("");
		// When the point is outside the bounds, the map is sent back to the user's position, and
		// no request is made for the out-of-bounds point.
		if (isNotInbounds(new LatLng(lat, lon))) {
			Tools.toast(this.getApplicationContext(), this.getApplicationContext().getResources().getString((com.calberio.core.R.string.favorite_not_in_bounds)));
			hideLoading();
			this.goToMyPosition();
			return;
		}
		// Retrofit delivers these callbacks on the main thread, so they can touch the views. A
		// failure only hides the spinner.
		Contents.get().getInstantService().reverseGeocode(lat, lon).enqueue(new Callback<ISAddress>() {
			@Override
			public void onFailure(Call<ISAddress> call, Throwable t) {
				hideLoading();
			}

			@Override
			public void onResponse(Call<ISAddress> call, Response<ISAddress> response) {
				hideLoading();
				if (response.isSuccessful() && response.body() != null) {
					Address address = response.body().toAddress();
					if (address != null) {
						StringBuilder builder = new StringBuilder();
						// Up to two address lines are joined by a space, e.g. "1 Main St" and
						// "Springfield" give "1 Main St Springfield".
						builder.append(address.getAddressLine(0));
						if (address.getAddressLine(1) != null) {
							builder.append(" ").append(address.getAddressLine(1));
						}
						String name = builder.toString();

						Place extPlace = new Place();

						if (address.getExtras() != null) {
							// The place id is the "id" entry of the Address extras, cast to
							// String.
							extPlace.setId((String) address.getExtras().get("id"));
						}
						extPlace.setName(name);
						extPlace.setLon(lon);
						extPlace.setLat(lat);

						// The POI keeps the requested coordinates, not any returned by the
						// service.
						poiSelected = new POI(2, extPlace);

						addressText.setText(name);
						checkToValid();
					}
				}
			}
		});
	}

	/**
	 * Inner, non-static event built by sendPOI; idRes lets subscribers tell one request from
	 * another.
	 */
	public class MapSelectPOIEvent {
		POI poiSelected;
		private final int idRes;

		public MapSelectPOIEvent(int idRes, POI poiSelected) {
			this.idRes = idRes;
			this.poiSelected = poiSelected;
		}

		public int getIdRes() {
			return idRes;
		}

		public POI getPoiSelected() {
			return poiSelected;
		}
	}
}
