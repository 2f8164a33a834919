/*
 * Asks the user to confirm removing a favorite and reports the choice through onUnsubscribeAnswer:
 * false for dismissal or Cancel, true for Delete, which also shows a short toast.
 */
package com.calberio.feature.schedules.common.components

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.calberio.core.R

/**
 * The caller decides when the dialog is visible; nothing here closes it, so the callback must hide
 * it.
 */
@Composable
fun FavoriteUnsubscribeConfirmationDialog(
    onUnsubscribeAnswer: (Boolean) -> Unit,
) {
    // Tapping outside or pressing back answers false, the same as Cancel.
    AlertDialog(
        onDismissRequest = { onUnsubscribeAnswer(false) },
        title = {
            Text(text = stringResource(id = R.string.favorite_unsubscribe_confirmation_title))
        },
        text = {
            Text(text = stringResource(id = R.string.favorite_unsubscribe_confirmation_title))
        },
        buttons = {
            val context = LocalContext.current
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = { onUnsubscribeAnswer(false) }) {
                    Text(text = stringResource(id = R.string.menu_option_cancel))
                }
                // The context is read from LocalContext in the composable buttons scope because
                // the onClick lambda is not composable; the callback runs first, then the toast.
                TextButton(onClick = {
                    onUnsubscribeAnswer(true)
                    Toast.makeText(context, R.string.favorite_deleted, Toast.LENGTH_SHORT)
                        .show()
                }) {
                    Text(text = stringResource(R.string.menu_option_delete))
                }
            }
        }
    )
}
