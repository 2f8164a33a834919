/*
 * Wraps a Koin lookup of Messaging as a zero-argument function, so the instance is fetched from
 * the scope only when invoke is called.
 */
package com.`is`.android.domain.alerting

import com.calberio.messaging.Messaging
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MessagingInjectLambda(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Messaging> {

    override fun invoke(): Messaging {
        // The stored qualifier and parameters, including null ones, go unchanged to the scope.
        return scope.get(Messaging::class, qualifier, parameters)
    }
}
