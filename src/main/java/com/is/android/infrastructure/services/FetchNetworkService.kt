/*
 * Handles work intents in the background by reading the stored network setting and the requested
 * fetch mode. It reports completion through an ordered broadcast carrying the mode, a success flag
 * and the current network id. A successful report also posts a MainMenuEvent on the default
 * EventBus. Intents are handled one at a time, so the fields hold the state of the current intent.
 */
package com.`is`.android.infrastructure.services

import android.app.IntentService
import android.content.Intent
import androidx.annotation.IntDef
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.MainMenuEvent
import de.greenrobot.event.EventBus

class FetchNetworkService @JvmOverloads constructor(name: String? = null) : IntentService(name ?: FetchNetworkService::class.java.simpleName) {

    /**
     * Source retention means the restriction to these three mode constants is checked only by
     * lint.
     */
    @IntDef(DEFAULT, CHANGERSERVER, RELOAD_WITH_SCHOLAR_LINES)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Def

    private var networkId: Int = 0
    private var fetchNetworkType: Int = 0

    /**
     * @param success, true= network fetched
     */
    private fun notifySuccess(success: Boolean) {

        val intent = Intent(INTENT_DONE_FETCHING_NETWORK)
        intent.putExtra(FETCH_NETWORK_SERVICE_MODE, fetchNetworkType)

        intent.putExtra(INTENT_SUCCESS_FETCHING_NETWORK, success)
        //Put networkid fetched/refresh
        intent.putExtra(FETCH_NETWORK_SERVICE_ID, Contents.get().network.id)
        if (success) {
            EventBus.getDefault().post(MainMenuEvent())
        }

        // With no receiver permission required, receivers run one at a time in priority order.
        sendOrderedBroadcast(intent, null)
    }


    public override fun onHandleIntent(workIntent: Intent?) {

        networkId = Parameters.getNetwork(this)

        // A null intent reports failure at once, sending whatever mode the field already holds.
        if (workIntent == null) {
            notifySuccess(false)
            return
        }

        // The mode falls back to DEFAULT (1) when the intent has no extras or lacks the mode key.
        fetchNetworkType = if (workIntent.extras != null && workIntent.hasExtra(FETCH_NETWORK_SERVICE_MODE)) {
            workIntent.extras!!.getInt(FETCH_NETWORK_SERVICE_MODE)
        } else DEFAULT
    }

    companion object {

        const val DEFAULT = 1
        const val CHANGERSERVER = 2
        const val RELOAD_WITH_SCHOLAR_LINES = 3


        const val APP_MODULE_BROADCAST_PRIORITY = -1

        const val INTENT_DONE_FETCHING_NETWORK = "INTENT_DONE_FETCHING_NETWORK"
        const val INTENT_SUCCESS_FETCHING_NETWORK = "INTENT_SUCCESS_FETCHING_NETWORK"
        const val FETCH_NETWORK_SERVICE_MODE = "FETCH_NETWORK_SERVICE_MODE"
        const val FETCH_NETWORK_SERVICE_ID = "INTENT_SUCCESS_FETCHING_ID"
    }

}
