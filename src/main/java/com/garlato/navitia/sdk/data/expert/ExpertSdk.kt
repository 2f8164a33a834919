/*
 * Holds one shared SDK object that keeps a token and a NavitiaEnvironment and hands out API
 * objects taken from ApiClient. Callers get the object through getInstance, call init to store the
 * token and environment, and then read any of the API properties. Each API property asks ApiClient
 * for its object only on first read and keeps that result, so the API objects are fetched one at a
 * time as they are used. resetInstance drops the shared object so that the next getInstance builds
 * a new one whose token and environment are not yet set.
 */
package com.garlato.navitia.sdk.data.expert

import com.garlato.navitia.sdk.data.expert.api.AddressesApi
import com.garlato.navitia.sdk.data.expert.api.CalendarsApi
import com.garlato.navitia.sdk.data.expert.api.CommercialModesApi
import com.garlato.navitia.sdk.data.expert.api.CompaniesApi
import com.garlato.navitia.sdk.data.expert.api.ContributorsApi
import com.garlato.navitia.sdk.data.expert.api.CoordApi
import com.garlato.navitia.sdk.data.expert.api.CoordsApi
import com.garlato.navitia.sdk.data.expert.api.CoverageApi
import com.garlato.navitia.sdk.data.expert.api.DatasetsApi
import com.garlato.navitia.sdk.data.expert.api.DisruptionsApi
import com.garlato.navitia.sdk.data.expert.api.EquipmentReportsApi
import com.garlato.navitia.sdk.data.expert.api.FreeFloatingsNearbyApi
import com.garlato.navitia.sdk.data.expert.api.GeoStatusApi
import com.garlato.navitia.sdk.data.expert.api.GraphicalIsochroneApi
import com.garlato.navitia.sdk.data.expert.api.HeatMapApi
import com.garlato.navitia.sdk.data.expert.api.JourneyPatternPointsApi
import com.garlato.navitia.sdk.data.expert.api.JourneyPatternsApi
import com.garlato.navitia.sdk.data.expert.api.JourneysApi
import com.garlato.navitia.sdk.data.expert.api.LineGroupsApi
import com.garlato.navitia.sdk.data.expert.api.LineReportsApi
import com.garlato.navitia.sdk.data.expert.api.LinesApi
import com.garlato.navitia.sdk.data.expert.api.NetworksApi
import com.garlato.navitia.sdk.data.expert.api.NextArrivalsApi
import com.garlato.navitia.sdk.data.expert.api.NextDeparturesApi
import com.garlato.navitia.sdk.data.expert.api.PhysicalModesApi
import com.garlato.navitia.sdk.data.expert.api.PlaceUriApi
import com.garlato.navitia.sdk.data.expert.api.PlacesApi
import com.garlato.navitia.sdk.data.expert.api.PlacesNearbyApi
import com.garlato.navitia.sdk.data.expert.api.PoiTypesApi
import com.garlato.navitia.sdk.data.expert.api.PoisApi
import com.garlato.navitia.sdk.data.expert.api.PtobjectsApi
import com.garlato.navitia.sdk.data.expert.api.RouteSchedulesApi
import com.garlato.navitia.sdk.data.expert.api.RoutesApi
import com.garlato.navitia.sdk.data.expert.api.StopAreasApi
import com.garlato.navitia.sdk.data.expert.api.StopPointsApi
import com.garlato.navitia.sdk.data.expert.api.StopSchedulesApi
import com.garlato.navitia.sdk.data.expert.api.TerminusSchedulesApi
import com.garlato.navitia.sdk.data.expert.api.TrafficReportApi
import com.garlato.navitia.sdk.data.expert.api.TripsApi
import com.garlato.navitia.sdk.data.expert.api.VehicleJourneysApi

/**
 * Contains lazily created instances of all navitia APIs.
 * Exists as a singleton; [init] sets the token and environment used by the APIs.
 */
