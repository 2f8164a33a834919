/*
 * Shows the current user as a 72dp bold menu card. When no user is given, it falls back to the
 * unregistered-user menu target's title and icon.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calberio.menu.R
import com.calberio.menu.menu.domain.MenuTargets
import com.calberio.model.authentication.data.user.UserInfo

@Composable
fun UserMenuCard(
    user: UserInfo?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Looked up in both branches: a null user takes its title and icon, and a signed-in user still
    // takes its icon when one is present.
    val unregisteredUserTarget = MenuTargets.getUnregisteredUser(LocalContext.current)
    if (user == null) {
        MenuCard(
            text = unregisteredUserTarget.title.getString(LocalContext.current).toString(),
            notificationCount = 0,
            icon = unregisteredUserTarget.imageResId?.base,
            modifier = modifier.requiredHeight(72.dp),
            fontWeight = FontWeight.Bold,
            onClick = onClick
        )
    } else {
        // Safe cast: any other UserInfo subtype gives null here, so the card shows an empty name
        // and passes no override URL.
        val customUserInfo = user as? UserInfo.Default
        MenuCard(
            text = customUserInfo?.fullName ?: "",
            notificationCount = 0,
            icon = unregisteredUserTarget.imageResId?.base ?: R.drawable.ic_account_circle,
            iconOverrideUrl = customUserInfo?.imageUrl,
            modifier = modifier.requiredHeight(72.dp),
            fontWeight = FontWeight.Bold,
            onClick = onClick
        )
    }
}
