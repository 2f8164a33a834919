/*
 * Fetches the next departures for a saved favorite by turning a Retrofit callback into a
 * suspending call. getFavoriteNextDeparture hands the favorite's schedule to getNextDeparture and
 * writes the result back onto the same object it returns. getNextDeparture picks one request from
 * the favorite type, and any failure, unsuccessful response or empty body resumes with null.
 */
package com.`is`.android.data.schedules.favorites

import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteNextDepartureRepository(
        private val content: Contents,
        private val appNetworkManager: AppNetworkManager
) {

    suspend fun getFavoriteNextDeparture(fav : FavoriteSchedule) : FavoriteSchedule {
        val favoriteSchedule = fav.favoriteSchedule
        val nextDepartures = getNextDeparture(favoriteSchedule as IFavoriteSchedule<Any>)

        // The passed object is mutated in place; the returned value is that same instance.
        fav.nextDeparture = nextDepartures
        return fav
    }

    suspend fun getNextDeparture(schedule: IFavoriteSchedule<Any>) = suspendCoroutine<NextDeparturesResponse?> { continuation ->

        val instantServicev3 = content.instantServicev3

        // Both callbacks resume exactly once: with the body only when the response is successful
        // and non-null, otherwise with null, so HTTP errors and network failures look the same to
        // the caller.
        val callbackRetour = object : Callback<NextDeparturesResponse> {
            override fun onFailure(call: Call<NextDeparturesResponse>, t: Throwable) {
                continuation.resume(null)
            }

            override fun onResponse(call: Call<NextDeparturesResponse>, response: Response<NextDeparturesResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    continuation.resume(body)
                } else {
                    continuation.resume(null)
                }
            }
        }

        // When the line id is null, the favorite is queried by stop area and direction alone, the
        // same call the STOPAREA case makes.
        schedule.line.id?.let {
            when (schedule.favoriteType) {
                // Origin-to-destination favorites pass both stop areas and an empty string as the
                // last argument.
                FavoriteType.LINE_STOPAREA_TO_STOPAREA -> instantServicev3.getSchedulesDirect(appNetworkManager.network.id, schedule.line.id, schedule.fromStopArea?.id, schedule.toStopArea?.id, "").enqueue(callbackRetour)

                FavoriteType.LINE_STOPAREA_DIRECTION -> instantServicev3.getSchedulesWithLine(appNetworkManager.network.id, schedule.line.id, schedule.stopArea?.id, schedule.direction?.type?.name, null, null).enqueue(callbackRetour)

                FavoriteType.LINE_STOPAREA_DISPLAY -> instantServicev3.getSchedulesWithDisplayName(appNetworkManager.network.id, schedule.line.id, schedule.stopArea?.id, schedule.destinationName).enqueue(callbackRetour)

                // Same request as the direction case, but with an empty string in place of the
                // direction name.
                FavoriteType.LINE_STOPAREA -> instantServicev3.getSchedulesWithLine(appNetworkManager.network.id, schedule.line.id, schedule.stopArea?.id, "",null, null).enqueue(callbackRetour)

                FavoriteType.LINE_STOPPOINT_DIRECTION -> instantServicev3.getSchedulesStopPointDirection(appNetworkManager.network.id, schedule.line.id, schedule.stopPoint?.id, schedule.direction?.type?.name, null, null).enqueue(callbackRetour)

                FavoriteType.STOPAREA -> instantServicev3.getSchedules(appNetworkManager.network.id, schedule.stopArea?.id, schedule.direction?.type?.name, null, null).enqueue(callbackRetour)

                else -> {
                }
            }
        } ?: run {
            instantServicev3.getSchedules(appNetworkManager.network.id, schedule.stopArea?.id, schedule.direction?.type?.name, null, null).enqueue(callbackRetour)
        }

    }

}
