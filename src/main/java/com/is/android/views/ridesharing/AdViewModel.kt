/*
 * Wraps ride-sharing ad operations for the UI: each action launches a main-dispatcher coroutine,
 * awaits an AdRepository call and maps SUCCESS or FAILURE onto the caller's callbacks. Ad getters
 * fall back to the current journey's ride-sharing data when nothing is assigned.
 */
package com.`is`.android.views.ridesharing

import androidx.lifecycle.ViewModel
import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.ridesharing.RideSharingAd
import com.calberio.instantbase.model.trip.Journey
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.CreateAdResponse
import com.`is`.android.domain.ridesharing.ad.RideSharingAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

class AdViewModel(val repository: AdRepository, val sdkTagManager: SDKTagManager) : ViewModel() {

    var journey: Journey? = null
    /**
     * An assigned ad wins; assigning null makes the getter fall back to the ad of the journey's
     * first ride-sharing result.
     */
    var currentAd: RideSharingAd? = null
        get() {
            return if (field != null) field else journey?.firstRideSharingAdResult?.ad
        }

    /**
     * A non-empty assigned list wins; assigning an empty list exposes the journey's ads, or an
     * empty list without a journey.
     */
    var ads: List<RideSharingAd> = emptyList()
        get() {
            return if (field.isNotEmpty()) field else journey?.rideSharingAds ?: emptyList()
        }

    /**
     * Callbacks run on the main thread, so they can touch views; a null step is passed through to
     * the repository.
     */
    fun addStepToExistingAd(adId: String, step: Place? = null, success: () -> Unit, failure: () -> Unit) = GlobalScope.launch(Dispatchers.Main) {
        when (repository.addStepToExistingAd(adId, step)) {
            is AdRepository.Result.SUCCESS -> success()
            AdRepository.Result.FAILURE -> failure()
        }
    }

    fun deleteAd(adId: String, success: (Response<*>) -> Unit, failure: () -> Unit) = GlobalScope.launch(Dispatchers.Main) {
        when (val value = repository.deleteAd(adId)) {
            is AdRepository.Result.SUCCESS -> success(value.data as Response<*>)
            AdRepository.Result.FAILURE -> failure()
        }
    }

    fun disableAd(adId: String, success: (CreateAdResponse) -> Unit, failure: () -> Unit) = GlobalScope.launch(Dispatchers.Main) {
        when (val value = repository.disableAd(adId, "X1")) {
            is AdRepository.Result.SUCCESS -> (value.data as? CreateAdResponse)?.let(success) ?: failure()
            AdRepository.Result.FAILURE -> failure()
        }
    }

    fun enableAd(adId: String, success: (CreateAdResponse) -> Unit, failure: () -> Unit) = GlobalScope.launch(Dispatchers.Main) {
        // Uses the same repository call as disableAd; only the second argument differs.
        when (val value = repository.disableAd(adId, "X0")) {
            is AdRepository.Result.SUCCESS -> (value.data as? CreateAdResponse)?.let(success) ?: failure()
            AdRepository.Result.FAILURE -> failure()
        }
    }

    val dropOffStop: Place?
        get() {
            return journey?.firstRideSharingAdResult?.dropoffPlace
        }

    val pickupStop: Place?
        get() {
            return journey?.firstRideSharingAdResult?.pickupPlace
        }

    fun remoteAds(adId: String, userId: Long, success: (RideSharingAds) -> Unit, failure: () -> Unit) = GlobalScope.launch(Dispatchers.Main) {
        when (val value = repository.getRemoteAds(adId, userId)) {
            is AdRepository.Result.SUCCESS -> (value.data as? RideSharingAds)?.let(success) ?: failure()
            AdRepository.Result.FAILURE -> failure()
        }
    }
}
