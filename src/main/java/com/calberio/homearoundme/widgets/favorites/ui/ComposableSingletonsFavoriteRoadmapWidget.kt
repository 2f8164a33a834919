/*
 * Keeps two composable lambdas as object values, so each is created once and can be reused by
 * reference. The first draws an overflow icon. Its drawable and label come from the core resources
 * and its tint from the favorites module. The second builds four ModeLineItem entries and passes
 * them to FavoriteRoadmapWidget with placeholder texts and no-op click handlers. It then renders
 * the widget through ComposableItem with zero padding and a new NavigationFragment. Both lambdas
 * call composable resource readers, so they work only when invoked inside a composition.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.core.R
import com.calberio.homearoundme.widgets.favorites.R as FavoritesR
import com.calberio.model.core.data.transport.Modes
import com.ncapdevi.fragnav.NavigationFragment

object ComposableSingletonsFavoriteRoadmapWidget {
    /**
     * Internal, so only code in this module can use this icon lambda; its resources are looked up
     * again each time it composes.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
                painter = painterResource(R.drawable.ic_more_vert_black_24dp),
                contentDescription = stringResource(R.string.more_info),
                tint = colorResource(FavoritesR.color.home_button_color)
        )
    }
    /**
     * Nothing remembers the items list, so it is rebuilt on every recomposition. BUS is the only
     * entry with a Line, and BIKESHARING is the only one that passes value, so the other entries
     * take the constructor default for value.
     */
    val `lambda-2`: @Composable () -> Unit = {
        val items =
                listOf(
                        FavoriteRoadmapWidget.ModeLineItem(mode = Modes.CAR, lines = emptyList()),
                        FavoriteRoadmapWidget.ModeLineItem(
                                mode = Modes.BUS,
                                lines =
                                        listOf(
                                                FavoriteRoadmapWidget.ModeLineItem.Line(
                                                        coloururl = "#00000",
                                                        textcoloururl = "#FFFFF",
                                                        sname = "12",
                                                        imageName = ""
                                                )
                                        )
                        ),
                        FavoriteRoadmapWidget.ModeLineItem(
                                mode = Modes.BIKESHARING,
                                lines = emptyList(),
                                value = "3 km"
                        ),
                        FavoriteRoadmapWidget.ModeLineItem(mode = Modes.TRAIN, lines = emptyList())
                )
        FavoriteRoadmapWidget(
                        departure = "10 allée des Tilleuls, 00000 Sampleville",
                        arrival = "10 allée des Tilleuls, 00000 Sampleville",
                        departureDate = "Départ à 12h45 le 23/02/2019",
                        modeItems = items,
                        onFavoriteClicked = {},
                        onMoreActionFavoriteClicked = {}
                )
                .ComposableItem(paddingValues = PaddingValues(0.dp, 0.dp), navigationFragment = NavigationFragment())
    }
}
