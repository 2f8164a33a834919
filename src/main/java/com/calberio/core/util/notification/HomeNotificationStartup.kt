package com.calberio.core.util.notification

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.`is`.android.sharedextensions.hasPermission

/**
 * Gère l’invite runtime Android 13+ de la permission de notifications.
 */
object HomeNotificationStartup {

    /**
     * Demande **POST_NOTIFICATIONS** sur Android 13+ si la permission n’est pas encore accordée.
     */
    fun requestOnceNotificationPermission(
        context: Context,
        notificationsResultLauncher: ActivityResultLauncher<String>
    ) {
        // Below Android 13, notifications need no runtime request, so nothing is launched there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // The user's answer comes back only through the launcher's registered callback.
            notificationsResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
