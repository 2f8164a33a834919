/*
 * Two composables draw a full-width list card: a clickable one with a title, an optional subtitle
 * and caller-supplied slots on each side, and a loading placeholder with the same row layout,
 * where shimmer bars replace the text. Both use the same minimum height and inner padding, so a
 * placeholder and the loaded card share their height floor and content inset. In each, the middle
 * column gets weight(1f), so the slot content is measured first and the column takes whatever
 * width is left.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calberio.design.compose.ui.ComposeShimmerBrush

/**
 * This is a minimum, not a fixed height: two-line titles plus a subtitle still let the card grow
 * past 62dp.
 */
private val cardMinHeight = 62.dp
private val cardContentPadding = 12.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = CardItemDefaults.titleStyle(),
    subTitle: String? = null,
    subTitleStyle: TextStyle = MaterialTheme.typography.body1,
    elevation: Dp = 1.dp,
    shape: Shape = CardItemDefaults.shape(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    leftContent: @Composable RowScope.() -> Unit = {},
    rightContent: @Composable RowScope.() -> Unit = {},
) {
    // mergeDescendants makes accessibility services treat the title, subtitle and slot content as
    // one focusable node; the empty block adds no properties of its own.
    Card(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minHeight = cardMinHeight)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        shape = shape,
        elevation = elevation
    ) {
        Row(
            modifier = Modifier.padding(cardContentPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            leftContent()
            // Because of weight(1f), a long title wraps and then ellipsizes after two lines
            // instead of pushing rightContent off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleStyle
                )
                if (subTitle != null) {
                    // The explicit fontSize takes precedence over the size in subTitleStyle, so
                    // the style only supplies its other attributes, such as color or weight.
                    Text(
                        text = subTitle,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = subTitleStyle
                    )
                }
            }
            rightContent()
        }
    }
}

@Composable
fun CardItemShimmer(
    modifier: Modifier = Modifier,
    subTitle: Boolean = false,
    leftContent: @Composable () -> Unit = {},
    rightContent: @Composable () -> Unit = {},
) {
    // Unlike CardItem, this card has no click handler and insets its surface by 8.dp on every
    // side.
    Card(
        modifier = modifier
            .defaultMinSize(minHeight = cardMinHeight)
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(cardContentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leftContent()
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // A 16dp bar stands in for the title. When subTitle is true, a 1dp gap and a 12dp
                // bar follow, and each bar fills the column width.
                Spacer(
                    Modifier.background(ComposeShimmerBrush()).height(16.dp).fillMaxWidth()
                )
                if (subTitle) {
                    Spacer(Modifier.size(1.dp))
                    Spacer(
                        Modifier.background(ComposeShimmerBrush()).height(12.dp).fillMaxWidth()
                    )
                }
            }
            rightContent()
        }
    }
}
