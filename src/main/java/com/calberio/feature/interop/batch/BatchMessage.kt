/*
 * Contract for handling one received RemoteMessage, given an Android Context.
 */
package com.calberio.feature.interop.batch

import android.content.Context
import com.calberio.messaging.RemoteMessage

interface BatchMessage {
    fun processMessage(context: Context, message: RemoteMessage)
}
