/*
 * Fetches single transit and mobility places (park-and-rides, sharing stations, bike parks, stops,
 * charging stations, parkings, points of interest and of sale) and related stop data from
 * PlaceService. Every service call passes network.id first, and most calls also pass the device's
 * last known position from locationClient. Each method follows one template: make the suspend
 * call, unwrap a successful body (usually keeping only the first element of its list), and turn
 * any other outcome into Result.Error. Failures are logged through Timber, and the connectivity
 * error text is read through Koin's GlobalContext. The class holds no state of its own beyond its
 * three injected collaborators, and each location helper reads the position again on every call.
 */
package com.calberio.repository.place.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.api.PlaceService
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.LinesResponse
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.StopAreasResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.StopPointsResponse
import com.calberio.webservice.core.data.place.BikeParkResponse
import com.calberio.webservice.core.data.place.BikeParksResponse
import com.calberio.webservice.core.data.place.BikeRentalAgenciesResponse
import com.calberio.webservice.core.data.place.BikeRentalAgencyResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.BikeSharingStationsResponse
import com.calberio.webservice.core.data.place.CarSharingStationResponse
import com.calberio.webservice.core.data.place.CarSharingStationsResponse
import com.calberio.webservice.core.data.place.ChargingStationResponse
import com.calberio.webservice.core.data.place.ChargingStationsResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.KickScooterStationResponse
import com.calberio.webservice.core.data.place.KickScooterStationsResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkAndRidesResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.ParksResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.PointOfSalesResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.place.RideSharingParksResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.calberio.webservice.core.data.place.RideSharingStationsResponse
import com.calberio.webservice.core.data.place.SecureBikeParkResponse
import com.calberio.webservice.core.data.place.SecureBikeParksResponse
import com.calberio.webservice.core.data.place.WsSchedulesResponse
import org.koin.core.context.GlobalContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Remote access to place details. Every method returns a Result and, apart from coroutine
 * cancellation, never throws out of its outer try: HTTP failures, empty bodies, empty lists and
 * transport or parse errors all become
 * Result.Error.
 */
