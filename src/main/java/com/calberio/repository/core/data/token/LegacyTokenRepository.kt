/*
 * Keeps two Store caches of tokens: an app token fetched with the basic auth credential, and a
 * user token refreshed from a refresh token used as the store key. Both are persisted through the
 * local data source. Reading the user token first moves any access and refresh pair left in shared
 * preferences into the local store. Deleting or clearing the user token also removes stored
 * profiles when a delete callback is given.
 */
package com.calberio.repository.core.data.token

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.webservice.core.data.token.toAppToken
import com.calberio.webservice.core.data.token.toUserToken
import com.`is`.android.sharedextensions.skipMemory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * LegacyTokenRepository: Gere le token Public et le refresh Token utilisateur de base
 */
class LegacyTokenRepository(
    private val basicAuthToken: String,
    private val remote: LegacyTokenRemoteDataSource,
    private val local: TokenLocalDataSource,
    private val shared: SharedPreferences,
    private val deleteAllProfiles: DeleteAllProfiles?
) : TokenRepository {

    /**
     * The key is Unit, so there is a single app token entry. A failed request throws in
     * requestAppToken, which reaches readers of the store as an error.
     */
    override val publicToken = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit -> requestAppToken(basicAuthToken) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { local.readLegacyAppToken() },
            writer = { _, token -> local.writeLegacyAppToken(token) },
            delete = { local.deleteLegacyAppToken() }
        )
    ).build()

    /**
     * A failed refresh yields none rather than an exception, so readers get an empty Option
     * instead of an error.
     */
    override val userToken = StoreBuilder.from(
        fetcher = Fetcher.of { refreshToken: String -> remoteRefreshToken(basicAuthToken, refreshToken!!) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { readUserToken() },
            writer = { refreshToken, token ->
                token.orNull()?.let {
                    // A none result is not written, so a failed refresh leaves the previously
                    // stored token in place.
                    local.writeUserToken(it)
                }
            },
            delete = { deleteDatas() },
            deleteAll = { deleteDatas() }
        )
    ).build()

    private val fallbackToken = basicAuthToken.some()

    /**
     * Used by both delete and deleteAll, so removing one entry or clearing the store has the same
     * effect. Profiles are removed only when deleteAllProfiles is non-null.
     */
    private suspend fun deleteDatas() {
        Timber.d("Removing user token from DB")
        local.deleteUserToken()
        deleteAllProfiles?.invoke()
    }

    // Migrates a token left in the shared preferences to the local store, then reads from the store
    private fun readUserToken(): Flow<Option<UserToken>> {
        return flow {
            shared.let {
                val accessToken = it.getString("ACCESS_TOKEN", null)
                val refreshToken = it.getString("REFRESH_TOKEN", null)

                // Migration runs only when both keys are present; if only one is stored, it is
                // left untouched and nothing is written.
                if (accessToken != null && refreshToken != null) {
                    it.edit {
                        remove("ACCESS_TOKEN")
                        remove("REFRESH_TOKEN")
                    }

                    // The expiry is in epoch seconds, one hour ahead. For example, 2,000,000 ms
                    // gives 2,000 + 3600 = 5,600.
                    val expire = 3600 + (System.currentTimeMillis() / 1000L)
                    val accessToken = UserToken(accessToken, refreshToken, expire, "local", "bearer")
                    local.writeUserToken(accessToken)
                }
            }

            // A null row from the local source becomes none, which the store exposes as no user
            // token.
            emitAll(
                local.readUserToken()
                    .map { it?.some() ?: none() }
            )
        }
    }

    private suspend fun remoteRefreshToken(basicAuthToken: String, refreshToken: String): Option<UserToken> {
        return when (val response = remote.refreshToken(basicAuthToken, refreshToken)) {
            is Result.Success -> {
                response.data
                    .toUserToken()
                    .some()
            }
            is Result.Error -> {
                none()
            }
        }
    }

    private suspend fun requestAppToken(basicAuthToken: String): AppToken {
        when (val response = remote.appToken(basicAuthToken)) {
            is Result.Success -> return response.data.toAppToken()
            is Result.Error -> throw IllegalStateException(response.toString())
        }
    }

    /**
     * Goes through readUserToken, so this check can also trigger the migration from shared
     * preferences. It is true only when the first emitted value holds a token.
     */
    override suspend fun hasConnectedUser(): Boolean {
        return readUserToken().firstOrNull()
            ?.orNull() != null
    }

    override suspend fun setUserToken(token: UserToken?) {
        local.writeUserToken(token)

        // A null token also clears the store entry, which runs deleteDatas and so removes profiles
        // too.
        if (token == null) {
            userToken.clear(local())
        }

        // Reads the same key again after the write, without using the memory cache; the returned
        // value is discarded.
        userToken.skipMemory(local()).orNull()
    }

    /**
     * Always fails with NotImplementedError; this repository supports no authorization code login.
     */
    override suspend fun setUserTokenWithAuthCode(code: String, codeVerifier: String): Result<Unit> {
        return Result.Error(NotImplementedError())
    }
}
