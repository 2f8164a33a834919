/*
 * Holds the state of the disruption board screen: favorite and general entry lists, the selectable
 * views with the one shown, and flags for loading, load errors and a pending favorite deletion.
 */
package com.calberio.feature.schedules.disruptions.board.data

import com.calberio.feature.schedules.disruptions.board.components.FavoriteLineDisruptionInfo
import com.calberio.feature.schedules.disruptions.board.components.FavoriteLineInfo
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.model.core.data.type.StringResource

data class DisruptionBoard(
    val favorites: List<Entry>,
    val entries: List<Entry>,
    val views: List<CurrentBoardView> = listOf(CurrentBoardView.Active, CurrentBoardView.Future),
    val activeState: CurrentBoardView,
    val loading: Boolean = false,
    val confirmFavoriteDeletion: String? = null,
    val hadErrorWhileLoading: Boolean = false,
) {
    /**
     * Entry is sealed, so a when over its rows can cover every kind without an else branch.
     */
    sealed class Entry {
        data class Favorite(val line: FavoriteLineInfo, val disruptions: List<FavoriteLineDisruptionInfo>, val loading: Boolean = false) :
            Entry()

        data class ShortList(val lines: List<BoardLineItem>) : Entry()
        data class Title(val title: StringResource) : Entry()
        object NoFavorites : Entry()
        object Loading : Entry()
    }
}
