/*
 * Supplies the expense list menu entry. It has off and on icons for the selection state and a
 * core-module title, and it navigates to an expense list fragment named by its class string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsExpenseList : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        // The tag is null, so unlike bookings or ticketing this entry carries no tag-manager event
        // value.
        return MenuTarget(
            imageResId = ImageResource.Selectable(
                default = R.drawable.ic_expenses_off,
                selected = R.drawable.ic_expenses_on
            ),
            title = StringResource(com.calberio.core.R.string.nav_maas_pro_expenses),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.maaspro.expenselist.ui.ExpenseListFragment").kotlin
            )
        )
    }
}
