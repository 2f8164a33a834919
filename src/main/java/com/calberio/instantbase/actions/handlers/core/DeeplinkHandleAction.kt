/*
 * Resolves a deeplink action. It searches every DeepLinkInterceptorInterface registered in Koin's
 * root scope for one whose deep link target contains the action's uri, then navigates to that
 * interceptor's target.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoin

class DeeplinkHandleAction : CoreActionHandler<Action.Core.Deeplink> {
    override fun canHandle() = Action.Core.Deeplink::class
    override fun perform(
        action: Action.Core.Deeplink,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        val intent = navigation.activity
            .getKoin()
            .scopeRegistry
            .rootScope
            .getAll<DeepLinkInterceptorInterface>(DeepLinkInterceptorInterface::class)
            .distinct()
            .firstOrNull {
                // The match is a substring test on the target. The first match after distinct
                // wins, so overlapping targets make the order of the registered interceptors
                // matter.
                it.deepLink().target.contains(action.uri)
            }

        // With no matching interceptor, the action does nothing.
        if (intent != null) {
            navigation.navController.navigate(intent.target())
        }
    }
}
