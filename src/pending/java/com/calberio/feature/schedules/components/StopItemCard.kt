package com.calberio.feature.schedules.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.Line

/*
 * A card displays stop info and handles it's expand state
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun StopItemCard(
    stop: () -> Line.Stop,
    modifier: Modifier = Modifier,
    isExpanded: () -> Boolean = { false },
    onCardClicked: (Line.Stop?) -> Unit,
    onGoToSchedulesClicked: (Line.Stop) -> Unit,
) {
    val background: Color = if (isExpanded()) MaterialTheme.colors.background else MaterialTheme.colors.surface
    // Elevation animates between 0 and 8 dp but is applied as vertical padding, while the Card's
    // own elevation stays at 0 dp.
    val elevation: Dp by animateDpAsState(targetValue = if (isExpanded()) 8.dp else 0.dp)
    // The click passes null when the card is already expanded and the stop otherwise, so one
    // handler both collapses and expands; callers treat null as "no card expanded".
    val onClickOnCard: () -> Unit = remember(onCardClicked, isExpanded, stop) {
        { onCardClicked(if (isExpanded()) null else stop()) }
    }

    // to describe the expected actions on talkback
    val allDepartures = stringResource(id = R.string.schedules_all_departures)
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember(
        isExpanded,
        onClickOnCard,
        allDepartures,
        onGoToSchedulesClicked,
        stop
    ) {
        {
            // Exposes only the action that matches the current state, so TalkBack announces expand
            // or collapse rather than both; each returns true to report the action as handled.
            if (isExpanded()) collapse { onClickOnCard(); true } else expand { onClickOnCard(); true }
            customActions = (
                listOf(
                    CustomAccessibilityAction(allDepartures) {
                        // Calls stop() at action time, not when the semantics lambda is built, so
                        // the current stop is used.
                        onGoToSchedulesClicked(stop())
                        true
                    }
                )
            )
        }
    }

    Card(
        onClick = onClickOnCard,
        modifier = modifier
            .padding(vertical = elevation)
            .semantics(mergeDescendants = false, properties = semantics),
        backgroundColor = background,
        elevation = 0.dp
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
                .fillMaxWidth()
        ) {
            val (stopName, time, subtitle) = createRefs()

            Spacer(Modifier.constrainAs(stopName) {
                top.linkTo(parent.top, margin = 5.dp)
                start.linkTo(parent.start)
                // Ending at time.start with fillToConstraints lets the name take the width left of
                // the time instead of overlapping it.
                end.linkTo(time.start)
                width = Dimension.fillToConstraints
            })

            Spacer(
                Modifier.constrainAs(subtitle) {
                    top.linkTo(stopName.bottom, margin = 5.dp)
                    start.linkTo(parent.start)
                })

            Spacer(Modifier.constrainAs(time) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            })
        }
    }
}
