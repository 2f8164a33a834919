/*
 * Toggle-style favourite button whose icon, tint and accessibility state all follow isFavorite.
 * The click is only forwarded to onClick, so the caller owns the favourite state and must
 * recompose with the new value for the button to change.
 */
package com.calberio.feature.schedules.common.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.calberio.design.compose.util.instantColors

@Composable
fun FavoriteIconButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics block below.
    val addToFavoriteStringResource = stringResource(id = R.string.menu_add_favorite)
    val stateIsFavoriteContentDescriptionText = stringResource(com.calberio.feature.schedules.common.R.string.schedules_a11y_is_favorite)
    val stateIsNotFavoriteContentDescriptionText = stringResource(com.calberio.feature.schedules.common.R.string.schedules_a11y_is_not_favorite)
    IconButton(
        modifier = modifier.semantics {
            // Screen readers announce this on/off state separately from the fixed content
            // description on the icon.
            stateDescription = if (isFavorite) stateIsFavoriteContentDescriptionText else stateIsNotFavoriteContentDescriptionText
        },
        onClick = onClick
    ) {
        // The drawable and the tint switch together on isFavorite, while the content description
        // stays the add-favourite label in both states.
        Icon(
            painter = if (isFavorite) painterResource(id = DesignR.drawable.ic_add_fav_on) else painterResource(id = DesignR.drawable.ic_add_fav_off),
            contentDescription = addToFavoriteStringResource,
            tint = if (isFavorite) MaterialTheme.instantColors.primary else MaterialTheme.instantColors.secondary
        )
    }
}
