/*
 * Builds the adapter rows for a board split into sub-networks. It first adds a favourites section
 * with one row per favourite line, carrying the favourite disruptions that name that line. It then
 * adds a header with the count of disrupted sub-networks against the total, and one row per
 * sub-network that the raw response reports as disrupted for the chosen present or future filter.
 * With a null response, only the favourites section is produced.
 */
package com.`is`.android.views.disruptions.states.factory

import android.graphics.drawable.LayerDrawable
import com.calberio.core.R
import com.calberio.design.R.drawable
import com.`is`.android.ISApp
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkSectionAdapterItem

class DisruptionsSubNetworkBoardStatesAdapterItemFactory {


    fun getAdapterItems(
        subNetworksLinesDisruptionsRaw: SubNetworksLinesDisruptionsRawResponse?,
        favLines: List<IFavoriteLine<Any>>?,
        favLinesDisruptions: List<LinesDisruption>?,
        disruptionFilterCurrent: Boolean
    ) : List<DisruptionsStatesAdapterInterface> {

        val context = ISApp.getAppContext()
        val disruptionsStatesAdapterItems = ArrayList<DisruptionsStatesAdapterInterface>()

        // The favourites section appears only for a non-empty list, and its rows come before any
        // sub-network rows.
        if (favLines?.isNotEmpty() == true) {
            disruptionsStatesAdapterItems.add(
                DisruptionsStatesSectionAdapterItem(
                    LayerDrawable(arrayOf(context.getCompatDrawable(drawable.ic_traffic_fav))),
                    context.getString(R.string.favorite_lines)
                )
            )

            favLines.forEach {
                val favoriteLine = FavoritesFactory.favoriteLineToLine(it)
                // When favLinesDisruptions is null this is null rather than empty, which differs
                // from the board factory, so the row receives null.
                val filteredLinesDisruptions = favLinesDisruptions?.filter { disruption -> disruption.containsLineId(it.id) }
                val item = DisruptionsStatesFavLineDisruptionsAdapterItem(
                        favoriteLine,
                        filteredLinesDisruptions,
                        disruptionFilterCurrent,
                        false
                )
                disruptionsStatesAdapterItems.add(item)
            }
        }

        subNetworksLinesDisruptionsRaw?.let {
            // The disrupted count and the rows below both use the same filter flag, so the header
            // number fits the list shown under it.
            val itemsDisrupted = it.getSubNetworksWithDisruptionCount(disruptionFilterCurrent)
            // The total counts every sub-network in the response, disrupted or not.
            val itemsTotal = it.subNetworks.size
            val headerItem = DisruptionsStatesSubNetworkSectionAdapterItem(itemsDisrupted, itemsTotal)
            disruptionsStatesAdapterItems.add(headerItem)

            // Rows follow the order in which the response returns the disrupted sub-networks.
            for (rawItem in it.getSubNetworksWithDisruption(disruptionFilterCurrent)) {
                val item = DisruptionsStatesSubNetworkDisruptionAdapterItem(rawItem)
                disruptionsStatesAdapterItems.add(item)
            }
        }

        return disruptionsStatesAdapterItems
    }
}
