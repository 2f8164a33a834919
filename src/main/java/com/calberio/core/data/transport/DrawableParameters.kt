/*
 * Optional drawing settings whose defaults apply color to mode and border, reverse nothing and add
 * no insets.
 */
package com.calberio.core.data.transport

class DrawableParameters(
        val bearAngle: Int? = null,
        val borderType: BorderType? = null,
        val applyColorToModeAndBorder: Boolean = true,
        val borderColorOverride: Int? = null,
        val reverseColors: Boolean = false,
        val iconInsets: Int = 0
)
