package com.calberio.feature.interop.batch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

/**
 * The push messaging service, as seen from the app.
 */
interface BatchSDK {
    fun init(app: Application)

    fun onNewIntent(activity: Activity, intent: Intent)

    fun getChannelId(): String?

    fun displayDebugView(context: Context)
}
