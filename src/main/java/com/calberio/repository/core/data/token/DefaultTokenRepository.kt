package com.calberio.repository.core.data.token

import android.content.SharedPreferences
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.webservice.core.data.token.toAppToken
import com.calberio.webservice.core.data.token.toUserToken
import com.`is`.android.sharedextensions.skipMemory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DefaultTokenRepository(
    private val remote: TokenRemoteDataSource,
    private val local: TokenLocalDataSource,
    private val sharedPreferences: SharedPreferences,
    private val deleteAllProfiles: DeleteAllProfiles?,
) : TokenRepository {

    companion object;

    /**
     * Public app token, fetched from the remote source and kept in the local source
     */
    override val publicToken: Store<Unit, AppToken> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit -> requestAppToken() },
        sourceOfTruth = SourceOfTruth.of(
            reader = { local.readAppToken() },
            writer = { _, output -> local.writeAppToken(output) },
            delete = { local.deleteAppToken() }
        )
    ).build()

    /**
     * The logged user's token held in the local source.
     * Is an [Option] since it can be empty.
     *
     * the key is the refresh token of the user.
     */
    override val userToken: Store<String, Option<UserToken>> = StoreBuilder.from(
        fetcher = Fetcher.of { refreshToken: String -> remoteRefreshToken(refreshToken) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { readUserToken() },
            writer = { _, output -> output.orNull()?.let { local.writeUserToken(it) } },
            delete = { deleteDatas() },
            deleteAll = { deleteDatas() }
        )
    ).build()

    /**
     * Always empty; not read by the shown code.
     */
    private val fallbackToken: Option<UserToken> = none()

    /**
     * True only when the first value read from the local source holds a token.
     */
    override suspend fun hasConnectedUser(): Boolean =
        (readUserToken().firstOrNull()?.orNull() != null).also {
            Timber.d("Is user connected : $it")
        }

    /**
     * Saves the new user token, clears the store when it is null,
     * then updates the store from the local source
     */
    override suspend fun setUserToken(userToken: UserToken?) {
        Timber.d("Saving user token to DB")
        // Written before the store is touched, since both store steps read from the local source.
        local.writeUserToken(userToken)
        if (userToken == null) {
            // A null token clears the store so cached memory values do not outlive the deleted
            // local token.
            this.userToken.clear(local())
        }
        // Re-reads through the local source, skipping memory, so later readers see the token just
        // written.
        this.userToken.skipMemory(local()).orNull()
    }

    override suspend fun setUserTokenWithAuthCode(code: String, codeVerifier: String): Result<Unit> {
        Timber.d("Registering user token with code")

        val idpName = getRealm()
        val result = (if (idpName != null) remote.getToken(
            code,
            idpName,
            codeVerifier
        ) else null)
            ?: remote.getToken(code, codeVerifier)
        // On error the result is returned as is and no token is saved.
        when (result) {
            is Result.Error -> return result
            is Result.Success -> {
                val token = result.data.toUserToken()
                setUserToken(token)
            }
        }
        return Result.Success(Unit)
    }

    private fun getRealm(): String? =
        sharedPreferences.getString("pref_realm_name", null)

    /**
     * Reads the user token from the local source, empty when there is none
     */
    private fun readUserToken(): Flow<Option<UserToken>> =
        local.readUserToken().map { it?.some() ?: none() }

    /**
     * Fetches a new user token from the remote source using the refresh token,
     * with the realm when one is set
     *
     * @param refreshToken the refresh token of the user
     * @return the new user token, or none on failure
     */
    private suspend fun remoteRefreshToken(refreshToken: String): Option<UserToken> {
        // The realm-specific call is tried only when a realm is stored; its null result also falls
        // back to the call without realm.
        val result = getRealm()?.let { idpName -> remote.refreshToken(idpName, refreshToken) }
            ?: remote.refreshToken(refreshToken)

        return when (result) {
            is Result.Error -> {
                // A 400 answer to a refresh drops the stored user token and all profiles; other
                // errors keep them and only return none.
                if (result.code == 400) deleteDatas()
                none()
            }

            is Result.Success -> result.data.toUserToken().some()
        }
    }

    /**
     * Used for both single and full store deletes, so clearing the user token also removes every
     * profile when that callback is given.
     */
    private suspend fun deleteDatas() {
        Timber.d("Removing user token from DB")
        local.deleteUserToken()
        deleteAllProfiles?.invoke()
    }

    /**
     * Throws when the app-token request fails or returns no data, so the store sees a fetch
     * failure instead of writing an empty token.
     */
    private suspend fun requestAppToken() =
        remote.appToken().getOrNull()?.toAppToken()!!
}
