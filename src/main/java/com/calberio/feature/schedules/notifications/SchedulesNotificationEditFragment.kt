/*
 * Renders the notification-days editing screen from one state value, choosing a layout by the
 * state's type. Loading shows a thin top progress bar and fixed placeholder rows. Data passes the
 * line, chosen days, saving flag and permission flag, with every callback, to another
 * SchedulesNotificationEditScreen overload. Error shows a centred image above a generic message.
 * The function holds no state of its own, so callers change what is shown by supplying a new
 * state.
 */
package com.calberio.feature.schedules.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.core.R
import com.calberio.design.compose.common.LoadingShimmer
import com.calberio.feature.schedules.common.data.SubscriptionDays

/**
 * All four callbacks are only forwarded to the Data layout; the Loading and Error layouts offer no
 * interaction.
 */
@Composable
internal fun SchedulesNotificationEditScreen(
    state: SchedulesNotificationEditState,
    onSetSubscriptionDays: (SubscriptionDays) -> Unit,
    onSaveSubscriptionDays: () -> Unit,
    onNotificationsAccessed: (Boolean) -> Unit,
    onLineClicked: (lineId: String) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Declared before the when, so the bar is drawn beneath whatever the branch shows; when
        // state leaves Loading it fades out under the new Data or Error content rather than
        // vanishing at once.
        AnimatedVisibility(
            visible = state is SchedulesNotificationEditState.Loading,
            enter = fadeIn(),
            exit = fadeOut(),
            label = "loader",
        ) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .align(Alignment.TopCenter)
            )
        }

        // Used as a statement, so it need not cover every implementation of the interface; a state
        // matching no branch leaves the Box empty.
        when (state) {
            is SchedulesNotificationEditState.Loading -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp)
                ) {
                    // Dummy text only shown as a placeholder while loading
                    Text("text", modifier = Modifier.placeholder(visible = true))
                    // Three fixed-height rows stand in for content whose size is not yet known.
                    LoadingShimmer(height = 36.dp)
                    LoadingShimmer(height = 36.dp)
                    LoadingShimmer(height = 36.dp)
                }
            }

            is SchedulesNotificationEditState.Data -> {
                // Passes the Box's top-start alignment down so the content sits in the top corner,
                // the same edge the loading bar occupies.
                SchedulesNotificationEditScreen(
                    line = state.line,
                    days = state.subscriptionDays,
                    saving = state.saving,
                    notificationsMissing = state.missingNotificationPermission,
                    onSetSubscriptionDays = onSetSubscriptionDays,
                    onSaveSubscriptionDays = onSaveSubscriptionDays,
                    onNotificationsAccessed = onNotificationsAccessed,
                    onLineClicked = onLineClicked,
                    modifier = Modifier.align(Alignment.TopStart)
                )
            }

            is SchedulesNotificationEditState.Error -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // A null content description marks the image as decorative, so accessibility
                    // services read only the message below it.
                    Image(
                        painter = painterResource(R.drawable.ic_no_result),
                        contentDescription = null,
                    )
                    Text(
                        text = stringResource(R.string.error_generic),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
