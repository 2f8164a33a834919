/*
 * Supplies InlineLine's defaults of one line, ellipsis on overflow and 12sp text, as functions
 * callers can reuse.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object InlineLineDefaults {
    fun maxLines(): Int {
        return 1
    }

    fun textOverflowBehavior(): TextOverflow {
        return TextOverflow.Ellipsis
    }

    fun textSize(): TextUnit {
        return 12.sp
    }
}
