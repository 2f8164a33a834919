/*
 * Renders a transport line as one vertically centered row: a mode-and-line badge, with any
 * disruption, followed by the line's name in bold. The Line model feeds ModeAndLine directly, with
 * its color string parsed into a Color and its disruption strings mapped to enums. Text limits
 * default to InlineLineDefaults.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.design.compose.util.instantColors
import com.calberio.model.core.data.transport.Line
import com.`is`.android.sharedextensions.parseColor

@Composable
fun InlineLine(
    line: Line,
    modifier: Modifier = Modifier,
    maxLines: Int = InlineLineDefaults.maxLines(),
    textOverflow: TextOverflow = InlineLineDefaults.textOverflowBehavior(),
    textSize: TextUnit = InlineLineDefaults.textSize(),
) {
    Row(
        modifier = modifier.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Black is passed as the fallback when parsing the line color, and a missing disruption or
        // field passes null; valueOfOrNull also yields null for a string with no matching
        // constant.
        ModeAndLine(
            mode = line.mode,
            color = Color(line.color.parseColor(Color.Black.toArgb())),
            number = line.sName,
            iconName = line.imageName,
            disruptionCategory = line.disruptions?.category?.let { DisruptionCategory.valueOfOrNull(it) },
            disruptionCriticity = line.disruptions?.criticity?.let {
                DisruptionCriticity.valueOfOrNull(
                    it
                )
            },
            commercialMode = line.commercialMode,
        )
        Spacer(Modifier.width(12.dp))
        // Falls back to the short name when the long name is null; the weight lets the text take
        // the row's remaining width, so by default a long name is cut to one ellipsized line.
        Text(
            modifier = Modifier.weight(0.8f),
            text = line.lName ?: line.sName,
            color = MaterialTheme.instantColors.darkGreyText,
            fontSize = textSize,
            fontWeight = FontWeight.Bold,
            overflow = textOverflow,
            maxLines = maxLines
        )
    }
}
