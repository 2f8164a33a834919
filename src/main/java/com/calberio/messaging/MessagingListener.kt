/*
 * Contract for components that follow the messaging service's lifecycle and receive its messages.
 */
package com.calberio.messaging

import android.app.Service

interface MessagingListener {
    fun onCreate(context: Service)
    fun onMessageReceived(message: RemoteMessage)
    fun onDestroy(context: Service)
    fun onNewToken(token: String)
}
