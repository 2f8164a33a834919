/*
 * Koin definition for InstantCoreServiceV3, built from the shared OkHttpClient and the V3 base
 * URL.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.data.commons.BaseUrlString

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantCoreServiceV3Factory : (Scope, ParametersHolder) -> InstantCoreServiceV3 {
    override fun invoke(scope: Scope, params: ParametersHolder): InstantCoreServiceV3 {
        val okHttpClient = scope.get<OkHttpClient>()
        // Every remote data source shown in this package resolves this V3 service.
        val baseUrl = scope.get<BaseUrlString.V3>().url
        return okHttpClient.createRetrofitService(baseUrl)
    }
}
