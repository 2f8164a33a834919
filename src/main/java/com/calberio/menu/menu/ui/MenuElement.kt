/*
 * Renders one menu entry in Compose by switching on the MenuItem subtype and handing it to a
 * matching composable: a header, a card, a secondary card, a category header, a user header or a
 * plain entry. A CardGroup draws a shared Card and calls MenuElement again for each child, passing
 * the same settings down. Once the item is drawn, a trailing Divider may be added, chosen from the
 * class of this item and the class of nextItem. Every interactive variant reports a tap through
 * onMenuItemClicked and passes the item itself.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsPadding
import com.calberio.core.R
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.design.compose.util.stringResource
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.menu.MenuItem

/**
 * The only use of nextItem is to decide the trailing divider, so passing null means no divider
 * ever follows this item; requestedCardHeight is applied only to MenuItem.Card, and sideMargin
 * only to card groups and category headers.
 */
@Composable
@Suppress("LongParameterList")
fun MenuElement(
    item: MenuItem,
    nextItem: MenuItem?,
    divideBetweenItems: Boolean,
    showArrow: Boolean,
    requestedCardHeight: Dp,
    sideMargin: Dp,
    modifier: Modifier = Modifier,
    onMenuItemClicked: (MenuItem) -> Unit = {}
) {
    when (item) {
        is MenuItem.Header -> {
            // The toolbar form receives the caller's modifier unchanged, while the plain header
            // adds status bar insets and then a further 48dp on top.
            if (item.appearAsToolbar) {
                MenuHeaderToolbar(
                    logoUrl = item.overrideLogoUrl,
                    modifier = modifier
                )
            } else {
                MenuHeader(
                    logoUrl = item.overrideLogoUrl,
                    modifier = modifier
                        .statusBarsPadding()
                        .padding(top = 48.dp)
                )
            }
        }
        is MenuItem.CardGroup -> {
            // The side margin and 16dp vertical gap go on the group's card, not on the children
            // inside it.
            Card(
                modifier = modifier
                    .padding(horizontal = sideMargin, vertical = 16.dp)
                    .wrapContentHeight(),
                elevation = 2.dp
            ) {
                Column(verticalArrangement = Arrangement.Top) {
                    // Each child receives its sibling as nextItem, and getOrNull yields null after
                    // the last child, so dividers stay inside the group and never follow its final
                    // entry. The parent's modifier stays on the card, and each child starts from
                    // a plain Modifier.
                    item.items.forEachIndexed { index, menuItem ->
                        MenuElement(
                            item = menuItem,
                            nextItem = item.items.getOrNull(index + 1),
                            divideBetweenItems = divideBetweenItems,
                            showArrow = showArrow,
                            requestedCardHeight = requestedCardHeight,
                            sideMargin = sideMargin,
                            modifier = Modifier,
                            onMenuItemClicked = onMenuItemClicked,
                        )
                    }
                }
            }
        }

        is MenuItem.Card -> {
            // This is null when the target has no imageResId, and MenuCard then gets a null icon.
            val imageResId = item.target.imageResId?.active
            val title = stringResource(item.target.title)

            // When the build parameter check returns false, the count is forced to 0, so a target
            // count of 5 still reaches MenuCard as 0.
            val notificationCount: Int = if (BuildParameterResolver.displayDetailedNotificationCount(LocalContext.current)) {
                item.target.notificationCount
            } else {
                0
            }

            MenuCard(
                text = title,
                notificationCount = notificationCount,
                icon = imageResId,
                modifier = modifier.requiredHeight(requestedCardHeight),
                showArrow = showArrow,
                onClick = {
                    onMenuItemClicked.invoke(item)
                }
            )
        }

        is MenuItem.CardSecondary -> {
            val title = stringResource(item.cardText)
            // A null cardSubtext gives a null subtitle, so no string lookup runs.
            val subtitle = item.cardSubtext?.let { stringResource(it) }
            val imageRes = item.icon
            val disabled = item.loading

            MenuCardSecondary(
                text = title,
                subText = subtitle,
                icon = imageRes,
                modifier = modifier,
                loading = disabled,
                onClick = {
                    onMenuItemClicked.invoke(item)
                }
            )
        }

        is MenuItem.SourceOfPayment -> {
            // This draws the same way as CardSecondary from the wrapped internal fields, but the
            // click callback receives the outer SourceOfPayment item, not item.internal.
            val title = stringResource(item.internal.cardText)
            val subtitle = item.internal.cardSubtext?.let { stringResource(it) }
            val imageRes = item.internal.icon
            val disabled = item.internal.loading

            MenuCardSecondary(
                text = title,
                subText = subtitle,
                icon = imageRes,
                modifier = modifier,
                loading = disabled,
                onClick = {
                    onMenuItemClicked.invoke(item)
                }
            )
        }

        is MenuItem.CardWithButton -> {
            val title = stringResource(item.cardText)
            // This is null when buttonText is null, and that null is passed on to
            // MenuCardWithButton as buttonText.
            val subtitle = item.buttonText?.let { stringResource(it) }

            MenuCardWithButton(
                text = title,
                buttonText = subtitle,
                modifier = modifier.padding(8.dp),
                onClick = {
                    onMenuItemClicked.invoke(item)
                }
            )
        }

        is MenuItem.CategoryHeader -> {
            val title = stringResource(item.title)
            val icon = item.icon
            // The info button appears only when an icon exists, and tapping it reports this header
            // as clicked.
            val showChevron = item.icon != null

            MenuCategoryHeader(
                text = title,
                icon = icon,
                hasInfoButton = showChevron,
                modifier = modifier.padding(
                    start = sideMargin,
                    top = 16.dp,
                    end = sideMargin,
                    bottom = 0.dp
                ),
                onInfoClicked = {
                    onMenuItemClicked.invoke(item)
                }
            )
        }

        is MenuItem.Default -> {
            val title = stringResource(item.target.title)
            MenuEntry(
                text = title,
                modifier = Modifier
                    .clickable {
                        onMenuItemClicked.invoke(item)
                    }
                    .padding(horizontal = 24.dp)
            )
        }

        is MenuItem.UserHeader -> {
            // A name is shown only for UserInfo.Default. Any other user type, or a null user,
            // falls back to the register string.
            val fullName = (item.user as? UserInfo.Default)?.fullName
                ?: stringResource(id = R.string.nav_register)
            // Any non-null user counts as logged in, including one that is not UserInfo.Default
            // and so shows the register text.
            val isLoggedIn = item.user != null

            MenuUserHeader(
                text = fullName,
                hasLoggedInActions = isLoggedIn,
                modifier = modifier,
                onClick = {
                    onMenuItemClicked(item)
                }
            )
        }

        is MenuItem.UserCard -> {
            UserMenuCard(
                user = item.user,
                modifier = modifier,
                onClick = { onMenuItemClicked(item) }
            )
        }
        else -> {
            // do nothing (will display nothing)
        }
    }

    if (divideBetweenItems) {
        // A full-width divider goes only between two consecutive items whose exact runtime classes
        // are both in this list. For example, Card followed by CardSecondary gets one, Card
        // followed by CategoryHeader does not, and the last item (nextItem null) does not.
        // SourceOfPayment is not listed, even though it is drawn with MenuCardSecondary.
        val divisionBetweenDifferentMenuItemTypes = listOf(
            MenuItem.Card::class,
            MenuItem.CardWithButton::class,
            MenuItem.CardSecondary::class,
            MenuItem.UserCard::class
        )

        if (divisionBetweenDifferentMenuItemTypes.contains(item::class) && nextItem != null && divisionBetweenDifferentMenuItemTypes.contains(nextItem::class)) {
            Divider()
        }

        // Default is not in the card list above, so at most one of the two divider checks can
        // fire. This one is inset by 24dp to line up with MenuEntry's padding and faded to 20%
        // opacity in the onPrimary color.
        if (item is MenuItem.Default && nextItem is MenuItem.Default) {
            Divider(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .alpha(0.2f),
                color = MaterialTheme.colors.onPrimary
            )
        }
    }
}
