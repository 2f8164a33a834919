/*
 * Base class whose Koin lookups go to the instance from KtuluContext instead of Koin's global
 * context.
 */
package com.calberio.ktulu.shared

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@Suppress("LeakingThis")
abstract class CustomKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return KtuluContext.get()
    }
}
