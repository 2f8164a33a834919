/*
 * Supplies the assistance menu entry: an icon and a title with Action.NONE, no tag, and neither a
 * fragment nor an activity target.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsAssistance : () -> MenuTarget {
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_assistance),
        title = StringResource(R.string.menu_item_assistance),
        action = MenuTarget.Action.NONE,
        tag = null
    )
}
