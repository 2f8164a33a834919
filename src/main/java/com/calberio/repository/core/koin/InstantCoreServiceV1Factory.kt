/*
 * Koin definition for InstantCoreServiceV1: the shared OkHttpClient is combined with the V1 base
 * URL through createRetrofitService.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.data.commons.BaseUrlString

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantCoreServiceV1Factory : (Scope, ParametersHolder) -> InstantCoreServiceV1 {
    override fun invoke(scope: Scope, params: ParametersHolder): InstantCoreServiceV1 {
        val okHttpClient = scope.get<OkHttpClient>()
        // The V1 URL keeps this service apart from the V3 and unversioned services, which use the
        // same client.
        val baseUrl = scope.get<BaseUrlString.V1>().url
        return okHttpClient.createRetrofitService(baseUrl)
    }
}
