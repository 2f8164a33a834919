/*
 * Turns navigation events into spoken announcements through AndroidNativeTTSService. On every
 * unmuted progress update it may speak three kinds of text. It speaks the opening direction once
 * after each reset. For each instruction index it speaks an early distance announcement and a
 * final one near the turn. It also speaks each whole kilometre passed in the section. Per-index
 * flags live in instructionSpeechStates, and reset clears them with the kilometre list and the
 * first-instruction flag on start, on the next section or itinerary, and on clear. Other callbacks
 * speak the start summary, recalculation, station, half-itinerary and arrival messages, and those
 * paths do not check isMuted.
 */
package com.`is`.android.nornetor.domain.feedback.tts

import android.content.Context

import androidx.collection.LongSparseArray

import com.`is`.android.nornetor.DateUtils
import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.Durations
import com.`is`.android.nornetor.R
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.SpeechService

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils
import fr.nornetor.core.navigation.NavigationProgress

import java.util.Date

import kotlin.math.floor

class VoiceFeedbackManager(private val context: Context) : INavigationFeedbackManager {
    private var isMuted: Boolean = false

    override fun isMuted() = isMuted

    override fun setMuted(mute: Boolean) {
        isMuted = mute
    }

    /**
     * Built with the manager, so engine setup starts at construction.
     */
    private val speechService: SpeechService = AndroidNativeTTSService(context)

