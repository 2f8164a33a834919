// Stand-in for one extension of a later Koin: the code builds on Koin 3.2.0, whose Android extensions have no
// ComponentCallbacks.injectOrNull. It hands on to Koin's own getOrNull, as inject hands on to get.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Lazily resolves T, or null when no module declares it. */
inline fun <reified T : Any> ComponentCallbacks.injectOrNull(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: ParametersDefinition? = null
): Lazy<T?> = lazy(mode) { getKoin().getOrNull<T>(qualifier, parameters) }
