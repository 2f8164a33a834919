/*
 * Supplies a back-navigation icon that uses the back arrow drawable, takes the localized back
 * string as its content description, and is tinted with the theme's onSurface color.
 */
package com.calberio.feature.schedules.stoppoint.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.core.R.drawable
import com.calberio.design.compose.util.instantColors
import com.calberio.sdk.R.string

// Back navigation icon
internal object StopPointTimeDetailsBackIcon {
    val content: @Composable () -> Unit = {
        Icon(painterResource(drawable.ic_arrow_back_black_24dp), stringResource(string.back), tint = MaterialTheme.instantColors.onSurface)
    }
}
