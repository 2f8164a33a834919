/*
 * Fetches places for a search query and turns them into one flat list of SearchItem rows. The
 * caller's default items come first, followed by remote places that are not already among them.
 * Those remote places are either grouped under one header per place type or placed under a single
 * header, chosen by a network layout flag. Places that fail conversion are logged and dropped, and
 * a repository error is passed through unchanged.
 */
package com.calberio.search.domain

import android.content.res.Resources
import androidx.annotation.StringRes
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.search.data.SearchPlace
import com.calberio.model.search.data.SearchPlace.PlaceType
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace
import logging.LogHelper
import com.calberio.core.R as CoreR

internal class GetSearchItemsRemoteUseCase(
    private val placeRepository: PlaceRepository,
    private val res: Resources,
    private val appNetworkManager: AppNetworkManager,
) {

    suspend operator fun invoke(
        defaultPlaces: List<SearchItem>,
        search: String,
        limit: Int = 10
    ): Result<List<SearchItem>> {
        // The limit goes straight to the repository. On error, the same Result.Error is returned
        // and defaultPlaces are not part of the result.
        return when (val remotePlaces: Result<List<SearchPlace>> = placeRepository.getPlaces(search, limit)) {
            is Result.Success -> {
                val sections = sectionPlaces(
                    defaultPlaces,
                    remotePlaces.data,
                    appNetworkManager.network.layouts.useSectionsInPlacesSearch
                )
                return Result.Success(sections)
            }

            is Result.Error -> remotePlaces
        }
    }

    private fun sectionPlaces(
        defaultPlaces: List<SearchItem>,
        places: List<SearchPlace>,
        useSections: Boolean,
    ): List<SearchItem> {
        return if (useSections) {
            addSections(defaultPlaces, places)
        } else {
            noSections(defaultPlaces, places)
        }
    }

    private fun addSections(
        defaultPlaces: List<SearchItem>,
        places: List<SearchPlace>
    ): List<SearchItem> {
        val items = mutableListOf<SearchItem>()
        // Each comma-separated name must match a PlaceType constant exactly, or valueOf throws and
        // the whole call fails. The resource is read again on every call.
        val order = getSearchOrder(res).split(",").map { PlaceType.valueOf(it) }
        // Drops remote places whose id equals the id of any default item, so an entry is not
        // listed twice.
        val placesWithoutHistory = places.filter { place ->
            place.id !in defaultPlaces.map { it.id }
        }.toMutableList()

        // Types missing from order get index -1 and sort first. For example, with order
        // ADDRESS,STOPAREA, places typed STOPAREA, ADDRESS, CITY sort to CITY, ADDRESS, STOPAREA.
        // groupBy keeps that first-seen order, so the sections follow it.
        val placesGrouped: MutableMap<PlaceType, List<SearchPlace>> = placesWithoutHistory
            .sortedBy { order.indexOf(it.place) }
            .groupBy { it.place }.toMutableMap()

        // History places whose type has no remote result still get an (empty) section
        defaultPlaces.forEach { item ->
            if (item is SearchItem.Place && item.type !in placesGrouped.keys.map { it.name }) {
                val placeType = try {
                    PlaceType.valueOf(item.type)
                } catch (e: Exception) {
                    // An unrecognised history type falls back to ADDRESS; if ADDRESS already has
                    // results, they are kept.
                    PlaceType.ADDRESS
                }
                // getOrPut appends new keys after the remote groups, so these empty sections come
                // last and show a header with no places.
                placesGrouped.getOrPut(placeType) { emptyList() }
            }
        }

        // Default items always lead the list, ahead of every header.
        items += defaultPlaces

        placesGrouped.forEach { (listType, list) ->
            val header = SearchItem.Header(listType.name, listType.toTitle())
            items += header
            // Conversion failures are logged with the raw place and skipped, so a header may stay
            // with fewer rows or none.
            items += list.mapNotNull {
                try {
                    it.toSearchPlace()
                } catch (exception: Exception) {
                    LogHelper.logError(exception, Timber.Forest, SearchPlace::class.simpleName ?: "Unknown", it)
                    null
                }
            }
        }

        return items
    }

    private fun noSections(
        defaultPlaces: List<SearchItem>,
        places: List<SearchPlace>
    ): List<SearchItem> {
        val noHistory = places.filter { place -> place.id !in defaultPlaces.map { it.id } }
        // The single header is added even when no remote place is left, using the address title.
        return defaultPlaces + SearchItem.Header(
            NO_SECTION,
            CoreR.string.sections_search_address
        ) + noHistory.mapNotNull {
            try {
                it.toSearchPlace()
            } catch (exception: Exception) {
                LogHelper.logError(exception, Timber.Forest, SearchPlace::class.simpleName ?: "Unknown", it)
                null
            }
        }
    }

    private fun getSearchOrder(res: Resources): String = res.getString(R.string.search_order)

    @StringRes
    private fun PlaceType.toTitle(): Int {
        return when (this) {
            PlaceType.STOPAREA, PlaceType.STOPPLACE -> CoreR.string.sections_search_stop
            PlaceType.ADDRESS -> CoreR.string.sections_search_address
            PlaceType.PARK -> CoreR.string.sections_search_parks
            PlaceType.PARKANDRIDE -> CoreR.string.sections_search_parkandride
            PlaceType.RIDESHARINGPARK -> CoreR.string.sections_search_ridesharingpark
            PlaceType.CITY -> CoreR.string.sections_search_city
            PlaceType.SITE -> CoreR.string.sections_search_site
            PlaceType.COMPANYPLACE, PlaceType.COMPANY -> CoreR.string.sections_search_company
            PlaceType.BIKESHARINGSTATION -> CoreR.string.sections_search_bike
            PlaceType.CARSHARING -> CoreR.string.sections_search_carsharing
            PlaceType.EXTERNAL_LOCATION, PlaceType.EXTERNAL -> CoreR.string.sections_search_external
            PlaceType.POINTOFSALE -> CoreR.string.point_of_sale
            PlaceType.POINTOFINTEREST -> CoreR.string.poi_places
            PlaceType.SECUREBIKEPARK -> CoreR.string.secure_bike_park
        }
    }

    private companion object {
        const val NO_SECTION = "NoSection"
    }
}
