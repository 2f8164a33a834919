/*
 * Extension helpers classify a bike-sharing station step by its next mode and turn a fractional
 * chance into a whole percentage.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep

internal fun Step.isGettingOffSharedBikeStep() =
    this is BikeSharingStationStep && this.mode == Modes.BIKESHARINGSTATION && this.nextMode == Modes.WALK

internal fun Step.isGettingOnSharedBikeStep() =
    this is BikeSharingStationStep && this.mode == Modes.BIKESHARINGSTATION && this.nextMode == Modes.BIKESHARING

private const val PERCENTAGE_MULTIPLIER = 100

/**
 * This truncates instead of rounding, so 0.426 becomes 42. A null chance stays null, and no
 * likelihood block is added.
 */
internal fun Double?.toPercentage() = this?.let { (it * PERCENTAGE_MULTIPLIER).toInt() }
