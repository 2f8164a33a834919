package com.garlato.navitia.sdk.data.partners.core.base.ccm

import android.app.Activity
import android.content.Context
import ccm.gallavik.calypsocardmanager.front.CardListener
import ccm.gallavik.calypsocardmanager.front.SpiCardManager
import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * Source over the card manager (CCM): starts it on the configured card and waits for its answers.
 */
open class CcmBaseSource @Inject constructor(
    protected val context: Context,
    protected val gson: Gson
) : BaseSource() {

    /**
     * Starts the card manager and selects the card of the configuration.
     */
    fun init() {
        SpiCardManager.getInstance().initialize(context)
        SpiCardManager.getInstance().targetSelect(CcmConfiguration.getInstance().cardTarget.value)
    }

    /**
     * Binds the card manager's service to the activity; succeeds once the manager answers without
     * an error.
     */
    suspend fun appBind(activity: Activity): Result<Boolean> {
        val answer = await { listener -> SpiCardManager.getInstance().appBind(activity, listener) }
        return Result.success(answer.get().error == null)
    }

    fun appIsBound(): Boolean = SpiCardManager.getInstance().appIsBound()

    fun appUnbind(activity: Activity) {
        SpiCardManager.getInstance().appUnbind(activity)
    }

    /**
     * Calls the card manager with a listener and suspends until its first answer, at most the
     * configured query time-out.
     */
    suspend fun await(block: (CardListener) -> Unit): Result<CcmResult> =
        withTimeout(CcmConfiguration.getInstance().queryTimeout.ms) {
            suspendCancellableCoroutine { continuation ->
                block(CardListener { type, data, error ->
                    if (continuation.isActive) continuation.resume(Result.success(CcmResult(type, data, error)))
                })
            }
        }
}
