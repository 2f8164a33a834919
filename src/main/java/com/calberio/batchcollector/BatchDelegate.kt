/*
 * Routes tag-manager calls to Batch: events and user properties go to Batch's user API, while
 * consent is kept both in Batch and in a local flag. Members not overridden here go to
 * DefaultSDKTagDelegate. The flag is read once from the stored choice at construction and
 * afterwards changes only through optIn and optOut.
 */
package com.calberio.batchcollector

import android.content.Context
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.tags.ISTag

// Wrapper over the default SDK Tag Delegate that only tracks when it's allowed.
class BatchDelegate(
    private val defaultSDKTagDelegate: DefaultSDKTagDelegate,
    private val context: Context,
) : SDKTagDelegate by defaultSDKTagDelegate {

    private var trackingAllowed: Boolean = true

    /**
     * Pushes the stored consent into Batch at construction, so Batch matches the flag before any
     * event.
     */
    init {
        trackingAllowed = defaultSDKTagDelegate.hasUserChosenOptIn(
            "com.calberio.tracking.tagManager.didBatchExplicitlyAcceptOrDeny",
            "com.calberio.tracking.tagManager.batchOptedOut",
        )
        if (trackingAllowed) {
            Batch.optIn(context)
        } else {
            Batch.optOut(context)
        }
    }

    override fun isOptedOut(): Boolean = !trackingAllowed

    override fun optIn() = Batch.optIn(context).also { trackingAllowed = true }

    override fun optOut() = Batch.optOut(context).also { trackingAllowed = false }

    override fun updateUserProperties(value: Map<String, Any>) {
        val userDataEditor = Batch.User.editor()
        value.forEach {
            // Clearing first makes each key's tags replace, not accumulate; an ArrayList such as
            // [a, b] yields tags a and b.
            userDataEditor.clearTagCollection(it.key)
            if (it.value is ArrayList<*>) {
                (it.value as ArrayList<*>).forEach { item ->
                    userDataEditor.addTag(it.key, item.toString())
                }
            } else {
                userDataEditor.addTag(it.key, it.value.toString())
            }
        }
        userDataEditor.save()
    }

    override fun track(event: String, type: String?, tags: List<ISTag<*>>) {
        if (!trackingAllowed) return

        Batch.User.trackEvent(
            event.replace("-", "_"),
            null,
            BatchEventData().apply {
                tags.forEach {
                    put(it.key, it.value.toString())
                }
            }
        )
    }
}
