package com.calberio.core.ui.bottomsheetmenu

import androidx.annotation.ColorRes
import com.calberio.design.R
import com.calberio.model.core.data.type.StringResource

/**
 * @param icon the icon of the item, null for none.
 * @param label the label of the item.
 * @param color the color of the icon and label.
 * @param overrideLabel If overrideLabel is set, the label will be modified.
 * @param prefixText an optional prefix for the label.
 * @param interaction the action to run when the item is clicked.
 */
data class BottomSheetMenuItem(
    val icon: Int? = null,
    val label: StringResource,
    @ColorRes val color: Int = R.color.black,
    val overrideLabel: String? = null,
    val prefixText: StringResource? = null,
    val interaction: () -> Unit,
) {

    /**
     * Convenience form taking a string resource id and a plain prefix string, both wrapped in
     * StringResource; a null prefix stays null.
     */
    constructor(
        icon: Int? = null,
        label: Int,
        @ColorRes color: Int = R.color.black,
        overrideLabel: String? = null,
        prefixText: String? = null,
        interaction: () -> Unit,
    ) : this(
        icon,
        StringResource(label),
        color,
        overrideLabel,
        prefixText?.let { StringResource(it) },
        interaction
    )

    /**
     * The same entry under the names the home widgets use: an icon, a string resource title and
     * the action run when it is picked.
     */
    constructor(
        iconRes: Int?,
        title: Int,
        action: () -> Unit,
    ) : this(icon = iconRes, label = StringResource(title), interaction = action)
}
