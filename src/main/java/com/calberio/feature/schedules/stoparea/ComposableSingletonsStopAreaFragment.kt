package com.calberio.feature.schedules.stoparea

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.core.R.drawable
import com.calberio.design.compose.util.instantColors
import com.calberio.sdk.R.string

/**
 * Back arrow shown as the navigation icon of the stop area toolbar.
 */
internal val backNavigationIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(drawable.ic_arrow_back_black_24dp),
        contentDescription = stringResource(string.back),
        tint = MaterialTheme.instantColors.onSurface
    )
}
