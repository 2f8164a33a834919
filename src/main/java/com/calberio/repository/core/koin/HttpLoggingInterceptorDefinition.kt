package com.calberio.repository.core.koin

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the HTTP logging interceptor, logging whole requests and responses.
 */
internal object HttpLoggingInterceptorDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
}
