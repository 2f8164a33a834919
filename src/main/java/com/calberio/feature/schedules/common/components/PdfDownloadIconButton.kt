/*
 * Draws a download icon button that shows a spinner while loading and dims its icon when
 * unavailable. The caller owns both flags and the click handler, so the button keeps no state of
 * its own. The same onClick serves taps and a labelled accessibility click action.
 */
package com.calberio.feature.schedules.common.components

import androidx.compose.runtime.Composable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.onClick as semanticsOnClick

import com.calberio.design.R.drawable
import com.calberio.feature.schedules.common.R.string

@Composable
fun PdfDownloadIconButton(
    available: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Resolved once so that the accessibility action label and the icon description use the same
    // text.
    val downloadPlans = stringResource(id = string.schedules_a11y_download_plans)

    IconButton(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = false) {
            // Returning true reports the accessibility action as handled.
            semanticsOnClick(label = downloadPlans, action = {
                onClick()
                true
            })
        },
        enabled = available,
        content = {
            if (loading) {
                // The spinner replaces the icon and has no content description.
                CircularProgressIndicator()
            } else {
                // The tint follows available: primary when enabled, otherwise onSurface at
                // disabled alpha.
                Icon(
                    painter = painterResource(id = drawable.ic_download),
                    contentDescription = downloadPlans,
                    tint = if (available) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(
                        ContentAlpha.disabled
                    )
                )
            }
        }
    )
}
