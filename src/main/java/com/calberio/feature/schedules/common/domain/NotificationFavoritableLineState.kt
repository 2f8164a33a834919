/*
 * Shows the schedule notification dialogs driven by a line state. A non-null confirmDeletion shows
 * the unsubscribe confirmation, and a non-null showFavoriteSuccess shows a day picker. Each
 * callback gets the same string back together with the user's answer.
 */
package com.calberio.feature.schedules.common.domain

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.calberio.feature.schedules.common.components.FavoriteUnsubscribeConfirmationDialog
import com.calberio.feature.schedules.common.components.SchedulesNotificationEditDialogScreen
import com.calberio.feature.schedules.common.data.SubscriptionDays

interface NotificationFavoritableLineState {
    val confirmDeletion: String?
    val showFavoriteSuccess: String?
}

@Composable
fun NotificationConfirmationAndDeletionControls(
    state: NotificationFavoritableLineState,
    onFavoriteAddedClosed: (String, SubscriptionDays) -> Unit,
    onConfirmDeletionClosed: (String, Boolean) -> Unit
) {
    // Each dialog stays composed for as long as its field is non-null, and nothing here clears it.
    if (state.confirmDeletion != null) {
        FavoriteUnsubscribeConfirmationDialog { result ->
            onConfirmDeletionClosed(state.confirmDeletion!!, result)
        }
    }

    if (state.showFavoriteSuccess != null) {
        // Dismissing without choosing reports SubscriptionDays.none() instead of picked days.
        Dialog(onDismissRequest = {
            onFavoriteAddedClosed(state.showFavoriteSuccess!!, SubscriptionDays.none())
        }) {
            Card {
                SchedulesNotificationEditDialogScreen { days ->
                    onFavoriteAddedClosed(state.showFavoriteSuccess!!, days)
                }
            }
        }
    }
}
