/*
 * Caches a single app token in a Store4 store keyed by Unit. Reads come from the local data
 * source. Fetches call the remote client-credentials login and write the converted token locally,
 * and delete clears the local copy.
 */
package com.calberio.repository.core.data.keycloak

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.core.data.token.AppToken
import com.calberio.repository.core.data.token.TokenLocalDataSource
import com.calberio.webservice.core.data.token.toAppToken

class DefaultKeycloakRepository(
    private val remote: KeycloakRemoteDataSource,
    private val local: TokenLocalDataSource
) : KeycloakRepository {

    override val appToken: Store<Unit, AppToken> = StoreBuilder.from<Unit, AppToken, AppToken>(
        fetcher = Fetcher.of { _: Unit -> requestAppToken() },
        sourceOfTruth = SourceOfTruth.of(
            reader = { local.readAppToken() },
            writer = { _: Unit, response: AppToken -> local.writeAppToken(response) },
            delete = { local.deleteAppToken() }
        )
    ).build()

    private suspend fun requestAppToken(): AppToken {
        val response = remote.appToken().getOrNull()
        // If the remote result is an error, getOrNull gives null and the !! throws, so the store
        // sees a failed fetch as an exception.
        return response?.toAppToken()!!
    }
}
