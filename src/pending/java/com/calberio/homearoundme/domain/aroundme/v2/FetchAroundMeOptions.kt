package com.calberio.homearoundme.domain.aroundme.v2

import android.content.Context
import androidx.core.content.ContextCompat
import com.calberio.core.R
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.data.category.getColorResAndIconRes
import com.calberio.homearoundme.data.category.getCorrespondingMode
import com.calberio.homearoundme.data.category.getNameRes
import com.calberio.homearoundme.data.type.getNameRes
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.feature.homearoundme.v2.MapFilter

// The operator of the single, non-filterable type, when it has exactly one.
private fun ProximityFilters.findHiddenOperator(): Option<AppNetwork.Operator> =
    if (types.size == 1 && !types.first().filterable && types.first().operators().size == 1) {
        types.first().operators().keys.first().some()
    } else {
        none()
    }

/**
 * Builds the settings row for one map filter. A single hidden operator replaces the category name
 * and icon with the operator's name and logo, and suppresses the subtitle.
 */
fun MapFilter.toSettingsItem(
    context: Context,
    onItemClicked: (SettingsItem, MapFilter) -> Unit,
    onItemCategoryClicked: (SettingsItem, MapFilter) -> Unit
): SettingsItem {
    var underlineText: String
    var imageLogoUrl: String? = null
    var imageIcon: SettingsItem.Icon? = null
    val operator = filters.findHiddenOperator().orNull()
    // Mode is only looked up when there is no operator, so the logo, the mode vector and the
    // coloured icon never apply together.
    val mode = if (operator == null) filters.category.getCorrespondingMode() else null

    if (operator != null) {
        imageLogoUrl = operator.logoUrl
    } else if (mode == null) {
        val (textColor, image) = filters.category.getColorResAndIconRes()
        val circleMapDrawable = getDrawableCircle(
            context, image, ContextCompat.getColor(context, textColor)
        )
        imageIcon = SettingsItem.Icon(
            image,
            textColor,
            R.drawable.ic_mode_circle,
            textColor
        )
    }

    val listFilterableType = filters.types.filter { type -> type.filterable }

    // Null rather than empty when no filterable type has operators, so listOfNotNull below drops
    // it.
    val networkNames = listFilterableType.map { type -> type.operators().keys.map { operator -> operator.name } }
        .flatten()
        .takeIf { listNetworkString -> listNetworkString.isNotEmpty() }

    // Only filterable types without operators contribute their own names; types with operators are
    // represented by their operator names instead.
    val filtersNameList = listFilterableType
        .filter { type -> type.operators().isEmpty() }
        .map { filter -> context.getString(filter.getNameRes()) }
        .takeIf { listFilterString -> listFilterString.isNotEmpty() }

    // Example: names ["Bus"] and networks ["A", "B"] give "Bus, A, B"; when both are null the
    // title is "" and the subtitle is hidden.
    if (operator == null) {
        val title = listOfNotNull(
            filtersNameList,
            networkNames
        )
            .flatMap { it }
            .joinToString(separator = ", ")
        underlineText = title
    } else {
        underlineText = ""
    }

    val type: SettingsItem
    val enabled = state != MapFilter.FilterState.Disabled
    val name = operator?.name ?: context.getString(filters.category.getNameRes())

    // The list already holds only filterable types, so this amounts to a non-empty check. Those
    // rows also open the category on click, while the plain switch rows only toggle.
    if (listFilterableType.any { it.filterable }) {
        type = SettingsItem.SwitchValue(
            id = filters.category.name,
            icon = imageIcon,
            mode = mode,
            title = name,
            checked = enabled,
            value = underlineText.takeIf { it.isNotBlank() },
            onCheck = { item, _ -> onItemClicked.invoke(item, this@toSettingsItem) },
            onClick = { item -> onItemCategoryClicked.invoke(item, this@toSettingsItem) }
        )
    } else {
        type = SettingsItem.Switch(
            id = filters.category.name,
            icon = imageIcon,
            iconUrl = imageLogoUrl,
            mode = mode,
            title = name,
            checked = enabled,
            description = underlineText.takeIf { it.isNotBlank() },
            onCheck = { item, _ -> onItemClicked.invoke(item, this@toSettingsItem) },
        )
    }

    return type
}
