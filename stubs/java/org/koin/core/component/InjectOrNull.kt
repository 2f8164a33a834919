// Stand-in for one extension of a later Koin: the code builds on Koin 3.2.0 (whose getViewModelFactory it calls),
// which has no KoinComponent.injectOrNull. It hands on to Koin's own getOrNull, as inject hands on to get.
package org.koin.core.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Lazily resolves T, or null when no module declares it. */
inline fun <reified T : Any> KoinComponent.injectOrNull(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: ParametersDefinition? = null
): Lazy<T?> = lazy(mode) {
    if (this is KoinScopeComponent) scope.getOrNull<T>(qualifier, parameters) else getKoin().getOrNull<T>(qualifier, parameters)
}
