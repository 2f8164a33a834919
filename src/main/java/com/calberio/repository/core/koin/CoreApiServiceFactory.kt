/*
 * Koin definition that builds the CoreApiService by taking the shared OkHttpClient from the scope
 * and passing it, with the base URL of the unversioned variant, to createRetrofitService.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.CoreApiService
import com.calberio.sdk.data.commons.BaseUrlString

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoreApiServiceFactory : (Scope, ParametersHolder) -> CoreApiService {
    override fun invoke(scope: Scope, params: ParametersHolder): CoreApiService {
        val okHttpClient = scope.get<OkHttpClient>()
        // The BaseUrlString.None type picks which URL the service uses, as opposed to the V1 and
        // V3 variants.
        val baseUrl = scope.get<BaseUrlString.None>().url
        return okHttpClient.createRetrofitService(baseUrl)
    }
}
