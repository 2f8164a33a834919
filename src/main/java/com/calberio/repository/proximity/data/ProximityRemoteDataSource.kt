/*
 * Fetches proximity items and map points from a remote service and wraps each outcome in a Result.
 * Each public load method hands off to a private request method, which calls ProximityService with
 * the app id from AppNetworkManager. A successful HTTP response becomes Success with its body, and
 * any other status goes through parseError. Any exception thrown along the way is logged and
 * turned into Result.Error carrying a NetworkCallException, whose message is localized for
 * timeouts, refused connections and unknown hosts.
 */
package com.calberio.repository.proximity.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.calberio.webservice.proximity.data.ProximityPointResponses
import com.calberio.webservice.proximity.data.ProximityResponses
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

/**
 * Holds no state beyond the injected service and network manager, and network.id is read anew on
 * each request.
 */
class ProximityRemoteDataSource(
    private val service: ProximityService,
    private val network: AppNetworkManager
) {

    suspend fun loadProximity(
        latLng: LatLng,
        limit: Int?
    ): Result<ProximityResponses> = try {
        requestProximity(latLng, limit)
    } catch (e: Exception) {
        Timber.w(e)
        // Parse failures are logged a second time at error level, tagged with the expected
        // response type, on top of the warning above.
        if (e is JsonParseException) Timber.e(e, "Parsing failed", ProximityResponses::class.java)
        Result.Error(NetworkCallException(e.getErrorMessage("Unable to load aroundMeItems"), e))
    }

    suspend fun loadAllMapPoints(
        limit: Int?
    ): Result<ProximityPointResponses> = try {
        requestAllMapPoints(limit)
    } catch (e: Exception) {
        Timber.w(e)
        if (e is JsonParseException) Timber.e(e, "Parsing failed", ProximityPointResponses::class.java)
        Result.Error(NetworkCallException(e.getErrorMessage("Unable to load all proximity map points"), e))
    }

    suspend fun loadMapPoints(
        latLng: LatLng? = null,
        bounds: List<String>? = null,
        context: ProximityContext,
        limit: Int?
    ): Result<ProximityPointResponses> = try {
        // latLng and bounds both default to null, and whichever is left null goes to the service
        // as null lat and lng or null bounds.
        requestMapPoints(latLng, bounds, context, limit)
    } catch (e: Exception) {
        Timber.w(e)
        if (e is JsonParseException) Timber.e(e, "Parsing failed", ProximityPointResponses::class.java)
        Result.Error(NetworkCallException(e.getErrorMessage("Unable to load proximity map points"), e))
    }

    // Connectivity failures get the localized "not connected" message, anything else the given fallback
    private fun Exception.getErrorMessage(fallback: String): String =
        if (this is SocketTimeoutException || this is ConnectException || this is UnknownHostException) {
            // The Context is looked up in Koin's global container only when a connectivity failure
            // happens, so Koin must be started by then.
            GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
        } else {
            fallback
        }

    // region remote origin
    private suspend fun requestProximity(
        latLng: LatLng,
        limit: Int?
    ): Result<ProximityResponses> {
        // If a successful response has a null body, the !! throws here, and loadProximity's catch
        // turns that into Result.Error with the fallback message.
        return service.getProximitiesAsync(
            appId = network.id,
            lat = latLng.latitude,
            lng = latLng.longitude,
            limit = limit
        ).let { response ->
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        }
    }

    private suspend fun requestAllMapPoints(
        limit: Int?
    ): Result<ProximityPointResponses> {
        return service.getAllMapPointsAsync(
            appId = network.id,
            limit = limit
        ).let { response ->
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        }
    }

    private suspend fun requestMapPoints(latLng: LatLng?, bounds: List<String>?, context: ProximityContext, limit: Int?): Result<ProximityPointResponses> {
        // The context is sent as its name string, and limit goes out under the stopLimit parameter
        // rather than limit.
        return service.getMapPointsAsync(
            appId = network.id,
            lat = latLng?.latitude,
            lng = latLng?.longitude,
            bounds = bounds,
            context = context.name,
            stopLimit = limit
        ).let { response ->
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        }
    }
}
