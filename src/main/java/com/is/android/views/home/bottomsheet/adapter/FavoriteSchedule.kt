/*
 * Wraps a stored favorite schedule with its next departure and disruption details as a home list
 * item, with checks for identity and content against another HomeItem.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

data class FavoriteSchedule(
    val favoriteSchedule: IFavoriteSchedule<Any>,
    var nextDeparture: NextDeparturesResponse? = null,
    var disruptionCategory: String? = null,
    var disruptionCriticity: String? = null,
    override val cardOptions: CardOptions? = null
) : HomeItem() {
    /**
     * Identity rests only on the favorite's id, so new departure or disruption values still count
     * as the same item.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is FavoriteSchedule && favoriteSchedule.id == newItem.favoriteSchedule.id

    /**
     * True only when both timestamps are non-null and equal and both disruption fields match; a
     * null timestamp on either side gives false. cardOptions is not compared.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        if (newItem is FavoriteSchedule
            && nextDeparture?.timestamp != null
            && newItem.nextDeparture?.timestamp != null
            && nextDeparture?.timestamp == newItem.nextDeparture?.timestamp
            && disruptionCategory == newItem.disruptionCategory
            && disruptionCriticity == newItem.disruptionCriticity
        ) {
            true
        } else {
            false
        }
}
