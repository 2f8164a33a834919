/*
 * Deferred optional lookup of UserRepository from a Koin scope.
 */
package com.`is`.android.domain.alerting

import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserRepositoryInjectOrNullLambda(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<UserRepository?> {

    override fun invoke(): UserRepository? {
        // getOrNull returns null when no definition matches instead of throwing, so callers must
        // handle an absent repository.
        return scope.getOrNull(UserRepository::class, qualifier, parameters)
    }
}
