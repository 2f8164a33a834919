/*
 * For a single navigation screen, checks whether ticketing needs a newer app. If it does, it shows
 * the update dialog in non-blocking mode, so the user can close it after opening the store. The
 * checks run in order and stop at the first one that fails, and errors are logged and returned as
 * Result.error.
 */
package com.`is`.android.infrastructure.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment

/**
 * On a screen tagged "ticketing", shows the update page when ticketing asks for a newer app
 * (TICKETING_MIN_ANDROID_APP_VERSION, while TICKETING_MIN_ANDROID_APP_VERSION_ENABLED is on).
 */
class DisplayTicketingForceUpdatePageUseCase(private val versionName: String) {

    operator fun invoke(firebaseRemoteConfig: FirebaseRemoteConfig, navigationFragment: NavigationFragment): Result<Unit> =
        runCatching {
            // Checking the tag first means screens other than ticketing return before any remote
            // config value is read.
            if (navigationFragment.remoteConfigTag != "ticketing") return@runCatching
            if (!firebaseRemoteConfig.getString(FCMConfig.TICKETING_MIN_ANDROID_APP_VERSION_ENABLED).toBoolean()) return@runCatching
            val minimumVersion = firebaseRemoteConfig.getString(FCMConfig.TICKETING_MIN_ANDROID_APP_VERSION)
            // isVersionLower counts missing parts as 0. For example, versionName "4.12" against
            // "4.12.1" compares 4=4, then 12=12, then 0<1, so the dialog shows.
            if (minimumVersion.isNotBlank() && isVersionLower(versionName, minimumVersion)) {
                showUpdatePage(navigationFragment.requireContext(), R.string.force_update_ticketing_message, blocking = false)
            }
        }.fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { error ->
                Timber.w(error)
                Result.error(error)
            }
        )
}
