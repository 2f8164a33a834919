package com.`is`.android.views.home.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.feature.home.HomeItem
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Line
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.GetFavoriteLinesDisruptionsUseCase
import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.ActiveTrip
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.ProposedTrip

/**
 * The rows of the home bottom sheet. The loaders in this package (loadActiveWeeks,
 * loadProposedTrips, loadFavoriteNextDepartures, ...) fetch through the use cases held here and
 * hand their results to the setters, which rewrite [items] in place.
 */
class HomeBottomSheetViewModel(
    internal val activeWeekUseCase: GetActiveWeekUseCase,
    internal val ridesharingAdsUseCase: GetRidesharingAdsUseCase,
    internal val userRepository: UserRepository,
    internal val favoriteLinesDisruption: GetFavoriteLinesDisruptionsUseCase,
    internal val hasJourneyTrafficAlertingUseCase: GetFavoriteJourneyTrafficAlertingUseCase,
    internal val todLiveUserJourney: GetTodLiveUserJourneysUseCase,
    private val favoriteNextDepartureRepository: FavoriteNextDepartureRepository,
    private val favoriteRepository: FavoriteRepository,
    private val getSearchHistory: GetSearchHistoryUseCase,
    internal val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    private val _items = MutableLiveData<List<HomeItem>>(emptyList())
    val items: LiveData<List<HomeItem>> get() = _items

    private var currentItems: List<HomeItem> = emptyList()

    /**
     * The favourite with its next departure, or null when the lookup failed.
     */
    internal val favoriteNextDepartures: suspend (FavoriteSchedule) -> FavoriteSchedule? = { fav ->
        runCatching { favoriteNextDepartureRepository.getFavoriteNextDeparture(fav) }.getOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun getFavoriteSchedules(): List<FavoriteSchedule> =
        favoriteRepository.getFavoriteSchedulesAsync().map { FavoriteSchedule(it as IFavoriteSchedule<Any>) }

    internal suspend fun searchHistory(): List<Poi> = getSearchHistory()

    /**
     * Applies [update] to a copy of the rows and publishes the result.
     */
    fun updateItems(update: (MutableList<HomeItem>) -> Unit) {
        synchronized(this) {
            val list = currentItems.toMutableList()
            update(list)
            currentItems = list
            _items.postValue(list)
        }
    }

    fun setFavoriteScheduleNextDepartureItem(item: FavoriteSchedule) {
        setFavoriteScheduleNextDepartureItems(listOf(item))
    }

    /**
     * Replaces each favourite schedule row by the one of the same favourite in [items].
     */
    fun setFavoriteScheduleNextDepartureItems(items: List<FavoriteSchedule>) = updateItems { list ->
        items.forEach { item ->
            val index = list.indexOfFirst { it is FavoriteSchedule && it.isTheSameAs(item) }
            if (index != -1) list[index] = item
        }
    }

    /**
     * Marks each favourite schedule row with the disruption of its line.
     */
    fun setDisruptionNextDepartureItem(lines: List<Line?>) = updateItems { list ->
        list.forEachIndexed { index, item ->
            if (item is FavoriteSchedule) {
                val disruption = lines.firstOrNull { it?.id == item.favoriteSchedule.line.id }?.disruptions
                list[index] = item.copy(
                    disruptionCategory = disruption?.category,
                    disruptionCriticity = disruption?.criticity
                )
            }
        }
    }

    /**
     * The active trips row, in the place of the previous one; no row without weeks.
     */
    fun setActiveTripsItems(weeks: List<ActiveWeek>) =
        replaceRow({ it is ActiveTrip }, weeks.takeIf { it.isNotEmpty() }?.let { ActiveTrip(it.size, it) })

    /**
     * The proposed trips row, in the place of the previous one; no row without ads.
     */
    fun setTripsItems(ads: List<RidesharingAd>) =
        replaceRow({ it is ProposedTrip }, ads.takeIf { it.isNotEmpty() }?.let { ProposedTrip(it.size, it) })

    private fun replaceRow(isRow: (HomeItem) -> Boolean, row: HomeItem?) = updateItems { list ->
        val index = list.indexOfFirst(isRow)
        list.removeAll(isRow)
        if (row != null) {
            if (index == -1) list.add(row) else list.add(index, row)
        }
    }
}
