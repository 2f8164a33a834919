/*
 * Unlinks a mobility provider after the user confirms it in an alert. Confirming starts a
 * coroutine task that deletes the provider for the action's brand id through the repository. On
 * success, a success alert is shown and, alongside it, the provider list is refreshed and tracking
 * events are sent. On error, a service-unavailable alert is shown instead. The confirm alert and
 * the success alert both get an empty lambda as their trailing callback.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.tags.BaseTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class UnlinkProviderAction(
   private val maasRepository: MaasRepository,
   private val paulAlerts: PaulAlerts,
   private val appNetworkManager: AppNetworkManager,
   private val sdkTagManager: SDKTagManager
) : MaasActionHandler<Action.Maas.UnlinkProvider> {

   /**
    * Only forwards to the inherited implementation, so it behaves the same as not overriding it.
    */
   override fun handle(
      maas: Action.Maas, scope: CoroutineScope, bundle: NavigationBundle,
      callContext: String?, loader: MutableLiveData<Boolean>?, successBlock: (suspend () -> Unit)?
   ) {
      super.handle(maas, scope, bundle, callContext, loader, successBlock)
   }

   override fun perform(
      action: Action.Maas.UnlinkProvider, coroutineScope: CoroutineScope,
      navigation: NavigationBundle, callContext: String?, loader: MutableLiveData<Boolean>?,
      successBlock: (suspend () -> Unit)?
   ) {
      paulAlerts.showUnlinkProviderAlert(
         appNetworkManager.network.brands[action.brandId],
         action.description,
         navigation.context,
            {
            // Nothing is deleted until the user picks the confirm option, since the task is only
            // built inside this callback.
            coroutineScope.task<Unit> {
               request {
                  maasRepository.deleteProvider(action.brandId)
               }
               success {
                  // The brand is looked up again here rather than reused from the confirm step; a
                  // missing brand id yields a null operator.
                  paulAlerts.showUnlinkProviderSuccess(
                     appNetworkManager.network.brands[action.brandId],
                     navigation.context,
                     { coroutineScope.launch { successBlock?.invoke() } },
                     {})
                  // Refresh and tracking run in their own coroutine, so they start without waiting
                  // for the success alert to be dismissed; tracking begins only after
                  // refreshProviders returns.
                  coroutineScope.launch {
                     maasRepository.refreshProviders()
                     sdkTagManager.track {
                        // Both events carry the brand id: as the MSP tag value in the batch event,
                        // and as chapter1 in the xiti event.
                        batch(Events.MSP_DISSOCIATE_SUCCESS.value) {
                           setTags(listOf(BaseTag(Events.MSP.value, action.brandId)))
                        }
                        xiti(XitiChapters.SUCCESS.value) {
                           chapter1 = action.brandId
                           chapter2 = XitiChapters.DISSOCIATE.value
                        }
                     }
                  }
               }
               // On this path the provider list is not refreshed and successBlock is never called.
               error {
                  paulAlerts.showServiceUnavailableError(navigation.context) {}
               }
            }
         },
         {})
   }

   /**
    * Gives the action subtype this handler accepts, matching its MaasActionHandler type argument.
    */
   override fun canHandle(): KClass<Action.Maas.UnlinkProvider> =
      Action.Maas.UnlinkProvider::class
}
