package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.buys.BuyTicketsDeeplinkInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the deeplink interceptor with no arguments; both inputs are unused and every invocation
 * yields a new instance.
 */
internal object BuyTicketsDeeplinkInterceptorDefinition : (Scope, ParametersHolder) -> BuyTicketsDeeplinkInterceptor {
    override fun invoke(scope: Scope, holder: ParametersHolder): BuyTicketsDeeplinkInterceptor {
        return BuyTicketsDeeplinkInterceptor()
    }
}
