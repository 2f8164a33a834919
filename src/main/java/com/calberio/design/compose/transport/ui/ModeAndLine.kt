/*
 * Builds one spoken label from a transport mode's name, an optional commercial mode name and a
 * line number, then draws the mode icon and line badge side by side under that label. The label is
 * cached with remember and applied through clearAndSetSemantics, so accessibility services read
 * the row as one node instead of its children.
 */
package com.calberio.design.compose.transport.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.calberio.core.data.transport.modeName
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.design.compose.util.onColor
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.toFuture
import java.text.Normalizer

/**
 *  Displays a transport mode icon followed by its line badge,
 *  exposed to accessibility services as a single content description.
 * */
@Composable
@Suppress("LongParameterList")
fun ModeAndLine(
    mode: Modes,
    color: Color,
    number: String,
    iconName: String?,
    modifier: Modifier = Modifier,
    textColor: Color = color.onColor(),
    disruptionCategory: DisruptionCategory? = null,
    disruptionCriticity: DisruptionCriticity? = null,
    small: Boolean = false,
    commercialMode: CommercialMode? = null,
    shape: Shape = CircleShape,
    keepConstantParentSize: Boolean = true
) {
    val context: Context = LocalContext.current
    // The label is rebuilt only when mode, number or commercialMode change; colour, shape and size
    // parameters never affect it.
    remember(mode, number, commercialMode) {
        StringBuilder().apply {
            // The !! makes a non-null modeName resource a precondition; a mode without one throws
            // here.
            val modeName = context.getString(mode.modeName!!)
            val lpaModeMappingName = commercialMode?.name
            // NFD decomposes accented characters in both strings so they are compared in the same
            // form; the check is still case-sensitive. For example, "Bus X" with commercial mode
            // "Bus" gives "Bus X 12".
            if (
                // Skip the commercial mode name when the mode name already includes it
                lpaModeMappingName != null &&
                Normalizer.normalize(modeName, Normalizer.Form.NFD)
                    .contains(Normalizer.normalize(lpaModeMappingName, Normalizer.Form.NFD))
            ) {
                append(modeName).append(" ")
            } else {
                append(modeName).append(" ")
                // With commercial mode "Express", a mode named "Tram" gives "Tram Express 12";
                // with none, it gives "Tram 12".
                lpaModeMappingName?.let { append(it).append(" ") }
            }
            append(number)
        }.toString()
    }.let { accessibilityLabel ->
        Row(
            modifier = modifier
                .clearAndSetSemantics { contentDescription = accessibilityLabel },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any semantics that Mode or Line set are replaced by the Row's single description.
            Mode(mode.toFuture(), commercialMode)
            Spacer(modifier = Modifier.width(2.dp))
            // Every styling option is passed through unchanged.
            Line(
                color = color,
                number = number,
                iconName = iconName,
                textColor = textColor,
                disruptionCategory = disruptionCategory,
                disruptionCriticity = disruptionCriticity,
                small = small,
                shape = shape,
                keepConstantParentSize = keepConstantParentSize
            )
        }
    }
}
