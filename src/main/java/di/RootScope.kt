package di

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/** The root scope of the Koin that this component uses, for components that have no scope of their own. */
fun KoinComponent.rootScopeOf(): Scope = getKoin().scopeRegistry.rootScope
