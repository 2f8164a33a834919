/*
 * Stores and reads app, legacy app and user tokens through the DAO of a TokenDatabase, converting
 * between domain tokens and database entities. Writes and deletes are suspend calls. Reads return
 * Flows that map each emitted entity to a domain token, or to null when no row is stored. App and
 * legacy app tokens go through the same insert but use different entity conversions.
 */
package com.calberio.repository.core.data.token

import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.model.toAppToken
import com.calberio.repository.core.data.token.model.toEntity
import com.calberio.repository.core.data.token.model.toEntityLegacy
import com.calberio.repository.core.data.token.model.toUserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TokenLocalDataSource(
    private val database: TokenDatabase
) {
    /**
     * Fetched from the database on every access, not cached in a field.
     */
    val tokenDao: TokenDao
        get() = database.dao()

    suspend fun writeAppToken(token: AppToken) {
        tokenDao.insert(token.toEntity())
    }

    suspend fun writeLegacyAppToken(token: AppToken) {
        tokenDao.insert(token.toEntityLegacy())
    }

    suspend fun deleteAppToken() {
        tokenDao.clearAppToken()
    }
    suspend fun deleteLegacyAppToken() {
        tokenDao.clearLegacyAppToken()
    }

    fun readAppToken(): Flow<AppToken?> {
        return tokenDao.findAppToken().map { it?.toAppToken() }
    }

    fun readLegacyAppToken(): Flow<AppToken?> {
        return tokenDao.findLegacyAppToken().map { it?.toAppToken() }
    }


    /**
     * A null token clears the stored user token instead of inserting one.
     */
    suspend fun writeUserToken(token: UserToken?) {
        if (token != null) {
            tokenDao.insert(token.toEntity())
        } else {
            Timber.d("Removing user token from DB")
            tokenDao.clearUserToken()
        }
    }

    suspend fun deleteUserToken() {
        tokenDao.clearUserToken()
    }

    fun readUserToken(): Flow<UserToken?> {
        return tokenDao.findUserToken().map { it?.toUserToken() }
    }
}
