/*
 * Supplies a second terms of use entry. It reuses the cgu icon and action but takes its title from
 * this module's strings, with no tag and no navigation target.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsCgvu : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_cgvu),
            action = MenuTarget.Action.TERMS_OF_USE,
            tag = null
        )
    }
}
