/*
 * Draws the menu screen as a scrolling list of menu entries over a fixed logo in the bottom-end
 * corner. Each entry is passed to MenuElement along with the entry after it. After the entries
 * comes a footer row with the app version and, when an environment name is given, a badge button.
 * Clicks on entries and on the badge are passed straight to the caller's callbacks. No state is
 * kept here.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.calberio.menu.R
import com.calberio.model.menu.MenuItem

@Composable
fun MaasMenuContent(
    items: List<MenuItem>,
    appVersion: String,
    environmentName: String?,
    modifier: Modifier = Modifier,
    onMenuItemClicked: (MenuItem) -> Unit,
    onDeveloperBadgeClicked: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The logo is declared before the list, so the list draws on top of it and scrolls over
        // it. The logo itself never moves.
        AsyncImage(
            model = R.drawable.ic_bg_menu_bottom_logo,
            contentDescription = null,
            modifier = Modifier
                .width(160.dp)
                .align(Alignment.BottomEnd)
                .padding(12.dp)
        )

        // The 48.dp bottom content padding adds empty space after the footer, so the footer can
        // scroll up past the bottom edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(bottom = 48.dp)
        ) {
            // getOrNull gives null for the last entry: with 3 items, index 2 asks for index 3 and
            // gets null instead of throwing.
            itemsIndexed(items) { index, menuItem ->
                MenuElement(
                    item = menuItem,
                    nextItem = items.getOrNull(index + 1),
                    divideBetweenItems = false,
                    showArrow = false,
                    requestedCardHeight = 56.dp,
                    sideMargin = 24.dp,
                    onMenuItemClicked = onMenuItemClicked
                )
            }

            // With an empty list the footer is left out too, so neither the version nor the badge
            // is shown.
            if (items.isNotEmpty()) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = appVersion,
                            modifier = Modifier.alpha(0.5f),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center
                        )
                        // A null environmentName hides the badge, leaving only the version text
                        // centred in the row.
                        if (environmentName != null) {
                            // The badge uses the theme's error colour, and tapping it only calls
                            // onDeveloperBadgeClicked.
                            Button(
                                onClick = onDeveloperBadgeClicked,
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = MaterialTheme.colors.error
                                )
                            ) {
                                Text(text = environmentName)
                            }
                        }
                    }
                }
            }
        }
    }
}
