package com.calberio.instantbase.actions

import androidx.fragment.app.Fragment
import com.calberio.core.data.actions.ActionErrorHandler
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.Feature
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import kotlinx.coroutines.launch

/**
 * What a failed mobility-service action does next: the registered handlers come first; a refused
 * authorisation (401) asks the user to log in, a missing service account (403) offers to open it
 * and then runs the action again; any other error goes to the action's own fallback.
 */
class ActionErrorHandlerRepository(
    private val appNetworkManager: AppNetworkManager,
    private val maasRepository: MaasRepository,
    private val paulAlerts: PaulAlerts,
    private val actionErrorHandlers: List<ActionErrorHandler>,
) {
    /**
     * Actions waiting for the user to log in or open the service, to be run again then.
     */
    private val pendingActions = mutableListOf<ActionFunction>()

    /**
     * The action went through: it no longer waits to be run again.
     */
    fun actionDontNeedToBeHandledAnymore(action: Action) {
        synchronized(pendingActions) { pendingActions.removeAll { it.action == action } }
    }

    fun processAuthError(
        error: Result.Error,
        navigation: NavigationBundle,
        actionFunction: ActionFunction,
        fallbackFunction: () -> Unit,
        whenServer: (Result<String>) -> Unit = {},
    ) {
        val context = navigation.context
        if (actionErrorHandlers.any { it.handle(error, context, actionFunction.retryBlock) }) return
        when (error.code) {
            // The server asks for a payment first: its answer goes to the caller's payment handling.
            402 -> whenServer(Result.success(error.body.orEmpty()))
            401 -> {
                synchronized(pendingActions) { pendingActions += actionFunction }
                paulAlerts.showLoginNeededAlert(context, positiveBlock = {
                    // The authentication feature's main screen, built through its no-argument
                    // constructor.
                    navigation.navController.navigate(Feature.Authentication.getMainClass(context).java.newInstance() as Fragment)
                }, negativeBlock = {
                    actionDontNeedToBeHandledAnymore(actionFunction.action)
                })
            }
            403 -> {
                val brandId = actionFunction.action.brandId ?: return fallbackFunction()
                val brand = appNetworkManager.network.brands[brandId]
                paulAlerts.showLinkToServicesNeededAlert(brand, context, positiveBlock = {
                    navigation.lifecycleCoroutineScope.launch {
                        // The action runs again only once the service account exists.
                        when (maasRepository.createServiceAccount(brandId)) {
                            is Result.Success -> {
                                maasRepository.refreshProviders()
                                actionFunction.retryBlock()
                            }
                            else -> fallbackFunction()
                        }
                    }
                })
            }
            else -> fallbackFunction()
        }
    }
}
