/*
 * Returns a MaaS vehicle by sending the action's id, code and brand, together with the device's
 * last known position, to the repository inside one coroutine task that drives the optional
 * loader. On success the action is cleared from the error handler, and a success alert offers
 * either going back to the root screen or opening the bookings. On failure the error handler first
 * gets the error along with a callback that reruns perform with the same arguments. Otherwise the
 * fallback shows an error alert.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.R
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.design.ui.Paul
import com.calberio.design.ui.paulAlert
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.maas.domain.NavigateToBookings
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

class ReturnWebserviceAction(
    private val locationClient: FusedLocationClient,
    private val maasRepository: MaasRepository,
    private val errorHandler: ActionErrorHandlerRepository,
    private val navigateToBookings: NavigateToBookings
) : MaasActionHandler<Action.Maas.ReturnWebservice> {

    /**
     * Reports Action.Maas.ReturnWebservice as the action type this handler accepts.
     */
    override fun canHandle() = Action.Maas.ReturnWebservice::class

    override fun perform(
        action: Action.Maas.ReturnWebservice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The loader, when given, is handed to task, so request, success and error all run under
        // one loading state.
        coroutineScope.task(loading = loader) {
            request {
                // The position is read inside request, so it is read again on every attempt,
                // including retries started from the error branch.
                val lng = locationClient.getLastKnownPosition()
                maasRepository.postReturnVehicleWithCode(
                    action.id,
                    action.code,
                    lng,
                    action.brandId,
                )
            }
            success {
                // This runs before the alert is built, so the action is cleared whichever button
                // the user later picks.
                errorHandler.actionDontNeedToBeHandledAnymore(action)
                paulAlert(
                    navigation.context,
                    { Paul.success(it) },
                    {
                        title.setText(R.string.maas_return_successfull_title)
                        body.setText(R.string.maas_return_successfull_message)
                    },
                    {
                        // Close pops back to the root fragment, while the positive button opens
                        // the bookings through navigateToBookings with the same coroutine scope.
                        negativeButton(
                            R.string.book_successfull_close,
                            { navigation.navController.popBackToRootFragment() }
                        )
                        positiveButton(
                            R.string.book_successfull_action,
                            {
                                navigateToBookings(navigation, coroutineScope)
                            }
                        )
                    }
                ).show()
            }
            error {
                errorHandler.processAuthError(
                    it,
                    navigation,
                    // Retries the return once the authentication error has been handled
                    ActionFunction(action) {
                        // The retry passes every original argument back to perform, so it starts a
                        // new task with the same loader and action data.
                        perform(
                            action,
                            coroutineScope,
                            navigation,
                            callContext,
                            loader,
                            successBlock
                        )
                    },
                    {
                        // This is the fallback given to processAuthError; the error alert appears
                        // only if the error handler invokes it.
                        paulAlert(
                            navigation.context,
                            { Paul.error(it) },
                            {
                                // Title and body switch on the same error type. For
                                // "BOOKING_RETURN_IMPOSSIBLE" both use the
                                // booking-return-impossible texts, while any other type, null
                                // included, gets the generic return-failure pair.
                                title.setText(
                                    when (it.type) {
                                        "BOOKING_RETURN_IMPOSSIBLE" -> R.string.maas_error_booking_return_impossible_alert_title
                                        else -> R.string.maas_return_failure_title
                                    }
                                )
                                body.setText(
                                    when (it.type) {
                                        "BOOKING_RETURN_IMPOSSIBLE" -> R.string.maas_error_booking_return_impossible_alert_message
                                        else -> R.string.maas_return_failure_message
                                    }
                                )
                            },
                            {
                                // The single close button runs an empty block, so unlike the
                                // success alert it triggers no navigation.
                                negativeButton(
                                    R.string.book_successfull_close,
                                    {}
                                )
                            }
                        ).show()
                    }
                )
            }
        }
    }
}
