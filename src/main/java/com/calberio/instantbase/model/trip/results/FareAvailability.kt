package com.calberio.instantbase.model.trip.results

/**
 * Whether the journey's fare is known: for the whole journey, for a part of it, or not at all.
 */
enum class FareAvailability { YES, PARTIAL, NO }
