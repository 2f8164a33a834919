package com.calberio.feature.schedules.components

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.feature.schedules.R

/** The wheelchair icon of the accessibility button. */
@Composable
internal fun AccessibilityIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_accessible),
        contentDescription = stringResource(R.string.schedules_accessibility_icon_desc),
    )
}

@Composable
internal fun AccessibilityDialogTitle() {
    Text(text = stringResource(R.string.schedules_dialog_accessibility_title))
}

@Composable
internal fun AccessibilityDialogText() {
    Text(text = stringResource(R.string.schedules_dialog_accessibility_description))
}

@Composable
internal fun AccessibilityDialogButtonLabel() {
    Text(text = stringResource(android.R.string.ok))
}