class PlaceRemoteDataSource(
    private val service: PlaceService,
    private val network: AppNetworkManager,
    private val locationClient: FusedLocationClient
) {
    // --------------------------------------PARK AND RIDE-----------------------------------------------
    suspend fun getParkAndRide(id: String): Result<ParkAndRideResponse> {
        // The outer try covers the location lookup, the service call and the body unwrap alike. An
        // exception thrown while building the request arguments or during the transport therefore
        // lands in the catch below instead of leaving the method.
        return try {
            // Here the position goes as one combined "lat,lng" string from getLastLatLng. When
            // locationClient knows no position, that argument is null and is handed to the service
            // unchanged.
            val response = service.getParkAndRideAsync(
                network.id,
                id,
                getLastLatLng()
            )
            // Only a successful response reaches body handling. For any other response, the
            // response object itself is given to Result.Error rather than an exception, so no
            // status text is built here.
            if (response.isSuccessful) {
                // A successful response whose body is null becomes Result.Error(NoDataException(),
                // 204), 204 being the HTTP No Content status. A non-null body goes on to the list
                // unwrap.
                response.body()?.let { body ->
                    try {
                        // Only the first park-and-ride in the list is returned, and any further
                        // entries are dropped. For an empty list, first() throws
                        // NoSuchElementException, which the inner catch turns into an error.
                        Result.Success(body.parkAndRides.first())
                    } catch (cause: Exception) {
                        // This inner error is returned as it is. Unlike the outer catch, it is not
                        // logged, not wrapped in NetworkCallException and carries no status code,
                        // so callers see a bare exception for an empty list.
                        Result.Error(cause)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                // An unsuccessful response is not treated as an exception, so it skips both the
                // Timber logging and the message building done in the outer catch.
                Result.Error(response)
            }
        } catch (e: Exception) {
            // CancellationException has to be rethrown before anything else. Because the catch
            // takes every Exception, a cancelled coroutine would otherwise come back as an
            // ordinary Result.Error, and the caller would go on as if the request had merely
            // failed.
            if (e is CancellationException) throw e
            // Every caught failure is first logged at warning level. A parse failure is therefore
            // logged twice: once here as a warning and once as an error on the next line.
            Timber.w(e)
            // A parse failure adds an error entry tagged with the simple name of the response
            // class, here "ParkAndRideResponse", which tells which payload could not be read.
            if (e is JsonParseException) Timber.tag(ParkAndRideResponse::class.java.simpleName).e(e, "Parsing failed")
            // Connectivity failures get a user-facing message instead of the technical one
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                // Only SocketTimeoutException, ConnectException and UnknownHostException count as
                // connectivity failures; any other exception gets the fixed English text. The
                // Context is looked up in Koin's global container at the moment of failure. If
                // Koin has not been started or has no Context definition, this lookup throws from
                // inside the catch block and that exception leaves the method.
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ParkAndRide"
            }
            // The caught exception is passed to NetworkCallException together with the chosen
            // message, so the transport or parse error stays attached to the returned
            // Result.Error.
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------RIDE SHARING STATION & PARKS------------------------------
    suspend fun getRideSharingStation(id: String): Result<RideSharingStationResponse> {
        // Follows the same template as getParkAndRide, but the position goes as two separate
        // nullable Double arguments from getLastLat and getLastLng rather than as one combined
        // string.
        return try {
            val response = service.getRideSharingStationAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        // The result is the first entry of rideSharingStations. If that list is
                        // empty, the inner catch returns the NoSuchElementException unwrapped and
                        // unlogged.
                        Result.Success(body.rideSharingStations.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(RideSharingStationResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load RideSharingStation"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Looks up one ride sharing park by id, sending the combined "lat,lng" position. It returns
     * only the first element of rideSharingParks; an empty list gives an unlogged inner error.
     */
    suspend fun getRideSharingPark(id: String): Result<RideSharingParkResponse> {
        return try {
            val response = service.getRideSharingParkAsync(
                network.id,
                id,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.rideSharingParks.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            // The parse-failure tag is "RideSharingParkResponse", which keeps its log entries
            // apart from those of the ride sharing station call above.
            if (e is JsonParseException) Timber.tag(RideSharingParkResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load RideSharingPark"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------BIKE PARK, RENTAL AGENCY & SHARING STATION------------------------------
    suspend fun getBikePark(id: String): Result<BikeParkResponse> {
        // A bike park is requested with the combined position string. The result is the first
        // element of bikeParks, or an error when that list is empty or the body is missing.
        return try {
            val response = service.getBikeParkAsync(
                network.id,
                id,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.bikeParks.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(BikeParkResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load BikePark"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Sends latitude and longitude as separate arguments. getLastLat and getLastLng each query
     * locationClient on their own, so the two values come from two separate reads of the last
     * position.
     */
    suspend fun getBikeRentalAgency(id: String): Result<BikeRentalAgencyResponse> {
        return try {
            val response = service.getBikeRentalAgencyAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        // Only the first agency in bikeRentalAgencies is kept, even when the
                        // server returns several for this id.
                        Result.Success(body.bikeRentalAgencies.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(BikeRentalAgencyResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load BikeRentalAgency"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Bike sharing stations use the split latitude and longitude form. Apart from that, the flow
     * matches the other single-item lookups: first list element, 204 error for a null body, and a
     * wrapped error for thrown exceptions.
     */
    suspend fun getBikeSharingStation(id: String): Result<BikeSharingStationResponse> {
        return try {
            val response = service.getBikeSharingStationAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.bikeSharingStations.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(BikeSharingStationResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load BikeSharingStation"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------CARSHARING & KICK SCOOTER STATION------------------------------
    suspend fun getCarSharingStation(id: String): Result<CarSharingStationResponse> {
        // Car sharing stations are fetched with split coordinates. Unlike most of the other
        // methods, the non-connectivity message names the response class,
        // "CarSharingStationResponse", rather than the place type.
        return try {
            val response = service.getCarSharingStationAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.carSharingStations.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(CarSharingStationResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load CarSharingStationResponse"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Kick scooter stations follow the same split-coordinate flow as car sharing. Their fallback
     * message likewise ends in "Response".
     */
    suspend fun getKickScooterStation(id: String): Result<KickScooterStationResponse> {
        return try {
            val response = service.getKickScooterStationAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        // The first entry of kickScooterStations is the result. Entries after it
                        // are discarded without any check.
                        Result.Success(body.kickScooterStations.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(KickScooterStationResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load KickScooterStationResponse"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------BASIC STOP POINT & STOP AREA methods------------------------
    suspend fun getStopPoint(id: String): Result<StopPointResponse> {
        // Stop points are fetched with the combined "lat,lng" string. Only the first of
        // body.stopPoints is returned here, unlike getStopPointsInStopArea, which returns the
        // whole list.
        return try {
            val response = service.getStopPointAsync(
                network.id,
                id,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.stopPoints.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(StopPointResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load StopPointResponse"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Passes fields.serverValue as a fourth argument after the position string. This is the only
     * method whose caller supplies a query value other than ids, and the returned item is the
     * first of stopAreas.
     */
    suspend fun getStopArea(id: String, fields: StopAreaQueryField): Result<StopAreaResponse> {
        return try {
            val response = service.getStopAreaAsync(
                network.id,
                id,
                getLastLatLng(),
                fields.serverValue
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.stopAreas.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(StopAreaResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load StopArea"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Returns the whole LinesResponse body, with no list unwrap and no inner try. It sends no
     * position, only network.id and the stop point id.
     */
    suspend fun getStopPointLines(id: String): Result<LinesResponse> {
        return try {
            val response = service.getStopPointLinesAsync(network.id, id)
            if (response.isSuccessful) {
                // Any successful response with a non-null body counts as success, however many
                // lines that body holds. Only a null body is an error.
                response.body()?.let { body ->
                    Result.Success(body)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(LinesResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load StopPoint lines"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Fetches schedules for one line at one stop point, passing lineId before stopPointId and then
     * the combined position string. The whole WsSchedulesResponse body is returned.
     */
    suspend fun getStopPointUpcomingDepartures(lineId: String, stopPointId: String): Result<WsSchedulesResponse> {
        return try {
            val response = service.getStopPointSchedule(
                network.id,
                lineId,
                stopPointId,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    Result.Success(body)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            // Uses the same log tag and fallback message as getStopAreaUpcomingDepartures, so log
            // entries and error text from the two calls cannot be told apart by content.
            if (e is JsonParseException) Timber.tag(WsSchedulesResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Could not get upcoming departures for stop point"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Same flow as getStopPointUpcomingDepartures, but it goes through getStopAreaSchedule and
     * sends latitude and longitude separately. The second id is handed to that call under the name
     * stopPointId.
     */
    suspend fun getStopAreaUpcomingDepartures(lineId: String, stopPointId: String): Result<WsSchedulesResponse> {
        return try {
            val response = service.getStopAreaSchedule(
                network.id,
                lineId,
                stopPointId,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    Result.Success(body)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(WsSchedulesResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Could not get upcoming departures for stop point"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Returns the clustered response body whole, with split coordinates. There is no list to
     * unwrap, so no inner try is needed.
     */
    suspend fun getClusteredLineStopPoint(id: String): Result<ClusteredLineStopPointResponse> {
        return try {
            val response = service.getClusteredLineStopPointAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    Result.Success(body)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(ClusteredLineStopPointResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ClusteredLineStopPointResponse"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Returns the full stopPoints list rather than its first element, so an empty list comes back
     * as Result.Success with no entries. No position is sent with this request.
     */
    suspend fun getStopPointsInStopArea(id: String): Result<List<StopPointResponse>> {
        return try {
            val response = service.getStopPointsInStopArea(network.id, id)
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.stopPoints)
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            // List::class.java.simpleName gives "List", so parse failures here are logged under
            // that generic tag rather than under a response class name.
            if (e is JsonParseException) Timber.tag(List::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "unable to load points"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------CHARGING STATION-------------------------------------------
    suspend fun getChargingStation(id: String): Result<ChargingStationResponse> {
        // A charging station is fetched with the combined position string, and the first element
        // of chargingStations is returned.
        return try {
            val response = service.getChargingStationAsync(
                network.id,
                id,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.chargingStations.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(ChargingStationResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ChargingStationResponse"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------PARKING-------------------------------------------
    suspend fun getParking(id: String): Result<ParkResponse> {
        // A parking is looked up with the combined position, and the first element of parks is
        // returned.
        return try {
            val response = service.getParkingAsync(
                network.id,
                id,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.parks.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(ParkResponse::class.java.simpleName).e(e, "Parsing failed")
            // For parking, the fallback message ends with the requested id. For example, id "P12"
            // gives "Unable to load ParkResponse P12". Connectivity failures still use the shared
            // localized string without the id.
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load ParkResponse $id"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------FREE FLOATING VEHICLE------------------------------
    suspend fun getFreeFloatingVehicle(id: String): Result<FreeFloatingVehicleResponse> {
        // Free floating vehicles are returned as the whole response body, fetched with split
        // coordinates through getFreeFloatingAsync.
        return try {
            val response = service.getFreeFloatingAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    Result.Success(body)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(FreeFloatingVehicleResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load FreeFloatingVehicleResponse"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------POINT OF INTEREST-----------------------------------------
    suspend fun getPointOfInterest(id: String): Result<PointOfInterestResponse> {
        // A point of interest is returned as the whole body, with no first() unwrap. Only a null
        // body or a thrown exception produces an error.
        return try {
            val response = service.getPointOfInterestAsync(
                network.id,
                id,
                getLastLat(),
                getLastLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    Result.Success(body)
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(PointOfInterestResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load PointOfInterest"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------SECURE BIKE PARK-------------------------------------------
    suspend fun getSecureBikePark(id: String): Result<SecureBikeParkResponse> {
        // Secure bike parks use the combined position string. The first element of secureBikeParks
        // is the result.
        return try {
            val response = service.getSecureBikeParkAsync(
                network.id,
                id,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.secureBikeParks.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(SecureBikeParkResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load SecureBikePark"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    // --------------------------------------POINT OF SALE-------------------------------------------
    suspend fun getPointOfSale(id: String): Result<PointOfSaleResponse> {
        // Points of sale use the combined position string. The first element of pointOfSales is
        // the result, and an empty list ends in the unlogged inner error.
        return try {
            val response = service.getPointOfSaleAsync(
                network.id,
                id,
                getLastLatLng()
            )
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    try {
                        Result.Success(body.pointOfSales.first())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                } ?: Result.Error(NoDataException(), 204)
            } else {
                Result.Error(response)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            if (e is JsonParseException) Timber.tag(PointOfSaleResponse::class.java.simpleName).e(e, "Parsing failed")
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load PointOfSale"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Latitude of the last position known to locationClient, or null when it has none. The
     * position is read again on every call.
     */
    private fun getLastLat(): Double? = locationClient.getLastPosition()?.latitude

    /**
     * Longitude of the last known position, or null. It is read independently of getLastLat.
     */
    private fun getLastLng(): Double? = locationClient.getLastPosition()?.longitude

    /**
     * Joins latitude and longitude with a comma and no space, using the default Double text. For
     * example, 48.85 and 2.35 give "48.85,2.35". When there is no position, the result is null
     * rather than a string.
     */
    private fun getLastLatLng(): String? = locationClient.getLastPosition()?.let { "${it.latitude},${it.longitude}" }
}
