/*
 * Defines a top-level composable lambda that draws the filled Edit material icon, labelled with
 * the core edit string.
 */
package com.calberio.android.eticketing.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calberio.core.R

/**
 * The RowScope receiver means it can only be invoked inside a row-like slot, such as a button's
 * content.
 */
internal val profileCardEditIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = stringResource(R.string.edit)
    )
}
