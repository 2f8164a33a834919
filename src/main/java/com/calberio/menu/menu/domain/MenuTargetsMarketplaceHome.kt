/*
 * Produces the marketplace wallet entry: an on/off ticket icon pair, the wallet title, NAVIGATE,
 * and MarketplaceHomeFragment looked up from its class name, with navigation id and tag passed as
 * explicit nulls.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsMarketplaceHome : () -> MenuTarget {
    /**
     * Both icons and the title come from this module's R, unlike MarketplaceBuy, which takes its
     * title from the core strings.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = null,
        imageResId = ImageResource.Selectable(
            selected = R.drawable.ic_eticket_on,
            default = R.drawable.ic_eticket_off
        ),
        title = StringResource(R.string.menu_item_marketplace_wallet),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = getRawFragmentWithName("com.calberio.marketplace.home.ui.MarketplaceHomeFragment").kotlin,
        )
    )
}
