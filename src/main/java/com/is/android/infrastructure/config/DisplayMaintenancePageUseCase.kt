/*
 * Starts a web page over the main activity that the user cannot dismiss, but only when remote
 * config turns the maintenance page on and gives it a URL. Any exception is logged as a warning
 * and returned as Result.error instead of being thrown.
 */
package com.`is`.android.infrastructure.config

import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.`is`.android.views.base.BaseContentWebViewFragment

/**
 * While IS_MAINTENANCE_PAGE_ENABLED is on, covers the app with the web page of
 * IS_MAINTENANCE_PAGE_URL, which the user cannot dismiss.
 */
class DisplayMaintenancePageUseCase {

    operator fun invoke(firebaseRemoteConfig: FirebaseRemoteConfig, mainCalbeRio: MainCalbeRio): Result<Unit> =
        runCatching {
            val url = firebaseRemoteConfig.getString(FCMConfig.IS_MAINTENANCE_PAGE_URL)
            // The flag is read as a string, and toBoolean is true only for "true" in any case. An
            // empty or other value, or a blank URL, leaves the app as it is.
            if (firebaseRemoteConfig.getString(FCMConfig.IS_MAINTENANCE_PAGE_ENABLED).toBoolean() && url.isNotBlank()) {
                mainCalbeRio.startActivity(
                    Intent(mainCalbeRio, BaseContentWebViewActivity::class.java)
                        .putExtra(BaseContentWebViewFragment.INTENT_URL, url)
                        .putExtra(BaseContentWebViewFragment.INTENT_IS_DISMISSIBLE, false)
                )
            }
        }.fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { error ->
                Timber.w(error)
                Result.error(error)
            }
        )
}
