/*
 * Builds one bottom sheet menu item per direction, in list order.
 */
@file:JvmName("DisplayableLineKt")

package com.calberio.feature.schedules.stoparea

import com.calberio.core.R
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.model.core.data.type.StringResource

/**
 * Label is destination, or name when null, prefixed with the "to" string; tapping hands that
 * DirectionPair to interaction.
 */
fun DisplayableLine.getDirectionsAsBottomSheetMenuItems(interaction: (DisplayableLine.DirectionPair) -> Unit) = directions.map { direction ->
    BottomSheetMenuItem(
        label = StringResource(direction.destination ?: direction.name),
        prefixText = StringResource(R.string.to),
        interaction = { interaction(direction) }
    )
}
