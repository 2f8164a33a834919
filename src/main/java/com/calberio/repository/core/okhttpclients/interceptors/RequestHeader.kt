package com.calberio.repository.core.okhttpclients.interceptors

/**
 * Gives headers that BasicInterceptor adds to every request, after its own defaults.
 */
interface RequestHeader {
    fun provideHeaders(): Map<String, String>
}
