/*
 * Holds a journey's time windows, addresses, stops, vehicle and status as a HomeItem so a list can
 * diff entries: isTheSameAs matches by id alone, and hasTheSameContentAs then compares every
 * constructor field.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.lifecycle.MediatorLiveData
import com.calberio.core.feature.home.HomeItem
import com.`is`.android.domain.ridesharing.EarlyPickupAvailability
import com.`is`.android.domain.ridesharing.TripKind
import com.`is`.android.domain.ridesharing.TripStatus
import com.`is`.android.domain.ridesharing.UserJourneyResponse

data class UserJourneyTod(
    val id: String,
    val date: String,
    val departure: String?,
    val arrival: String?,
    val earliestDeparture: String,
    val latestDeparture: String,
    val earliestArrival: String,
    val latestArrival: String,
    val fromAddress: String?,
    val toAddress: String?,
    val tripKind: TripKind,
    val from: UserJourneyResponse.From,
    val to: UserJourneyResponse.To,
    val steps: List<UserJourneyResponse.Step>,
    val order: Int,
    val vehicle: UserJourneyResponse.Vehicle?,
    val contactPhone: String?,
    val status: TripStatus,
    val earlyPickupAvailability: EarlyPickupAvailability,
    val liveService: MediatorLiveData<LiveService> = MediatorLiveData(),
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {

    /**
     * Only these five cancellation states return false; every other TripStatus counts as not
     * cancelled.
     */
    fun isNotCancelled() = (status != TripStatus.CANCELED &&
            status != TripStatus.CANCELPENDING &&
            status != TripStatus.CANCELLEDWITHPENALTY &&
            status != TripStatus.CANCELLEDBYPTO &&
            status != TripStatus.LATECANCELLATION)

    /**
     * Data-class equality includes liveService, and each default instance gets its own
     * MediatorLiveData, so separately built items with equal data differ unless they share it.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is UserJourneyTod && this == newItem
    }

    /**
     * Same id means same entry even when other fields changed.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is UserJourneyTod && this.id == newItem.id
    }
}
