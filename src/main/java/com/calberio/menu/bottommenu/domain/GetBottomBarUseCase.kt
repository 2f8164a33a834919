/*
 * Builds the bottom bar's item list from locally stored menu item responses. invoke reads the
 * stored items and turns ROCKET entries into RocketSpacing and all others into Default, with a
 * resolved target, override and visibility. Any entry that throws is logged and dropped, and the
 * result is capped at five items. The private helpers do the work for invoke: one rejects
 * identifiers tied to another application id, one resolves override URLs from string resources,
 * and one checks linked features against the context.
 */
package com.calberio.menu.bottommenu.domain

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.log.Timber
import com.calberio.menu.bottommenu.data.model.BottomMenuItem
import com.calberio.menu.bottommenu.data.model.BottomMenuItem.Default
import com.calberio.menu.bottommenu.data.model.BottomMenuItem.RocketSpacing
import com.calberio.menu.menu.domain.getTarget
import com.calberio.menu.menu.domain.linkedFeatures
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuTarget
import com.calberio.model.menu.OverrideType
import com.calberio.repository.bottommenu.BottomMenuItemsResponse.ItemResponse
import com.calberio.repository.bottommenu.BottomMenuLocalDataSource
import com.`is`.android.sharedextensions.getIdentifier

class GetBottomBarUseCase(
        private val context: Context,
        private val handler: MenuItemHandler,
        private val dataSource: BottomMenuLocalDataSource,
        private val networkManager: AppNetworkManager) {

    /**
     * True for a null or empty list. Otherwise every feature must be present in the context, and
     * Authentication always passes. For example, [Authentication, X] can be shown only if the
     * context has X.
     */
    private fun List<Feature.FeatureInfo>?.canBeShowed() =
            this == null
                    || isEmpty()
                    || all { featureInfo ->
                if (featureInfo is Feature.Authentication) true else context.hasFeature(featureInfo, false)
            }

    /**
     * Throws IllegalStateException when the last '_' segment parses as an Int different from
     * networkManager.id. For example, with id 12, "NEWS_12" passes and "NEWS_7" throws. A name
     * without a numeric suffix, such as "NEWS", always passes.
     */
    private fun checkSpecificType(menuIdentifier: MenuIdentifier) {
        // An identifier ending with "_<number>" is specific to the application with that id
        menuIdentifier.name.split(delimiters = charArrayOf('_'))
                .last()
                .toIntOrNull()
                ?.let { appId ->
                    check(appId == networkManager.id) {
                        "Application ${networkManager.id} cannot handle menu items of $appId"
                    }
                }
    }

    // Can be null if neither webUrlRes nor appUrlRes are set
    private fun getOverrideType(item: ItemResponse): OverrideType? {
        // webUrlRes takes priority and becomes a web override. appUrlRes is read only when
        // webUrlRes is null and becomes an app override. A resource name that can't be resolved
        // makes !! throw, and invoke catches this and drops the item.
        return item.webUrlRes
                ?.let { resourceName ->
                    context.getString(context.getIdentifier(resourceName)!!)
                }
                ?.let { url -> OverrideType(url) }
                ?: item.appUrlRes
                        ?.let { resourceName ->
                            context.getString(
                                    context.getIdentifier(resourceName)!!
                            )
                        }
                        ?.let { url -> OverrideType(appUrl = url) }
    }

    operator fun invoke(): List<BottomMenuItem> {

        // Returns an empty list when the source has no response or its items are null.
        return dataSource.getMenuItems()
                ?.items
                .let { items ->
                    if (items == null) {
                        return listOf()
                    }

                    val cards = mutableListOf<BottomMenuItem>()

                    // index is the position in the source list, so ids keep that position even
                    // when earlier entries fail. For example, if entry 1 throws, the cards that
                    // remain are "Card-0" and "Card-2".
                    items.forEachIndexed { index, response ->
                        try {
                            val itemId = response.id!!

                            // valueOf throws for an unknown name, and the !! above throws for a
                            // missing id; both are caught below.
                            val menuIdentifier = MenuIdentifier.valueOf(itemId)

                            checkSpecificType(menuIdentifier)

                            if (menuIdentifier == MenuIdentifier.ROCKET) {
                                cards += RocketSpacing("Spacing-$index")
                            } else {
                                val overrideType = getOverrideType(response)

                                // Menu item's target
                                val target: MenuTarget = menuIdentifier.getTarget(
                                        context,
                                        1,
                                        handler = handler,
                                        overrideType)

                                // A Default must lead to a fragment or a fragment redirector,
                                // otherwise the check throws and the item is skipped.
                                check(target.run {
                                    (fragmentNavigation?.fragment != null) ||
                                            (fragmentRedirector != null)
                                }) {
                                    "Menu Item should have a fragment as a destination"
                                }

                                // Items whose linked features are missing are still added, just
                                // with isVisible false.
                                cards +=
                                        Default(
                                                id = "Card-$index",
                                                menuIdentifier = menuIdentifier,
                                                target = target,
                                                isVisible = menuIdentifier.linkedFeatures().canBeShowed(),
                                                overrideType)
                            }
                        } catch (e: Exception) {
                            // Logs the failing response and skips only that entry, so the
                            // remaining entries are still built.
                            Timber.parser(ItemResponse::class.simpleName ?: "", response, e)
                        }
                    }

                    // Keeps the first five in source order and logs a warning. For example, seven
                    // built items become items 0 to 4.
                    if (cards.size > 5) {
                        Timber.w(IllegalStateException("BottomSheet cannot contain more than 5 items, have ${cards.size}"))

                        return cards.take(5)
                    }

                    // Returns every built item.
                    return cards.take(cards.size)
                }
    }
}
