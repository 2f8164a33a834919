package com.`is`.android.infrastructure.config

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio

/**
 * Blocks the app with an update page when the remote config's minimum version (ANDROID_FORCE_UPDATE)
 * is above this app's version, on devices at or above ANDROID_FORCE_UPDATE_MIN_API_VERSION (older
 * devices may not get the new version). Once shown, the version name is stored so that FCMConfig
 * fetches the config again on every launch of that version.
 */
class DisplayAppForceUpdatePageUseCase(
    private val sharedPrefs: SharedPreferences,
    private val versionName: String,
) {

    operator fun invoke(firebaseRemoteConfig: FirebaseRemoteConfig, mainCalbeRio: MainCalbeRio): Result<Unit> =
        runCatching {
            val minimumVersion = firebaseRemoteConfig.getString(FCMConfig.FORCE_UPDATE_ANDROID)
            val minimumApi = firebaseRemoteConfig.getString(FCMConfig.FORCE_UPDATE_ANDROID_MIN_API_VERSION).toLongOrNull() ?: 0L
            if (minimumVersion.isNotBlank() && Build.VERSION.SDK_INT >= minimumApi && isVersionLower(versionName, minimumVersion)) {
                showUpdatePage(mainCalbeRio, R.string.force_update_message)
                sharedPrefs.edit {
                    putBoolean(FCMConfig.FORCE_UPDATE_DISPLAYED, true)
                    putString(FCMConfig.FORCE_UPDATE_VERSION_NAME, versionName)
                }
            }
        }.fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { error ->
                Timber.w(error)
                Result.error(error)
            }
        )
}

/**
 * A dialog that cannot be dismissed and whose only button opens the app's store page; when not
 * blocking, the button also closes it.
 */
internal fun showUpdatePage(context: Context, message: Int, blocking: Boolean = true) {
    val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.force_update_title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.force_update_button, null)
        .show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        if (!blocking) dialog.dismiss()
    }
}
