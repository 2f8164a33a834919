package com.calberio.feature.schedules.components

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calberio.feature.schedules.R
import com.`is`.android.sharedextensions.getSharedPrefs

@Composable
fun Accessibility(
    modifier: Modifier = Modifier,
    canShowDialog: Boolean = true,
    prefs: SharedPreferences? = LocalContext.current.getSharedPrefs(),
    onClicked: () -> Unit,
) {
    val displayAll: Boolean = remember {
        // A missing prefs object or unset key both count as true, so the icon shows by default;
        // read once per composition entry, later pref changes are not picked up.
        prefs?.getBoolean("pref_display_all_accessibilities", true) ?: true
    }
    if (displayAll) {
        // Destructured MutableState: first is the current value, second the setter passed down to
        // close the dialog.
        val (isDialogOpened, openDialog) = remember { mutableStateOf(false) }
        val onIconClicked = remember {
            {
                // Opens the dialog before notifying the caller; the dialog only appears if
                // canShowDialog is also true.
                openDialog(true)
                onClicked()
            }
        }
        // Composed even when the icon is hidden, so the dialog closes as soon as canShowDialog
        // turns false.
        AccessibilityDialog(
            isDialogOpened = isDialogOpened && canShowDialog,
            openDialog = openDialog
        )

        if (canShowDialog) {
            val onClickLabel = stringResource(R.string.schedules_a11y_a11y_recap_hint)
            IconButton(
                onClick = onIconClicked,
                modifier = modifier.semantics(mergeDescendants = false) {
                    // Gives screen readers a click label; returning true reports the action as
                    // handled.
                    onClick(label = onClickLabel) {
                        onIconClicked()
                        true
                    }
                }
            ) {
                AccessibilityIcon()
            }
        } else {
            // Same 48dp footprint as the icon button so the layout does not shift when clicks are
            // disabled.
            Box(
                modifier = modifier.size(48.dp)
            ){
                AccessibilityIcon()
            }
        }
    }
}

@Composable
fun AccessibilityDialog(isDialogOpened: Boolean, openDialog: (value: Boolean) -> Unit) {
    if (isDialogOpened) {
        AlertDialog(
            onDismissRequest = { openDialog(false) },
            buttons = {
                Row(horizontalArrangement = Arrangement.Start) {
                    // Weighted spacer pushes the button to the end despite Arrangement.Start.
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = { openDialog(false)}) {
                        AccessibilityDialogButtonLabel()
                    }
                }
            },
            modifier = Modifier.semantics(mergeDescendants = true){
            },
            title = {
                AccessibilityDialogTitle()
            },
            text = {
                AccessibilityDialogText()
            }
        )
    }
}
