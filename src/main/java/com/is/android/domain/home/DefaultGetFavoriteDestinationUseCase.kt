/*
 * Builds the home screen's favourite-places section as a flow, merging stored favourite places
 * with recent search history into one list of widget items. invoke streams the repository's
 * places, keeps only responses that carry data, and re-emits them each time activeForUpdates
 * emits. It then combines them with the history into a DataSection. Each section starts with a
 * home and a work entry, either set or unset, then fills the remaining slots up to
 * maxFavoritesCount with other favourites and, if room is left, with recent places after a
 * divider. The item builders attach click and bottom-sheet menu handlers that track events through
 * sdkTagManager and pass navigation, reordering, editing and deletion to favoriteAction,
 * reorderUpAction, editAction, deleteAction and related functions.
 */
package com.`is`.android.domain.home

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature.HomeAroundMe
import com.calberio.core.util.goTo
import com.calberio.core.util.hasFeature
import com.calberio.feature.interop.instantbase.favorites.GetFavoriteDestinationUseCase
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryAsFlowUseCase
import com.calberio.homearoundme.widgets.favorites.ui.Divider
import com.calberio.homearoundme.widgets.favorites.ui.Favorite
import com.calberio.homearoundme.widgets.favorites.ui.Recent
import com.calberio.homearoundme.widgets.favorites.ui.UnsetFavorite
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.model.feature.homearoundme.WidgetItem
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Acts both as the favourite-destination use case and as the widget data provider for the panel
 * named by provides. The repository, the history-deletion use case and the tag manager are
 * internal, so they are visible across the module.
 */
