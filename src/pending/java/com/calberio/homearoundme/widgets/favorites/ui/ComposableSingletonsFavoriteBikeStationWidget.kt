/*
 * Keeps two composable lambdas as object values: an overflow icon and a populated
 * FavoriteBikeStationWidget. The second wraps two InformationBox entries in flowOf, one on a green
 * real-time background and one on black. That flow emits the single list once and completes, so
 * the widget shows one fixed state and the no-op onRefresh cannot change it. The widget is then
 * drawn through ComposableItem with empty padding and a new NavigationFragment.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.calberio.homearoundme.widgets.favorites.R as FavoritesR
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.flowOf

object ComposableSingletonsFavoriteBikeStationWidget {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
                painter = painterResource(R.drawable.ic_more_vert_black_24dp),
                contentDescription = stringResource(R.string.more_info),
                tint = colorResource(FavoritesR.color.home_button_color)
        )
    }
    /**
     * The unnamed first and fifth arguments compile only because they sit at their declared
     * positions, so reordering the parameters of FavoriteBikeStationWidget breaks this call.
     * null.toString() passes the four-letter text "null", not a null reference.
     */
    val `lambda-2`: @Composable () -> Unit = {
        val uiItems =
                flowOf(
                        listOf(
                                InformationBox(
                                        title = StringResource("Vélos libres"),
                                        subtitle = StringResource("3 vélos"),
                                        backgroundResource = ColorResource(DesignR.color.real_time_green)
                                ),
                                InformationBox(
                                        title = StringResource("Places libres"),
                                        subtitle = StringResource("18 places"),
                                        backgroundResource = ColorResource(DesignR.color.black)
                                ),
                        )
                )
        FavoriteBikeStationWidget(
                        "Vélo’v",
                        title = StringResource("Station de vélo"),
                        dashBoardUUID = null.toString(),
                        subtitle = "Paul Bert / Garibaldi",
                        uiItems,
                        onRefresh = {},
                        onClick = {}
                )
                .ComposableItem(paddings = PaddingValues(), navigator = NavigationFragment())
    }
}
