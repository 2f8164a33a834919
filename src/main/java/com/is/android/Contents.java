/*
 * Holds the state that the app's screens share while it runs, in one instance made lazily by
 * get(). Managers are built on their first request and kept, and several of them take the
 * application context that ISApp stores in onCreate. The network and the web services are looked
 * up in Koin on each call rather than stored here. The user's last position and the current trip
 * state are plain fields that callers set and read, and the position is also served as an Android
 * location, as a place, or as a bounds check.
 */
package com.is.android;

import android.content.Context;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikePark;
import com.calberio.instantbase.model.responses.JourneysReponse;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.location.model.Location;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.model.core.data.network.AppNetworkManager;
import com.is.android.data.local.InstantDatabaseHelper;
import com.is.android.data.remote.InstantCoreService;
import com.is.android.data.remote.InstantService;
import com.is.android.data.remote.InstantUserService;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.network.location.PoiManager;
import com.is.android.domain.network.location.airport.AirportManager;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStationManager;
import com.is.android.domain.network.location.carsharingstation.CarSharingStationManager;
import com.is.android.domain.network.location.line.LineManager;
import com.is.android.domain.network.location.parks.ParkManager;
import com.is.android.domain.network.location.stop.StopAreaManager;
import com.is.android.domain.trip.lastsearch.LastTripSearchManager;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.infrastructure.location.FusedLocationClient;

import java.util.HashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * What the app's screens share while it runs: the network, its managers and web services, the
 * user's last position and the trip being searched or followed.
 * The managers are made on first use; the network and the services come from Koin.
 */
public class Contents {

    /**
     * Set by the first get() call and kept for the life of the process.
     */
    private static Contents instance;

    private LineManager lineManager;
    private ParkManager parkManager;
    private StopAreaManager stopAreaManager;
    private CarSharingStationManager carSharingStationManager;
    private BikeSharingStationManager bikeSharingStationManager;
    private AirportManager airportManager;
    private PoiManager poiManager;
    private LinesDisruptionManager linesDisruptionManager;
    private UserManager userManager;
    private LastTripSearchManager lastTripSearchManager;
    private InstantDatabaseHelper database;

    /**
     * Drives getLocation, getCurrentPlace and inBounds; while it is null, all three report that no
     * position is known.
     */
    private Location legacyLocation;
    private TripParameter tripParameters;
    /**
     * Keyed by journey type. It is a plain HashMap with no lock, so reads and writes are expected
     * on one thread.
     */
    private final Map<Integer, JourneysReponse> lastTrips = new HashMap<>();
    private JourneysReponse rideSharingJourneySelected;
    private PrivateBikeStep privateBikeStep;
    private TimelineStandInterface stand;
    private BikePark bikePark;

    private Contents() {
    }

    /**
     * Synchronized on the class, so two threads calling get() for the first time share one
     * instance instead of each making its own.
     */
    public static synchronized Contents get() {
        if (instance == null) {
            instance = new Contents();
        }
        return instance;
    }

    /**
     * Reads ISApp's lateinit context, which is only set in ISApp.onCreate; a getter that needs it
     * and runs before then fails with UninitializedPropertyAccessException.
     */
    private static Context context() {
        return ISApp.getAppContext();
    }

    /**
     * Resolves AppNetworkManager from Koin on every call, so the result tracks whatever network
     * that manager holds now; it needs startKoin to have run first.
     */
    public AppNetwork getNetwork() {
        return KoinJavaComponent.<AppNetworkManager>get(AppNetworkManager.class).getNetwork();
    }

    public InstantCoreService getInstantServicev3() {
        return KoinJavaComponent.get(InstantCoreService.class);
    }

    public InstantService getInstantService() {
        return KoinJavaComponent.get(InstantService.class);
    }

    /** The InstantCore v2 service, under the name the schedules screens use. */
    public InstantService getInstantServicev2() {
        return getInstantService();
    }

    public InstantUserService getUserService() {
        return KoinJavaComponent.get(InstantUserService.class);
    }

    public FusedLocationClient getFusedLocationClient() {
        return KoinJavaComponent.get(FusedLocationClient.class);
    }

    /**
     * Each lazy getter locks this instance, so concurrent first calls get one shared manager;
     * because all of them share this monitor, a slow constructor also delays the other getters.
     */
    public synchronized LineManager getLineManager() {
        if (lineManager == null) lineManager = new LineManager();
        return lineManager;
    }

    public synchronized ParkManager getParkManager() {
        if (parkManager == null) parkManager = new ParkManager();
        return parkManager;
    }

