/*
 * Renders the ongoing-guidance home widget as a clickable Material card. The widget's time left
 * flows through getTimeLeft into CoreFormatTools.formatDurationToDisplay, and the result is shown
 * beside a label. ComposableItem supplies the card, the click handling and the outer padding, then
 * delegates the inner layout to the ComposableItemContent extension. The theme's secondary color
 * is passed into that extension and tints each colored element.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calberio.core.R
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Home widget of the ongoing guidance: the time left of the current step, in seconds; a click
 * hands the hosting fragment to onGuidanceClicked.
 */
class GuidanceCard(
    private val timeLeftInSec: Int,
    val onGuidanceClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {

    /**
     * Widens the stored Int to Long for the duration formatter without changing the number, so 90
     * becomes 90L.
     */
    fun getTimeLeft(): Long = timeLeftInSec.toLong()

    /**
     * The Card overload that takes onClick is marked ExperimentalMaterialApi, so this opt-in is
     * needed to call it.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // The lambda captures the fragment given to this call, so a click hands that same host
        // fragment to onGuidanceClicked. The padding goes outside the card, not inside it.
        Card(onClick = { onGuidanceClicked(fragment) }, modifier = Modifier.padding(paddingValues)) {
            ComposableItemContent(MaterialTheme.colors.secondary)
        }
    }
}

@Composable
internal fun GuidanceCard.ComposableItemContent(color: Color) {
    ConstraintLayout(
        modifier = Modifier
            .padding(
                end = 16.dp,
            )
    ) {
        // Despite its name, message refers to the real-time icon, and box refers to the colored
        // circle.
        val (box, imageView, title, message, time) = createRefs()

        // This image has no links, so ConstraintLayout places it at the parent's top-start, and
        // the other elements are positioned relative to it.
        Image(
            modifier = Modifier
                .width(57.dp)
                .constrainAs(imageView) {},
            painter = painterResource(id = R.drawable.ripple_home_card_view),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color)
        )
        // All four edges are linked to the image, which centers the 24dp circle over the 57dp-wide
        // ripple image.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(color, CircleShape)
                .constrainAs(box) {
                    start.linkTo(imageView.start)
                    end.linkTo(imageView.end)
                    top.linkTo(imageView.top)
                    bottom.linkTo(imageView.bottom)
                }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_near_me_white_24dp),
                contentDescription = null,
                modifier = Modifier.padding(4.dp),
                tint = Color.White
            )
        }
        // The title spans from the image's end to the parent's end. Vertically it sits between the
        // image's top and the real-time icon's top, and it ellipsizes after two lines.
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(imageView.end)
                    end.linkTo(parent.end)
                    top.linkTo(imageView.top)
                    bottom.linkTo(message.top)
                },
            text = stringResource(id = R.string.tracking_ongoing_guidance),
            overflow = TextOverflow.Ellipsis,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 2,
        )
        // The real-time icon is pinned to the parent's bottom-start, independently of the ripple
        // image. It also serves as the anchor for the time text.
        Image(
            modifier = Modifier
                .constrainAs(message) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(id = R.drawable.ic_real_time),
            contentDescription = stringResource(id = com.calberio.homearoundme.widgets.R.string.guidance_widget_a11y_realtime),
            colorFilter = ColorFilter.tint(color)
        )

        // The time text starts 4dp after the real-time icon and is top-aligned with it. Its text
        // is the label, a space, and the formatted duration, cut to one ellipsized line.
        Text(
            modifier = Modifier
                .constrainAs(time) {
                    top.linkTo(message.top)
                    start.linkTo(message.end, 4.dp)
                    end.linkTo(parent.end)
                },
            text = stringResource(id = R.string.guiding_time_left) + " " + CoreFormatTools.formatDurationToDisplay(
                getTimeLeft(),
                LocalContext.current.resources
            ),
            overflow = TextOverflow.Ellipsis,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }
}
