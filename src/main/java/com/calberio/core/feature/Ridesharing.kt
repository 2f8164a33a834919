/*
 * Declares the ridesharing feature and three entry points into its screens. Two of them create
 * fragments from class names at runtime and pass each one, with an argument bundle, to the given
 * NavController. The third starts WaitingRoomActivity with an explicit Intent whose extras carry
 * the journey and route details.
 */
package com.calberio.core.feature

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.calberio.core.util.Feature.FeatureInfo
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import com.ncapdevi.fragnav.NavController

object Ridesharing : FeatureInfo {
    override val name: String
        get() = "ridesharing"
    override val koinModule: String
        get() = "com.calberio.ridesharing.koin.RideSharingServiceModule"
    override val preferenceName: Nothing?
        get() = null

    fun startCreateAd(navController: NavController) {
        // The fragment class is looked up by name
        val clazz = Class.forName("com.calberio.ridesharing.ui.ads.CreateAdMenuFragment")
        navController.pushFragment(
            clazz.newInstance() as Fragment,
            bundleOf("use_tp" to true)
        )
    }

    fun startRidesharingAdDetails(
        navController: NavController,
        journeys: String?,
        journeyIndex: Int
    ) {
        Timber.d("start ridesharing ad details")
        val clazz =
            Class.forName("com.calberio.ridesharing.legacy.multimodal.MultimodalJourneyDetailFragment")
        // Two keys are prefixed with the detail fragment's class name. journeys may be null, and
        // the ad context is always RESULTS_READ_ONLY_DETAILS.
        navController.navigate(
            clazz.newInstance() as Fragment,
            bundleOf(
                "com.calberio.ridesharing.legacy.multimodal.MultimodalJourneyDetailFragment.intent_journeys_string" to journeys,
                "com.calberio.ridesharing.legacy.multimodal.MultimodalJourneyDetailFragment.intent_journey_index" to journeyIndex,
                "intent_ad_context" to "RESULTS_READ_ONLY_DETAILS"
            )
        )
    }

    fun startWaitingRoom(
        activity: Activity,
        journeyId: String?,
        ridesharingType: String,
        fromId: String,
        toId: String,
        departureDate: String,
        isRIV2: Boolean,
        isDynamic: Boolean
    ) {
        val args = bundleOf(
            "intent_ujid" to journeyId,
            "intent_rstype" to ridesharingType,
            "intent_is_dynamic" to isDynamic,
            "intent_is_RIV2" to isRIV2,
            "intent_from_id" to fromId,
            "intent_to_id" to toId,
            "intent_departure_date" to departureDate
        )
        // Starting from an Activity context needs no new-task flag; apply returns the Intent after
        // the extras are added.
        activity.startActivity(Intent(activity, WaitingRoomActivity::class.java).apply {
            putExtras(args)
        })
    }
}
