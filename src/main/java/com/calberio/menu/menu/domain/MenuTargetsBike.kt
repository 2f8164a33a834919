package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Bike entry with action NONE and no navigation event; it only supplies an icon and label.
 */
internal object MenuTargetsBike : () -> MenuTarget {
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_bike),
        title = StringResource(R.string.menu_item_bike),
        action = MenuTarget.Action.NONE,
        tag = null
    )
}
