/*
 * Produces the ticket-purchase entry: an on/off icon pair, the shared core buy string as title,
 * NAVIGATE, and MarketplaceCatalogFragment looked up from its class name; navigation id and tag
 * are explicit nulls.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.R as CoreR
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R as MenuR
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsMarketplaceBuy : () -> MenuTarget {
    /**
     * Selectable receives selected before default here, and the named arguments make that order
     * irrelevant.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = null,
        imageResId = ImageResource.Selectable(
            selected = MenuR.drawable.ic_buy_eticket_on,
            default = MenuR.drawable.ic_buy_eticket_off
        ),
        title = StringResource(CoreR.string.buy),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = getRawFragmentWithName("com.calberio.marketplace.catalog.ui.MarketplaceCatalogFragment").kotlin,
        )
    )
}
