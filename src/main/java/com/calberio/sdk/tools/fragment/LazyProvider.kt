package com.calberio.sdk.tools.fragment

import kotlin.reflect.KProperty

/**
 * Provides a property delegate that is computed on first access, e.g. from the fragment's
 * arguments once they are set.
 */
interface LazyProvider {
    operator fun provideDelegate(reference: Any?, property: KProperty<*>): Lazy<*>
}
