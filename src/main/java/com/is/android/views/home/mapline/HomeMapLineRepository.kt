/*
 * Wraps two Retrofit calls from the shared Contents services as suspend functions, each suspending
 * until its callback resumes the coroutine once with a Result. Successes carry the response's list
 * as untyped data and failures carry an optional HTTP code and message, so callers must cast the
 * data and branch on which failure fields are set. A single instance is shared through
 * getInstance.
 */
package com.`is`.android.views.home.mapline

import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.domain.DestinationsResponse
import com.`is`.android.domain.LinesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomeMapLineRepository private constructor(private val networkId: Int) {

    /**
     * An HTTP error or an empty body both give FAILURE with the response code, while a transport
     * error gives FAILURE with only the exception message, so a null code marks a failure where no
     * response arrived.
     */
    suspend fun getDestinations(): Result = withContext(Dispatchers.IO) {
        suspendCoroutine { cont ->
            Contents.get().instantServicev2.destinations().enqueue(object : Callback<DestinationsResponse> {
                override fun onResponse(call: Call<DestinationsResponse>, response: Response<DestinationsResponse>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            cont.resume(Result.SUCCESS(body.destinations))
                        } else {
                            cont.resume(Result.FAILURE(response.code(), response.message()))
                        }
                    } else {
                        cont.resume(Result.FAILURE(response.code(), response.message()))
                    }
                }

                override fun onFailure(call: Call<DestinationsResponse>, t: Throwable) {
                    Timber.w(t)
                    cont.resume(Result.FAILURE(message = t.message))
                }
            })
        }
    }

    /**
     * Unlike getDestinations, an HTTP error or empty body gives FAILURE with neither code nor
     * message; only a transport error fills in the message.
     */
    suspend fun getRealTimeVehiculeJourneys(): Result = withContext(Dispatchers.IO) {
        suspendCoroutine { cont ->
            Contents.get().instantService.currentRealtimeVehicleJourneys()
                .enqueue(object : Callback<LinesResponse> {
                    override fun onResponse(call: Call<LinesResponse>, response: Response<LinesResponse>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                cont.resume(Result.SUCCESS(body.lines))
                            } else {
                                cont.resume(Result.FAILURE())
                            }
                        } else {
                            cont.resume(Result.FAILURE())
                        }
                    }

                    override fun onFailure(call: Call<LinesResponse>, t: Throwable) {
                        Timber.w(t)
                        cont.resume(Result.FAILURE(message = t.message))
                    }
                })
        }
    }

    companion object {

        @Volatile
        private var instance: HomeMapLineRepository? = null

        fun getInstance(networkId: Int): HomeMapLineRepository =
            instance ?: synchronized(this) {
                instance ?: HomeMapLineRepository(networkId).also { instance = it }
            }
    }

    sealed class Result {
        class SUCCESS(val data: Any? = null) : Result()
        class FAILURE(val code: Int? = null, val message: String? = null) : Result()
    }
}
