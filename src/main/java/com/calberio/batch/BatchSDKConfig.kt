/*
 * Configures the Batch push SDK at app start, choosing its API key by which backend server address
 * the app currently points at. init sets that config and registers the lifecycle helper, while the
 * other methods forward straight to Batch's static API.
 */
package com.calberio.batch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import com.calberio.feature.interop.batch.BatchSDK
import com.calberio.repository.core.R as CoreR

class BatchSDKConfig(
    private val prefs: SharedPreferences
) : BatchSDK {

    override fun init(app: Application) {
        // A stored address equal to the dev, QA or preprod default selects the dev key; any other
        // value, including a custom address or null, selects the prod key.
        if (
            getServerAddress(prefs, app).let {
                it == app.resources.getString(CoreR.string.server_address_default_dev)
                        ||
                        it == app.resources.getString(CoreR.string.server_address_default_qa)
                        ||
                        it == app.resources.getString(CoreR.string.server_address_default_preprod)
            }
        ) {
            Batch.setConfig(Config(app.resources.getString(R.string.batch_dev_key)).setCanUseAdvertisingID(false))
        } else {
            Batch.setConfig(Config(app.resources.getString(R.string.batch_prod_key)).setCanUseAdvertisingID(false))
        }

        // Lets Batch follow every activity's lifecycle from here on.
        app.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
    }

    override fun onNewIntent(activity: Activity, intent: Intent) {
        Batch.onNewIntent(activity, intent)
    }

    override fun getChannelId(): String? {
        return Batch.User.getInstallationID()
    }

    override fun displayDebugView(context: Context) {
        Batch.Debug.startDebugActivity(context)
    }

    /**
     * Falls back to the initial server address resource when nothing is saved under that key.
     */
    private fun getServerAddress(prefs: SharedPreferences, context: Context) =
        prefs.getString(
            "KEY_ADDRESS_IP_CUSTOM_2",
            context.getString(CoreR.string.server_address_initial)
        )
}
