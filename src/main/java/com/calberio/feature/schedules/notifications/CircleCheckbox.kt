/*
 * Draws a small round checkbox whose state is owned by the caller: a click only reports the
 * opposite value through onCheckedChange, and the box changes once the caller passes the new state
 * back. An outer circle carries the checkbox semantics, while a full-size IconButton inside
 * handles the click and draws the check icon.
 */
package com.calberio.feature.schedules.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.calberio.design.R
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.schedules.R as ScheduleR

@Composable
fun CircleCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val checkedLabel = stringResource(ScheduleR.string.schedules_a11y_checked)
    val uncheckedLabel = stringResource(ScheduleR.string.schedules_a11y_unchecked)

    // The 24dp size is applied before the caller's modifier, so a size passed in is held within
    // those fixed bounds; clip comes before background so the faint tint fills only the circle.
    Box(
        modifier = Modifier
            .size(24.dp)
            .then(modifier)
            .clip(CircleShape)
            .background(MaterialTheme.instantColors.onSurface.copy(alpha = 0.05f))
            .semantics(mergeDescendants = false) {
                role = Role.Checkbox
                // Screen readers get the state from this label, since the unchecked case draws no
                // icon to describe.
                stateDescription = if (checked) checkedLabel else uncheckedLabel
            }
    ) {
        IconButton(
            onClick = { onCheckedChange(!checked) },
            modifier = Modifier.fillMaxSize()
        ) {
            // When unchecked nothing is drawn, leaving only the faint circle.
            if (checked) {
                Icon(
                    painter = painterResource(R.drawable.ic_checked),
                    contentDescription = checkedLabel,
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}
