/*
 * Supplies the terms of use menu entry: Action.TERMS_OF_USE with the cgu icon and a core-module
 * title, no tag, and neither a fragment nor an activity target.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsCgu : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(com.calberio.core.R.string.menu_item_cgu),
            action = MenuTarget.Action.TERMS_OF_USE,
            tag = null
        )
    }
}
