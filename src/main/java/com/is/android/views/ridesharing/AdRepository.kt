/*
 * Wraps the callback-based ridesharing ad calls of the instant service as suspend functions
 * returning Result. Each method enqueues a Retrofit call inside suspendCoroutine and resumes once.
 * A transport error or an unsuccessful HTTP status gives FAILURE; otherwise it gives SUCCESS,
 * carrying the body, the raw response or nothing, depending on the method. The companion keeps one
 * shared instance.
 */
package com.`is`.android.views.ridesharing

import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.locations.PlaceTools
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.domain.CreateAdResponse
import com.`is`.android.domain.ridesharing.ad.RideSharingAds
import com.`is`.android.tools.Tools

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdRepository(private val networkId: Int) {
    companion object {
        @Volatile
        private var instance: AdRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set. The
         * second check inside synchronized stops two threads from each creating an instance. Later
         * networkId arguments are ignored, e.g. getInstance(3) then getInstance(7) returns the
         * instance built with 3.
         */
        fun getInstance(networkId: Int) =
                instance ?: synchronized(this) {
                    instance ?: AdRepository(networkId).also { instance = it }
                }
    }

    sealed class Result {
        object FAILURE : Result()
        /**
         * data is untyped, so callers must cast it. Its type differs by method: null,
         * Response<Void>, or a possibly null CreateAdResponse or RideSharingAds.
         */
        class SUCCESS(val data: Any? = null) : Result()
    }

    suspend fun addStepToExistingAd(adId: String, step: Place? = null): Result = suspendCoroutine { cont ->
        //API AddStep
        Contents.get().instantService.addStepToExistingAd(networkId, "U", adId, if (step != null) PlaceTools.getIdPlaceForWS(step) else "").enqueue(object : Callback<CreateAdResponse> {
            override fun onFailure(call: Call<CreateAdResponse>, t: Throwable) {
                Timber.w(t)
                cont.resume(Result.FAILURE)
            }

            override fun onResponse(call: Call<CreateAdResponse>, response: Response<CreateAdResponse>) {
                if (response.isSuccessful) {
                    // No data is attached, so callers only learn that the request succeeded.
                    cont.resume(Result.SUCCESS())
                } else {
                    cont.resume(Result.FAILURE)
                }
            }
        })
    }

    suspend fun deleteAd(adId: String): Result = suspendCoroutine { cont ->
        Contents.get().instantService.deleteAd(adId).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                // The throwable is dropped; the caller only sees FAILURE.
                cont.resume(Result.FAILURE)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // The whole Response is wrapped because a Void call has no body.
                    cont.resume(Result.SUCCESS(response))
                } else {
                    cont.resume(Result.FAILURE)
                }
            }
        })

    }

    suspend fun disableAd(adId: String, action: String): Result = suspendCoroutine { cont ->
        Contents.get().instantService.disableAds(networkId, action, adId).enqueue(object : Callback<CreateAdResponse> {
            override fun onFailure(call: Call<CreateAdResponse>, t: Throwable) {
                Timber.e(t, "failed to disabled ad")
                cont.resume(Result.FAILURE)
            }

            override fun onResponse(call: Call<CreateAdResponse>, response: Response<CreateAdResponse>) {
                if (response.isSuccessful) {
                    // body() can be null even on success, so SUCCESS.data may be null.
                    cont.resume(Result.SUCCESS(response.body()))
                } else {
                    cont.resume(Result.FAILURE)
                }
            }
        })
    }

    suspend fun getRemoteAds(adId : String, userId : Long) : Result = suspendCoroutine { cont ->
        Contents.get().instantService.getAds(adId, userId, Tools.positionForWs()).enqueue(object : Callback<RideSharingAds> {
            override fun onFailure(call: Call<RideSharingAds>, t: Throwable) {
                cont.resume(Result.FAILURE)
            }

            override fun onResponse(call: Call<RideSharingAds>, response: Response<RideSharingAds>) {
                if (response.isSuccessful) {
                    cont.resume(Result.SUCCESS(response.body()))
                } else {
                    cont.resume(Result.FAILURE)
                }
            }
        })
    }
}
