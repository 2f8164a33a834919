package com.calberio.instantbase.actions.handlers

import com.calberio.feature.interop.maaspro.GetMixedSopUseCase
import com.calberio.instantbase.actions.handlers.maaspro.domain.PickSourceOfPayment
import org.koin.core.definition.Definition

/**
 * The source-of-payment use case is optional: without one, only the sources given by the caller
 * are offered.
 */
internal val PickSourceOfPaymentDefinition: Definition<PickSourceOfPayment> = {
    PickSourceOfPayment(getOrNull<GetMixedSopUseCase>())
}
