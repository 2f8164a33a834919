/*
 * Starts, updates and reads store web-app sessions. A Store keyed by AppStoreSession starts a
 * session through the remote source, while updateMediaId and getSession call that source directly
 * for an existing id. Each success becomes a CurrentSession whose url points at the web-app page
 * for a step, built by link from the lazily resolved base URL. Remote failures pass through as the
 * same Result.Error. In the two direct calls, mapping failures are caught and wrapped in
 * Result.Error.
 */
package com.calberio.repository.asm

import android.content.Context
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.util.getStringByEnv
import com.calberio.core.utilities.result.Result
import com.calberio.model.asm.AppStoreSession
import com.calberio.model.asm.CurrentSession
import com.calberio.model.asm.SessionContext
import com.calberio.model.asm.SessionData
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.asm.request.toRequest
import com.calberio.repository.asm.response.toAppSession
import com.`is`.android.sharedextensions.getSharedString

internal class DefaultASMRepository(
    private val remote: ASMRemoteDataSource,
    private val networkManager: AppNetworkManager,
    private val context: Context
) : ASMRepository {

    /**
     * Read once on first use, so a later change of the network manager's id does not reach URLs
     * built afterwards.
     */
    private val currentNetworkId by lazy { networkManager.id }

    private val currentEnv: String by lazy {
        context.getStringByEnv("dev", "qa", "preprod", "prod") ?: "prod"
    }

    /**
     * Base URL of the store web app, built from the network id and the env
     * unless overridden through the "STORE_ENV_URL" shared preference.
     */
    private val overrideEnv: String by lazy {
        // A preference value is used as it stands, so it must end with a slash, because link
        // appends "fr/internalLinks/..." straight after it.
        context.getSharedString("STORE_ENV_URL", null) ?: "https://storeweb.${currentNetworkId}.${currentEnv}.mobility-store.example/"
    }

    /**
     * The page URL uses the step from the request key, not the step the server returns. The !!
     * requires a non-null currentStep in the response, and this fetcher has no catch around it.
     */
    override val session: Store<AppStoreSession, Result<CurrentSession>> = StoreBuilder
        .from(Fetcher.of { appSession: AppStoreSession ->
            when (val it = remote.initSession(appSession.toRequest())) {
                is Result.Error -> it
                is Result.Success -> Result.Success(
                    CurrentSession(
                        id = it.data.id,
                        url = link(appSession.step, it.data.id),
                        sessionContext = SessionContext(
                            currentStep = it.data.context.currentStep!!,
                            resumeStepSuccess = it.data.context.resumeStepSuccess,
                            resumeStepError = it.data.context.resumeStepError,
                        ),
                        data = SessionData(
                            addToCartFlow = it.data.data.addToCartFlow,
                            isNfcSupported = it.data.data.isNfcSupported,
                            fareMediaId = it.data.data.fareMediaId,
                            language = it.data.data.language
                        )
                    )
                )
            }
        })
        .build()

    override suspend fun updateMediaId(
        sessionId: String,
        currentSession: CurrentSession,
        mediaId: String
    ): Result<CurrentSession> {
        // Only fareMediaId changes; every other field of the caller's session is sent back as it
        // was.
        val input = currentSession.copy(data = currentSession.data.copy(fareMediaId = mediaId)).toRequest()
        return when (val it = remote.updateSession(sessionId, input)) {
            is Result.Error -> it
            is Result.Success -> try {
                // Keeps the caller's url as it was rather than rebuilding it from the returned
                // step.
                val asmSession = it.data.toAppSession(currentSession.url)
                Result.Success(asmSession)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    override suspend fun getSession(sessionId: String): Result<CurrentSession> {
        return when (val it = remote.getSession(sessionId)) {
            is Result.Error -> it
            is Result.Success -> try {
                val asmSession = it.data.toAppSession(link(it.data.context.currentStep, it.data.id))
                Result.Success(asmSession)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * The store web app's page for a step of the session.
     */
    private fun link(step: String?, sessionId: String) = "${overrideEnv}fr/internalLinks/$step?sessionId=$sessionId"
}
