/*
 * Draws a full-screen menu: decorative images stacked behind a scrolling list of menu items, with
 * an optional environment badge button after the last item. The Box paints its children in
 * declaration order, so each image covers the ones before it and the list, declared last, sits
 * above all of them. No state is held here; taps are reported only through the two callback
 * parameters.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.calberio.menu.R
import com.calberio.model.menu.MenuItem
import com.`is`.android.sharedextensions.getCompatDrawable

/**
 * Callers supply the items and the optional environment name; a null name or an empty list hides
 * the badge entirely.
 */
@Composable
fun DefaultMenuContent(
    items: List<MenuItem>,
    environmentName: String?,
    modifier: Modifier = Modifier,
    onMenuItemClicked: (MenuItem) -> Unit,
    onDeveloperBadgeClicked: () -> Unit
    ) {

    // Child order inside this Box is the drawing order, so reordering these calls changes which
    // layer covers which.
    Box(modifier = modifier.fillMaxSize()) {
        // FillBounds stretches the background to the Box's full size, ignoring the drawable's
        // aspect ratio.
        Image(
            painter = rememberDrawablePainter(drawable = LocalContext.current.getCompatDrawable(R.drawable.img_background_menu)),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.TopStart)
        )

        Image(
            painter = rememberDrawablePainter(drawable = LocalContext.current.getCompatDrawable(R.drawable.img_menu_foreground)),
            contentDescription = null,
            contentScale = ContentScale.None, // allow the image to be drawn at its full size
            modifier = Modifier.align(Alignment.BottomEnd)
        )

        // Anchored at the same bottom-end corner as the previous image and drawn over it.
        Image(
            painter = rememberDrawablePainter(
                drawable = LocalContext.current.getCompatDrawable(
                    R.drawable.ic_bg_menu_bottom_logo
                )
            ),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier

                .align(Alignment.BottomEnd)
        )

        // A 180dp strip across the top, painted over the earlier images but under the list.
        Image(
            painter = rememberDrawablePainter(
                drawable = LocalContext.current.getCompatDrawable(
                    R.drawable.bg_mask_menu_fragment
                )
            ),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .align(Alignment.TopStart),
        )

        // The bottom padding adds 48dp of empty space after the last row, whether or not the badge
        // is shown.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 48.dp),
        ) {
            // Keys come from item ids, so ids must be unique within the list; Compose's lazy list
            // rejects duplicate keys. Each row also receives the following item, which is null for
            // the last row: with 3 items, index 2 gets getOrNull(3) = null.
            items(
                count = items.size,
                key = { items[it].id },
                itemContent = { index ->
                    MenuElement(
                        item = items[index],
                        nextItem = items.getOrNull(index + 1),
                        divideBetweenItems = true,
                        showArrow = true,
                        requestedCardHeight = 72.dp,
                        sideMargin = 12.dp,
                        onMenuItemClicked = onMenuItemClicked
                    )
                }
            )

            // The badge appears only when the list has at least one item and an environment name
            // was given.
            if (items.isNotEmpty()) {
                environmentName?.let { name ->
                    item {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The theme's error colour makes the badge stand out; tapping it calls
                            // onDeveloperBadgeClicked and passes no argument.
                            Button(
                                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.error),
                                onClick = { onDeveloperBadgeClicked() }
                            ) {
                                Text(text = name)
                            }
                        }
                    }
                }
            }
        }
    }
}
