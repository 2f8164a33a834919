package com.calberio.maps.model

/**
 * One element of a stroke pattern.
 */
abstract class PatternItem

/**
 * A dash of the given length in pixels.
 */
data class Dash(val length: Float) : PatternItem()

/**
 * A gap of the given length in pixels.
 */
data class Gap(val length: Float) : PatternItem()
