package com.calberio.feature.schedules.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calberio.design.R
import com.calberio.design.compose.common.AnimationMessageView
import com.calberio.design.compose.util.primaryAction
import com.calberio.feature.schedules.common.data.SubscriptionDays

/**
 * Dialog body offering three notification schedules; each button reports its choice through
 * onSubscriptionDaysPicked and this composable keeps no state, so closing the dialog or saving the
 * choice is left to the caller.
 */
@Composable
internal fun SchedulesNotificationEditDialogScreen(
    onSubscriptionDaysPicked: (subscriptionDays: SubscriptionDays) -> Unit,
) {
    // The scroll state lives in scrollableModifier so long titles or messages can scroll on small
    // screens instead of pushing the buttons off view.
    AnimationMessageView(
        compositionRes = R.raw.anim_success,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .verticalScroll(rememberScrollState()),
        animationModifier = Modifier.width(200.dp),
        title = {
            Text(text = "NOTIFICATION TITLE")
        },
        subtitle = {
            Text(text = "NOTIFICATION MESSAGE")
        },
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(16.dp))
            // Weekdays is drawn as an outlined button with a primary-colour border, while everyday
            // below is the filled one, so the two choices stay visually distinct.
            OutlinedButton(
                onClick = { onSubscriptionDaysPicked(SubscriptionDays.weekdays()) },
                modifier = Modifier.primaryAction(),
                border = BorderStroke(2.dp, MaterialTheme.colors.primary),
            ) {
                Text(text = "NOTIFICATION WEEKDAYS")
            }
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = { onSubscriptionDaysPicked(SubscriptionDays.all()) },
                modifier = Modifier.primaryAction(),
            ) {
                Text(text = "NOTIFICATION EVERYDAY")
            }
            // Picking never still calls the callback, passing SubscriptionDays.none() rather than
            // dismissing silently.
            TextButton(
                onClick = { onSubscriptionDaysPicked(SubscriptionDays.none()) },
                modifier = Modifier.primaryAction(),
            ) {
                Text(text = "NOTIFICATION NEVER")
            }
        }
    }
}
