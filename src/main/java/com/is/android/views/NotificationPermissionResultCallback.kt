package com.`is`.android.views

import androidx.activity.result.ActivityResultCallback

/**
 * Receives the notification permission result; a granted or denied result, including null, has no
 * effect.
 */
internal object NotificationPermissionResultCallback : ActivityResultCallback<Boolean> {

    /**
     * Callback for delivering the result of an activity result contract.
     *
     * @param result the output of an activity result contract.
     */
    override fun onActivityResult(result: Boolean) {

    }
}
