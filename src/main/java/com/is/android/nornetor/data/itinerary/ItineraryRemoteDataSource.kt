/*
 * Loads itineraries through the SDK client, reusing the last response as a cache before making any
 * network call. The constructor sets up the SDK with the API key resource and logs any setup error
 * instead of throwing. On a cache miss, the callback-based client call is wrapped in a coroutine.
 * The chosen itinerary is stored in currentItinerary for the repository to read.
 */
package com.`is`.android.nornetor.data.itinerary

import android.content.Context

import com.calberio.log.Timber
import com.`is`.android.nornetor.R

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.webservices.ItineraryClientCallback

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ItineraryRemoteDataSource(context: Context) {

    private val client = NornetorSdk.getItineraryClient()
    /**
     * Holds the last successful response and is cleared before every network request, so a failed
     * request leaves it empty.
     */
    val itineraries = mutableListOf<Itinerary>()
    /**
     * Set on a cache hit and on each successful response, where it becomes null if the response is
     * null or empty. It is left unchanged when the request fails.
     */
    var currentItinerary: Itinerary? = null


    init {
        try {
            NornetorSdk.setup(context, context.getString(R.string.nornetor_api_key))
        } catch (throwable: Throwable) {
            // Setup failures are logged
            Timber.e(throwable)
        }
    }

    /**
     * Reuses a cached itinerary when all its waypoints, vias included, match the request's in order
     * and its type equals the criterion, avoiding a network call.
     */
    suspend fun loadItinerary(itineraryRequest: ItineraryRequest, criterion: String): String =
        itineraries.firstOrNull { itinerary ->
            itinerary.matchesWaypoints(itineraryRequest, criterion)
        }?.let { itinerary ->
            currentItinerary = itinerary
            itinerary.id
        } ?: run {
            itineraries.clear()
            suspendCoroutine { cont ->
                client.loadItineraries(itineraryRequest,
                    object : ItineraryClientCallback<List<Itinerary>> {
                        override fun failure(response: okhttp3.Response?, throwable: Throwable?) {
                            // A failure resumes with an empty string rather than throwing, so the
                            // caller gets no itinerary id.
                            cont.resume("")
                            Timber.e(throwable)
                        }

                        override fun success(response: List<Itinerary>?) {
                            var itinerary: Itinerary? = null
                            response?.let {
                                itineraries.addAll(it)
                                // Takes the first itinerary whose type equals the criterion, and
                                // falls back to the first itinerary of any type.
                                itinerary = it.firstOrNull {
                                    it.type == criterion
                                } ?: it.firstOrNull()

                            }
                            currentItinerary = itinerary
                            cont.resume(currentItinerary?.id ?: "")
                        }
                    })
            }
        }

    /**
     * For example, an itinerary with a start, one via and an end matches only a three-waypoint
     * request whose locations agree at every position. A null waypoint list fails the size check.
     */
    private fun Itinerary.matchesWaypoints(
        request: ItineraryRequest,
        criterion: String
    ): Boolean =
        // Every requested waypoint, vias included, must match the itinerary's, in order.
        waypoints?.size == request.waypoints.size &&
            waypoints.zip(request.waypoints).all { (own, asked) -> own.hasSameLocation(asked) } &&
            this.type == criterion

}
