/*
 * Handles the ShowTrip ridesharing action: it requests the user journey for the ad's route, then
 * opens the read-only journey detail screen with the result. perform first passes the ids to
 * GetRidesharingAds. That class's success callback starts a second journey request in the same
 * scope, and navigation happens only when this second request succeeds.
 */
package com.calberio.instantbase.actions.handlers.ridesharing

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.ridesharing.domain.GetRidesharingAds
import com.calberio.model.core.data.action.Action
import com.calberio.instantbase.model.ridesharing.RideSharingAd
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

class ShowRidesharingTripAction(
    private val rideSharingUser: GetRideSharingUserJourneyUseCase,
    private val getAds: GetRidesharingAds,
) : RidesharingActionHandler<Action.RideSharing.ShowTrip> {

    /**
     * Returns the action class this handler declares, which is the same type as its generic
     * parameter.
     */
    override fun canHandle(): KClass<Action.RideSharing.ShowTrip> = Action.RideSharing.ShowTrip::class

    override fun perform(action: Action.RideSharing.ShowTrip, coroutineScope: CoroutineScope, navigation: NavigationBundle, loader: MutableLiveData<Boolean>?) {
        // GetRidesharingAds takes its ids as from, to, ad, while the use case below takes ad,
        // from, to.
        getAds(action.placeFromId, action.placeToId, action.ridesharingAdId, coroutineScope) {
            coroutineScope.task {
                request {
                    rideSharingUser(action.ridesharingAdId, action.placeFromId, action.placeToId)
                }
                // If journeys is empty, the bundle carries a null single journey next to the empty
                // list.
                success { reponse ->

                    navigation.navController.navigateToFeatureFragment(
                        "com.calberio.ridesharing.legacy.multimodal.MultimodalJourneyDetailFragment",
                        bundleOf(
                            "intent_ad_context" to RideSharingAd.Context.RESULTS_READ_ONLY_DETAILS,
                            "intent_ad_journey" to reponse.journeys.firstOrNull(),
                            "intent_ad_journeys" to reponse.journeys
                        )
                    )
                }
            }
        }
    }
}
