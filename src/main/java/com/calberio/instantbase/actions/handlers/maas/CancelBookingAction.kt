/*
 * Cancels a MaaS booking only after the user confirms it in a pre-cancel dialog. Confirmation runs
 * a coroutine task that asks the repository to cancel by booking and brand id, and passes the
 * optional loader to that task. On success, the action is marked handled, the screen returns to
 * the root fragment and a confirmation dialog is shown. On failure, the error goes to the
 * auth-error handler with a retry and a fallback error dialog.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

internal class CancelBookingAction(
    private val errorHandler: ActionErrorHandlerRepository,
    private val maasRepository: MaasRepository,
    private val paulAlerts: PaulAlerts,
    private val appNetworkManager: AppNetworkManager
) : MaasActionHandler<Action.Maas.CancelBooking> {

    override fun canHandle(): KClass<Action.Maas.CancelBooking> =
        Action.Maas.CancelBooking::class

    override fun perform(
        action: Action.Maas.CancelBooking,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // Only the first callback sends the request. The second one is empty, so dismissing the
        // dialog leaves the booking untouched and sends no call.
        paulAlerts.showPreCancelBooking(navigation.context, {
            actuallyCancel(action, coroutineScope, navigation, loader)
        }, {
            // noop
        })
    }

    /**
     * The callContext and successBlock that perform receives are not passed in here. The success
     * path below never calls successBlock.
     */
    private fun actuallyCancel(action: Action.Maas.CancelBooking, coroutineScope: CoroutineScope, navigation: NavigationBundle, loader: MutableLiveData<Boolean>?) {
        coroutineScope.task(loading = loader) {

            request {
                maasRepository.cancelBooking(action.bookingId, action.brandId)
            }

            success {
                // The action is marked handled before navigating away. A brandId missing from the
                // network's brands gives null, which is passed on to the dialog.
                errorHandler.actionDontNeedToBeHandledAnymore(action)
                navigation.navController.popBackToRootFragment()
                // cancel success
                paulAlerts.showBookingCanceled(
                    appNetworkManager.network.brands[action.brandId],
                    navigation.context,
                    {},
                    {}
                )
            }

            // processAuthError decides between the retry function and fallbackFunction. The
            // fallback shows a generic cancel-error dialog with empty callbacks.
            error { e ->
                errorHandler.processAuthError(
                    e,
                    navigation,
                    ActionFunction(action) {
                        // The retry goes back through perform rather than actuallyCancel, so the
                        // user sees the confirmation dialog again before the request is repeated.
                        // callContext is passed as null.
                        perform(action, coroutineScope, navigation, null, loader)
                    },
                    fallbackFunction = {
                        paulAlerts.showBookingCancelError(
                            navigation.context,
                            {},
                            {}
                        )
                    }
                )
            }
        }
    }
}
