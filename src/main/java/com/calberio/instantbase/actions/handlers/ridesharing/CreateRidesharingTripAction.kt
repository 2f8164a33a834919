/*
 * Turns a create-trip action's POI into a destination, builds a go-now trip parameter with it,
 * then opens the ridesharing create-ad flow, all synchronously without using the coroutine scope
 * or loader.
 */
package com.calberio.instantbase.actions.handlers.ridesharing

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.Ridesharing
import com.calberio.feature.interop.instantbase.ITripParameterFactory
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * Launches RS Create Ad with the action's POI as destination
 */
class CreateRidesharingTripAction(private val tripParameterFactory: ITripParameterFactory) : RidesharingActionHandler<Action.RideSharing.CreateTrip> {

    override fun perform(action: Action.RideSharing.CreateTrip, coroutineScope: CoroutineScope, navigation: NavigationBundle, loader: MutableLiveData<Boolean>?) {
        val destination = POI.fromNewPoi(action.poi)
        // Runs before the create-ad screen is started, and TripType.GONOW is fixed whatever the
        // action holds.
        tripParameterFactory.buildTripParameterWithDestination(destination, TripParameter.TripType.GONOW)
        Ridesharing.startCreateAd(navigation.navController)
    }

    override fun canHandle(): KClass<Action.RideSharing.CreateTrip> = Action.RideSharing.CreateTrip::class
}
