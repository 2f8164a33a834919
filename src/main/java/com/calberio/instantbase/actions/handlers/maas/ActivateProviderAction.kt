/*
 * Handles the activate-provider action: it looks up the action's brand and shows an activation
 * alert. The alert's first callback launches a task that creates a service account for that brand,
 * then refreshes providers, and shows any error as a short toast.
 */
package com.calberio.instantbase.actions.handlers.maas

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.dialog.showActivateProviderAlert
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

class ActivateProviderAction(
    private val appNetworkManager: AppNetworkManager,
    private val maasRepository: MaasRepository
) : MaasActionHandler<Action.Maas.ActivateProvider> {

    override fun canHandle(): KClass<Action.Maas.ActivateProvider> {
        return Action.Maas.ActivateProvider::class
    }

    override fun perform(
        action: Action.Maas.ActivateProvider,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // getValue throws if brandId has no entry in the brands map, so no alert is shown then.
        val brand = appNetworkManager.network.brands.getValue(action.brandId)
        // The second callback passed to the alert is empty, so that path does nothing.
        navigation.context.showActivateProviderAlert(
            brand,
            {
                coroutineScope.task<Unit> {
                    // The !! makes a null result throw NullPointerException inside the request.
                    request { maasRepository.createServiceAccount(brand.id)!! }
                    success {
                        // Providers are refreshed only after the account request succeeds.
                        maasRepository.refreshProviders()
                    }
                    error {
                        Toast.makeText(navigation.context, it.localizedMessage, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }, {})
    }
}
