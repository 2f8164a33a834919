/*
 * Supplies the equipment accessibility menu entry, built like the assistance entry: a plain icon
 * and a title with Action.NONE, no tag, and neither a fragment nor an activity target.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsEquipmentsAccessibility : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_equipments_accessibility),
            title = StringResource(R.string.menu_item_equipments_accessibility),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }
}
