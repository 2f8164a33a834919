/*
 * Builds one HTTP stack for the SDK's remote API and hands out typed service proxies that all
 * share it. A lenient Gson instance feeds the Retrofit converter. An OkHttp client carries every
 * call, with one-minute timeouts, a challenge-driven authenticator and header logging. Retrofit
 * joins the two under the base URL of the current environment. Every property is initialised
 * lazily, so the first access to any proxy forces retrofit, which in turn forces httpClient and
 * gson; ExpertSdk.getInstance() must therefore be usable, with its environment and token set,
 * before that first access.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.GsonBuilder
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
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * As a Kotlin object this is a process-wide singleton, and each `by lazy` uses the default
 * synchronized mode, so concurrent first accesses still build every value only once.
 */
object ApiClient {

    /**
     * Lenient mode lets the converter accept JSON that strict parsing would reject instead of
     * throwing, and this same instance is handed to the Retrofit converter below.
     */
    internal val gson by lazy {
        GsonBuilder().setLenient().create()
    }

    internal val httpClient by lazy {
        // Each timeout covers one phase: connecting, each write and each read may take up to a
        // minute. No overall call timeout is set, so a slow but steady response is not cut off at
        // one minute in total.
        val builder = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .authenticator(object : Authenticator {
                // OkHttp calls this only after a 401, so a request first goes out without the
                // header and each call costs one extra round trip. The token is read at that
                // moment, so a refreshed token is used on the next challenge. A request that
                // already carried the current token is not sent again, so the 401 reaches the
                // caller.
                override fun authenticate(route: Route?, response: Response): Request? {
                    val token = ExpertSdk.getInstance().token
                    // Example: the first request carries no Authorization header, so null differs
                    // from a token "abc" and the request is retried with "abc". If that retry also
                    // gets a 401, its header equals "abc" and null ends the loop. The token is
                    // sent exactly as stored, with no scheme prefix added.
                    if (response.request.header("Authorization") == token) return null
                    // header() replaces any Authorization value already present rather than adding
                    // a second one.
                    return response.request.newBuilder()
                        .header("Authorization",token)
                        .build()
                }
            })
        val interceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response lines with their headers, but no bodies.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // Keep the token out of the logged headers
        interceptor.redactHeader("Authorization")
        // Added as an application interceptor, the logger sees the request as the caller built it
        // and the final response. The authenticator's retry happens further down the chain and is
        // not logged as a separate exchange.
        builder.addInterceptor(interceptor).build()

    }


    /**
     * The base URL is read from ExpertSdk.getInstance().env only on first access. Changing the
     * environment afterwards has no effect on this instance. Retrofit rejects a base URL whose
     * path does not end in "/".
     */
    internal val retrofit: Retrofit by lazy {
        // The converter uses the shared gson, so the same lenient parsing applies to every
        // service's response bodies.
        Retrofit.Builder()
            .baseUrl(ExpertSdk.getInstance().env.url)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    /**
     * Each proxy is created once, on first access, and then reused. Touching any of them first
     * builds retrofit, so whichever proxy is used first fixes the base URL for all of them. Every
     * one of these properties follows the same pattern, and a new service is added by declaring
     * its interface and one more line like this.
     */
    val addressesApi by lazy { retrofit.create(AddressesApi::class.java) }
    val calendarsApi by lazy { retrofit.create(CalendarsApi::class.java) }
    val commercialModesApi by lazy { retrofit.create(CommercialModesApi::class.java) }
    val companiesApi by lazy { retrofit.create(CompaniesApi::class.java) }
    val contributorsApi by lazy { retrofit.create(ContributorsApi::class.java) }
    val coordApi by lazy { retrofit.create(CoordApi::class.java) }
    val coordsApi by lazy { retrofit.create(CoordsApi::class.java) }
    val coverageApi by lazy { retrofit.create(CoverageApi::class.java) }
    val datasetsApi by lazy { retrofit.create(DatasetsApi::class.java) }
    val disruptionsApi by lazy { retrofit.create(DisruptionsApi::class.java) }
    val equipmentReportsApi by lazy { retrofit.create(EquipmentReportsApi::class.java) }
    val freeFloatingsNearbyApi by lazy { retrofit.create(FreeFloatingsNearbyApi::class.java) }
    val geoStatusApi by lazy { retrofit.create(GeoStatusApi::class.java) }
    val graphicalIsochroneApi by lazy { retrofit.create(GraphicalIsochroneApi::class.java) }
    val heatMapApi by lazy { retrofit.create(HeatMapApi::class.java) }
    val journeyPatternPointsApi by lazy { retrofit.create(JourneyPatternPointsApi::class.java) }
    val journeyPatternsApi by lazy { retrofit.create(JourneyPatternsApi::class.java) }
    val journeysApi by lazy { retrofit.create(JourneysApi::class.java) }
    val lineGroupsApi by lazy { retrofit.create(LineGroupsApi::class.java) }
    val lineReportsApi by lazy { retrofit.create(LineReportsApi::class.java) }
    val linesApi by lazy { retrofit.create(LinesApi::class.java) }
    val networksApi by lazy { retrofit.create(NetworksApi::class.java) }
    val nextArrivalsApi by lazy { retrofit.create(NextArrivalsApi::class.java) }
    val nextDeparturesApi by lazy { retrofit.create(NextDeparturesApi::class.java) }
    val physicalModesApi by lazy { retrofit.create(PhysicalModesApi::class.java) }
    val placeUriApi by lazy { retrofit.create(PlaceUriApi::class.java) }
    val placesApi by lazy { retrofit.create(PlacesApi::class.java) }
    val placesNearbyApi by lazy { retrofit.create(PlacesNearbyApi::class.java) }
    val poiTypesApi by lazy { retrofit.create(PoiTypesApi::class.java) }
    val poisApi by lazy { retrofit.create(PoisApi::class.java) }
    val ptobjectsApi by lazy { retrofit.create(PtobjectsApi::class.java) }
    val routeSchedulesApi by lazy { retrofit.create(RouteSchedulesApi::class.java) }
    val routesApi by lazy { retrofit.create(RoutesApi::class.java) }
    val stopAreasApi by lazy { retrofit.create(StopAreasApi::class.java) }
    val stopPointsApi by lazy { retrofit.create(StopPointsApi::class.java) }
    val stopSchedulesApi by lazy { retrofit.create(StopSchedulesApi::class.java) }
    val terminusSchedulesApi by lazy { retrofit.create(TerminusSchedulesApi::class.java) }
    val trafficReportApi by lazy { retrofit.create(TrafficReportApi::class.java) }
    val tripsApi by lazy { retrofit.create(TripsApi::class.java) }
    val vehicleJourneysApi by lazy { retrofit.create(VehicleJourneysApi::class.java) }

}
