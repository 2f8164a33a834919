/*
 * Locks a vehicle for a lock action that carries a code, inside a coroutine task that drives the
 * optional loader. The request reads the last known device position, then posts the code, position
 * and brand id to the repository. On success the action is marked handled and an alert offers
 * popping back to the root fragment or opening bookings. On failure the auth error handler gets a
 * retry that reruns perform, plus a fallback alert showing the exception message.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.R
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.design.tools.alert
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.instantbase.actions.ActionFunction
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.maas.domain.NavigateToBookings
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

class LockWebserviceAction(
    private val locationClient: FusedLocationClient,
    private val maasRepository: MaasRepository,
    private val errorHandler: ActionErrorHandlerRepository,
    private val navigateToBookings: NavigateToBookings
) : MaasActionHandler<Action.Maas.LockWebservice> {

    override fun canHandle(): KClass<Action.Maas.LockWebservice> = Action.Maas.LockWebservice::class

    override fun perform(
        action: Action.Maas.LockWebservice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // Without a code nothing is sent and nothing is shown: no loader, no alert and no error
        // handling.
        if (action.code == null) return

        coroutineScope.task<Unit>(
            loading = loader
        ) {
            request {
                val position = locationClient.getLastKnownPosition()
                // The non-null assertion relies on the early return above, and the position is
                // looked up on each run, so a retry reads it again.
                maasRepository.postLockVehicleWithCode(action.code!!, position, action.brandId)
            }
            success {
                // The action is marked handled before the alert appears, whichever button the user
                // then picks.
                errorHandler.actionDontNeedToBeHandledAnymore(action)
                navigation.context.alert {
                    setTitleResource(R.string.maas_lock_successfull_title)
                    setMessageResource(R.string.maas_lock_successfull_message)
                    negativeButton(R.string.book_successfull_close) {
                        navigation.navController.popBackToRootFragment()
                    }
                    positiveButton(R.string.book_successfull_action) {
                        navigateToBookings(navigation, coroutineScope)
                    }
                }.show()
            }
            error { e ->
                errorHandler.processAuthError(e, navigation, ActionFunction(action) {
                    // The retry passes the same arguments back into perform, so it goes through
                    // the code check, loader and error handling again.
                    perform(action, coroutineScope, navigation, callContext, loader, successBlock)
                }, {
                    navigation.context.alert {
                        setTitleResource(R.string.maas_lock_failure_title)
                        message = e.localizedMessage
                        negativeButton(R.string.book_successfull_close) {}
                    }.show()
                })
            }
        }
    }
}
