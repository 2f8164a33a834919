/*
 * Backs a map screen where the user picks a place by panning: each time the camera stops, the
 * center is reverse geocoded and the result is published as display text, a loading flag and the
 * validate-button state. The camera listeners installed by setOptions drive this. A user gesture
 * starts loading, and an idle event launches a geocode job that replaces any job still running.
 * requiresExactLocation selects either the repository lookup with its validity check or the
 * platform Geocoder. lastAddress is shared by both geocoders and animateToPoi, and mapAddress
 * reads it; nothing updates until onMapReady has attached the listeners.
 */
package com.calberio.search.ui

import android.content.Context
import android.location.Geocoder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionResult
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.core.utilities.result.getOrNull
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.model.search.data.SearchPlace
import com.calberio.model.search.data.toPoi
import com.calberio.repository.searchplace.data.GeocodingRepository
import com.calberio.sdk.result.Event
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.favorites.FavoritePlacesMapDelegate
import com.`is`.android.sharedextensions.getAddressLineNullable

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SearchMapViewModel(
    savedStateHandle: SavedStateHandle,
    context: Context,
    private val geocoder: Geocoder,
    private val mapDelegate: MapKitViewModelDelegate,
    private val apiAvailability: ApiAvailability,
    private val geocodingRepository: GeocodingRepository,
    private val mapFavoritePlaces: FavoritePlacesMapDelegate,
) : ViewModel(), OnMapReadyCallback, IMapKitViewModelDelegate by mapDelegate {

    /**
     * A missing key defaults to false, which selects the basic Geocoder path in runGeocoder.
     */
    private val requiresExactLocation: Boolean = savedStateHandle["intent-requires-exact-location"] ?: false
    /**
     * Optional start point and zoom, applied only once in onMapReady.
     */
    private val initialPoi: Poi? = savedStateHandle["intent-origin-poi"]
    private val zoomLevel: Int? = savedStateHandle["intent-zoom-level"]

    private var _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private var _validateButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    private var _geoLocalizedText: MutableLiveData<String> = MutableLiveData()
    private val _addressNotPreciseEnough: MutableLiveData<Event<Unit>?> = MutableLiveData(null)
    val addressNotPreciseEnough: LiveData<Event<Unit>?> = _addressNotPreciseEnough
    /**
     * One-shot flag set by animateToPoi so the idle event caused by its animation does not replace
     * the chosen POI with a geocoded center.
     */
    private var doNotResolveNextIdleEvent: Boolean = false
    /**
     * Last place resolved or chosen; null when geocoding found nothing, which makes mapAddress
     * null.
     */
    private var lastAddress: Poi? = null
    /**
     * Kept so each idle event can cancel the lookup still in flight; together with ensureActive in
     * the geocoders, a superseded lookup publishes nothing.
     */
    private var geocodeJob: Job? = null

    init {
        // Center the map on the user's position once it is ready
        if (hasPlayService(context)) {
            // The position may be null, in which case the map is not moved; whenMapIsReady defers
            // the move until a map exists.
            viewModelScope.launch {
                val location = locationClient.getLastPositionInBoundsOrNetworkPosition()

                whenMapIsReady { location?.let { moveMapTo(this, it, 16f) } }
            }
        }
    }

    private fun hasPlayService(context: Context) =
        apiAvailability.areServicesAvailable(context) == ConnectionResult.SUCCESS

    private val onCameraMoveStarted =
        MapKit.OnCameraMoveStartedListener { reason: Int ->
            if (reason == 1) {
                _isLoading.value = true
                _validateButtonEnabled.postValue(false)
            }
        }

    private val onCameraIdle =
        MapKit.OnCameraIdleListener {
            // With no map held by the delegate the event is ignored entirely, including the skip
            // flag.
            val center = (mapDelegate.doNotUseThisMap ?: return@OnCameraIdleListener).cameraPosition.target
            // The flag is cleared here, so it suppresses exactly one idle event.
            if (doNotResolveNextIdleEvent) {
                doNotResolveNextIdleEvent = false
                return@OnCameraIdleListener
            }

            geocodeJob?.cancel()
            geocodeJob = viewModelScope.launch(Dispatchers.IO) {
                runGeocoder(center)
            }
        }

    private suspend fun runAddressVerifiyingGeocoder(center: LatLng) =
        withContext(Dispatchers.IO) {
            // Any failure from the repository becomes null and is then treated like an imprecise
            // address.
            val result = geocodingRepository.reverseGeocode(center).getOrNull()
            // Throws if this job was cancelled during the lookup, so stale results never overwrite
            // newer ones.
            ensureActive()
            lastAddress = result?.toPoi()
            // Joins the non-null parts with ", "; for example a name and a city with no post code
            // give "name, city", and a null result gives an empty string.
            _geoLocalizedText.postValue(listOfNotNull(result?.name, result?.postCode, result?.city).joinToString())
            _validateButtonEnabled.postValue(result != null && result.isValidAddressForRideHailing)
            _isLoading.postValue(false)

            // A null or invalid result posts a fresh event on every idle, so each imprecise
            // position is reported again.
            if (result == null || !result.isValidAddressForRideHailing) {
                _addressNotPreciseEnough.postValue(Event(Unit))
            }
        }

    private suspend fun runBasicGeocoder(center: LatLng) =
        withContext(Dispatchers.IO) {
            // Exceptions from the Geocoder are absorbed into null, and at most one address is
            // requested.
            val address =
                runCatching { geocoder.getFromLocation(center.latitude, center.longitude, 1)?.firstOrNull() }.getOrNull()
            ensureActive()

            val poi =
                address?.let { address ->
                    Poi(
                        name = address.getAddressLineNullable(0) ?: "${address.latitude},${address.longitude}",
                        city = address.locality,
                        postalCode = address.postalCode,
                        address =
                            (0..address.maxAddressLineIndex)
                                .mapNotNull { runCatching { address.getAddressLine(it) }.getOrNull() }
                                .joinToString(),
                        latLng = LatLng(address.latitude, address.longitude),
                    )
                }

            lastAddress = poi

            _geoLocalizedText.postValue(lastAddress?.name)
            // This path enables validation whatever the lookup returned.
            _validateButtonEnabled.postValue(true)
            _isLoading.postValue(false)
        }

    private suspend fun runGeocoder(center: LatLng) {
        if (requiresExactLocation) {
            runAddressVerifiyingGeocoder(center)
        } else {
            runBasicGeocoder(center)
        }
    }

    override fun onCleared() = mapDelegate.onCleared()

    override fun moveMapTo(
        map: MapKit,
        position: LatLng,
        specificZoom: Float?,
    ) {
        mapDelegate.moveMapTo(map, position, specificZoom)
    }

    override val locationClient: FusedLocationClient
        get() = mapDelegate.locationClient

    /**
     * Uses the unbounded fast position and zooms to 17; the camera's idle event then geocodes the
     * new center.
     */
    fun animateToUserPosition(): Job =
        viewModelScope.launch {
            // Nothing to do without a last known position
            val latLng = locationClient.getFastLastPositionNoBounds() ?: return@launch

            withContext(Dispatchers.Main) { mapDelegate.animateMapTo(latLng, 17.0f) }
        }

    fun animateToPoi(poi: Poi): Job =
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Set before the animation starts so the idle event that ends it is skipped and
                // the POI stays as lastAddress.
                doNotResolveNextIdleEvent = true
                mapDelegate.animateMapTo(poi.latLng, 17f)
                lastAddress = poi
                _geoLocalizedText.postValue(poi.name)
            }
        }

    /**
     * Each read goes through the property reference, exposing the mutable backing field as
     * read-only LiveData.
     */
    val isLoading: LiveData<Boolean> by ::_isLoading
    val validateButtonEnabled: LiveData<Boolean> by ::_validateButtonEnabled
    val geoLocalizedText: LiveData<String> by ::_geoLocalizedText

    val mapAddress: SearchItem.Place?
        get() =
            lastAddress?.let {
                // A new random id is generated on every read, so two reads never return the same
                // id.
                SearchItem.Place(
                    id = UUID.randomUUID().toString(),
                    name = it.name,
                    description = null,
                    city = it.city,
                    postalCode = it.postalCode,
                    icon = SearchItem.Place.Icon.ADDRESS,
                    context = SearchItem.Place.Context.Server,
                    latLng = it.latLng,
                    type = SearchPlace.PlaceType.ADDRESS.name,
                    placeType = SearchPlace.PlaceType.ADDRESS,
                    brand = null,
                    modes = emptyList(),
                )
            }

    override fun onMapReady(map: MapKit) {
        // The delegate receives the map first so that doNotUseThisMap and whenMapIsReady can use
        // it before listeners fire.
        mapDelegate.onMapReady(map)
        map.setOptions()

        // Move the camera directly without transition if necessary
        initialPoi?.let { map.moveCamera(CameraUpdateFactory.newLatLng(it.latLng)) }
        // Both camera moves happen without animation, and the initial POI is set before the zoom;
        // the resulting idle event geocodes that start point.
        zoomLevel?.let { map.moveCamera(CameraUpdateFactory.newZoom(it.toFloat())) }
    }

    override fun MapKit.setOptions() {
        setOnCameraMoveStartedListener(onCameraMoveStarted)
        setOnCameraIdleListener(onCameraIdle)
        uiSettings.run {
            isRotateGesturesEnabled = false
            isCompassEnabled = false
        }

        // Markers are added only when the delegate reports new favorite places; marker loading
        // runs on IO, while addMarker runs on Main within viewModelScope.
        if (mapFavoritePlaces.hasNewFavoritePlaces) {
            mapFavoritePlaces.favoritePlaceMarkers()
                .onEach { favoriteMarkers ->
                    withContext(Dispatchers.Main) {
                        favoriteMarkers.forEach { (_, markerOptions) -> this@setOptions.addMarker(markerOptions) }
                    }
                }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
        }
    }
}