    private var instructionSpeechStates: LongSparseArray<InstructionSpeechState> =
        LongSparseArray()
    /**
     * Set by the first unmuted progress update after a reset.
     */
    private var isFirstInstructionDone: Boolean = false
    /**
     * Whole kilometres already announced; cleared by reset() and on each new section or
     * itinerary, so each kilometre mark is spoken once per section.
     */
    private val kilometersSpeechDone: MutableList<Long> = mutableListOf()

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (!isMuted) {
            val instructionSpeechState = instructionSpeechStates.get(
                progress.currentInstruction.index.toLong()
            ) ?: InstructionSpeechState()

            // The opening speech uses the previous instruction's cardinal direction. It adds
            // "then" unless the current instruction is the last one, giving text like
            // "<direction>, then".
            if (!isFirstInstructionDone) {
                isFirstInstructionDone = true
                var firstInstruction =
                    ItineraryInstructionUtils.toReadableCardinalDirectionString(
                        context,
                        progress.previousInstruction
                    )
                if (!progress.isLastItineraryInstruction) {
                    val then = context.getString(R.string.common_then)
                    firstInstruction = "$firstInstruction, $then"
                }
                speechService.say(firstInstruction)
            }
            // The final speech fires once per index when the remaining distance drops below a
            // speed-dependent threshold. It also sets firstSpeechDone, so an update that starts
            // inside the threshold skips the early announcement.
            if (!instructionSpeechState.lastSpeechDone &&
                progress.distanceToNextInstruction < Distances
                    .getMetersBeforeLastDirectionFeedback(progress.speed)
            ) {
                val currentInstruction = progress.currentInstruction
                val nextInstruction = progress.nextInstruction
                // Need to give the two directions orally, because they are very close
                if (currentInstruction != null && nextInstruction != null &&
                    currentInstruction.distanceToNextInstruction < 30 &&
                    nextInstruction.type != "GO_STRAIGHT"
                ) {
                    val firstInstruction = ItineraryInstructionUtils
                        .toReadableString(context, progress.currentInstruction)
                    val secondInstruction = ItineraryInstructionUtils
                        .toReadableString(context, progress.nextInstruction)
                    speechService.say(
                        "$firstInstruction, ${context.getString(R.string.common_then)} " +
                                secondInstruction
                    )
                } else {
                    val instruction = ItineraryInstructionUtils
                        .toReadableString(context, progress.currentInstruction)
                    speechService.say(instruction)
                }
                instructionSpeechState.lastSpeechDone = true
                instructionSpeechState.firstSpeechDone = true
            } else if (!instructionSpeechState.firstSpeechDone) {
                if (progress.isLastItineraryInstruction) {
                    speechService.say(
                        context.getString(R.string.navigation_destination_is_in) +
                                " " + Distances.formatForVoice(
                            context,
                            progress.distanceToNextInstruction
                        )
                    )
                } else {
                    speechService.say(
                        context.getString(R.string.navigation_in) +
                                " " + Distances.formatForVoice(
                            context,
                            progress.distanceToNextInstruction
                        ) +
                                ", " + ItineraryInstructionUtils.toReadableString(
                            context,
                            progress.currentInstruction
                        )
                    )
                }
                instructionSpeechState.firstSpeechDone = true
            }

            // Example: 2350 from section start floors to 2.0, so "2" is announced once. Anything
            // below 1000 floors to 0 and is never spoken.
            val kilometerReached =
                floor(progress.currentSegment.distanceFromSectionStart / 1000)
            if (kilometerReached != 0.0 &&
                !kilometersSpeechDone.contains(kilometerReached.toLong())
            ) {
                val kilometerWord =
                    context.getString(R.string.navigation_kilometer_reached)
                // The whole number is inserted, so the placeholder receives text such as "2".
                val speech = kilometerWord.replace("[KILOMETER]", kilometerReached.toLong().toString())
                speechService.say(speech)
                kilometersSpeechDone.add(kilometerReached.toLong())
            }
            // Storing the state after every update persists newly created states, and the same
            // object is updated in place afterwards.
            instructionSpeechStates.put(progress.currentInstruction.index.toLong(), instructionSpeechState)
        }
    }

    override val isEnabled: Boolean
        get() = speechService.isEnabled()

    override fun isAvailable(): Boolean = speechService.isAvailable()

    override fun onNavigationStarted(
        itinerary: Itinerary,
        section: ItinerarySection,
    ) {
        // reset runs before the summary, so the first progress update speaks the opening direction
        // again.
        reset()
        val directionToStartItinerary =
            context.getString(R.string.navigation_start_itinerary)
                .replace("[TIME]", " " + Durations.formatForVoice(context, itinerary.duration.toLong()))
                .replace(
                    "[DISTANCE]",
                    Distances.formatForVoice(context, itinerary.distances.total.toDouble())
                )
                .replace(
                    "[ETA]", DateUtils.formatForVoice(
                        context,
                        DateUtils.plusSeconds(Date(), itinerary.duration)
                    )
                )
        speechService.say(directionToStartItinerary)
    }

    override fun onNavigationStartRecalculating() {
        val directionToStartItinerary =
            context.getString(R.string.navigation_recalculate_in_progress)
        speechService.say(directionToStartItinerary)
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
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection,
    ) {
        // && binds tighter than ||. The station message plays for a section over 20 that is a
        // shared bike, or for a pedestrian section leading to a shared bike.
        val isPedestrian = currentSection.transportMode == "PEDESTRIAN"
        val isBeforeSharedBike = currentSection.transportMode == "BIKE" &&
                currentSection.bikeDetails.bikeType == "SHARED"
        val isAfterSharedBike = nextSection.transportMode == "BIKE" &&
                nextSection.bikeDetails.bikeType == "SHARED"
        if (currentSection.distances.total > 20 &&
            (isBeforeSharedBike || isPedestrian && isAfterSharedBike)
        ) {
            val directionToStation =
                context.getString(fr.nornetor.core.R.string.gv_navigation_reached_destination_station)
            speechService.say(directionToStation)
        }
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary,
    ) {
        val directionEndOfHalfItinerary = context
            .getString(fr.nornetor.core.R.string.gv_navigation_reached_destination_next_itinerary)
        speechService.say(directionEndOfHalfItinerary)
    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection,
    ) {
        // Very short final sections, 20 or less, end without an arrival message.
        if (currentSection.distances.total > 20) {
            val directionToStartItinerary =
                context.getString(fr.nornetor.core.R.string.gv_navigation_reached_destination)
            speechService.say(directionToStartItinerary)
        }
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary?) {
        // Instruction indices and kilometre marks restart for the new itinerary, so they can be
        // spoken again.
        reset()
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        // Kilometre counting uses distance from section start, so clearing here lets each section
        // announce its own marks.
        reset()
    }

    private fun reset() {
        instructionSpeechStates = LongSparseArray()
        kilometersSpeechDone.clear()
        isFirstInstructionDone = false
    }

    override fun onNavigationOffTrack() {
    }

    override fun clear() {
        // Also shuts down the speech engine. A later say builds a new one through the service's
        // init path.
        reset()
        speechService.release()
    }

    /**
     * Per-instruction flags, each set once by the progress handler and never unset until reset.
     */
    inner class InstructionSpeechState {
        var lastSpeechDone: Boolean = false
        var firstSpeechDone: Boolean = false
    }

}
