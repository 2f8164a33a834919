package com.calberio.batch.google

import android.content.Context
import androidx.core.os.bundleOf
import com.batch.android.Batch
import com.calberio.feature.interop.batch.BatchMessage
import com.calberio.messaging.RemoteMessage

/**
 * Hands a push message meant for Batch to the Batch SDK, which shows its notification.
 */
class BatchGoogleMessage : BatchMessage {
    override fun processMessage(context: Context, message: RemoteMessage) {
        Batch.Push.displayNotification(context, bundleOf(*message.data.toList().toTypedArray()))
    }
}
