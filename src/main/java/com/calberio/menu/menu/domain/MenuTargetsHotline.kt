/*
 * Produces the support-hotline menu entry with one fixed icon, the hotline title and the CALL
 * action; it passes no navigation id or fragment, and its tag is null.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsHotline : () -> MenuTarget {

    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(
            resId = R.drawable.ic_icon_support_24dp
        ),
        title = StringResource(R.string.menu_item_hotline),
        action = MenuTarget.Action.CALL,
        tag = null
    )

}
