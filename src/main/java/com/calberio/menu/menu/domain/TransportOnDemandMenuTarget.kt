/*
 * Supplies the on-demand transport menu entry with one fixed icon, action NONE, no fragment
 * destination and a null tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal val TransportOnDemandMenuTarget = {
    MenuTarget(imageResId = ImageResource.Image(R.drawable.ic_tod),
        title = StringResource(R.string.menu_item_transport_on_demand),
        action = MenuTarget.Action.NONE,
        tag = null)
}
