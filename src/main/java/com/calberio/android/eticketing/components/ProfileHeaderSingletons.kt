/*
 * Holds two top-level composable lambdas: a row-scoped switch-profile icon, and a ProfileHeader
 * with a sample name and a no-op change handler.
 */
package com.calberio.android.eticketing.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calberio.android.eticketing.R

/**
 * No content description, so screen readers skip this icon; any label must come from nearby
 * content.
 */
internal val profileHeaderSwitchIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_switch_profile),
        contentDescription = null
    )
}

internal val profileHeaderPreview = @Composable {
    ProfileHeader(
        name = "Camille Example",
        onProfileChanged = {}
    )
}
