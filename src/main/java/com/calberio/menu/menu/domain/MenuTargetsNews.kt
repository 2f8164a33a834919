/*
 * Produces the news menu entry with one fixed icon, the news title and the NONE action; it passes
 * no navigation id or fragment, and its tag is null.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsNews : () -> MenuTarget {

    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(
            resId = R.drawable.ic_menu_news
        ),
        title = StringResource(R.string.menu_item_news),
        action = MenuTarget.Action.NONE,
        tag = null
    )

}
