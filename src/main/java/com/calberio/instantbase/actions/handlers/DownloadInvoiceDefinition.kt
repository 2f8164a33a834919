/*
 * Gives Koin a definition that builds a DownloadInvoiceAction backed by the MaasRepository from
 * the requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.instantbase.actions.handlers.maas.DownloadInvoiceAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadInvoiceDefinition : (Scope, ParametersHolder) -> DownloadInvoiceAction {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = DownloadInvoiceAction(scope.get<MaasRepository>())
}
