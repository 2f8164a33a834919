/*
 * Koin definition that builds ShowPriceRange. It resolves PriceTableRepository with getOrNull, so
 * a missing binding yields null rather than a resolution failure.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.feature.interop.maas.pricetable.PriceTableRepository
import com.calberio.instantbase.actions.handlers.maas.domain.ShowPriceRange
import org.koin.core.definition.Definition

internal val ShowPriceRangeFactory: Definition<ShowPriceRange> = {
    ShowPriceRange(
        getOrNull<PriceTableRepository>()
    )
}
