/*
 * Lays out a favorite roadmap card inside a ConstraintLayout: a tinted departure/arrival icon, the
 * departure and arrival texts, an action button, a horizontally scrollable row and an optional
 * date. The elements hang off one another. The arrival text sits below the departure text. The
 * icon spans from the departure text's top to the arrival text's bottom. The row sits below the
 * arrival text and stretches from the departure text's start to the button's end. The date goes
 * below the row, pinned to the bottom end. The button's click handler comes from roadmapClick with
 * the widget and fragment, and the row's items come from lazyRowContent with the widget.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.calberio.homearoundme.widgets.favorites.R
import com.ncapdevi.fragnav.NavigationFragment

/**
 * This runs inside a ConstraintLayoutScope on every recomposition.
 */
@Composable
internal fun ConstraintLayoutScope.FavoriteRoadmapConstraintLayoutContent(
    widget: FavoriteRoadmapWidget,
    fragment: NavigationFragment,
) {

    // Clears the references created earlier in this scope so that createRefs below starts fresh on
    // each recomposition and does not pile up references.
    this.reset()

    // All six references are created up front so that constraint blocks can point at elements
    // declared later. For example, the icon links to tvFrom.top before tvFrom is emitted. The
    // icon's top is 16dp below tvFrom's top, which is itself 16dp below the parent, so the icon
    // starts 32dp down. tvFrom starts 24dp after the icon's start. iconDate is only attached when
    // departureDate is non-null; otherwise the row is the lowest element and nothing links to the
    // parent's bottom.
    val (journeyFromToDrawable, tvFrom, tvTo, iconBtn, iconLazyRow, iconDate) = createRefs()

    // Departure/arrival icon
    Image(
        painter = painterResource(id = R.drawable.ic_home_bottom_sheet_journey_from_to),
        contentDescription = stringResource(id = R.string.favorite_roadmap_widget_a11y_departure_and_arrival),
        modifier = Modifier.constrainAs(ref = journeyFromToDrawable, constrainBlock = {
            top.linkTo(anchor = tvFrom.top, margin = 16.dp)
            bottom.linkTo(anchor = tvTo.bottom)
            start.linkTo(anchor = parent.start, margin = 8.dp)
        }),
        colorFilter = ColorFilter.tint(color = MaterialTheme.colors.primary)
    )

    // From field
    Text(
        text = widget.departure,
        style = MaterialTheme.typography.subtitle1,
        modifier = Modifier.constrainAs(
            ref = tvFrom,
            constrainBlock = {
                start.linkTo(
                    anchor = journeyFromToDrawable.start,
                    margin = 24.dp
                )
                end.linkTo(anchor = iconBtn.start, margin = 8.dp)
                top.linkTo(anchor = parent.top, margin = 16.dp)
                width = Dimension.fillToConstraints
            }
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )

    // To field text view
    Text(
        text = widget.arrival,
        style = MaterialTheme.typography.subtitle1,
        modifier = Modifier.constrainAs(
            ref = tvTo,
            constrainBlock = {
                start.linkTo(anchor = tvFrom.start)
                end.linkTo(anchor = iconBtn.start, margin = 8.dp)
                top.linkTo(anchor = tvFrom.bottom, margin = 16.dp)
            }
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        fontWeight = FontWeight.Medium
    )

    // Action roadmap widget
    IconButton(
        onClick = roadmapClick(
            widget = widget,
            fragment = fragment
        ),
        modifier = Modifier.constrainAs(
            ref = iconBtn,
            constrainBlock = {
                end.linkTo(parent.end, margin = 8.dp)
                top.linkTo(parent.top, margin = 8.dp)
            }
        ),
        content = iconButtonContent()
    )

    // Horizontal list built from the widget
    LazyRow(
        modifier = Modifier
            .padding(top = 16.dp)
            .constrainAs(
                ref = iconLazyRow, constrainBlock = {
                    top.linkTo(tvTo.bottom, margin = 16.dp)
                    start.linkTo(tvFrom.start)
                    end.linkTo(iconBtn.end)
                    width = Dimension.fillToConstraints
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = true,
        content = lazyRowContent(widget)
    )
    // Date, shown only when set
    widget.departureDate?.let { date ->
        Text(
            text = date,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier
                .alpha(0.7f)
                .padding(top = 8.dp, end = 8.dp)
                .constrainAs(
                ref = iconDate,
                constrainBlock = {
                    top.linkTo(iconLazyRow.bottom, margin = 16.dp)
                    end.linkTo(parent.end, margin = 8.dp)
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                }
            ),
            overflow = TextOverflow.Ellipsis,
            fontSize = 12.sp,
            maxLines = 2,
            fontWeight = FontWeight.Medium
        )
    }
}
