/*
 * Loads layout items, the itinerary layout and journey options from the remote service for the
 * current network, and returns each as a Result instead of a raw HTTP response. getLayoutItems and
 * fetchItineraryLayout catch every exception and log it. They turn a timeout, a refused connection
 * or an unknown host into the localized "not connected" text, which they read through the Context
 * held by Koin's global container.
 */
package com.calberio.repository.core.layouts.data

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import com.calberio.webservice.core.data.route.options.LayoutItineraryResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class LayoutsRemoteDataSource(
	private val appNetworkManager: AppNetworkManager,
	private val service: InstantCoreServiceV3
) {

	/**
	 * A 304 or HTTP error result from requestLayoutItems is returned unchanged. Only a thrown
	 * exception becomes a NetworkCallException that keeps the original exception as its cause.
	 */
	suspend fun getLayoutItems(lastUpdate: String): Result<LayoutItemsResponse> {
		return try {
			requestLayoutItems(lastUpdate = lastUpdate)
		} catch (e: Exception) {
			Timber.w(e)
			if (e is JsonParseException) {
				Timber.e(e, "Parsing failed for ${LayoutItemsResponse::class.java.simpleName}")
			}
			val errorMessage = if (e is SocketTimeoutException
				|| e is ConnectException
				|| e is UnknownHostException
			) {
				GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
			} else {
				"Unable to get layout items"
			}
			Result.Error(NetworkCallException(errorMessage, e))
		}
	}

	suspend fun fetchItineraryLayout(): Result<LayoutItineraryResponse> {
		return try {
			val response = service.getItineraryLayout(networkId = appNetworkManager.network.id)
			if (response.isSuccessful) {
				// A successful response with no body throws here, and the catch below turns that
				// into Result.Error.
				return Result.Success(response.body()!!)
			} else {
				return response.parseError()
			}
		} catch (e: Exception) {
			Timber.w(e)
			if (e is JsonParseException) {
				Timber.e(e, "Parsing failed for ${LayoutItineraryResponse::class.java.simpleName}")
			}
			val errorMessage =
				if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
					GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
				} else {
					""
				}
			return Result.Error(NetworkCallException(errorMessage, e))
		}
	}

	/**
	 * This call has no try/catch, so network and parsing exceptions reach the caller.
	 */
	suspend fun fetchJourneyOptions(): Result<List<JourneyOptionResponse>> {
		val response = service.getJourneyOptions(networkId = appNetworkManager.network.id)
		return if (response.isSuccessful) {
			Result.Success(response.body()!!)
		} else {
			response.parseError()
		}
	}


	private suspend fun requestLayoutItems(lastUpdate: String): Result<LayoutItemsResponse> {
		val response = service.getAllLayoutItemsAsync(appNetworkManager.id, lastUpdate = lastUpdate)

		return when {
			// 304 Not Modified: the cached layout items are still current
			response.code() == 304 -> Result.Error(NoDataException("rocket is already fresh enough"), 304)
			response.isSuccessful -> Result.Success(response.body()!!)
			else -> response.parseError()
		}
	}
}
