/*
 * Builds the app menu as a Flow of MenuItem lists. It takes the stored item definitions, or a
 * built-in default list when none are stored, and turns primary items into cards and secondary
 * items into default rows. An item is dropped and logged if its id is missing or unknown, a linked
 * feature is disabled, a resource cannot be resolved or its identifier is tied to another network.
 * Both lists are wrapped in one-shot flows and combined with the user flow, so each user emission
 * rebuilds a header, the card group and the defaults. With a user, the card_user_id card becomes a
 * UserCard and the ride-sharing card gets an unread notification count.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import com.calberio.log.Timber
import com.calberio.menu.R
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuIdentifier.CONTACT
import com.calberio.model.menu.MenuIdentifier.FAVORITES
import com.calberio.model.menu.MenuIdentifier.LOGGED_USER
import com.calberio.model.menu.MenuIdentifier.PLAN
import com.calberio.model.menu.MenuIdentifier.RIDE_SHARING
import com.calberio.model.menu.MenuIdentifier.SETTINGS
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.OverrideType
import com.calberio.repository.menu.MenuItemsResponse
import com.calberio.repository.menu.MenuLocalDataSource
import com.`is`.android.sharedextensions.getIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class GetMenuUseCase constructor(
    private val context: Context,
    private val handler: MenuItemHandler,
    private val dataSource: MenuLocalDataSource,
    private val networkManager: AppNetworkManager,
    private val user: GetUserUseCase?,
    private val getNotificationCount: GetUnreadNotificationCountUseCase?,
) {

    /**
     * Chooses whether transform builds a MenuItem.Card or a MenuItem.Default, and its name becomes
     * the id prefix, as in "Card-0".
     */
    enum class Type { Card, Default }

    /**
     * Authentication features always pass here, so an item gated only on login is kept; every
     * other linked feature must pass context.hasFeature.
     */
    private fun canBeShowed(features: List<Feature.FeatureInfo>?): Boolean {
        return if (features.isNullOrEmpty()) true
        else features.all { feature ->
            feature is Feature.Authentication || context.hasFeature(feature, false)
        }
    }

    // Identifiers suffixed with a network id may only be used by that network's application
    private fun checkSpecificType(menuIdentifier: MenuIdentifier) {
        // A name ending in "_7" yields 7 and must match the network id, while "RIDE_SHARING"
        // yields "SHARING", which is not a number, so it is not restricted.
        val targetNetworkId = menuIdentifier.name.split('_').last().toIntOrNull()
        if (targetNetworkId != null && targetNetworkId != networkManager.id) {
            // The exception reaches the per-item catch in invoke, so only this item is dropped.
            throw IllegalStateException("Application ${networkManager.id} cannot handle menu items of $targetNetworkId")
        }
    }

    /**
     * menuVersion is passed to each item's getTarget; the user card instead uses the
     * menu_configuration_version resource.
     */
    operator fun invoke(menuVersion: Int): Flow<List<MenuItem>> {
        // Only a null result falls back to the defaults; an empty stored response gives an empty
        // card group.
        val list = dataSource.getMenuItems() ?: getDefaultItems()

        // The index counts every primary item, including dropped ones, so ids can have gaps: if
        // item 1 fails, the ids are Card-0 and Card-2.
        val cardsHeader = list.primaryItems
            .mapIndexedNotNull { index, item ->
                try {
                    transform(item, menuVersion, index, Type.Card)
                } catch (exception: Exception) {
                    Timber.i(exception)
                    null
                }
            }
            .let {
                // flowOf emits once, and combine keeps that last value, so the menu re-emits only
                // when userFlow does.
                flowOf(it)
            }

        val defaultsHeader = list.secondaryItems
            .mapIndexedNotNull { index, item ->
                try {
                    transform(item, menuVersion, index, Type.Default)
                } catch (exception: Exception) {
                    Timber.i(exception)
                    null
                }
            }
            .let {
                flowOf(it)
            }

        // With no user use case, a single null is emitted, so combine builds the signed-out menu.
        val userFlow = user?.invoke() ?: flowOf<UserInfo.Default?>(null)

        return combine(cardsHeader, defaultsHeader, userFlow) { cards, defaults, userInfo ->
            if (userInfo == null) listOf(
                MenuItem.Header(),
                MenuItem.CardGroup(items = cards)
            ) + defaults
            else {
                cards.map {
                    when {
                        // This id is given only to the NOT_LOGGED_USER entry in transform, so the
                        // signed-out card is replaced by a UserCard.
                        it.id == "card_user_id" -> {
                            val menuIdentifier = try {
                                // Tries a network-specific constant, LOGGED_USER_<network id>;
                                // valueOf throws when none exists, and the generic LOGGED_USER is
                                // used.
                                MenuIdentifier.valueOf("${LOGGED_USER.name}_${networkManager.id}")
                            } catch (e: Exception) {
                                LOGGED_USER
                            }
                            MenuItem.UserCard(
                                id = it.id,
                                menuIdentifier = menuIdentifier,
                                target = menuIdentifier.getTarget(
                                    context,
                                    context.resources.getInteger(R.integer.menu_configuration_version),
                                    handler,
                                    null
                                ),
                                user = userInfo
                            )
                        }

                        it is MenuItem.Card && it.menuIdentifier == MenuIdentifier.RIDE_SHARING -> {
                            // Runs again on every user emission; an error result or a missing use
                            // case gives a count of 0.
                            val res: Result<Int>? = getNotificationCount?.invoke(false)
                            val notificationCount: Int = when (res) {
                                is Result.Error -> 0
                                is Result.Success -> res.data
                                null -> 0
                            }
                            // Only the target changes; the card's other fields are kept by copy.
                            it.copy(target = it.target.copy(notificationCount = notificationCount))
                        }

                        else -> it
                    }
                }
                    .let {
                        listOf(
                            MenuItem.Header(),
                            MenuItem.CardGroup(
                                items = it
                            )
                        ) + defaults
                    }
            }
        }
    }

    /**
     * Default order: ride sharing if the build enables it, favorites, plan if enabled, settings,
     * contact; the list is the response's first constructor argument.
     */
    private fun getDefaultItems(): MenuItemsResponse = mutableListOf<MenuItemsResponse.ItemResponse>()
        .apply {
            if (BuildParameterResolver.hasRidesharing(context)) {
                add(
                    MenuItemsResponse.ItemResponse(id = RIDE_SHARING.name)
                )
            }

            add(
                MenuItemsResponse.ItemResponse(id = FAVORITES.name)
            )

            if (BuildParameterResolver.hasNetworkPlan(context)) {
                add(
                    MenuItemsResponse.ItemResponse(id = PLAN.name)
                )
            }

            add(
                MenuItemsResponse.ItemResponse(id = SETTINGS.name)
            )

            add(
                MenuItemsResponse.ItemResponse(id = CONTACT.name)
            )
        }
        .let {
            MenuItemsResponse(it)
        }

    private fun getOverrideType(item: MenuItemsResponse.ItemResponse): OverrideType? {
        // A web URL resource takes precedence over an app URL resource; with neither, no override
        // is applied.
        val webUrlRes = item.webUrlRes
        if (webUrlRes != null) {
            // The !! throws when the resource name cannot be resolved, which drops the item
            // through invoke's catch.
            val resId = context.getIdentifier(webUrlRes)!!
            return OverrideType(context.getString(resId))
        }
        val appUrlRes = item.appUrlRes ?: return null
        val resId = context.getIdentifier(appUrlRes)!!
        return OverrideType(appUrl = context.getString(resId))
    }

    fun transform(
        item: MenuItemsResponse.ItemResponse,
        menuVersion: Int,
        index: Int,
        type: Type
    ): MenuItem? {
        // A null id or a name with no matching constant throws here, and invoke's catch drops the
        // item.
        val identifier = MenuIdentifier.valueOf(item.id!!)
        // The feature check runs before the network check; a missing feature returns null with a
        // warning instead of throwing.
        val canBeShown = canBeShowed(identifier.linkedFeatures())
        return when {
            canBeShown.not() -> {
                Timber.w(
                    IllegalStateException("Feature missing for MenuItem : $identifier")
                )
                null
            }
            else -> {
                checkSpecificType(identifier)
                // Any other item gets a positional id, so the third secondary item becomes
                // "Default-2".
                val id = if (identifier.name == MenuIdentifier.NOT_LOGGED_USER.name) "card_user_id" else "$type-$index"
                val overrideType = getOverrideType(item)
                when (type) {
                    Type.Card -> MenuItem.Card(
                        id = id,
                        menuIdentifier = identifier,
                        target = identifier.getTarget(
                            context, menuVersion, handler, overrideType
                        ),
                        overrideType = overrideType
                    )

                    Type.Default -> MenuItem.Default(
                        id = id,
                        menuIdentifier = identifier,
                        target = identifier.getTarget(
                            context, menuVersion, handler, overrideType
                        ),
                        overrideType = overrideType
                    )
                }
            }
        }
    }
}
