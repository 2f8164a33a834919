/*
 * Creates an ISCrypto bound to the Android context held by the Koin scope; the parameters holder
 * goes unused.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.security.ISCrypto
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CryptoDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ISCrypto = ISCrypto(
        context = scope.androidContext()
    )
}
