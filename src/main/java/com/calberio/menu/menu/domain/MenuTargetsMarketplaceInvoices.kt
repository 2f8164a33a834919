/*
 * Produces the invoices menu entry: one fixed icon from this module, a title from the core
 * strings, NAVIGATE, a null tag, and InvoicesFragment looked up from its class name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.R as CoreR
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R as MenuR
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsMarketplaceInvoices : () -> MenuTarget {
    /**
     * navigationId is left out rather than passed as null, so the MenuTarget default for that
     * parameter applies.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(
            resId = MenuR.drawable.ic_menu_cgu
        ),
        title = StringResource(CoreR.string.menu_item_marketplace_invoices),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = getRawFragmentWithName("com.calberio.marketplace.payment.ui.InvoicesFragment").kotlin,
        )
    )
}