class ExpertSdk private constructor() {
    /**
     * Only init assigns this. Because it is lateinit, reading it before init has run throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    internal lateinit var env: NavitiaEnvironment
        private set
    /**
     * Has the same rule as env: only init writes it, and reading it before init throws. It is
     * internal, so only code in this module can read the stored token.
     */
    internal lateinit var token: String
        private set
    /**
     * Every property below uses Kotlin's default lazy, which is synchronized. The first read on
     * any thread calls into ApiClient once, and later reads return that cached object. If
     * ApiClient's value changes after the first read, for example after a second init, this
     * property still returns the object it cached.
     */
    val addressesApi : AddressesApi by lazy { ApiClient.addressesApi }
    val calendarsApi : CalendarsApi by lazy { ApiClient.calendarsApi }
    val commercialModesApi : CommercialModesApi by lazy { ApiClient.commercialModesApi }
    val companiesApi : CompaniesApi by lazy { ApiClient.companiesApi }
    val contributorsApi : ContributorsApi by lazy { ApiClient.contributorsApi }
    val coordApi : CoordApi by lazy { ApiClient.coordApi }
    val coordsApi : CoordsApi by lazy { ApiClient.coordsApi }
    val coverageApi : CoverageApi by lazy { ApiClient.coverageApi }
    val datasetsApi : DatasetsApi by lazy { ApiClient.datasetsApi }
    val disruptionsApi : DisruptionsApi by lazy { ApiClient.disruptionsApi }
    val equipmentReportsApi : EquipmentReportsApi by lazy { ApiClient.equipmentReportsApi }
    val freeFloatingsNearbyApi : FreeFloatingsNearbyApi by lazy { ApiClient.freeFloatingsNearbyApi }
    val geoStatusApi : GeoStatusApi by lazy { ApiClient.geoStatusApi }
    val graphicalIsochroneApi : GraphicalIsochroneApi by lazy { ApiClient.graphicalIsochroneApi }
    val heatMapApi : HeatMapApi by lazy { ApiClient.heatMapApi }
    val journeyPatternPointsApi : JourneyPatternPointsApi by lazy { ApiClient.journeyPatternPointsApi }
    val journeyPatternsApi : JourneyPatternsApi by lazy { ApiClient.journeyPatternsApi }
    val journeysApi : JourneysApi by lazy { ApiClient.journeysApi }
    val lineGroupsApi : LineGroupsApi by lazy { ApiClient.lineGroupsApi }
    val lineReportsApi : LineReportsApi by lazy { ApiClient.lineReportsApi }
    val linesApi : LinesApi by lazy { ApiClient.linesApi }
    val networksApi : NetworksApi by lazy { ApiClient.networksApi }
    val nextArrivalsApi : NextArrivalsApi by lazy { ApiClient.nextArrivalsApi }
    val nextDeparturesApi : NextDeparturesApi by lazy { ApiClient.nextDeparturesApi }
    val physicalModesApi : PhysicalModesApi by lazy { ApiClient.physicalModesApi }
    val placeUriApi : PlaceUriApi by lazy { ApiClient.placeUriApi }
    val placesApi : PlacesApi by lazy { ApiClient.placesApi }
    val placesNearbyApi : PlacesNearbyApi by lazy { ApiClient.placesNearbyApi }
    val poiTypesApi : PoiTypesApi by lazy { ApiClient.poiTypesApi }
    val poisApi : PoisApi by lazy { ApiClient.poisApi }
    val ptobjectsApi : PtobjectsApi by lazy { ApiClient.ptobjectsApi }
    val routeSchedulesApi : RouteSchedulesApi by lazy { ApiClient.routeSchedulesApi }
    val routesApi : RoutesApi by lazy { ApiClient.routesApi }
    val stopAreasApi : StopAreasApi by lazy { ApiClient.stopAreasApi }
    val stopPointsApi : StopPointsApi by lazy { ApiClient.stopPointsApi }
    val stopSchedulesApi : StopSchedulesApi by lazy { ApiClient.stopSchedulesApi }
    val terminusSchedulesApi : TerminusSchedulesApi by lazy { ApiClient.terminusSchedulesApi }
    val trafficReportApi : TrafficReportApi by lazy { ApiClient.trafficReportApi }
    val tripsApi : TripsApi by lazy { ApiClient.tripsApi }
    val vehicleJourneysApi : VehicleJourneysApi by lazy { ApiClient.vehicleJourneysApi }

    /**
     * Calling init again overwrites both values. env falls back to NavitiaEnvironment.PROD when
     * the caller omits it, so init("abc") stores the token "abc" with the PROD environment.
     */
    fun init(token: String, env: NavitiaEnvironment = NavitiaEnvironment.PROD) {
        this.token = token
        this.env = env
    }

    companion object {
        /**
         * This is the single shared object, and it is null until the first getInstance call or
         * after resetInstance. The private constructor leaves getInstance as the only way to
         * create one.
         */
        private var instance: ExpertSdk? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): ExpertSdk {
            // @Synchronized locks on the companion, so two threads racing here cannot both see
            // null and build two objects. The first call creates the object and stores it, and
            // every later call returns that same object.
            return instance ?: ExpertSdk().apply {
                instance = this
            }
        }

        /**
         * This shares the same lock as getInstance, so a reset cannot interleave with object
         * creation.
         */
        @Synchronized
        @JvmStatic
        fun resetInstance() {
            // Code that already holds the old object keeps using it, with its token and cached
            // APIs. Only getInstance calls made after this line get a fresh object, and that
            // object needs init again before its env or token is read.
            instance = null
        }
    }
}
