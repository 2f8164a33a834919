package com.calberio.model.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.type.StringResource

/**
 * An entry of the side menu, as the menu screens draw it.
 */
sealed class MenuItem {
    abstract val id: String

    /**
     * The top of the menu, with the network's logo.
     */
    data class Header(
        override val id: String = "Header",
        val appearAsToolbar: Boolean = false,
        val overrideLogoUrl: String? = null
    ) : MenuItem()

    /**
     * Cards drawn together in one card.
     */
    data class CardGroup(
        override val id: String = "CardGroup",
        val items: List<MenuItem>
    ) : MenuItem()

    data class Card(
        override val id: String,
        val menuIdentifier: MenuIdentifier,
        val target: MenuTarget,
        val overrideType: OverrideType? = null
    ) : MenuItem()

    data class CardSecondary(
        override val id: String,
        val cardText: StringResource,
        val cardSubtext: StringResource? = null,
        @DrawableRes val icon: Int? = null,
        val loading: Boolean = false
    ) : MenuItem()

    data class SourceOfPayment(
        override val id: String,
        val internal: CardSecondary
    ) : MenuItem()

    data class CardWithButton(
        override val id: String,
        val cardText: StringResource,
        val buttonText: StringResource? = null
    ) : MenuItem()

    /**
     * The title of a group of entries, with an optional icon that opens the group's message.
     */
    data class CategoryHeader(
        override val id: String,
        val title: StringResource,
        @DrawableRes val icon: Int? = null,
        @StringRes val messageTitle: Int? = null,
        @StringRes val messageDescription: Int? = null
    ) : MenuItem()

    data class Default(
        override val id: String,
        val menuIdentifier: MenuIdentifier,
        val target: MenuTarget,
        val overrideType: OverrideType? = null
    ) : MenuItem()

    /**
     * The connected user's header, or the sign-in header when user is null.
     */
    data class UserHeader(
        override val id: String,
        val user: UserInfo.Default?
    ) : MenuItem()

    data class UserCard(
        override val id: String,
        val menuIdentifier: MenuIdentifier,
        val target: MenuTarget,
        val user: UserInfo.Default
    ) : MenuItem()
}
