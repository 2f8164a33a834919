/*
 * Handles a ridesharing book-trip action: for a logged-in user it fetches ads for the action's
 * places and ad id, then requests the user's journeys in a coroutine task and opens the multimodal
 * reply stepper with the first journey as JSON. A logged-out user instead gets an alert offering
 * cancel or login.
 */
package com.calberio.instantbase.actions.handlers.ridesharing

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.util.Feature
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.getActivityWithName
import com.calberio.design.tools.alert
import com.calberio.feature.interop.instantbase.IUserManager
import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ridesharing.domain.GetRidesharingAds
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * user book a ridesharingAd
 */
class BookRidesharingTripAction(
    val rideSharingUser: GetRideSharingUserJourneyUseCase,
    private val getAds: GetRidesharingAds,
    private val userManager: IUserManager,
    val gson: Gson
) :
    RidesharingActionHandler<Action.RideSharing.BookTrip> {
    override fun perform(
        action: Action.RideSharing.BookTrip,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        loader: MutableLiveData<Boolean>?,
    ) {
        // The login check decides the whole path, and nothing is requested for a logged-out user.
        if (userManager.userLogged()) {
            // The journey request runs only inside the block handed to getAds, so it depends on
            // what getAds does with that callback.
            getAds(action.placeFromId, action.placeToId, action.ridesharingAdId, coroutineScope) {
                coroutineScope.task<JourneysReponse> {
                    request {
                        rideSharingUser(
                            action.ridesharingAdId,
                            action.placeFromId,
                            action.placeToId
                        )
                    }
                    success {
                        val intent = Intent(navigation.context, getActivityWithName("com.calberio.ridesharing.legacy.multimodal.MultimodalReplyToJourneyStepperActivity"))
                        // Only the first journey is sent; if the list is empty, firstOrNull gives
                        // null, which Gson writes as the JSON text null.
                        intent.putExtra("intent_journey", gson.toJson(it.journeys.firstOrNull()))
                        navigation.context.startActivity(intent)
                    }
                }
            }
        } else {
            navigation.context.alert {
                setMessageResource(R.string.must_be_logged)
                negativeButton(android.R.string.cancel) { }
                positiveButton(R.string.menu_login) {
                    // The authentication feature's class is instantiated by reflection, so it
                    // needs a no-argument constructor and must be a Fragment, or the cast throws.
                    navigation.navController.navigate(Feature.Authentication.getMainClass(navigation.context).java.newInstance() as Fragment)
                }
            }.show()
        }
    }

    override fun canHandle(): KClass<Action.RideSharing.BookTrip> = Action.RideSharing.BookTrip::class
}
