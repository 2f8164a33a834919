/*
 * Runs as a background job that reports the user's trip preferences as Mixpanel user properties
 * and then stores the trip planner. doWork reads the current TripPlanner and builds several
 * property maps: walk and bike speed labels, the wheelchair flag, per-mode filters and
 * per-operator filters. It merges them and sends them through the tag manager. It then saves the
 * planner through UserRepository when that dependency exists and a user is connected, and
 * otherwise saves it locally in TripPreferences.
 */
package com.calberio.menu.settings.journey

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calberio.log.Timber
import com.calberio.mixpanelcollector.tags.MixpanelUserProperties
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

@Keep
class SaveUserPreferencesWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    /**
     * Resolved with injectOrNull so the worker can still be built when no UserRepository is
     * registered; a null value sends doWork to the local-save branch.
     */
    internal val userRepository: UserRepository? by GlobalContext.get().scopeRegistry.rootScope.injectOrNull()
    internal val tokenRepository: TokenRepository by inject()
    internal val tripPreferences: TripPreferences by inject()
    private val prefs: SharedPreferences by inject()
    private val tagManager: SDKTagManager by inject()
    private val appNetwork: AppNetworkManager by inject()

    /**
     * Maps a speed profile id to its label. Ids 0, 1 and 2 give low, medium and high; null or any
     * other id, such as 5, falls back to medium.
     */
    private fun getMixpanelValueFor(value: Int?): String {
        val resId = when (value) {
            0    -> MixpanelUserProperties.LOW_SPEED
            1    -> MixpanelUserProperties.MEDIUM_SPEED
            2    -> MixpanelUserProperties.HIGH_SPEED
            else -> MixpanelUserProperties.MEDIUM_SPEED
        }

        return resId.value
    }

    /**
     * Keys each network mode except FEEDERPUBLICTRANSPORT as its name plus the RI_FILTER suffix.
     * The value is true unless the mode is excluded, so an excluded BUS maps to false.
     */
    private fun getModes(excludedModes: List<Modes>): Map<String, Any> {
        val allModes = appNetwork.network.modes.toMutableList().apply {
            removeAll(
                listOf(
                    Modes.FEEDERPUBLICTRANSPORT
                )
            )
        }

        return buildMap {
            allModes.forEach { mode ->
                put(
                    mode.name + MixpanelUserProperties.RI_FILTER.value,
                    !excludedModes.contains(mode)
                )
            }
        }
    }

    private fun getMsp(): Map<String, Any> {
        // A missing set counts as no excluded operators, so every brand is reported as enabled.
        val mspCheckedFromPrefs = prefs.getStringSet("pref_excluded_operators", null) ?: mutableSetOf()

        return buildMap {
            // The property key uses the brand's name, but exclusion is checked against the brand
            // map's key.
            appNetwork.network.brands.entries.forEach { msp ->
                put(
                    msp.value.name + MixpanelUserProperties.RI_FILTER.value,
                    !mspCheckedFromPrefs.contains(msp.key)
                )
            }
        }
    }

    private fun updateUserProperties(value: Map<String, Any>) {
        tagManager.updateUserProperties(value) {
            mixpanel()
        }
    }

    override suspend fun doWork(): Result {
        // Uses a default TripPlanner when the flow completes without emitting.
        val tripPlanner = tripPreferences.getTripPlanner().firstOrNull() ?: TripPlanner()
        // This local shadows the injected tripPreferences field, which the else branch reaches
        // through the this@ qualifier.
        val tripPreferences: Map<String, Any> = mapOf(
            MixpanelUserProperties.WALK.value to getMixpanelValueFor(tripPlanner.walkProfile.id),
            MixpanelUserProperties.BIKE.value to getMixpanelValueFor(tripPlanner.bikeProfile.id),
            MixpanelUserProperties.PMR.value to tripPlanner.wheelchairAccessible
        )
        val modes = getModes(tripPlanner.excludedModes)
        val msp = getMsp()
        // With map plus, later maps win on duplicate keys, so operator entries override mode
        // entries.
        val properties = tripPreferences + modes + msp

        updateUserProperties(properties)

        return withContext(Dispatchers.IO) {
            // Becomes null when no user is connected, even if the repository exists.
            val personalisationRepository = userRepository?.takeIf { tokenRepository.hasConnectedUser() }

            when {
                personalisationRepository != null -> {
                    Timber.d("{userRepository} w/ connected user found, preferences will be saved in {userRepository}")
                    personalisationRepository.updateTripPreferences(tripPlanner)
                    Result.success()
                }

                else -> {
                    Timber.d("{userRepository} is null or no user is connected, preferences will be saved in {tripPreferences}")
                    this@SaveUserPreferencesWorker.tripPreferences.setTripPlanner(tripPlanner)
                    Result.failure()
                }
            }
        }
    }
}
