package com.calberio.feature.privacypolicy.ui

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import com.calberio.core.R as CoreR
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the privacy choices shared by the privacy screens: the terms of use (CGVU) acceptance and
 * one switch per tracking service of the tag manager. Choices are applied to the services on save.
 */
class PrivacyHomeViewModel(
    private val sharedPreferences: SharedPreferences,
    private val tagManager: SDKTagManager,
    resources: Resources,
) : ViewModel() {

    /**
     * The terms of use are only asked for when the app has a terms URL.
     */
    val showCgvu: Boolean = resources.getString(CoreR.string.cgvu_url).isNotEmpty()

    private val _cgvuAccepted = MutableStateFlow(sharedPreferences.getBoolean(KEY_CGVU_ACCEPTED, false))
    val cgvuAccepted: StateFlow<Boolean> = _cgvuAccepted.asStateFlow()

    private val delegates: Map<String, SDKTagDelegate> = listOfNotNull(
        tagManager.xitiDelegate?.let { "xiti" to it },
        tagManager.mixpanelDelegate?.let { "mixpanel" to it },
        tagManager.biDelegate?.let { "bi" to it },
        tagManager.batchDelegate?.let { "batch" to it },
        tagManager.wootricDelegate?.let { "wootric" to it },
    ).toMap()

    private val _privacyOptions = MutableStateFlow(
        delegates.map { (id, delegate) ->
            PrivacyViewState.Tracker(id = id, name = TRACKER_NAMES[id] ?: id, enabled = !delegate.isOptedOut())
        }.toViewState()
    )
    val privacyOptions: StateFlow<PrivacyViewState> = _privacyOptions.asStateFlow()

    fun setCgvuAccepted(accepted: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_CGVU_ACCEPTED, accepted) }
        _cgvuAccepted.value = accepted
    }

    fun updateTracker(id: String, enabled: Boolean) {
        _privacyOptions.update { state ->
            state.trackers.map { if (it.id == id) it.copy(enabled = enabled) else it }.toViewState()
        }
    }

    fun updateAllTrackers(enabled: Boolean) {
        _privacyOptions.update { state -> state.trackers.map { it.copy(enabled = enabled) }.toViewState() }
    }

    /**
     * Records that the first-run tracker question was answered, so it is not asked again.
     */
    fun markInitialTrackerQuestionAnswered() {
        sharedPreferences.edit { putLong(KEY_TRACKERS_ASKED, System.currentTimeMillis()) }
    }

    /**
     * Turns every tracker on or off at once and applies the choice.
     */
    fun markTrackerStatus(trackingActivated: Boolean) {
        updateAllTrackers(trackingActivated)
        save()
    }

    /**
     * Applies the current switches to the tracking services.
     */
    fun save() {
        _privacyOptions.value.trackers.forEach { tracker ->
            delegates[tracker.id]?.let { if (tracker.enabled) it.optIn() else it.optOut() }
        }
        markInitialTrackerQuestionAnswered()
    }

    private fun List<PrivacyViewState.Tracker>.toViewState() =
        PrivacyViewState(allTrackersEnabled = isNotEmpty() && all { it.enabled }, trackers = this)

    companion object {
        const val KEY_TRACKERS_ASKED = "com.calberio.feature.privacypolicy.initialTrackersAsked"
        const val KEY_CGVU_ACCEPTED = "com.calberio.feature.privacypolicy.cgvu_accepted"

        private val TRACKER_NAMES = mapOf(
            "xiti" to "Audience measurement",
            "mixpanel" to "Usage analytics",
            "bi" to "Service statistics",
            "batch" to "Messaging",
            "wootric" to "Satisfaction surveys",
        )
    }
}
