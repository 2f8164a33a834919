package com.`is`.android.domain.home

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.features.Search
import com.calberio.core.util.goTo
import com.calberio.model.core.data.place.Poi
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

// The actions of the favourite places widget (DefaultGetFavoriteDestinationUseCase): what its
// favourites, their menus and the recent places do when picked.

/** Opens the search of a journey to the favourite place. */
internal fun favoriteAction(
    place: IFavoritePlace<Any>,
    useCase: DefaultGetFavoriteDestinationUseCase,
    poi: Poi,
): (NavigationFragment) -> Unit = { fragment ->
    useCase.sdkTagManager.track {
        mixpanel(
            when (place.picto) {
                FavoritePlace.Icon.HOME -> Events.HOME_SHUTTER_FAV_HOME.value
                FavoritePlace.Icon.WORK -> Events.HOME_SHUTTER_FAV_WORK.value
                else -> Events.HOME_SHUTTER_FAV_PLACE.value
            }
        )
    }
    fragment.goTo(null, poi)
}

internal fun moreActionTracking(): TrackBuilder.() -> Unit = { mixpanel(Events.HOME_SHUTTER_MENU.value) }

internal fun recentTracking(): TrackBuilder.() -> Unit = { mixpanel(Events.HOME_SHUTTER_HISTORY.value) }

internal fun recentMenuTracking(): TrackBuilder.() -> Unit = { mixpanel(Events.HOME_SHUTTER_MENU.value) }

/** Moves the favourite one place up in the list. */
internal fun reorderUpAction(
    fragment: NavigationFragment,
    useCase: DefaultGetFavoriteDestinationUseCase,
    place: IFavoritePlace<Any>,
): () -> Unit = {
    fragment.lifecycleScope.launch { useCase.favoriteRepository.updateFavoritePlaceOrderAsync(place.favoriteId, -1) }
}

/** Moves the favourite one place down in the list. */
internal fun reorderDownAction(
    fragment: NavigationFragment,
    useCase: DefaultGetFavoriteDestinationUseCase,
    place: IFavoritePlace<Any>,
): () -> Unit = {
    fragment.lifecycleScope.launch { useCase.favoriteRepository.updateFavoritePlaceOrderAsync(place.favoriteId, 1) }
}

/** Opens the favourite's edit form. */
internal fun editAction(fragment: NavigationFragment, place: IFavoritePlace<Any>): () -> Unit = {
    val activity = fragment.requireActivity()
    val intent: Intent = FavoriteDestinationCreateActivity.getIntent(activity, place.favoriteId)
    activity.startActivityForResult(intent, FavoriteDestinationCreateActivity.REQUEST_CODE)
}

/** Removes the favourite. */
internal fun deleteAction(
    fragment: NavigationFragment,
    useCase: DefaultGetFavoriteDestinationUseCase,
    place: IFavoritePlace<Any>,
): () -> Unit = {
    fragment.lifecycleScope.launch { useCase.favoriteRepository.removeFavoritePlace(place.favoriteId) }
}

/** Stores the recent place as a starred favourite. */
internal fun addToFavoriteAction(
    fragment: NavigationFragment,
    useCase: DefaultGetFavoriteDestinationUseCase,
    poi: Poi,
): () -> Unit = {
    fragment.lifecycleScope.launch { useCase.addToFavoriteDestination(poi) }
}

/** Removes the place from the search history. */
internal fun deleteRecentAction(
    fragment: NavigationFragment,
    useCase: DefaultGetFavoriteDestinationUseCase,
    poi: Poi,
): () -> Unit = {
    fragment.lifecycleScope.launch { useCase.deleteSearchHistory(poi.id) }
}

/**
 * Lets the user pick the home or work place on the search screen's map, which stores it as that
 * favourite.
 */
internal suspend fun onFavoriteClickedCoroutine(
    fragment: NavigationFragment,
    favoriteType: FavoritePlace.Icon,
) {
    Search.addFavoritePlaceFromMap(fragment.requireActivity(), favoriteIcon = favoriteType.toString())
}
