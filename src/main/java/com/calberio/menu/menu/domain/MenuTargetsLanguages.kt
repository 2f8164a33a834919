/*
 * Produces the languages menu entry with one fixed icon, its title and the LANGUAGES action; it
 * passes no navigation id or fragment, and its tag is null.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsLanguages : () -> MenuTarget {

    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(
            resId = R.drawable.ic_languages
        ),
        title = StringResource(R.string.menu_item_languages),
        action = MenuTarget.Action.LANGUAGES,
        tag = null
    )

}
