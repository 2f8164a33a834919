/*
 * Holds a global tracker flag alongside a list of trackers, each with its own id and enabled flag.
 */
package com.calberio.feature.privacypolicy.ui

data class PrivacyViewState(
    val allTrackersEnabled: Boolean,
    val trackers: List<Tracker>,
) {
    data class Tracker(
        val id: String,
        val name: String,
        val enabled: Boolean,
    )
}
