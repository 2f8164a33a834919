/*
 * Groups an icon, its color and the angle, border, color-reversal and inset options into one data
 * class compared by value.
 */
package com.calberio.core.data.transport

internal data class DrawableCall(
        private val icon: Int,
        private val color: Int,
        private val bearAngle: Int?,
        private val borderType: BorderType?,
        private val borderColorOverride: Int?,
        private val applyColorToModeBorder: Boolean,
        private val reverseColors: Boolean,
        private val iconInsets: Int
)
