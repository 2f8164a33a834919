/*
 * Draws one row of a home-screen widget list: an optional circular icon on the left, a one-line
 * title with an optional grey subtitle in the middle, and at most one action at the end. Each
 * optional part is shown only when its nullable parameters are set. The end slot shows either a
 * more-options icon or an outlined button with a custom label, and it picks more-options when both
 * are given. The row holds no state. Clicks go straight to the caller's lambdas.
 */
package com.calberio.design.compose.homewidgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.core.R
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.type.StringResource

/**
 * Only a null leftIconTintColor has a default, which is white. A null leftIconDescription leaves
 * the icon without a content description.
 */
@Composable
fun HomeWidgetRow(
    title: StringResource,
    leftIconRes: Int?,
    leftIconTintColor: Color?,
    leftIconBackgroundColor: Color?,
    leftIconDescription: String?,
    modifier: Modifier = Modifier,
    subTitle: StringResource? = null,
    onMoreOptionsClicked: (() -> Unit)? = null,
    customActionName: StringResource? = null,
    onCustomActionClicked: (() -> Unit)? = null
) {
    // The row's texts are dark: it lies on the surface colour, over the home sheet's primary colour.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .padding(vertical = 2.dp)
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the drawable and its background colour are needed. For example, an icon with a null
        // background colour draws no icon at all, and the text then starts 16dp in, from the row's
        // 8dp start padding plus the spacer's 8dp.
        if (leftIconRes != null && leftIconBackgroundColor != null) {
            // The padding comes before the background, so the circle is painted only over the 32dp
            // icon area inside a 48dp slot. The circle's diameter therefore equals the icon's
            // size.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .background(shape = CircleShape, color = leftIconBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = leftIconRes),
                    contentDescription = leftIconDescription,
                    tint = leftIconTintColor ?: Color.White,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
        Spacer(modifier = Modifier.padding(start = 8.dp))
        // weight(1f) gives the texts all the width left after the icon, spacers and end action.
        // Long text is cut off with an ellipsis and does not push the action out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title.stringResource(),
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // With no subtitle, the title is the only text in the column. The row's vertical
            // centring then places it in the middle.
            if (subTitle != null) {
                Text(
                    text = subTitle.stringResource(),
                    color = Color(0xFF666666),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // padding(8.dp) works on all sides, so this spacer takes a 16dp-wide gap. It stays even
        // when no end action follows.
        Spacer(Modifier.padding(8.dp))
        // If both callbacks are set, this branch wins and the custom button is never shown. The
        // custom button also needs its label; with a callback but no label, the end slot stays
        // empty.
        if (onMoreOptionsClicked != null) {
            IconButton(
                onClick = { onMoreOptionsClicked() }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_more_vert_black_24dp),
                    contentDescription = stringResource(id = R.string.more_info),
                    tint = colorResource(id = R.color.home_button_color)
                )
            }
        } else if (onCustomActionClicked != null && customActionName != null) {
            // The border and text share home_button_color, so the button matches the more-options
            // icon tint. A long label wraps within its width, leaving the title its room.
            OutlinedButton(
                modifier = Modifier.widthIn(max = 160.dp).padding(end = 8.dp),
                onClick = { onCustomActionClicked() },
                border = BorderStroke(1.dp, colorResource(id = R.color.home_button_color)),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(id = R.color.home_button_color)
                ),
            ) {
                // This 8dp padding is added on top of the button's default content padding, which
                // widens the label's inner margin inside the 160dp cap.
                Text(
                    text = customActionName.stringResource(),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                )
            }
        }
    }
}
