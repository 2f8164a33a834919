/*
 * Adapts FirebaseMessaging to the Messaging interface. getToken turns Firebase's callback-based
 * token task into a suspending call, and topic calls are passed straight through.
 */
package com.calberio.messaging.google

import com.google.firebase.messaging.FirebaseMessaging
import com.calberio.messaging.Messaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleMessaging(private val delegate: FirebaseMessaging = FirebaseMessaging.getInstance()) : Messaging {

    override suspend fun getToken(): String? {
        return suspendCoroutine { task ->
            delegate.token.addOnCompleteListener {
                // A cancelled task resumes with null instead of reading its result.
                if (it.isCanceled) {
                    task.resume(null)
                    return@addOnCompleteListener
                }
                // Reading result on a failed task throws, so runCatching turns failures into null
                // for the caller.
                task.resume(kotlin.runCatching { it.result }.getOrNull())
            }
        }
    }

    override fun subscribeToTopic(topic: String) {
        this.delegate.subscribeToTopic(topic)
    }

    override fun unsubscribeFromTopic(topic: String) {
        this.delegate.unsubscribeFromTopic(topic)
    }

}
