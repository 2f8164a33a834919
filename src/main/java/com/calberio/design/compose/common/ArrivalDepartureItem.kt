/*
 * Draws a vertical route marker, with a departure icon at the top, a dashed line below it and an
 * arrival icon under that, and places the departure and arrival texts to its right, each centered
 * vertically on its own icon. Inside the ConstraintLayout, the dashed line and the arrival icon
 * hang below the departure icon and are centered on its horizontal span. The optional tint colors
 * both icons and the line. Without it, the icons keep their drawable colors and the line uses the
 * theme's onSurface. lineHeight sets the gap between the two icons.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calberio.design.R

@Composable
fun ArrivalDepartureItem(
    departureText: String,
    arrivalText: String,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    lineHeight : Dp = 32.dp,
    arrivalTextStyle: TextStyle = LocalTextStyle.current,
    departureTextStyle: TextStyle = LocalTextStyle.current
) {

    ConstraintLayout(
        modifier = modifier
    ) {
        // Destructuring assigns the five references in this order, and each is bound by exactly
        // one constrainAs below.
        val (iconFromRef, iconDashedLine, iconToRef, departureTextRef, arrivalTextRef) = createRefs()
        //Icons
        Image(
            painterResource(id = R.drawable.ic_place_departure_outlined),
            contentDescription = stringResource(id = R.string.arrival_departure_a11y_departure),
            modifier = Modifier
                .size(18.dp)
                .constrainAs(iconFromRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )

        Box(
            modifier = Modifier
                .width(18.dp)
                .height(lineHeight)
                .constrainAs(iconDashedLine) {
                    // Linking start and end to the departure icon's edges centers this 18dp box on
                    // the 18dp icon, so the line runs down the same column.
                    linkTo(iconFromRef.start, iconFromRef.end)
                    top.linkTo(iconFromRef.bottom)
                },
            contentAlignment = Alignment.Center
        ) {
            // The theme fallback is used only for the line; with no tint the icons get no color
            // filter at all.
            val lineColor = tint ?: MaterialTheme.colors.onSurface
            // The Canvas has no width, so the centering Box places its zero-width area at the
            // box's middle, and x = 0 in drawLine is that center. The line is inset 10px from each
            // end: at 64px height it runs from 10 to 54, in 10px dashes with 5px gaps.
            Canvas(
                modifier = Modifier
                    .fillMaxHeight(),
                onDraw = {
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, 10.0f),
                        end = Offset(0f, size.height - 10),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f),
                        strokeWidth = 5f
                    )
                }
            )
        }
        Image(
            painterResource(id = R.drawable.ic_place_arrival),
            contentDescription = stringResource(id = R.string.arrival_departure_a11y_arrival),
            modifier = Modifier
                .size(24.dp)
                .constrainAs(iconToRef) {
                    // This 24dp icon is centered on the 18dp departure icon's span, so it
                    // overhangs by 3dp on each side.
                    linkTo(iconFromRef.start, iconFromRef.end)
                    top.linkTo(iconDashedLine.bottom)
                },
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
        //Texts
        Text(
            text = departureText,
            modifier = Modifier.constrainAs(departureTextRef) {
                // Both texts start 12dp after the wider arrival icon's end, so they share one left
                // edge. The top/bottom linkTo centers each text vertically on its icon.
                start.linkTo(iconToRef.end, 12.dp)
                linkTo(iconFromRef.top, iconFromRef.bottom)
            },
            style = departureTextStyle
        )

        Text(
            text = arrivalText,
            modifier = Modifier.constrainAs(arrivalTextRef) {
                start.linkTo(iconToRef.end, 12.dp)
                linkTo(iconToRef.top, iconToRef.bottom)
            },
            style = arrivalTextStyle
        )
    }
}
