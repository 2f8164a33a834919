package com.`is`.android.views.guiding.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Triggered when arriving near the end of a guiding step,
 * by the alarm set in [GuidingNotifHelper.setAlarmForStepEndingNotification]
 *
 * Notifies in the foreground or sends a notification, depending on [GuidingManager.shouldNotifyStepEndingInForeground]
 * */
class GuidingNotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val guidingManager: GuidingManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Exactly one path runs. Foreground observers get a postValue event, and otherwise a
        // system notification is posted without text-to-speech.
        if (guidingManager.shouldNotifyStepEndingInForeground())
            guidingManager.notifyUserStepCloseToFinish.postValue(Unit)
        else internalSendStepEndingAlertNotification(context)
    }
}
