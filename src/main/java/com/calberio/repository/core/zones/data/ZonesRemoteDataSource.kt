/*
 * Fetches a brand's zones from the core service for the current network id and returns them as a
 * Result. requestZones turns the HTTP response into a success or a parsed error. getZones catches
 * exceptions thrown while making the call, logs them, and wraps them in a NetworkCallException
 * with a user-facing message.
 */
package com.calberio.repository.core.zones.data

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.zones.ProviderZoneResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

/**
 * ZonesRemoteDataSource allows to query Zones.
 */
public class ZonesRemoteDataSource(private val appNetworkManager: AppNetworkManager, private val service: InstantCoreServiceV3) {

    private suspend fun requestZones(brandId: String): Result<ProviderZoneResponse> {
        // This call sits outside the try, so exceptions it throws reach the catch in getZones.
        val request = service.getBrandZoneAsync(appNetworkManager.id, brandId)

        return try {
            if (request.isSuccessful) {
                // A null body makes the !! throw; the catch below turns that into Result.Error.
                Result.Success(request.body()!!)
            } else {
                request.parseError()
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Get zones
     *
     * @param brandId Brand id to request zones
     *
     * @return [Result] with the zones, or an error
     */
    public suspend fun getZones(brandId: String): Result<ProviderZoneResponse> {
        // The braces are literal, so for brand 42 this reads "Unable to get zones for brand {42}".
        val defaultMessage = "Unable to get zones for brand {$brandId}"
        return try {
            requestZones(brandId)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.tag(ProviderZoneResponse::class.java.simpleName).e(e, "Parsing failed")
            }
            // Timeouts, refused connections and unknown hosts get the localized not-connected
            // string from the Context held by Koin; every other exception uses the default
            // message.
            val message = if (e is SocketTimeoutException ||
                e is ConnectException ||
                e is UnknownHostException
            ) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                defaultMessage
            }
            Result.Error(NetworkCallException(message, e))
        }
    }
}