class DefaultGetFavoriteDestinationUseCase(
    internal val favoriteRepository: FavoriteRepository,
    private val searchHistory: GetSearchHistoryAsFlowUseCase,
    internal val deleteSearchHistory: DeleteSearchHistoryUseCase,
    internal val sdkTagManager: SDKTagManager,
) : GetFavoriteDestinationUseCase,
    WidgetDataProvider {

    /**
     * Identifies the home panel this provider feeds.
     */
    override val provides: HomePanelsV2 get() = HomePanelsV2.FAVOURITE_PLACES

    /**
     * Total slot count, including the two fixed home and work entries. Any value below 3 leaves
     * room for nothing else, but home and work are still shown.
     */
    var maxFavoritesCount: Int = DEFAULT_MAX_FAVORITES_COUNT

    override operator fun invoke(
        activeForUpdates: Flow<Boolean>,
    ): Flow<Section> {
        // With Store's cached request and refresh = true, the stored list is emitted first and a
        // fresh fetch follows.
        val favoritePlaces = favoriteRepository.favoritePlaces.stream(StoreRequest.cached(Unit, refresh = true))
        // Loading responses carry no data and would map to an empty list, briefly clearing the
        // widget; dropping them keeps the last real list until data arrives.
        val filteredPlaces = favoritePlaces.filter { response -> response !is StoreResponse.Loading }
        // The outer combine emits only after both the places and the history have emitted once,
        // then again on every later emission of either.
        return combine(
            // An error carries no data either (the fetcher's NoDataException for a user not signed
            // in comes after the stored list): it keeps the stored list shown.
            filteredPlaces.mapNotNull { response -> response.dataOrNull() }
                .combine(activeForUpdates) { places, _ -> places }
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO),
            searchHistory(),
            ) { places, poisHistory ->
            val list = mutableListOf<WidgetItem>()

            // Read once per emission, so a change to maxFavoritesCount takes effect only when the
            // next places or history value arrives.
            val maxCount = maxFavoritesCount
            // The second value is the raw HOME place whenever one exists, even if it failed to
            // convert. That way it is still removed from the user favourites below.
            val (favoriteItem, homeFavorite) = makeHomeFavorite(places)
            list.add(favoriteItem)
            val (workFavoriteItem, workFavorite) = makeWorkFavorite(places)
            list.add(workFavoriteItem)

            // With the default of 5 this gives 3 slots; with 1 it gives 0, and only home and work
            // appear.
            var allowedEntries = (maxCount - 2).coerceAtLeast(0)
            if (allowedEntries > 0) {
                // minus drops every element equal to the home or work place, and take caps the
                // list before conversion. Example: with 3 slots and 4 other places, if one of the
                // first 3 fails to convert, only 2 favourites show, the fourth place is not tried,
                // and the free slot passes to recents.
                val userFavorites = places
                    .minus(setOfNotNull(homeFavorite, workFavorite))
                    .take(allowedEntries)
                    .filterNotNull()
                // index and size count positions in userFavorites, including entries that failed
                // conversion. They decide which reorder arrows the item's menu offers.
                val favoriteItems = userFavorites.mapIndexedNotNull { index, place ->
                    place.toFavoriteOrNull(
                        com.`is`.android.favorites.R.drawable.ic_fav_star,
                        com.calberio.design.R.color.favorite,
                        index,
                        userFavorites.size,
                    )
                }
                list.addAll(favoriteItems)
                // Only converted items are subtracted, so a skipped favourite leaves its slot for
                // a recent place.
                allowedEntries = (allowedEntries - favoriteItems.size).coerceAtLeast(0)
            }

            if (allowedEntries > 0 && poisHistory.isNotEmpty()) {
                // Recents whose id matches the id of a Favorite already in the list, home and work
                // included when set, are left out. This keeps a place from showing twice.
                val recents = poisHistory.filter { poi ->
                    list.filterIsInstance<Favorite>().none { it.id == poi.id }
                }
                val trailing = recents
                    .take(allowedEntries)
                    .map { it.toRecentItem() }

                // The divider is added only when at least one recent follows it.
                if (trailing.isNotEmpty()) {
                    list.add(Divider())
                    list.addAll(trailing)
                }
            }

            // toList makes a new list, so the emitted section does not share the mutable builder.
            DataSection(list.toList())
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Uses the first place with the HOME icon. Because it converts with index 0 and listSize -1,
     * its menu offers neither reorder arrow, only edit and delete. When no home place exists or
     * conversion fails, an unset entry is shown whose click starts creation of a HOME favourite.
     */
    private fun makeHomeFavorite(favorites: List<IFavoritePlace<Any>>): Pair<WidgetItem, IFavoritePlace<Any>?> {
        val homeFav = favorites
            .firstOrNull { it.picto == FavoritePlace.Icon.HOME }
            ?.toFavoriteOrNull(iconRes = com.calberio.homearoundme.widgets.favorites.R.drawable.ic_fav_home)
            ?: UnsetFavorite(
                com.calberio.core.R.string.favorite_default_name_home,
                com.calberio.homearoundme.widgets.favorites.R.drawable.ic_fav_home,
            ) { nfr -> onFavoriteClicked(nfr, FavoritePlace.Icon.HOME) }
        return homeFav to favorites.firstOrNull { it.picto == FavoritePlace.Icon.HOME }
    }

    /**
     * Same as makeHomeFavorite, but for the first WORK place, using the work title and icon.
     */
    private fun makeWorkFavorite(favorites: List<IFavoritePlace<Any>>): Pair<WidgetItem, IFavoritePlace<Any>?> {
        val workFav = favorites
            .firstOrNull { it.picto == FavoritePlace.Icon.WORK }
            ?.toFavoriteOrNull(iconRes = com.`is`.android.favorites.R.drawable.ic_fav_work)
            ?: UnsetFavorite(
                com.calberio.core.R.string.work,
                com.`is`.android.favorites.R.drawable.ic_fav_work,
            ) { nfr -> onFavoriteClicked(nfr, FavoritePlace.Icon.WORK) }
        return workFav to favorites.firstOrNull { it.picto == FavoritePlace.Icon.WORK }
    }

    /**
     * When the FavoritePlaces feature is on, onFavoriteClickedCoroutine runs in the fragment's
     * lifecycleScope and is cancelled with that lifecycle. Otherwise the creation activity is
     * started for a result with the requested icon type.
     */
    private fun onFavoriteClicked(fragment: NavigationFragment, favoriteType: FavoritePlace.Icon) {
        if (fragment.requireContext().hasFeature(HomeAroundMe.FavoritePlaces)) {
            fragment.lifecycleScope.launch { onFavoriteClickedCoroutine(fragment, favoriteType) }
        } else {
            FavoriteDestinationCreateActivity.launchActivityAtPositionForResult(fragment.activity, favoriteType)
        }
    }

    private fun onPointOfInterestClicked(fragment: NavigationFragment, poi: Place.PointOfInterest) {
        fragment.goTo(
            null,
            Poi(
                poi.id,
                poi.name,
                poi.latLng.latitude,
                poi.latLng.longitude,
            ),
        )
    }

    /**
     * [toFavorite], or null when the place cannot be turned into a point; the failure is logged.
     * Home and work then show as unset, and a user favorite is skipped.
     */
    private fun IFavoritePlace<Any>.toFavoriteOrNull(
        @DrawableRes iconRes: Int,
        @ColorRes colorRes: Int? = null,
        index: Int = 0,
        listSize: Int = -1,
    ): Favorite? = runCatching { toFavorite(iconRes, colorRes, index, listSize) }
        .onFailure { Timber.d(it) }
        .getOrNull()

    private fun IFavoritePlace<Any>.toFavorite(
        @DrawableRes iconRes: Int,
        @ColorRes colorRes: Int?,
        index: Int,
        listSize: Int,
    ): Favorite {
        // Throws when the place cannot be turned into a point; every caller goes through
        // toFavoriteOrNull, which catches this.
        val poi = FavoritesFactory.favoritePlaceToPoi(this)?.toNewPoi()!!
        // For a star favourite whose label equals its address, the title already shows the
        // address, so the description shows only the city and postal code.
        val primaryTextMode = label == poi.address && picto == FavoritePlace.Icon.STAR
        return Favorite(
            id = this.favoriteId,
            title = when (picto) {
                FavoritePlace.Icon.WORK -> StringResource(com.calberio.core.R.string.work)
                FavoritePlace.Icon.HOME -> StringResource(com.calberio.core.R.string.home)
                else -> StringResource(label)
            },
            description = when (primaryTextMode) {
                true -> getCity(poi)
                false -> getAddressWithCity(poi)
            },
            colorRes = colorRes,
            iconRes = iconRes,
            iconTint = com.calberio.design.R.color.white,
            onFavoriteClicked = action(poi),
            onMoreOptionsClicked = moreAction(index, listSize),
        )
    }

    /**
     * Wraps the click handler built by favoriteAction for this place and its converted point.
     */
    private fun IFavoritePlace<Any>.action(poi: Poi): (NavigationFragment) -> Unit =
        favoriteAction(this, this@DefaultGetFavoriteDestinationUseCase, poi)

    /**
     * The returned handler tracks the tap and then shows a bottom sheet. Example: index 0 with 3
     * favourites gives down, edit and delete. Index 2 of 3 gives up, edit and delete. listSize -1,
     * as used for home and work, gives edit and delete only.
     */
    private fun IFavoritePlace<Any>.moreAction(index: Int, listSize: Int): (NavigationFragment) -> Unit {
        return { fragment ->
            sdkTagManager.track(moreActionTracking())

            buildList {
                // up
                if (index != 0) {
                    add(
                        BottomSheetMenuItem(
                            iconRes = com.calberio.design.R.drawable.ic_keyboard_arrow_up_black_24dp,
                            title = com.calberio.core.R.string.reorder_up,
                            action = reorderUpAction(fragment, this@DefaultGetFavoriteDestinationUseCase, this@moreAction),
                        ),
                    )
                }

                // down
                if (listSize != -1 && index != listSize - 1 /* last index of list */) {
                    add(
                        BottomSheetMenuItem(
                            iconRes = com.`is`.android.R.drawable.ic_keyboard_arrow_down_black_24dp,
                            title = com.calberio.core.R.string.reorder_down,
                            action = reorderDownAction(fragment, this@DefaultGetFavoriteDestinationUseCase, this@moreAction),
                        ),
                    )
                }

                // edit
                add(
                    BottomSheetMenuItem(
                        iconRes = com.calberio.design.R.drawable.ic_edit_24dp,
                        title = com.calberio.core.R.string.edit,
                        action = editAction(fragment, this@moreAction),
                    ),
                )

                // delete
                add(
                    BottomSheetMenuItem(
                        iconRes = com.calberio.core.R.drawable.ic_delete_black_24dp,
                        title = com.calberio.core.R.string.delete,
                        action = deleteAction(fragment, this@DefaultGetFavoriteDestinationUseCase, this@moreAction),
                    ),
                )
            }
                .let { BottomSheetMenu.show(fragment.requireActivity(), it) }
        }
    }

    /**
     * A recent item's tap tracks the event and opens the point. Its menu always offers adding it
     * to favourites and deleting it from the history.
     */
    private fun Poi.toRecentItem(): Recent {
        return Recent(
            id = id,
            title = name,
            description = getCity(this),
            onRecentItemClicked = { fragment ->
                sdkTagManager.track(recentTracking())
                fragment.goTo(null, this)
            },
            onMoreOptionsClicked = { fragment ->
                sdkTagManager.track(recentMenuTracking())
                buildList {
                    // add to favorite
                    add(
                        BottomSheetMenuItem(
                            iconRes = com.`is`.android.favorites.R.drawable.ic_fav_star,
                            title = com.calberio.core.R.string.add_to_favorite,
                            action = addToFavoriteAction(fragment, this@DefaultGetFavoriteDestinationUseCase, this@toRecentItem),
                        ),
                    )

                    // delete item
                    add(
                        BottomSheetMenuItem(
                            iconRes = com.calberio.core.R.drawable.ic_delete_black_24dp,
                            title = com.calberio.core.R.string.delete,
                            action = deleteRecentAction(fragment, this@DefaultGetFavoriteDestinationUseCase, this@toRecentItem),
                        ),
                    )
                }
                    .let { BottomSheetMenu.show(fragment.requireActivity(), it) }
            },
        )
    }

    // City followed by the postal code in parentheses, or an empty string without a city
    private fun getCity(poi: Poi): String {
        // Example: city Lyon with postal code 69001 gives "Lyon (69001)".
        return poi.city
            ?.let { city -> "$city ${poi.postalCode?.let { "($it)" }.orEmpty()}" }
            .orEmpty()
    }

    /**
     * Joined with ", ", and a missing part is dropped. Example: an address plus Lyon and 69001
     * gives "address, Lyon (69001)"; with no address it gives just "Lyon (69001)".
     */
    private fun getAddressWithCity(poi: Poi): String {
        val cityWithPostalCode = poi.city?.let { city -> "$city ${poi.postalCode?.let { "($it)" }.orEmpty()}" }
        return listOfNotNull(poi.address, cityWithPostalCode).joinToString()
    }

    /**
     * Saves the point as a new star favourite labelled with its name and keeping its coordinates,
     * city and postal code.
     */
    suspend fun addToFavoriteDestination(poi: Poi) {
        favoriteRepository.addFavoritePlaceAsync(
            FavoritePlaceRequest().apply {
                picto = FavoritePlace.Icon.STAR
                label = poi.name
                id = poi.id
                // Enum valueOf throws IllegalArgumentException when poi.type names no ISPlace.Type
                // constant. The exception leaves this suspend function before the repository is
                // called.
                type = poi.type.let(ISPlace.Type::valueOf)
                address = ISAddress().apply {
                    city = poi.city
                    postCode = poi.postalCode
                    lat = poi.latLng.latitude
                    lon = poi.latLng.longitude
                    name = poi.name
                }
            },
        )
    }

    private companion object {
        /**
         * Home, work and three more entries.
         */
        const val DEFAULT_MAX_FAVORITES_COUNT = 5
    }
}
