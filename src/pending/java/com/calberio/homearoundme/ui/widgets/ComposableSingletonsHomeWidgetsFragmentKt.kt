/*
 * Holds composable lambdas as fields of a single object, so each lambda is built once and reused
 * wherever it is referenced. The first two draw fixed UI pieces: an "OK" label and a search prompt
 * row. The rest feed fixed sample data into the screen's composables, from a single section up to
 * the whole sheet content. Every callback in the sample data does nothing, and every fragment
 * factory returns an empty NavigationFragment.
 */
package com.calberio.homearoundme.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.homearoundme.R
import com.calberio.homearoundme.widgets.favorites.ui.Recent
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Header
import com.calberio.model.feature.homearoundme.PlaceHolderSection
import com.ncapdevi.fragnav.NavigationFragment

// Shared composable lambdas of the home widgets screen and its sample content
internal object `ComposableSingletons$HomeWidgetsFragmentKt` {

    /**
     * The RowScope receiver means this content can only be placed where a row-scoped slot is
     * expected. It shows the platform's built-in "OK" string.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    /**
     * The icon and label share one color resource, so the prompt reads as a single unit. The null
     * content description leaves the label text to carry the meaning.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(16.dp)) {
            Icon(
                painterResource(com.`is`.android.R.drawable.ic_search_black_24dp),
                null,
                tint = colorResource(R.color.bottom_sheet_search_color)
            )
            // A Spacer with only start padding adds an 8dp gap between the icon and the label.
            Spacer(Modifier.padding(start = 8.dp))
            Text(
                stringResource(com.calberio.core.R.string.home_search_bar_label),
                color = colorResource(R.color.bottom_sheet_search_color)
            )
        }
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        LazyColumn {
            // Adds one placeholder section with fixed text and a bike icon to the lazy list.
            placeholderSection(
                PlaceHolderSection(
                    R.drawable.icon_map_layer_bike,
                    StringResource("Placeholder description"),
                    StringResource("Placeholder!"),
                    "placeholder"
                ),
                true
            )
        }
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        LazyColumn {
            // The fragment factory builds a new anonymous NavigationFragment each time it is
            // called. The Recent item's two callbacks do nothing.
            dataSection(
                DataSection(listOf(Recent("1", "Recent", "Un \u00e9l\u00e9ment r\u00e9cent", {}, {}))),
                { object : NavigationFragment() {} }
            )
        }
    }

    /**
     * The header's action and the trailing lambda are both no-ops, so clicking has no effect.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        SectionHeader(
            Header(null, null, StringResource("Header!"), Header.Action(StringResource("Click")) {})
        ) {}
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        SearchBar({})
    }

    /**
     * Builds two header-to-sections pairs. The first header has an action and three identical
     * Recent items; the second header has no action and one placeholder. A freshly remembered list
     * state and the fixed flag and numbers are passed as given.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        HomeSheetContent(
            listOf(
                Header(null, null, StringResource("Header!"), Header.Action(StringResource("Click")) {}) to listOf(
                    DataSection(
                        listOf(
                            Recent("1", "Recent", "Un \u00e9l\u00e9ment r\u00e9cent", {}, {}),
                            Recent("1", "Recent", "Un \u00e9l\u00e9ment r\u00e9cent", {}, {}),
                            Recent("1", "Recent", "Un \u00e9l\u00e9ment r\u00e9cent", {}, {})
                        ),
                        false
                    )
                ),
                Header(null, null, StringResource("Placeholders"), null) to listOf(
                    PlaceHolderSection(
                        R.drawable.icon_map_layer_bike,
                        StringResource("Placeholder description"),
                        StringResource("Placeholder!"),
                        "placeholder"
                    )
                )
            ),
            rememberLazyListState(),
            true,
            24,
            3,
            {},
            {},
            {},
            { object : NavigationFragment() {} }
        )
    }
}
