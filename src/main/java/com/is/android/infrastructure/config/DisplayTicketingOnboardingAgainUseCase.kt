/*
 * Decides whether a ticketing navigation fragment should be sent to the ticketing onboarding
 * screen again. It compares the last-shown date kept in SharedPreferences with a date read from
 * Firebase Remote Config. The checks run in a fixed order, and the first one that fails returns
 * its ShownStatus. Only when all checks pass does it navigate. Any exception thrown along the way
 * is logged and returned as Result.error instead of being rethrown.
 */
package com.`is`.android.infrastructure.config

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.bilettique.WasOnboardingShownUseCase
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.toDateFromIso8601
import com.`is`.android.sharedextensions.toIso8601String
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Date

/**
 * The base-onboarding use case may be null, and a null one is treated as "never shown". The prefs
 * are only read here and never written.
 */
class DisplayTicketingOnboardingAgainUseCase(
    private val wasOnboardingShownUseCase: WasOnboardingShownUseCase?,
    private val sharedPrefs: SharedPreferences
) {

    /**
     * @param firebaseRemoteConfig the firebase remote config, that will be checked to see if the onboarding needs to be displayed again.
     * @param navigationFragment the nav fragment. must be signaled in remote config with its fragment tag.
     */
    operator fun invoke(firebaseRemoteConfig: FirebaseRemoteConfig, navigationFragment: NavigationFragment): Result<ShownStatus> =
        runCatching {
            val context = navigationFragment.requireContext()

            // Either ticketing feature lets the check continue, and the when block further down
            // picks which onboarding to open.
            if (!context.hasFeature(Feature.Eticketing) && !context.hasFeature(Feature.UgapEticketing)) {
                Timber.d("Missing ETicketing feature, skipping.")

                return@runCatching ShownStatus.FeatureDisabled
            }

            // Only a fragment whose remoteConfigTag is exactly "ticketing" qualifies.
            if (navigationFragment.remoteConfigTag != "ticketing") {
                Timber.d("Not on a fragment that is tagged as ticketing, skipping. tag: ${navigationFragment.remoteConfigTag}")

                return@runCatching ShownStatus.TagDoesntApply
            }


            // A missing key defaults to the epoch as an ISO string, so a user with no stored date
            // counts as the oldest possible viewer. A conversion that throws or returns null
            // becomes null here and ends as CannotParsePrefs.
            val lastTimeOnboardingWasShownDate: Date? = runCatching {
                val dateStr =
                    sharedPrefs.getString("shown_onboarding_ticketing_date", Date(0).toIso8601String())

                dateStr?.toDateFromIso8601().also { date -> Timber.d("last time ticketing onboarding was shown: $date") }
            }.getOrDefault(null)

            if (lastTimeOnboardingWasShownDate == null) {
                return@runCatching ShownStatus.CannotParsePrefs
            }

            // A remote value that fails to convert, by throwing or returning null, ends as
            // CannotParseFirebase.
            val showOnboardingAgainSinceDate: Date? = runCatching {
                val dateStr =
                    firebaseRemoteConfig.getString("ANDROID_FORCE_SHOW_TICKETING_ONBOARDING_DATE")

                dateStr.toDateFromIso8601().also { date -> Timber.d("show ticketing onboarding if not shown since: $date") }
            }.getOrDefault(null)

            if (showOnboardingAgainSinceDate == null) {
                return@runCatching ShownStatus.CannotParseFirebase
            }

            // If the stored date equals the remote date, it returns AlreadyShown. With the epoch
            // default, any later remote date passes this check and reaches the future-date check.
            if (lastTimeOnboardingWasShownDate >= showOnboardingAgainSinceDate) {
                Timber.d("Already displayed the right onboarding revision, skipping.")

                return@runCatching ShownStatus.AlreadyShown
            }

            // it would be bad if someone put this date later than today.
            if (showOnboardingAgainSinceDate > Date()) {
                Timber.d("requested shown date is later than today. Skipping")

                return@runCatching ShownStatus.FirebaseAfterToday
            }

            // Only an explicit true passes, so a null use case or a false result both return
            // IsFirstLaunch.
            if (wasOnboardingShownUseCase?.invoke() != true) {
                Timber.d("Never showed the base onboarding, skipping")

                return@runCatching ShownStatus.IsFirstLaunch
            }

            // UgapEticketing is checked first, so when both features are present its onboarding
            // fragment is chosen. In both cases the remote date is passed in the onboarding args
            // as an ISO string.
            val (fullyClassName, onboardingArgs) = when {
                context.hasFeature(Feature.UgapEticketing) -> "com.is.android.billetique.nfc.ticketing.onboarding.OnBoardingFragment" to Feature.UgapEticketing.createOnboardingArgs(
                    showOnboardingAgainSinceDate.toIso8601String()
                )

                context.hasFeature(Feature.Eticketing) -> "com.calberio.eticketing.onboarding.ui.TicketOnBoardingFragment" to Feature.Eticketing.createOnboardingArgs(
                    showOnboardingAgainSinceDate.toIso8601String()
                )

                else -> return@runCatching ShownStatus.TargetFragmentUnknown
            }

            val currentFragment = navigationFragment
                .findNavController()
                .getCurrentFragment()


            // The match is on the exact class name, so a subclass of the onboarding fragment would
            // not match.
            if (currentFragment?.javaClass?.name == fullyClassName) {
                Timber.d("Already on the onboarding fragment, skipping.")

                return@runCatching ShownStatus.OnboardingCurrentlyShown
            }

            navigationFragment.findNavController().navigateToFeatureFragment(fragmentName = fullyClassName, args = onboardingArgs)

            // Returned only after the navigation call completes without throwing.
            ShownStatus.Ok
        }.fold(
            onSuccess = { status -> Result.success(status) },
            onFailure = { error ->
                Timber.w(error)
                Result.error(error)
            }
        )

    /**
     * Each value names the check that stopped the flow, or Ok after navigation.
     */
    enum class ShownStatus {
        CannotParseFirebase,
        CannotParsePrefs,
        AlreadyShown,
        FirebaseAfterToday,
        TagDoesntApply,
        IsFirstLaunch,
        FeatureDisabled,
        TargetFragmentUnknown,
        OnboardingCurrentlyShown,
        Ok
    }
}
