/*
 * Shows a small icon for a disruption category and criticity pair, and builds the matching
 * accessibility description. The icon resource and the description are each remembered per pair,
 * so lookups rerun only when either value changes. The description is a nested string resource
 * made from the two per-value descriptions, then resolved to text for the image.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.design.compose.transport.R
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.type.StringResource

@Composable
public fun DisruptionIcon(
    category: DisruptionCategory,
    criticity: DisruptionCriticity,

    modifier: Modifier = Modifier,
) {
    // A null result means the pair has no drawable, and then nothing is drawn, not even the
    // padding.
    val resource = remember(category, criticity) {
        DisruptionHelper.getDrawableResNullable(category, criticity)
    }
    val description = rememberDisruptionDescription(category, criticity)
    if (resource != null) {
        Image(
            painter = painterResource(resource),
            contentDescription = description,
            modifier = modifier
                .padding(start = 12.dp)
                .size(20.dp)
        )
    }
}

public fun generateDisruptionDescription(
    category: DisruptionCategory?,
    criticity: DisruptionCriticity?
): StringResource? {
    // Returns null as soon as either value has no description, so a half-filled sentence is never
    // built; both inner resources become format arguments of the outer one.
    val categoryDescription = DisruptionHelper.getA11yDescription(category)?.let(::StringResource)
        ?: return null
    val criticityDescription = DisruptionHelper.getA11yDescription(criticity)?.let(::StringResource)
        ?: return null
    return StringResource(
        R.string.schedules_a11y_disruption_ongoing,
        categoryDescription,
        criticityDescription
    )
}

@Composable
public fun rememberDisruptionDescription(
    category: DisruptionCategory,
    criticity: DisruptionCriticity
): String? {
    // Only the unresolved resource is remembered; it is turned into text on each recomposition,
    // and a null resource gives a null description.
    return remember(
        category,
        criticity
    ) {
        generateDisruptionDescription(category, criticity)
    }?.let { stringResource(it) }
}
