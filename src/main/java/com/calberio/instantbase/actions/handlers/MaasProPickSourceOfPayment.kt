/*
 * Registers PickSourceOfPayment with Koin as a factory.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPayment

import org.koin.dsl.module

val maasProActionsModule = module {
    factory {
        // getOrNull passes null instead of failing when GetMixedSopUseCase has no definition.
        PickSourceOfPayment(
            getMixedSopUseCase = getOrNull<GetMixedSopUseCase>()
        )
    }
}