    public synchronized StopAreaManager getStopAreaManager() {
        if (stopAreaManager == null) stopAreaManager = new StopAreaManager();
        return stopAreaManager;
    }

    public synchronized CarSharingStationManager getCarSharingStationManager() {
        if (carSharingStationManager == null) carSharingStationManager = new CarSharingStationManager();
        return carSharingStationManager;
    }

    public synchronized BikeSharingStationManager getBikeSharingStationManager() {
        if (bikeSharingStationManager == null) bikeSharingStationManager = new BikeSharingStationManager();
        return bikeSharingStationManager;
    }

    public synchronized AirportManager getAirportManager() {
        if (airportManager == null) airportManager = new AirportManager();
        return airportManager;
    }

    public synchronized PoiManager getPoiManager() {
        if (poiManager == null) poiManager = new PoiManager();
        return poiManager;
    }

    public synchronized LinesDisruptionManager getLinesDisruptionManager() {
        // Built with the application context, so the first call must come after ISApp.onCreate.
        if (linesDisruptionManager == null) linesDisruptionManager = new LinesDisruptionManager(context());
        return linesDisruptionManager;
    }

    /**
     * appModule registers Contents.get().userManager, which calls this getter, as a Koin single,
     * so Koin and this getter hand out the same UserManager.
     */
    public synchronized UserManager getUserManager() {
        if (userManager == null) userManager = new UserManager(context());
        return userManager;
    }

    public synchronized LastTripSearchManager getLastTripSearchManager() {
        if (lastTripSearchManager == null) lastTripSearchManager = new LastTripSearchManager();
        return lastTripSearchManager;
    }

    public synchronized InstantDatabaseHelper getDatabase() {
        if (database == null) database = new InstantDatabaseHelper(context());
        return database;
    }

    public Location getLegacyLocation() {
        return legacyLocation;
    }

    public void setLegacyLocation(Location legacyLocation) {
        this.legacyLocation = legacyLocation;
    }

    /**
     * The user's last known position as an Android location, or null when none is known.
     */
    public android.location.Location getLocation() {
        if (legacyLocation == null) return null;
        // Builds a fresh Android location on each call, copying only provider, latitude,
        // longitude, accuracy and time. Other fields such as altitude or speed stay unset, and
        // changes the caller makes do not reach legacyLocation.
        android.location.Location location = new android.location.Location(legacyLocation.getProvider());
        location.setLatitude(legacyLocation.getLatitude());
        location.setLongitude(legacyLocation.getLongitude());
        location.setAccuracy(legacyLocation.getAccuracy());
        location.setTime(legacyLocation.getTime());
        return location;
    }

    /**
     * The user's position as a place, or null when no position is known.
     */
    public Place getCurrentPlace() {
        if (legacyLocation == null) return null;
        // Only latitude and longitude are filled in; the place's other fields keep their defaults.
        Place place = new Place();
        place.setLat(legacyLocation.getLatitude());
        place.setLon(legacyLocation.getLongitude());
        return place;
    }

    /**
     * True when the user's last known position lies inside the network's bounds.
     */
    public boolean inBounds() {
        // The null check comes first, so with no position the result is false without any Koin
        // lookup of the network or its bounds.
        return legacyLocation != null
                && getNetwork().getBounds().contains(new LatLng(legacyLocation.getLatitude(), legacyLocation.getLongitude()));
    }

    public TripParameter getTripParameters() {
        return tripParameters;
    }

    public void setTripParameters(TripParameter tripParameters) {
        this.tripParameters = tripParameters;
    }

    /**
     * After this call getTripParameters returns null until a new parameter is set.
     */
    public void clearTripParameters() {
        tripParameters = null;
    }

    public JourneysReponse getLastTrip(int journeyType, TripParameter tripParameter) {
        // Returns null when nothing is stored under journeyType.
        return lastTrips.get(journeyType);
    }

    public JourneysReponse getRideSharingJourneySelected() {
        return rideSharingJourneySelected;
    }

    public PrivateBikeStep getPrivateBikeStep() {
        return privateBikeStep;
    }

    public void setPrivateBikeStep(PrivateBikeStep privateBikeStep) {
        this.privateBikeStep = privateBikeStep;
    }

    public TimelineStandInterface getStand() {
        return stand;
    }

    public void setStand(TimelineStandInterface stand) {
        this.stand = stand;
    }

    public BikePark getBikePark() {
        return bikePark;
    }

    public void setBikePark(BikePark bikePark) {
        this.bikePark = bikePark;
    }
}
