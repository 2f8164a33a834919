/*
 * Turns each navigation progress update into a system notification for the current instruction,
 * keyed by that instruction's index. For each index, an InstructionNotificationState keeps the
 * last built NotificationCompat.Builder and whether a first notification was made. instruct hands
 * the stored builder to the next build, and only the first notification for an index plays sound.
 * Muting drops the state for the current index and cancels the direction notification. Stopping
 * navigation also cancels it, and starting navigation empties the per-index map.
 */
package com.`is`.android.nornetor.domain.feedback.notification

import android.app.Activity
import android.content.Context

import androidx.collection.LongSparseArray
import androidx.core.app.NotificationCompat

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.StringQualifier

class NotificationFeedbackManager(
    context: Context,
    private val activityIntentClass: Class<out Activity>,
    private val channelId: String,
) : INavigationFeedbackManager, KoinComponent {

    private var isMuted: Boolean = false

    override fun isMuted() = isMuted

    override fun setMuted(mute: Boolean) {
        isMuted = mute
    }

    /**
     * Maps instruction index to its notification state. reset replaces the whole map rather than
     * clearing it.
     */
    private var notifiedInstructions: LongSparseArray<InstructionNotificationState> =
        LongSparseArray()

    private var context: Context = context

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        // While muted the current index loses its state, so after unmuting its next notification
        // counts as the first one and sounds again.
        if (!isMuted) {
            // Errors while building the notification are logged here and do not reach the
            // navigation caller.
            try {
                instruct(progress)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            notifiedInstructions.remove(progress.currentInstruction.index.toLong())
            GuidingNotificationHelper.cancelDirection(context)
        }
    }

    override val isEnabled: Boolean
        get() = true

    override fun isAvailable(): Boolean = true

    private fun instruct(state: NavigationProgress) {
        // Worked trace: the first update for index 3 creates a fresh state, which sounds; later
        // updates for index 3 find the stored state and stay silent.
        val instructionNotificationState = notifiedInstructions.get(
            state.currentInstruction.index.toLong()
        ) ?: InstructionNotificationState()

        // The deep link is resolved from the dependency container with the "deepLinkJourneyArgs"
        // qualifier on every update.
        val builder = GuidingNotificationHelper
            .NavigationInstructionBuilder(
                context = context,
                state = state,
                channelId = channelId,
                deepLink = get<NavigationDeepLink>(
                    StringQualifier("deepLinkJourneyArgs")
                )
            )

        // Runs only for indices that already hold a builder from an earlier update; a new index
        // starts without one.
        instructionNotificationState.builder?.run {
            builder.reuseBuilder(this)
        }

        if (!instructionNotificationState.firstNotificationDone) {
            builder.enableSound = true
            instructionNotificationState.firstNotificationDone = true
        } else {
            builder.enableSound = false
        }

        // The built builder is kept so the next update for the same index can pass it on.
        instructionNotificationState.builder = builder
            .build(
                context = context,
                activityIntentClass = activityIntentClass
            )
        // The state is stored only after build returns. If build throws for a new index, nothing
        // is kept, and the next attempt sounds again.
        notifiedInstructions.put(
            state.currentInstruction.index.toLong(),
            instructionNotificationState
        )
    }

    override fun onNavigationStarted(
        itinerary: Itinerary,
        section: ItinerarySection,
    ) {
        // Clears every index from the previous itinerary, so the new one's instructions sound on
        // first display.
        reset()
    }

    override fun onNavigationStartRecalculating() {
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary?) {
    }

    override fun onNavigationRecalculationFail() {
    }

    override fun onNavigationResumed() {
    }

    override fun onNavigationPaused() {
    }

    override fun onNavigationStopped() {
        // Only the notification is cancelled here. The per-index map stays until the next start or
        // mute.
        GuidingNotificationHelper.cancelDirection(context)
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection?,
    ) {
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary?
    ) {
    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection,
    ) {
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary?) {
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
    }

    override fun onNavigationOffTrack() {
    }

    override fun clear() {

    }

    private fun reset() {
        notifiedInstructions = LongSparseArray()
    }

    /**
     * Per-instruction record, created lazily in instruct and replaced only through reset or a
     * muted update.
     */
    inner class InstructionNotificationState {
        var builder: NotificationCompat.Builder? = null
        var firstNotificationDone = false
    }
}
