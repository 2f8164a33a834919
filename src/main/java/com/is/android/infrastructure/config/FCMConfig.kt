/*
 * Drives Firebase Remote Config fetches on the main thread and passes each result to display use
 * cases. There is a one-off fetch for app force update and onboarding, a repeating fetch for
 * maintenance, and a repeating fetch per NavigationFragment for ticketing force update and
 * onboarding. Every coroutine is a child of one SupervisorJob, so the observer registered by
 * attachLifecycle cancels all loops and pending fetches on ON_STOP while uiScope stays usable. The
 * private suspending fetchRemoteConfig turns the Firebase completion listener into a coroutine
 * step and calls the callback with success or error before resuming.
 */
package com.`is`.android.infrastructure.config

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class FCMConfig(
    private val displayOnboardingAgainUseCase: DisplayOnboardingAgainUseCase,
    private val displayTicketingOnboardingAgainUseCase: DisplayTicketingOnboardingAgainUseCase,
    private val displayAppForceUpdatePageUseCase: DisplayAppForceUpdatePageUseCase,
    private val displayTicketingForceUpdatePageUseCase: DisplayTicketingForceUpdatePageUseCase,
    private val displayMaintenancePageUseCase: DisplayMaintenancePageUseCase,
    private val sharedPrefs: SharedPreferences,
    private val versionName: String,
) : LifecycleObserver {

    companion object {
        const val FORCE_UPDATE_ANDROID = "ANDROID_FORCE_UPDATE"
        const val FORCE_UPDATE_ANDROID_MIN_API_VERSION = "ANDROID_FORCE_UPDATE_MIN_API_VERSION"
        const val FORCE_SHOW_ONBOARDING_DATE = "ANDROID_FORCE_SHOW_ONBOARDING_DATE"
        const val FORCE_SHOW_TICKETING_ONBOARDING_DATE = "ANDROID_FORCE_SHOW_TICKETING_ONBOARDING_DATE"
        const val TICKETING_MIN_ANDROID_APP_VERSION_ENABLED = "TICKETING_MIN_ANDROID_APP_VERSION_ENABLED"
        const val TICKETING_MIN_ANDROID_APP_VERSION = "TICKETING_MIN_ANDROID_APP_VERSION"
        /**
         * Both keys are read from sharedPrefs when firebaseRemoteConfigOnce is built; this class
         * only reads them and never writes them.
         */
        const val FORCE_UPDATE_DISPLAYED = "FORCE_UPDATE_DISPLAYED"
        const val FORCE_UPDATE_VERSION_NAME = "FORCE_UPDATE_VERSION_NAME"
        const val IS_MAINTENANCE_PAGE_ENABLED = "IS_MAINTENANCE_PAGE_ENABLED"
        const val IS_MAINTENANCE_PAGE_URL = "IS_MAINTENANCE_PAGE_URL"
        const val TICKETING_DIALOG_TAG = "TICKETING_DIALOG_TAG"

        /**
         * The value is in seconds. It serves as the minimum fetch interval and, multiplied by
         * 1000, as the loop delay in milliseconds (900 * 1000 = 900000 ms).
         */
        private const val REMOTE_CONFIG_FETCH_DELAY = 900L // 15 minutes
        private const val REMOTE_DEBUG_CONFIG_FETCH_DELAY = 20L // 20 seconds
    }

    /**
     * A SupervisorJob keeps a failure in one launched child from cancelling its siblings or the
     * scope.
     */
    private val job = SupervisorJob()

    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * This holds only the loop started by the navigation fetchRemoteConfig, so a later call can
     * stop the earlier one; the maintenance loop is not kept here.
     */
    private var navigationFetchJob: Job? = null

    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        this.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(REMOTE_CONFIG_FETCH_DELAY).build()
        )
    }

    private val firebaseRemoteConfigOnce = FirebaseRemoteConfig.getInstance().apply {
        // When a force update was displayed for another version name, the remote config is fetched on every launch
        val isLowerFDAppVersion = sharedPrefs.getBoolean(FORCE_UPDATE_DISPLAYED, false) &&
            sharedPrefs.getString(FORCE_UPDATE_VERSION_NAME, versionName) != versionName
        // For example, FORCE_UPDATE_DISPLAYED true with stored name 1.0 and versionName 1.1 gives
        // 0, so every fetch reaches the server. A missing stored name defaults to versionName,
        // compares equal and keeps 900.
        val remoteConfigSetting = if (isLowerFDAppVersion) 0L else REMOTE_CONFIG_FETCH_DELAY
        this.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(remoteConfigSetting).build()
        )
        // These defaults supply the values until a fetch has been activated.
        this.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    internal fun handleMinAppVersionConfig(mainCalbeRio: MainCalbeRio): Result<Unit> =
        displayAppForceUpdatePageUseCase(firebaseRemoteConfig, mainCalbeRio)

    internal fun handleShowOnboardingAgain(mainCalbeRio: MainCalbeRio): Result<DisplayOnboardingAgainUseCase.ShownStatus> =
        displayOnboardingAgainUseCase(firebaseRemoteConfig, mainCalbeRio)

    private fun handleMaintenanceConfig(mainCalbeRio: MainCalbeRio): Result<Unit> =
        displayMaintenancePageUseCase(firebaseRemoteConfig, mainCalbeRio)

    private fun handleShowTicketingOnboardingAgain(navigationFragment: NavigationFragment): Result<DisplayTicketingOnboardingAgainUseCase.ShownStatus> =
        displayTicketingOnboardingAgainUseCase(firebaseRemoteConfig, navigationFragment)

    private fun handleTicketingMinAppVersionConfig(navigationFragment: NavigationFragment): Result<Unit> =
        displayTicketingForceUpdatePageUseCase(firebaseRemoteConfig, navigationFragment)

    private fun internalFetchRemoteConfig(onFetched: (String) -> Unit): Job =
        uiScope.launch {
            while (true) {
                fetchRemoteConfig(onFetched)
                delay(REMOTE_CONFIG_FETCH_DELAY * 1000)
            }
        }

    fun attachLifecycle(lifecycleOwner: LifecycleOwner) {
        // Registering makes every ON_STOP cancel all coroutines running on uiScope.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Fetches the ticketing force update and ticketing onboarding configuration every 15 minutes
     */
    fun fetchRemoteConfig(navigationFragment: NavigationFragment) {
        Timber.d("Fetching Firebase remote config after navigation on a fragment.")
        // Each call starts its own loop and stops the one started by an earlier call.
        navigationFetchJob?.cancel()
        navigationFetchJob = internalFetchRemoteConfig {
            Timber.d("Firebase remote config fetch : $it")
            handleTicketingMinAppVersionConfig(navigationFragment)
            handleShowTicketingOnboardingAgain(navigationFragment)
        }
    }

    /**
     * Fetches the maintenance configuration every 15 minutes
     */
    fun fetchRemoteConfigLoop(mainCalbeRio: MainCalbeRio) {
        Timber.d("Fetching Firebase remote config")
        // The returned Job is dropped, so this loop stops only through onPause, and each call adds
        // another loop.
        internalFetchRemoteConfig {
            Timber.d("Firebase remote config fetch : $it")
            handleMaintenanceConfig(mainCalbeRio)
        }
    }

    /**
     * Fetches the force update and onboarding configuration once
     */
    fun fetchRemoteConfigOnce(mainCalbeRio: MainCalbeRio) {
        Timber.d("Fetching firebase remote config at startup, without a loop.")
        // Runs again after onPause, since onPause only cancels the running children of job.
        uiScope.launch {
            fetchRemoteConfig(
                {
                    // Both handlers run whether the fetch succeeded or failed, and their Result
                    // values are ignored here.
                    handleMinAppVersionConfig(mainCalbeRio)
                    handleShowOnboardingAgain(mainCalbeRio)
                },
                true
            )
        }
    }

    @Suppress("Unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        // Cancels every loop and pending fetch at once; job itself stays active, so later
        // launches on uiScope still run.
        job.cancelChildren()
    }

    /**
     * This suspends until the Firebase task completes. suspendCoroutine does not react to
     * cancellation, so a job cancelled mid-fetch still runs onFetched and then stops at its next
     * suspension point.
     */
    private suspend fun fetchRemoteConfig(onFetched: (String) -> Unit, fetchOnce: Boolean = false) =
        suspendCoroutine<Unit> { continuation ->
            val task =
                if (fetchOnce) {
                    firebaseRemoteConfigOnce
                } else {
                    firebaseRemoteConfig
                }
                    .fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            onFetched("success")
                        } else {
                            onFetched("error")
                        }
                        // Resuming only after onFetched returns keeps the loop's delay from
                        // starting before the handlers have finished.
                        continuation.resume(Unit)
                    }
            task
        }
}
