/*
 * Builds the default search suggestions: favorite places first, then recent places, each section
 * under its own header and narrowed by an optional case-sensitive substring filter. invoke loads
 * both sources from the repository, either live or cached. It maps the favorites first, then
 * passes the growing result into recentToSearchItems, which drops recents already present as
 * favorites. The hasNewFavoritePlaces flag is copied into a field during invoke, and the name and
 * description helpers read it, so it must be set before any mapping happens.
 */
package com.calberio.search.domain

import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

class DefaultGetDefaultSearchItemsUseCase(private val placeRepository: PlaceRepository) : GetDefaultSearchItemsUseCase {

    /**
     * Overwritten by each invoke call; only getFavoriteName and getFavoriteDescription read it.
     */
    private var hasNewFavoritePlaces: Boolean = false

    private fun favoriteToSearchItems(favoritePlaces: List<IFavoritePlace<Any>>, filter: String?): List<SearchItem> = mutableListOf<SearchItem>().apply {
        // The header is added only when the filtered list is non-empty, so a filter that matches
        // no favorites produces no favorite section at all.
        filterList(favoritePlaces, filter).takeIf { favoritePlaces -> favoritePlaces.isNotEmpty() }?.let { places ->
            add(SearchItem.Header("FavoriteHeader", R.string.favorites))
            places.forEach { place ->
                add(
                    SearchItem.Place(
                            id = place.getId(),
                            name = getFavoriteName(place),
                            description = getFavoriteDescription(place),
                            city = place.city,
                            postalCode = place.postCode,
                            latLng = LatLng(place.position.latitude, place.position.longitude),
                            type = place.getType().name,
                            brand = null,
                            placeType = runCatching { SearchPlace.PlaceType.valueOf(place.getType().name) }.getOrElse { SearchPlace.PlaceType.ADDRESS },
                            icon = when (place.picto) {
                                // HOME and WORK get their own icons; any other picto value falls
                                // to FAVORITE_OTHER.
                                FavoritePlace.Icon.HOME -> SearchItem.Place.Icon.FAVORITE_HOME
                                FavoritePlace.Icon.WORK -> SearchItem.Place.Icon.FAVORITE_WORK
                                else -> SearchItem.Place.Icon.FAVORITE_OTHER
                            },
                            canBeDeleted = place.isCanBeDeleted,
                            context = SearchItem.Place.Context.Favorite(
                                    id = place.getFavoriteId(),
                                    name = place.getLabel()
                            ),
                            // Unknown or unparsable modes are logged and skipped
                            modes = place.modes?.mapNotNull { mode ->
                                try {
                                    Modes.fromEnumNullable(mode)
                                } catch (e: Exception) {
                                    // The tag is the simple name of String, not of this class, and
                                    // the log message is the raw mode value.
                                    Timber.tag(String::class.simpleName ?: "Unknown").e(e, mode)
                                    null
                                }
                            } ?: emptyList()
                    )
                )
            }
        }
    }.toList()

    /**
     * A null filter returns the list unchanged; otherwise only places whose label contains the
     * filter, compared case-sensitively, are kept, in their original order.
     */
    private fun filterList(places: List<IFavoritePlace<Any>>, filter: String?) = filter?.let { filterNotNull ->
        mutableListOf<IFavoritePlace<Any>>().apply {
            places.map { if (it.label.contains(filterNotNull)) add(it) }
        }.toList()
    } ?: places

    private fun filterSearchPlace(places: List<SearchPlace>, filter: String?) = filter?.let { filterNotNull ->
        mutableListOf<SearchPlace>().apply {
            places.map { if (it.name.contains(filterNotNull)) add(it) }
        }.toList()
    } ?: places

    /**
     * Returns "city (postCode)" when both are present and just the city when the post code is
     * null. It returns null whenever city is null, even if a post code exists; e.g. "Lyon" and
     * "69001" give "Lyon (69001)".
     */
    private fun getCityAndPostCode(place: IFavoritePlace<Any>) = place.city?.let { city ->
            place.postCode?.let { postCode ->
                "$city ($postCode)"
            } ?: city
        }

    /**
     * When the flag is set, or for HOME and WORK favorites, the address name and city part are
     * joined with ", " after nulls are skipped, so if both are null the result is an empty string
     * rather than null. Other favorites get only the city part, which may be null.
     */
    private fun getFavoriteDescription(place: IFavoritePlace<Any>): String? {
        return if (hasNewFavoritePlaces) {
            listOfNotNull(place.getAddressName(), getCityAndPostCode(place)).joinToString()
        } else {
            if (place.picto == FavoritePlace.Icon.WORK || place.picto == FavoritePlace.Icon.HOME) {
                listOfNotNull(place.addressName, getCityAndPostCode(place)).joinToString()
            } else {
                getCityAndPostCode(place)
            }
        }
    }

    /**
     * The label is shown when the flag is set or the favorite is HOME or WORK; otherwise the
     * address name is shown.
     */
    private fun getFavoriteName(place: IFavoritePlace<Any>) = if (hasNewFavoritePlaces) {
        place.getLabel()
    } else {
        if (place.picto == FavoritePlace.Icon.WORK || place.picto == FavoritePlace.Icon.HOME) {
            place.label
        } else {
            place.getAddressName()
        }
    }

    private fun recentToSearchItems(places: List<SearchPlace>, filter: String?, favorites: MutableList<SearchItem>): List<SearchItem> = mutableListOf<SearchItem>().apply {
        // Drops any recent place whose id matches an item already in favorites, header items
        // included, before the filter is applied.
        val recentList = places.fold(mutableListOf<SearchPlace>()) { acc, searchPlace ->
            val existingItem = favorites.find { it.id == searchPlace.id }
            if (existingItem == null) {
                acc.add(searchPlace)
            }
            acc
        }
        filterSearchPlace(recentList, filter).run {
            takeIf { isNotEmpty() }?.let {
                // The header appears only if at least one recent place survives deduplication and
                // filtering. Places for which toSearchPlace returns null are skipped, but the
                // header stays.
                add(SearchItem.Header("RecentSearch", R.string.lines_title_recent_line))
                forEach { searchPlace ->
                    searchPlace.toSearchPlace()?.let {
                        add(it.copy(context = SearchItem.Place.Context.Recent))
                    }
                }
            }
        }
    }.toList()

    override suspend operator fun invoke(filter: String?, cached: Boolean, hasNewFavoritePlaces: Boolean): Result<List<SearchItem>> {
        this.hasNewFavoritePlaces = hasNewFavoritePlaces
        val listOfFavoritesSearchItems = mutableListOf<SearchItem>()
        val resultFavorites = if (!cached) {
            placeRepository.getFavoriteItems()
        } else {
            placeRepository.getCachedFavoriteItems()
        }
        // A non-Success favorites result is skipped silently, so the recents are then shown
        // without deduplication.
        if (resultFavorites is Result.Success) {
            listOfFavoritesSearchItems.addAll(favoriteToSearchItems(resultFavorites.data, filter))
        }

        val resultRecentItems = if (!cached) {
            placeRepository.getRecentPlaceItems()
        } else {
            placeRepository.getCachedRecentPlaceItems()
        }
        if (resultRecentItems is Result.Success) {
            listOfFavoritesSearchItems.addAll(recentToSearchItems(resultRecentItems.data, filter, listOfFavoritesSearchItems))
        }
        // Always returns Success, even when both loads fail, in which case the list is empty.
        return Result.Success(listOfFavoritesSearchItems.toList())
    }
}
