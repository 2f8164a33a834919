/*
 * Registers the MaasPro payment pickers and action handlers as Koin factories, so every lookup
 * builds a fresh instance. Each action is also bound to MaasProActionHandler, so callers can find
 * all of them by that shared type.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maaspro.AddExpenseAction
import com.calberio.instantbase.actions.handlers.maaspro.MaasProActionHandler
import com.calberio.instantbase.actions.handlers.maaspro.ModifyBikeAllowanceAction
import com.calberio.instantbase.actions.handlers.maaspro.ShowBikeAllowanceHistoryAction
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickFallbackCreditCard
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPayment
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPaymentAndFallback
import org.koin.core.module.Module
import org.koin.dsl.bind

internal object MaasProActionsModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        // run makes the module the receiver, so the factory calls below register on it.
        module.run {
            factory<PickSourceOfPayment>(definition = PickSourceOfPaymentDefinition)
            // Here and below, getOrNull passes null when that dependency has no definition instead
            // of failing, while plain get() calls still fail.
            factory<PickFallbackCreditCard> { PickFallbackCreditCard(getOrNull()) }
            factory<PickSourceOfPaymentAndFallback> { PickSourceOfPaymentAndFallback(getOrNull(), get(), get()) }
            factory { AddExpenseAction(getOrNull()) } bind MaasProActionHandler::class
            factory { ModifyBikeAllowanceAction() } bind MaasProActionHandler::class
            factory { ShowBikeAllowanceHistoryAction() } bind MaasProActionHandler::class
        }
    }
}
