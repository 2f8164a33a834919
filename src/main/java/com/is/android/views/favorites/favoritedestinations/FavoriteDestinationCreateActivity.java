/*
 * Runs a form for adding or editing one favorite destination: the user picks an icon and a place,
 * and the form sends an add or update request through the view model. The launch helpers write
 * mode, favorite id, icon name and order into intent extras. onCreate wires the views and
 * view-model observers, then bindViewByMode reads those extras. The chosen place lives in
 * addressSelected (from reverse geocoding a map position) or poiSelected (from search), and each
 * path clears the other field. The submit button is live only while the address text is non-empty
 * and an icon is selected. Add and update results come back through observers that toast and
 * finish with result code 200.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.calberio.core.R;
import com.calberio.core.util.features.Search;
import com.calberio.core.util.location.FusedLocationClient;
import com.calberio.core.util.location.LocationLiveData;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.location.model.Location;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.place.Poi;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdk.result.Event;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.is.android.Contents;
import com.is.android.components.view.mapevents.MapStateListener;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;
import com.is.android.helper.AppNetworkHolder;
import com.is.android.tools.ComponentCallbacksExtKt;
import com.is.android.tools.ISGeocoder;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationCreateActivityViewModel;
import com.is.android.views.trip.search.TripSearchJavaCompatKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class FavoriteDestinationCreateActivity extends BaseActivity implements GenericMapFragment.MapReadyListener, IFavoriteIconSelected {

    /**
     * Restricts mode values to ADD or EDIT at compile time only; with SOURCE retention nothing is
     * checked at runtime, so bindViewByMode still has a default branch.
     */
    @IntDef({
            ADD,
            EDIT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {}

    /**
     * Request code passed to startActivityForResult by both launch helpers.
     */
    public static final int REQUEST_CODE = 90;
    public static final int ADD = 1;

    /**
     * Extra keys read back by bindViewByMode and readFavoriteFromExtra.
     */
    public static final String INTENT_MODE = "MODE_OPEN_FORM";
    public static final String ID_FAV = "ID_FAV";
    public static final String SELECTED_ICON = "SELECTED_ICON";
    public static final String CURRENT_ORDER_IDX = "CURRENT_ORDER_IDX";

    public static final int EDIT = 2;
    private static final int ZOOM_LEVEL = 13;

    private FusedLocationClient locationClient;

    /**
     * Set from a successful reverse geocode and cleared by fillEditText; getFavoritePlaceRequest
     * checks it before poiSelected.
     */
    private Address addressSelected;
    private POI poiSelected;

    private TextView addressText;
    private GenericMapFragment map;

    private View spinner;

    private MapStateListener listenerMapState;
    private View icon;
    private Button buttonValid;
    private ISGeocoder geoCoder;
    private FavoriteDestinationIconsLayout favoriteDestinationIconsLayout;

    /**
     * Assigned only by readFavoriteFromExtra. Whether it is null decides whether the submit button
     * adds or updates.
     */
    private LiveData<Resource<IFavoritePlace<?>>> currentFavorite;

    /**
     * Written only in ADD mode. The update path ignores it and uses the stored favorite's order
     * instead.
     */
    private int currentOrderIdx;

    private FavoriteDestinationCreateActivityViewModel viewModel;
    private AppNetworkHolder appNetworkHolder = new AppNetworkHolder();

    /**
     * Builds the request from the current form state and hands it to the view model. The outcome
     * arrives later through the addFavoriteSuccess and addFavoriteError observers registered in
     * onCreate. The analytics event is sent at submission, before the result is known.
     */
    public void addFavorite() {
        Tools.hideKeyboard(this);
        final FavoritePlaceRequest request = getFavoritePlaceRequest();
        viewModel.addFavoritePlace(request);
        viewModel.getSdkTagManager().track((TrackBuilder trackBuilder) -> {
            trackBuilder.mixpanel(Events.FAVORITES_ADDED.getValue(), (MixpanelTrackBuilder mixpanelBuilder) -> Unit.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    /**
     * Picks the form mode from the extras; a missing mode reads as -1. If the intent has no extras
     * at all, nothing here runs and no icon gets selected.
     */
    private void bindViewByMode() {
        final Intent intent = getIntent();
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                final int mode = bundle.getInt(INTENT_MODE, -1);
                final String selectedIcon = bundle.getString(SELECTED_ICON, null);
                switch (mode) {
                    case EDIT:
                        // In edit mode the icon is fixed, and the rest of the form is filled by
                        // the favorite loaded asynchronously.
                        favoriteDestinationIconsLayout.disableIcons();
                        readFavoriteFromExtra(bundle);
                        break;
                    case ADD:
                        if (selectedIcon != null) {
                            favoriteDestinationIconsLayout.disableIcons();
                            // valueOf needs the exact enum constant name and throws
                            // IllegalArgumentException for any other string. A preset icon also
                            // locks the icon picker.
                            setIcon(FavoritePlace.Icon.valueOf(selectedIcon));
                        } else {
                            setIcon(FavoritePlace.Icon.STAR);
                        }
                        // getInt returns 0 when the extra is absent, for example when
                        // launchActivityForResult received a negative order.
                        currentOrderIdx = bundle.getInt(CURRENT_ORDER_IDX);
                        break;
                    // Any other mode value, including a missing one, takes the same load as edit,
                    // but the icons stay enabled.
                    default:
                        readFavoriteFromExtra(bundle);
                        break;
                }
            }
        }
    }

    /**
     * Called after every change to the address text or the icon, so the button state follows both
     * conditions.
     */
    private void checkToValid() {
        if (!TextUtils.isEmpty(addressText.getText()) && favoriteDestinationIconsLayout.isIconSelected()) {
            showValidButton();
        } else {
            hideValidButton();
        }
    }

    /**
     * Applies a search result. If the place has no restricted name, the previous text stays.
     * addressSelected is cleared so the request is built from poiSelected, and the map moves only
     * if the fragment exists.
     */
    private void fillEditText(Place poiSelected) {
        if (poiSelected.getRestrictedName() != null) {
            addressText.setText(poiSelected.getRestrictedName());
        }
        addressSelected = null;
        if (map != null) {
            map.goToLatLngPosition(LocationExtKt.toModel(poiSelected.getPosition()), ZOOM_LEVEL);
        }
        checkToValid();
    }

    @NonNull
    private FavoritePlaceRequest getFavoritePlaceRequest() {
        final FavoritePlace.Icon typeFavoriteSelected = favoriteDestinationIconsLayout.getTypeFavoriteSelected();

        final FavoritePlaceRequest request = new FavoritePlaceRequest();

        final ISAddress address = new ISAddress();

        if (addressSelected != null) {
            // Prefers an "id" string carried in the Address extras. Otherwise the id is made from
            // type and coordinates, e.g. "ADDRESS|48.85,2.35".
            if ((addressSelected.getExtras() != null)) {
                request.setId(addressSelected.getExtras().getString("id"));
            } else {
                request.setId(ISPlace.Type.ADDRESS.name() + "|" + addressSelected.getLatitude() + "," + addressSelected.getLongitude());
            }
            // A null locality becomes an empty city string.
            address.setCity(addressSelected.getLocality() != null ? addressSelected.getLocality() : "");
            address.setLat(addressSelected.getLatitude());
            address.setLon(addressSelected.getLongitude());

            // The name comes from the text field, which holds the reverse-geocoded display string.
            address.setName(addressText.getText().toString());
            address.setPostCode(addressSelected.getPostalCode());
            request.setType(ISPlace.Type.ADDRESS);
        } else if (poiSelected != null) {
            request.setId(poiSelected.getIdWithPrefix(this));
            address.setCity(poiSelected.getData().getCity());
            address.setLat(poiSelected.getData().getLat());
            address.setLon(poiSelected.getData().getLon());
            address.setName(poiSelected.getData().getName());
            address.setPostCode(poiSelected.getData().getPostCode());
            // The POI mode is converted to a zero-based ordinal, so mode 1 maps to the type with
            // ordinal 0.
            request.setType(ISPlace.Type.fromOrdinal(poiSelected.getMode() - 1));
        }

        request.setPicto(typeFavoriteSelected);
        // The label is always the default name for the chosen icon, not text typed by the user.
        request.setLabel(getString(FavoriteDestination.getDefaultName(typeFavoriteSelected)));
        request.setOrder(currentOrderIdx);
        request.setAddress(address);

        return request;
    }

    /**
     * With a null id the intent carries no extras, so bindViewByMode binds nothing.
     */
    public static Intent getIntent(Context activity, String idFav) {
        Intent intent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        if (idFav != null) {
            intent.putExtra(ID_FAV, idFav);
            intent.putExtra(INTENT_MODE, EDIT);
        }
        return intent;
    }

    /**
     * Returns early if the map is not ready yet, in which case the form is neither moved nor
     * geocoded.
     */
    private void goToFavoritePosition(IFavoritePlace<?> data) {
        if (!map.isMapReady()) {
            return;
        }
        if (data.getPosition() == null) {
            return;
        }
        LatLng position = new LatLng(data.getPosition().getLatitude(), data.getPosition().getLongitude());
        // No stored position: fall back to the current place or the network's default position
        if (position.latitude == 0 && position.longitude == 0) {
            final Place currentPlace = Contents.get().getCurrentPlace();
            // The current place is used only when it is inside the bounds; otherwise the network
            // position is used.
            if (Contents.get().inBounds() && currentPlace != null) {
                position = LocationExtKt.toModel(currentPlace.getPosition());
            } else {
                position = Contents.get().getNetwork().getPosition();
            }
        }

        // The geocode clears the address text set by onFavoriteLoaded and then replaces it. On
        // success it also makes addressSelected the geocoded address, so a later update sends the
        // ADDRESS type.
        reverseGeocodePositionAndFillAddress(position);
        map.goToLatLngPosition(position, ZOOM_LEVEL);

        checkToValid();
    }

    /**
     * Does nothing without location permission. If location is turned off, the settings check is
     * started while the observer waits for a fix.
     */
    private void goToMyPosition() {
        if (FusedLocationClient.checkLocationPermission(this)) {
            final LocationLiveData locationLiveData = locationClient.getLocationLiveData(false);
            // onMyLocationReceived removes this observer, so only the first fix is used.
            locationLiveData.observe(this, location -> onMyLocationReceived(locationLiveData, location));
            final boolean locationEnabled = FusedLocationClient.checkLocationEnabled(this);
            if (!locationEnabled) {
                locationClient.checkLocationSettings(this);
            }
        }
    }

    /**
     * Removes the click listener as well as disabling the button, so a stale add or update handler
     * cannot fire.
     */
    private void hideValidButton() {
        buttonValid.setEnabled(false);
        buttonValid.setOnClickListener(null);
    }

    /**
     * Stores the fix as the app's legacy location, enables the map's own-location layer, then
     * geocodes and centers on the fix.
     */
    void onMyLocationReceived(LiveData<?> location, Location locationResult) {
        location.removeObservers(this);
        final LatLng position = new LatLng(locationResult.getLatitude(), locationResult.getLongitude());
        Contents.get().setLegacyLocation(locationResult);
        map.getMapView().setMyLocationEnabled(true);

        reverseGeocodePositionAndFillAddress(position);

        map.goToLatLngPosition(position, ZOOM_LEVEL);
    }

    /**
     * Kotlin callback from the search screen. The new Poi model is converted to POI before filling
     * the form, and the method returns null in place of Unit.
     */
    Unit onPoiSelected(Poi newPoi) {
        poiSelected = POI.fromNewPoi(newPoi);
        fillEditText(poiSelected.getData());
        return null;
    }

    /**
     * Opened by tapping the address text; the result comes back through onPoiSelected.
     */
    void launchAddressSearch(View v) {
        TripSearchJavaCompatKt.launchSearch(this, this::onPoiSelected, Search.SearchMode.ADD_FAVORITE);
    }

    /**
     * Finishes with result code 200 rather than RESULT_OK, so callers must check for 200.
     */
    void onAddFavoriteSuccess(Event<?> request) {
        Tools.toast(this.getApplicationContext(), this.getApplicationContext().getResources().getString(R.string.favorite_added));
        setResult(200);
        finish();
    }

    void onAddFavoriteError(Integer code) {
        // HTTP 409 shows the "already exists" message; every other code shows the generic add
        // error.
        Tools.toast(this.getApplicationContext(), getString(code == 409 ? R.string.favorite_already_exist : R.string.err_add_favorite));
    }

    void onLoadingChanged(Boolean isLoading) {
        spinner.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    void onMyPositionClick(View v) {
        goToMyPosition();
    }

    /**
     * A null resource sends the map to the user's own position. On SUCCESS with data, fills the
     * text and icon, relabels the button as an update and moves to the stored position.
     */
    void onFavoriteLoaded(Resource<IFavoritePlace<?>> data) {
        if (data != null) {
            spinner.setVisibility(data.status == Status.LOADING ? View.VISIBLE : View.GONE);
            if(data.status == Status.SUCCESS && data.data != null) {
                addressText.setText(data.data.getAddressName());
                favoriteDestinationIconsLayout.select(data.data.getPicto());
                buttonValid.setText(getResources().getString(R.string.favorite_update));
                goToFavoritePosition(data.data);
            }
        } else {
            goToMyPosition();
        }
    }

    void onUpdateFavoriteClick(View v) {
        updateFavorite();
    }

    void onAddFavoriteClick(View v) {
        addFavorite();
    }

    /**
     * Mirrors the add flow for updates: the spinner follows LOADING, SUCCESS finishes with 200,
     * and ERROR with 409 shows the "already exists" message.
     */
    void onUpdateFavoriteResult(Resource<?> resource) {
        if(resource != null) {
            spinner.setVisibility(resource.status == Status.LOADING ? View.VISIBLE : View.GONE);
            if(resource.status == Status.SUCCESS) {
                Tools.toast(this.getApplicationContext(), this.getApplicationContext().getResources().getString(R.string.favorite_updated));
                setResult(200);
                finish();
            } else if(resource.status == Status.ERROR && resource.error != null) {
                Tools.toast(this.getApplicationContext(), getString(resource.error.status == 409 ? R.string.favorite_already_exist : R.string.error_exception));
            }
        }
    }

    /**
     * Opens in ADD mode with the given icon preselected and locked.
     */
    public static void launchActivityAtPositionForResult(FragmentActivity activity, FavoritePlace.Icon icon) {
        final Intent favoriteDestinationCreateIntent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        favoriteDestinationCreateIntent.putExtra(INTENT_MODE, ADD);
        favoriteDestinationCreateIntent.putExtra(SELECTED_ICON, icon.toString());
        activity.startActivityForResult(favoriteDestinationCreateIntent, REQUEST_CODE);
    }

    /**
     * A negative order omits the extra, so the form reads 0.
     */
    public static void launchActivityForResult(FragmentActivity activity, int order) {
        final Intent favoriteDestinationCreateIntent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        favoriteDestinationCreateIntent.putExtra(INTENT_MODE, ADD);
        if (order >= 0) {
            favoriteDestinationCreateIntent.putExtra(CURRENT_ORDER_IDX, order);
        }
        activity.startActivityForResult(favoriteDestinationCreateIntent, REQUEST_CODE);
    }

    private void listeners() {
        addressText.setOnClickListener(this::launchAddressSearch);
    }

    /**
     * The id can be null when reached through the default branch. Setting currentFavorite switches
     * the submit button to update.
     */
    private void readFavoriteFromExtra(Bundle bundle) {
        final String favoriteId = bundle.getString(ID_FAV);

        currentFavorite = viewModel.getFavorite(favoriteId);
        currentFavorite.observe(this, this::onFavoriteLoaded);
    }

    private void reverseGeocodePositionAndFillAddress(final LatLng position) {
        reverseGeocodePositionAndFillAddress(position.latitude, position.longitude);
    }

    /**
     * Calls onFavoriteIconSelected directly so checkToValid runs after a programmatic selection.
     */
    private void setIcon(FavoritePlace.Icon icon) {
        favoriteDestinationIconsLayout.select(icon);
        onFavoriteIconSelected(icon);
    }

    /**
     * Hides the own-position icon while a geocode runs; AdressTask.hideLoading shows it again.
     */
    private void showLoading() {
        spinner.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);
    }

    /**
     * Chooses the handler at enable time, so it follows whether a favorite was loaded.
     */
    private void showValidButton() {
        buttonValid.setEnabled(true);
        if (currentFavorite != null) {
            buttonValid.setOnClickListener(this::onUpdateFavoriteClick);
        } else {
            buttonValid.setOnClickListener(this::onAddFavoriteClick);
        }
    }

    /**
     * Keeps the stored favorite's order and id. Does nothing until the favorite has loaded with
     * data. Each call observes a new LiveData from the view model.
     */
    private void updateFavorite() {
        final FavoritePlaceRequest request = getFavoritePlaceRequest();
        if (currentFavorite != null && currentFavorite.getValue() != null && currentFavorite.getValue().data != null) {
            request.setOrder(currentFavorite.getValue().data.getOrder());
            viewModel.updateFavoritePlace(request, currentFavorite.getValue().data.getFavoriteId()).observe(this, this::onUpdateFavoriteResult);
        }
    }

    /**
     * Back navigation reports RESULT_OK even though nothing was saved.
     */
    @Override
    public void onBackPressed() {
        Tools.hideKeyboard(this);
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.is.android.R.layout.favorite_form_activity);

        viewModel = ComponentCallbacksExtKt.getViewModel(this, null, FavoriteDestinationCreateActivityViewModel.class);

        viewModel.getAddFavoriteSuccess().observe(this, this::onAddFavoriteSuccess);
        viewModel.getAddFavoriteError().observe(this, this::onAddFavoriteError);
        viewModel.isLoading().observe(this, this::onLoadingChanged);

        this.locationClient = new FusedLocationClient(this, appNetworkHolder.getAppNetwork());
        this.geoCoder = new ISGeocoder(this);

        Tools.configureToolbar(this, com.is.android.R.id.toolbar, R.string.favorite_destination_create_title);
        Tools.addContentDescriptionOnToolbar(this);

        GenericMapFragment.MapOptions options = new GenericMapFragment.MapOptions();
        options.setBottomBarActive(false);
        map = GenericMapFragment.newInstance(this, options);
        getSupportFragmentManager().beginTransaction().add(com.is.android.R.id.map, map).commit();

        spinner = findViewById(com.is.android.R.id.progressBar);
        icon = findViewById(com.is.android.R.id.imageView);
        icon.setOnClickListener(this::onMyPositionClick);
        addressText = findViewById(com.is.android.R.id.adresse);
        buttonValid = findViewById(com.is.android.R.id.buttonValid);
        favoriteDestinationIconsLayout = findViewById(com.is.android.R.id.favorites_icons);
        favoriteDestinationIconsLayout.setListener(this);

        listeners();

        bindViewByMode();
    }

    /**
     * Cancels the map-state listener created in onMapReady, if it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listenerMapState != null) {
            listenerMapState.cancel();
        }
    }

    @Override
    public void onFavoriteIconSelected(FavoritePlace.Icon icon) {
        checkToValid();
    }

    /**
     * The touched flag is set when the user releases the map. A camera move without a release,
     * such as goToLatLngPosition, therefore never triggers a geocode of the camera target.
     */
    @Override
    public void onMapReady(final MapKit map) {
        this.map.getMapView().getUiSettings().setMyLocationButtonEnabled(false);

        listenerMapState = new MapStateListener(this.map.getMapView(), this.map, this) {
            private boolean touched;

            @Override
            public void onMapTouched() {
            }

            @Override
            public void onMapReleased() {
                touched = true;
            }

            @Override
            public void onMapUnsettled() {
            }

            @Override
            public void onMapSettled() {
                if (touched) {
                    touched = false;
                    reverseGeocodePositionAndFillAddress(FavoriteDestinationCreateActivity.this.map.getMapView().getCameraPosition().getTarget());
                }
            }
        };
    }

    /**
     * Toolbar home finishes with RESULT_OK, the same as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the address text and starts a new task for each call. Each task captures poiSelected
     * when it is created.
     */
    private void reverseGeocodePositionAndFillAddress(double latitude, double longitude) {
        showLoading();
        addressText.setText("");
        new AdressTask(latitude, longitude).execute();
    }

    /**
     * Same extras as launchActivityForResult, but returns the intent instead of starting it.
     */
    public static Intent getIntent(Activity activity, int order) {
        Intent intent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        intent.putExtra(INTENT_MODE, ADD);
        if (order >= 0) {
            intent.putExtra(CURRENT_ORDER_IDX, order);
        }
        return intent;
    }

    /**
     * Same as the Context overload: a null id yields an intent with no extras.
     */
    public static Intent getIntent(Activity activity, String idFav) {
        Intent intent = new Intent(activity, FavoriteDestinationCreateActivity.class);
        if (idFav != null) {
            intent.putExtra(ID_FAV, idFav);
            intent.putExtra(INTENT_MODE, EDIT);
        }
        return intent;
    }

    /**
     * Reverse-geocodes one coordinate into a display string off the main thread. On success, and
     * only if poiSelected is still the one present when the task was created, it overwrites
     * addressSelected and clears poiSelected; a search result picked meanwhile is kept.
     */
    public class AdressTask extends AsyncTask<Void, Void, String> {

        /**
         * Coordinates to geocode, fixed when the task is built.
         */
        double latitude;
        double longitude;
        /**
         * Written on the background thread and read in onPostExecute.
         */
        private Address foundAddress;
        /**
         * Initialized when the task is built on the main thread. onPostExecute compares it with
         * poiSelected to detect a search result picked meanwhile.
         */
        private final POI startPoi = poiSelected;

        public AdressTask(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;

        }

        private void hideLoading() {
            spinner.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.VISIBLE);
        }

        /**
         * Checks against the current network's bounds.
         */
        private boolean isNotInbounds(final LatLng position) {
            return !Contents.get().getNetwork().getBounds().contains(position);
        }

        @Override
        public void onPreExecute() {
            // A position outside the network bounds is cancelled before doInBackground runs.
            // onPostExecute is then skipped, so the loading state is hidden here and the address
            // text stays empty.
            if (isNotInbounds(new LatLng(latitude, longitude))) {
                cancel(true);
                hideLoading();
                Tools.toast(FavoriteDestinationCreateActivity.this.getApplicationContext(), FavoriteDestinationCreateActivity.this.getApplicationContext().getResources().getString(R.string.favorite_not_in_bounds));
            }
        }

        @Override
        public String doInBackground(Void... args) {
            try {
                // Asks for at most one match.
                final List<Address> fromLocation = geoCoder.getFromLocation(latitude, longitude, 1);

                final Address address = fromLocation.isEmpty() ? null : fromLocation.get(0);

                if (address != null) {
                    Address currentAdd = address;
                    // Kept on the task and published to addressSelected on the main thread.
                    foundAddress = address;

                    final StringBuilder sb = new StringBuilder();
                    // Joins the first two address lines with a space; the second is added only if
                    // present.
                    sb.append(currentAdd.getAddressLine(0));
                    if (currentAdd.getAddressLine(1) != null) {
                        sb.append(" ");
                        sb.append(currentAdd.getAddressLine(1));
                    }

                    return sb.toString();
                }

            } catch (Exception ex) {
                // Any geocoder failure is logged and yields null, so onPostExecute leaves the text
                // empty.
                Timber.w(ex, "Failed to geocode " + latitude + "," + longitude);
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            hideLoading();
            // A null result or a changed poiSelected leaves the fields untouched; only the spinner
            // is hidden.
            if (result != null && poiSelected == startPoi) {
                addressSelected = foundAddress;
                poiSelected = null;
                addressText.setText(result);
                checkToValid();
            }
        }
    }
}
