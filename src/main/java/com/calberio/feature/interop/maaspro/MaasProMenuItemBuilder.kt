package com.calberio.feature.interop.maaspro

import android.content.Context
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.MenuTarget
import com.calberio.repository.menu.MenuItemsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Builds the MaaS Pro items of the account menu.
 */
interface MaasProMenuItemBuilder {
    /**
     * The MaaS Pro state, again on each change; null while unknown.
     */
    fun stateFlow(): Flow<MaasProState?>

    /**
     * The header shown above the menu, or null for none.
     */
    fun header(context: Context): MenuItem?

    /**
     * Called each time the menu is shown, to refresh the sources of payment.
     */
    fun onMenuShown()

    fun menuBuilder(
        item: MenuItemsResponse.ItemResponse,
        context: Context,
        state: MaasProState?,
        target: MenuTarget
    ): List<MenuItem>
}
