/*
 * Defines the contract for reading a session and changing its media id as CurrentSession values,
 * plus a Store keyed by AppStoreSession that yields Result-wrapped sessions.
 */
package com.calberio.repository.asm

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.asm.AppStoreSession
import com.calberio.model.asm.CurrentSession

interface ASMRepository {
    val session: Store<AppStoreSession, Result<CurrentSession>>
    suspend fun getSession(sessionId: String): Result<CurrentSession>
    suspend fun updateMediaId(sessionId: String, currentSession: CurrentSession, mediaId: String): Result<CurrentSession>
}
