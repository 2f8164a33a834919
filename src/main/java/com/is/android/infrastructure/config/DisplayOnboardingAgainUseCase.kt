package com.`is`.android.infrastructure.config

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.toDateFromIso8601
import com.`is`.android.sharedextensions.toIso8601String
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.start.StartFlowHelper
import java.util.Date

/**
 * Shows the app's onboarding once more when the remote config asks for it since a date later than
 * the last time it was shown again. Like its ticketing sibling, each check returns a ShownStatus
 * saying why nothing was shown; exceptions are logged and returned as Result.error.
 */
class DisplayOnboardingAgainUseCase(private val sharedPrefs: SharedPreferences) {

    operator fun invoke(firebaseRemoteConfig: FirebaseRemoteConfig, mainCalbeRio: MainCalbeRio): Result<ShownStatus> =
        runCatching {
            if (!mainCalbeRio.hasFeature(Feature.OnBoarding)) {
                return@runCatching ShownStatus.FeatureDisabled
            }

            // The first launch shows the onboarding through the start flow anyway.
            if (StartFlowHelper.isFirstLaunch(sharedPrefs)) {
                return@runCatching ShownStatus.IsFirstLaunch
            }

            val lastTimeShown: Date = sharedPrefs.getString(SHOWN_ONBOARDING_DATE, Date(0).toIso8601String())
                .toDateFromIso8601() ?: return@runCatching ShownStatus.CannotParsePrefs

            val showAgainSince: Date = firebaseRemoteConfig.getString(FCMConfig.FORCE_SHOW_ONBOARDING_DATE)
                .toDateFromIso8601() ?: return@runCatching ShownStatus.CannotParseFirebase

            if (lastTimeShown >= showAgainSince) {
                return@runCatching ShownStatus.AlreadyShown
            }

            if (showAgainSince > Date()) {
                return@runCatching ShownStatus.FirebaseAfterToday
            }

            mainCalbeRio.findNavController().navigateToFeatureFragment(fragmentName = ONBOARDING_FRAGMENT)
            sharedPrefs.edit { putString(SHOWN_ONBOARDING_DATE, showAgainSince.toIso8601String()) }
            ShownStatus.Ok
        }.fold(
            onSuccess = { status -> Result.success(status) },
            onFailure = { error ->
                Timber.w(error)
                Result.error(error)
            }
        )

    enum class ShownStatus {
        CannotParseFirebase,
        CannotParsePrefs,
        AlreadyShown,
        FirebaseAfterToday,
        IsFirstLaunch,
        FeatureDisabled,
        Ok
    }

    private companion object {
        const val SHOWN_ONBOARDING_DATE = "shown_onboarding_date"
        const val ONBOARDING_FRAGMENT = "com.calberio.onboarding.ui.OnBoardingFragment"
    }
}
