/*
 * Koin definition object that builds the ActionErrorHandlerRepository from the scope's network
 * manager, MaaS repository, PaulAlerts and every registered ActionErrorHandler.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.data.actions.ActionErrorHandler
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActionErrorHandlerRepositoryProvider : Function2<Scope, ParametersHolder, ActionErrorHandlerRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActionErrorHandlerRepository {
        val networkManager: AppNetworkManager = scope.get()
        val maasRepo: MaasRepository = scope.get()
        // getAll collects every ActionErrorHandler bound in the scope, and distinct() keeps the
        // first of any equal duplicates, so a handler reachable through two bindings is passed
        // once.
        val actionErrorHandlers: List<ActionErrorHandler> = scope.getAll<ActionErrorHandler>().distinct()
        val paulAlerts: PaulAlerts = scope.get()
        return ActionErrorHandlerRepository(networkManager, maasRepo, paulAlerts, actionErrorHandlers)
    }
}
