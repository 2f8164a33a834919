package com.calberio.menu.menu.domain

import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuTarget

/**
 * A handler that can handle special display of menu items.
 */
interface MenuItemHandler {
    /**
     * This method is invoked on the [MenuIdentifier] to check if this handler wants to control the display of the
     * element itself.
     *
     * The returned menu target is then used to route the user when the element is pressed.
     *
     * If handled returns the destination and path navigation menu targets
     *
     * @return handled menu targets.
     */
    fun canHandleDisplay(menuItem: MenuIdentifier): MenuTarget? = null
}
