/*
 * Keeps three composable lambdas as object values: an overflow icon, a FavoriteSchedulesWidget
 * built from fixed strings, and a NextDepartureRowItem given no departure. The widget's nextFlow
 * is an empty flow builder, which completes without emitting, so no departure ever arrives from
 * it.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.core.R
import com.calberio.homearoundme.widgets.favorites.R as FavoritesR
import com.calberio.model.core.data.transport.Modes
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.flow

object ComposableSingletonsFavoriteSchedulesWidget {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_more_vert_black_24dp),
            contentDescription = stringResource(R.string.more_info),
            tint = colorResource(FavoritesR.color.home_button_color)
        )
    }
    /**
     * The unnamed sixth argument, an empty string, is legal only because it keeps its declared
     * position between real_time and direction.
     */
    val `lambda-2`: @Composable () -> Unit = {
        FavoriteSchedulesWidget(
            identifier = "12",
            mode = Modes.AERIALLIFT,
            stopPointIdentifier = "44",
            color = "#000",
            real_time = "4",
            "",
            direction = "Direction",
            title = "Title",
            nextFlow = flow { },
            onRefresh = { },
            onClick = { }
        ).ComposableItem(paddings = PaddingValues(), navigator = NavigationFragment())
    }
    /**
     * Renders the row on its own with nextDeparture set to null, independent of any widget or
     * flow.
     */
    val `lambda-3`: @Composable () -> Unit = {
        NextDepartureRowItem(nextDeparture = null)
    }
}
