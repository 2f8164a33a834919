/*
 * Builds the account menu as a flow of item lists. It reads the stored menu groups once on the IO
 * dispatcher, then rebuilds the list whenever the user or MaasPro state emits. Each group becomes
 * an optional category header followed by its built items, and the MaasPro header goes in front.
 * Runs of card-like items are then folded into CardGroup entries. A counter that restarts at zero
 * on each rebuild supplies indexes to the generic card transform, and an item that throws is
 * logged and dropped without ending the flow.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import com.calberio.core.R.drawable
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.maaspro.MaasProMenuItemBuilder
import com.calberio.feature.interop.maaspro.MaasProState
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuIdentifier.MAAS_PRO_USER_MOBILITY
import com.calberio.model.menu.MenuIdentifier.NOT_LOGGED_USER
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.MenuItem.Card
import com.calberio.model.menu.MenuItem.CardGroup
import com.calberio.model.menu.MenuItem.CardSecondary
import com.calberio.model.menu.MenuItem.CardWithButton
import com.calberio.model.menu.MenuItem.SourceOfPayment
import com.calberio.model.menu.MenuItem.UserHeader
import com.calberio.repository.menu.MenuItemsResponse.ItemResponse
import com.calberio.repository.menu.MenuLocalDataSource
import com.`is`.android.sharedextensions.getIdentifier
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class GetAccountForwardMenuUseCase(
    private val dataSource: MenuLocalDataSource,
    private val getUser: GetUserUseCase? = null,
    private val getMenu: GetMenuUseCase,
    private val maasProMenuBuilder: MaasProMenuItemBuilder? = null,
) {
    suspend operator fun invoke(
        context: Context,
        menuVersion: Int
    ): Flow<List<MenuItem>> {
        // When the data source returns null, the result is a single empty list, and user or
        // MaasPro changes are never observed.
        val items = withContext(Dispatchers.IO) { dataSource.getV2MenuItems() }
            ?: return flowOf(emptyList())

        // A missing dependency is replaced by a one-value null flow, so combine can still emit,
        // with null passed through.
        val userFlow: Flow<UserInfo.Default?> = getUser?.invoke() ?: flowOf(null)
        val maasProFlow: Flow<MaasProState?> = maasProMenuBuilder?.stateFlow() ?: flowOf(null)

        return combine(userFlow, maasProFlow) { user, maasProState ->
            var index = 0
            val allItems = items.items.flatMap { group ->
                val header = group.groupId?.let { header ->
                    runCatching { MenuHeaders.valueOf(header.uppercase(Locale.ROOT)) }.getOrNull()
                        ?.let { menuHeader ->
                            MenuItem.CategoryHeader(
                                header,
                                StringResource(menuHeader.getTitleResource()),
                                drawable.ic_icon_infos.takeIf {
                                    // The info icon is set only when the group carries a message
                                    // title or a message description.
                                    group.messageDescription != null || group.messageTitle != null
                                },
                                group.messageTitle?.let { context.getIdentifier(it) },
                                group.messageDescription?.let { context.getIdentifier(it) }
                            )
                        } ?: run {
                        Timber.w(IllegalStateException("Unknown header $header"))
                        null
                    }
                }
                // Any exception from building one item, such as a null or unknown id, skips only
                // that item, and the rest of the group is kept.
                val menuItems = group.items.mapNotNull { item ->
                    try {
                        buildMenuItem(
                            item,
                            user,
                            context,
                            maasProState,
                            menuVersion
                        ) { index++ }
                    } catch (e: Exception) {
                        Timber.e(
                            e,
                            "Error during generation of ${ItemResponse::class.simpleName ?: "Unknown"} $item"
                        )
                        null
                    }
                }.flatten()
                // A group whose only built item is a UserHeader gets no category header. For
                // example, a group holding just the not-logged-user item yields only the
                // UserHeader.
                val showHeader = menuItems.size == 1 && menuItems.first() is UserHeader
                listOfNotNull(header.takeIf { !showHeader }) + menuItems
            }

            // The MaasPro header may be null, and it is removed by filterNotNull below.
            val finalItems = listOf(maasProMenuBuilder?.header(context)) + allItems

            // Consecutive cards are merged into a single CardGroup
            finalItems.filterNotNull().fold(mutableListOf<MenuItem>()) { acc, menuItem ->
                when (menuItem::class) {
                    in listOf(
                        Card::class,
                        CardSecondary::class,
                        CardWithButton::class,
                        SourceOfPayment::class
                    ) -> {
                        // A card-like item joins the previous entry only when that entry is a
                        // CardGroup. For example, Card, Card, CategoryHeader, CardSecondary
                        // becomes CardGroup of 2, CategoryHeader, CardGroup of 1.
                        val previousCard = acc.lastOrNull() as? CardGroup
                        if (previousCard != null) {
                            acc.removeAt(acc.lastIndex)
                            acc.add(previousCard.copy(items = previousCard.items + menuItem))
                        } else {
                            acc.add(CardGroup(items = listOf(menuItem)))
                        }
                    }

                    else -> acc += menuItem
                }
                acc
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Forwards to the MaasPro builder and does nothing when no builder was given.
     */
    fun reloadSops() {
        maasProMenuBuilder?.onMenuShown()
    }

    /**
     * Throws when the item id is null or names no MenuIdentifier, and the caller catches this.
     * Identifiers are compared by name.
     */
    private fun buildMenuItem(
        item: ItemResponse,
        user: UserInfo.Default?,
        context: Context,
        maasProState: MaasProState?,
        version: Int,
        nextIndex: () -> Int
    ): List<MenuItem> = MenuIdentifier.valueOf(item.id!!).let { id ->
        when {
            id.name == NOT_LOGGED_USER.name -> listOf(
                MenuItem.UserHeader(
                    "Card-User-Header",
                    user
                )
            )

            id.name == MAAS_PRO_USER_MOBILITY.name -> {
                // Produces an empty list when no MaasPro builder was given.
                maasProMenuBuilder?.menuBuilder(
                    item,
                    context,
                    maasProState,
                    MenuTargets.maasUserSwitchProfile
                ) ?: emptyList()
            }

            else -> getMenu.transform(item, version, nextIndex(), GetMenuUseCase.Type.Card)?.let {
                // The index counter advances only in this branch, and it advances even when
                // transform returns null. That null leaves a gap in the indexes.
                listOf(
                    it
                )
            } ?: emptyList()
        }
    }
}
