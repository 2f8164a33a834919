/*
 * Backs the place search screen. It reads its launch options from the saved state and builds a
 * default list: a map-search entry, the user's last position and stored places. As the user types,
 * that list is replaced by remote results after a debounce. A tap on an entry is routed by the
 * launch search mode into an origin or destination event, a same-place error, or the add-favorite
 * flow (map, then name dialog). Favorite and recent places are added, updated or deleted through
 * use cases and the repository, and each change reloads the default list; the view observes the
 * LiveData fields, which background coroutines in viewModelScope post to.
 */
package com.calberio.search.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.features.Search
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.search.R.bool
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace
import com.calberio.search.domain.AddPlaceLocalUseCase
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import com.calberio.search.domain.TrackSearchItemsUseCase
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SearchViewModel(
  savedStateHandle: SavedStateHandle,
  private val defaultPlaces: GetDefaultSearchItemsUseCase,
  private val places: GetSearchItemsRemoteUseCase,
  private val savePlace: AddPlaceLocalUseCase,
  private val deletePlace: DeleteSearchItemByIdLocalUseCase,
  private val deleteFavoritePlace: DeleteFavoritePlaceByIdUseCase,
  private val saveRecentToFavorite: AddRecentItemToFavoritesLocalUseCase,
  private val favoriteRepository: FavoriteRepository,
  private val locationClient: FusedLocationClient,
  context: Context,
  private val resources: Resources,
  private val dispatcherProvider: CoroutinesDispatcherProvider,
  private val track: TrackSearchItemsUseCase,
  internal val sdkTagManager: SDKTagManager,
) : ViewModel() {
  /**
   * Chosen origin and destination, set by the view through setOrigin and setDestination; the
   * same-place checks compare tapped items against them.
   */
  private var _destination: SearchItem? = null
  private var _origin: SearchItem? = null

  val destination: SearchItem?
    get() = _destination

  /**
   * Search started by onTextChanged; it is cancelled by the next keystroke and by a result tap, so
   * a pending search cannot overwrite the list after a choice.
   */
  private var searchDebounceJob: Job? = null

  /**
   * Launch options are read once from the saved state; absent booleans default to false.
   */
  val originPoi = savedStateHandle.get<Poi>("intent-origin-poi")
  private val destinationPoi = savedStateHandle.get<Poi>("intent-destination-poi")
  /**
   * searchMode stays fixed for the ViewModel's lifetime and selects the tap handling, while
   * currentSearchMode can change later through updateSearchMode.
   */
  private val searchMode = getSearchMode(savedStateHandle.get<String>("intent-search-mode"))
  private val forbidListMode = savedStateHandle.get<Boolean>("intent-forbid-list") ?: false
  private val addFavorite = savedStateHandle.get<Boolean>("intent-add-to-favorites") ?: false
  val favoriteId = savedStateHandle.get<String?>("intent-add-to-favorites-id")
  /**
   * A name that is not a FavoritePlace.Icon constant makes valueOf throw.
   */
  val favoriteType = savedStateHandle.get<String?>("intent-add-to-favorites-type")?.let {
    FavoritePlace.Icon.valueOf(
      it
    )
  }
  val startInMapMode = savedStateHandle.get<Boolean>("intent-map-start") ?: false

  private val hasMapSearch by lazy {
    AppHelper.isGoogleMapsAvailable(context)
  }
  val hasNewFavoritePlaces by lazy { AppHelper.hasNewFavoritePlaces(context) }

  /**
   * The initial ORIGIN value does not run the setter, so no hint is posted until init calls
   * setSearchMode; after that every assignment posts the matching hint, e.g. VIA posts the step
   * hint.
   */
  private var _currentSearchMode = CurrentSearchMode.ORIGIN
    set(value) {
      _searchEditTextResHint.postValue(
        when (value) {
          CurrentSearchMode.ORIGIN -> R.string.search_places_departure
          CurrentSearchMode.DESTINATION -> R.string.search_places_arrival
          CurrentSearchMode.VIA -> R.string.trip_search_step_hint
          CurrentSearchMode.SEARCH -> R.string.search
          CurrentSearchMode.SEARCH_AROUNDME
          -> R.string.search_places_around_me
          CurrentSearchMode.ADD_FAVORITE -> R.string.search
        }
      )
      field = value
    }
  private val currentSearchMode: CurrentSearchMode
    get()  {
      return _currentSearchMode
    }

  /**
   * [LiveData] returned by this class is accessible from view in order to be observed
   */

  val animateToOrigin: LiveData<Event<Unit>>
    get() = _animateToOrigin
  private val _animateToOrigin = MutableLiveData<Event<Unit>>()

  val closeViewEvent: LiveData<Event<Unit>>
    get() = _closeViewEvent
  private val _closeViewEvent = MutableLiveData<Event<Unit>>()

  val destinationEvent: LiveData<Event<SearchItem>>
    get() = _destinationEvent
  private val _destinationEvent = MutableLiveData<Event<SearchItem>>()

  val errorEvent: LiveData<Event<String>>
    get() = _errorEvent
  private val _errorEvent = MutableLiveData<Event<String>>()

  /**
   * Reads the first element of the showMap pair; the non-null assertion holds because _showMap
   * starts with a value and is only ever set to pairs.
   */
  val mapShowed get() = showMap.value!!.first

  val origin: SearchItem?
    get() = _origin

  val originEvent: LiveData<Event<SearchItem>>
    get() = _originEvent
  private val _originEvent = MutableLiveData<Event<SearchItem>>()

  val requestFavoriteNameDialog: LiveData<Event<SearchItem.Place>>
    get() = _requestFavoriteNameDialog
  private val _requestFavoriteNameDialog = MutableLiveData<Event<SearchItem.Place>>()

  val sameOriginDestinationError: LiveData<Boolean>
    get() = _sameOriginDestinationError
  private val _sameOriginDestinationError = MutableLiveData<Boolean>()

  val searchEditText: LiveData<String>
    get() = _searchEditText
  private val _searchEditText = MutableLiveData<String>()

  val searchEditTextResHint: LiveData<Int>
    get() = _searchEditTextResHint
  private val _searchEditTextResHint = MutableLiveData<Int>()

  val searchList: LiveData<List<SearchItem>>
    get() = _searchList
  private val _searchList = MutableLiveData<List<SearchItem>>(listOf())

  val showMap: LiveData<Pair<Boolean, LatLng?>>
    get() = _showMap
  /**
   * Starts in map mode when the intent asked for it, with no position to centre on.
   */
  private val _showMap = MutableLiveData<Pair<Boolean, LatLng?>>(Pair(startInMapMode, null))

  val isLoading: LiveData<Boolean>
    get() = _isLoading
  private val _isLoading = MutableLiveData<Boolean>()

  /**
   * The mode must be set before the first load because getDefaultPlaces reads it: ADD_FAVORITE
   * yields an empty list and SEARCH_AROUNDME drops the map entry. cached = false forces a fresh
   * load when the screen opens.
   */
  init {
    setSearchMode(searchMode)
    resetListAndEditTextState(cached = false)
  }

  fun setDestination(it: SearchItem) {
    _destination = it
  }

  fun setOrigin(it: SearchItem) {
    _origin = it
  }

  /**
   * Clears the search text and reloads the default list on the IO dispatcher; the empty exception
   * handler keeps a failing load from crashing the app and leaves the list as it was.
   */
  private fun resetListAndEditTextState(cached: Boolean = true): Job {
    return viewModelScope.launch(dispatcherProvider.io + CoroutineExceptionHandler { _, _ -> }) {
      _searchEditText.postValue("")
      getDefaultPlaces(cached = cached).also(::updateResult)
      _isLoading.postValue(false)
    }
  }

  private fun setSearchMode(searchMode: Search.SearchMode) {
    // BOTH maps to DESTINATION, so a BOTH search starts by picking the destination.
    _currentSearchMode = when (searchMode) {
      Search.SearchMode.ORIGIN -> CurrentSearchMode.ORIGIN
      Search.SearchMode.SEARCH -> CurrentSearchMode.SEARCH
      Search.SearchMode.SEARCH_AROUNDME -> CurrentSearchMode.SEARCH_AROUNDME
      Search.SearchMode.VIA -> CurrentSearchMode.VIA
      Search.SearchMode.BOTH,
      Search.SearchMode.DESTINATION -> CurrentSearchMode.DESTINATION
      Search.SearchMode.ADD_FAVORITE -> CurrentSearchMode.ADD_FAVORITE
    }
  }

  /**
   * Handles a tap on a real result. Branching uses the fixed launch searchMode; only the BOTH
   * branch and the ADD_FAVORITE save check consult currentSearchMode. addClick records whether the
   * choice was accepted, so that the follow-up step at the end runs.
   */
  private fun onResultSearchItemClick(item: SearchItem) = viewModelScope.launch(dispatcherProvider.computation) {

    searchDebounceJob?.cancel()
    if (_sameOriginDestinationError.value == true) {
      _sameOriginDestinationError.postValue(false)
    }
    var addClick = false

    // Places that came from the server are stored locally through savePlace.
    if (item is SearchItem.Place && item.context == SearchItem.Place.Context.Server) {
      // Clicked server places are not stored in ADD_FAVORITE mode
      if (currentSearchMode != CurrentSearchMode.ADD_FAVORITE) {
        savePlace(item.toSearchPlace())
      }
    }

    when (searchMode) {
      Search.SearchMode.SEARCH,
      Search.SearchMode.VIA,
      Search.SearchMode.SEARCH_AROUNDME,
      Search.SearchMode.ADD_FAVORITE -> {
        _originEvent.postValue(Event(item))
        addClick = true
      }
      Search.SearchMode.ORIGIN -> {
        // An origin equal to the chosen or intent destination is refused with the same-place error
        // instead of an origin event.
        if (item.isDestinationSame()) {
          _sameOriginDestinationError.postValue(true)
        } else {
          _originEvent.postValue(Event(item))
          addClick = true
        }
      }
      Search.SearchMode.DESTINATION -> {
        if (item.isOriginSame()) {
          _sameOriginDestinationError.postValue(true)
        } else {
          _destinationEvent.postValue(Event(item))
          addClick = true
        }
      }
      // In BOTH mode the origin pick is compared only with the chosen destination, not with the
      // intent Poi.
      Search.SearchMode.BOTH -> when (currentSearchMode) {
        CurrentSearchMode.ORIGIN -> {
          if (item != destination) {
            _originEvent.postValue(Event(item))
            addClick = true
          } else {
            _sameOriginDestinationError.postValue(true)
          }
        }
        // Picking the destination does not close the view. It clears the list, emits the
        // destination, asks the view to move to the origin and reloads the defaults; addClick
        // stays false.
        CurrentSearchMode.DESTINATION -> {
          _searchList.postValue(listOf())
          _destinationEvent.postValue(Event(item))
          _animateToOrigin.postValue(Event(Unit))
          resetListAndEditTextState()
        }
        else -> {
          // this should never happen
        }
      }
    }
    // Tracking runs for every tap, whether it was accepted or refused.
    trackItemSelection(item)

    // For add-favorite launches, an accepted place tap first opens the map on that place; a later
    // accepted tap with the map already shown asks for a favorite name. Any other accepted tap
    // closes the view.
    if (addClick) {
      // Important : alert display must be on first case
      if (mapShowed == false && addFavorite && item is SearchItem.Place) {
        _showMap.postValue(Pair(true, item.latLng))
      } else if (addFavorite && item is SearchItem.Place) {
        _requestFavoriteNameDialog.postValue(Event(item))
      } else {
        _closeViewEvent.postValue(Event(Unit))
      }
    }
  }

  /**
   * Tracking failures are dropped by the empty error block, so they never reach errorEvent.
   */
  private fun trackItemSelection(item: SearchItem) {
    viewModelScope.task<Unit> {
      request { track(item.id) }
      error { }
    }
  }

  /**
   * Trigger on click on UI list item event
   */
  fun onSearchItemClick(it: SearchItem) {
    // The map-search entry only opens the map. It sets the value synchronously, so this must run
    // on the main thread.
    if (it is SearchItem.SearchMap) {
      _showMap.value = Pair(true, null)
    } else {
      onResultSearchItemClick(it)
    }
  }

  /**
   * Trigger when user erase its search text
   */
  fun onClearButtonClick() {
    // Does the same as onResetButtonClick: reloads the cached defaults and clears any same-place
    // error.
    resetListAndEditTextState()
    _sameOriginDestinationError.postValue(false)
  }

  /**
   * Trigger when user click on erase current selected departure or arrival
   */
  fun onResetButtonClick() {
    resetListAndEditTextState()
    _sameOriginDestinationError.postValue(false)
  }

  /**
   * Trigger when the text content change in [SearchView]
   */
  fun onTextChanged(cs: CharSequence) {
    searchDebounceJob?.cancel()
    // Runs on Default. Because getSearchResults waits before the remote call, cancelling this job
    // on the next keystroke acts as the debounce.
    searchDebounceJob = viewModelScope.launch(Dispatchers.Default) {
      _isLoading.postValue(true)
      val list = getSearchResults(cs.toString())
      _searchList.postValue(list)
      _isLoading.postValue(false)
    }
  }

  /**
   * @return List of [SearchItem]
   */
  suspend fun getDefaultPlaces(
    filter: String? = null,
    cached: Boolean = true
  ): List<SearchItem> {
    // In add-favorite mode there are no defaults, so typed searches pass an empty base list to the
    // remote use case.
    if (currentSearchMode == CurrentSearchMode.ADD_FAVORITE) {
      return emptyList()
    }
    val defaultPlaces = defaultPlaces(filter, cached, hasNewFavoritePlaces)
    val itemList = mutableListOf<SearchItem>()

    // Entries are added in this order: map search, user position, then the stored places, e.g.
    // [SearchMap, UserPosition, …places]. The map entry is left out when the screen starts on the
    // map or searches around the user.
    if (hasMapSearch &&
        !startInMapMode &&
        currentSearchMode != CurrentSearchMode.SEARCH_AROUNDME
    ) {
      itemList += SearchItem.SearchMap
    }

    // show the user position when enabled
    if (resources.getBoolean(bool.has_user_position)) {
      // Skipped when there is no last known position.
      locationClient.getLastKnownPosition()?.let {
        itemList += (
          SearchItem.UserPosition(
            it,
            resources.getString(R.string.mypos)
          )
          )
      }
    }

    // get the list of place results
    if (defaultPlaces is Result.Success) {
      // A failed default load still returns the map and position entries.
      itemList.addAll(defaultPlaces.data)
    }

    return itemList
  }

  /**
   * Gets search results from [places].
   */
  suspend fun getSearchResults(
    searchText: String,
    delayBeforeRemote: Long = 600
  ): List<SearchItem> {
    // Short input such as "ab" returns only the defaults, filtered by the text. From three
    // characters, e.g. "abc", it waits delayBeforeRemote (600 ms by default) and then asks the
    // remote use case, passing the defaults along. A remote error replaces everything with a
    // single NoResult entry.
    val list = getDefaultPlaces(searchText)
    if (searchText.isBlank() || searchText.length < 3) return list

    delay(delayBeforeRemote)
    return when (val placeList = places(list, searchText)) {
      is Result.Error -> listOf(SearchItem.NoResult)
      is Result.Success -> placeList.data
    }
  }

  fun hideMap() {
    // When the list is forbidden, the map stays visible.
    if (!forbidListMode) {
      _showMap.value = Pair(false, null)
    }
  }

  fun showMap() {
    _showMap.value = Pair(true, null)
  }

  private fun updateResult(
    results: List<SearchItem>,
    shouldShowNoResultMessage: Boolean = false
  ) {
    // Callers here use the default false, so an empty list is posted as empty.
    val finalResults: List<SearchItem> = if (shouldShowNoResultMessage && results.isEmpty()) {
      listOf(SearchItem.NoResult)
    } else {
      results
    }
    _searchList.postValue(finalResults)
  }

  /**
   * Reloads the defaults, bypassing the cache, after any favorite or recent change.
   */
  fun favoritesChanged() = viewModelScope.launch(Dispatchers.Default) {
    getDefaultPlaces(cached = false).also(::updateResult)
  }

  /**
   * Saves the place as a favorite, updating the existing favorite when [favoriteId] is set.
   */
  suspend fun addFavoritePlace(
    place: SearchItem.Place,
    icon: FavoritePlace.Icon,
    name: String
  ): Result<Unit> {
    // Starts from the default request and overrides the icon and label. With favoriteId set, the
    // existing favorite is updated and that result is returned without tracking; otherwise a
    // successful add is reduced to Unit and tracked.
    val request = place.toFavoriteRequest()
    request.setPicto(icon)
    request.setLabel(name)
    if (favoriteId != null) {
      return favoriteRepository.updateFavoritePlaceAsync(favoriteId, request)
    }
    val result = when (val added = favoriteRepository.addFavoritePlaceAsync(request)) {
      is Result.Error -> added
      is Result.Success -> Result.Success(Unit)
    }
    sdkTagManager.track { }
    return result
  }

  /**
   * Stores a recent item as a favorite and reloads the list on IO; failures post their message to
   * errorEvent.
   */
  fun addToFavoriteDestination(item: SearchItem.Place): Job = viewModelScope.task<Unit> {
    request { saveRecentToFavorite(item.toFavoriteRequest()) }
    success(IO) { favoritesChanged() }
    error { _errorEvent.postValue(Event(it.localizedMessage)) }
  }

  /**
   * The place must carry a Favorite context; any other context makes the cast throw
   * ClassCastException.
   */
  fun deleteFavoriteItem(favoritePlace: SearchItem.Place): Job =
    deleteFavoriteItem((favoritePlace.context as SearchItem.Place.Context.Favorite).id)

  private fun deleteFavoriteItem(itemId: String): Job = viewModelScope.task<Unit> {
    request { deleteFavoritePlace(itemId) }
    success { favoritesChanged() }
    error { _errorEvent.postValue(Event(it.exception.localizedMessage ?: it.exception.toString())) }
  }

  fun deleteRecentItem(it: SearchItem.Place): Job = viewModelScope.task<Unit> {
    // Always succeeds; the event is tracked after deletePlace returns, whatever it did.
    request {
      deletePlace(it.id)
      sdkTagManager.track {
        mixpanel(Events.FAVORITES_DELETE_PLACE_SEARCH)
        batch(BatchEvents.FAVORITES_DELETE_PLACE_SEARCH)
      }
      Result.Success(Unit)
    }
    success(IO) { favoritesChanged() }
    error { error -> _errorEvent.postValue(Event(error.localizedMessage)) }
  }

  /**
   * Builds a request from the place with fixed defaults: order 0, star icon, ADDRESS type and the
   * place name as label.
   */
  fun SearchItem.Place.toFavoriteRequest(): FavoritePlaceRequest {
    val request = FavoritePlaceRequest()
    val address = ISAddress()
    address.setCity(city)
    address.setLat(latLng.latitude)
    address.setLon(latLng.longitude)
    address.setName(name)
    address.setType(type)
    address.setPostCode(postalCode)
    request.setAddress(address)
    request.setId(id)
    request.setLabel(name)
    request.setOrder(0)
    request.setPicto(FavoritePlace.Icon.STAR)
    request.setType(ISPlace.Type.ADDRESS)
    return request
  }

  /**
   * True when the item is the chosen destination, shares the intent destination Poi's id, or is
   * the user position while that Poi has type MY_POSITION or is absent. For example, tapping the
   * user position as origin with no destination Poi is refused.
   */
  private fun SearchItem.isDestinationSame(): Boolean = this == destination || id == destinationPoi?.id || (this is SearchItem.UserPosition && (destinationPoi?.type == "MY_POSITION" || destinationPoi == null))

  /**
   * Same check on the origin side.
   */
  private fun SearchItem.isOriginSame(): Boolean = this == origin || id == originPoi?.id || (this is SearchItem.UserPosition && (originPoi?.type == "MY_POSITION" || originPoi == null))

  /**
   * Assigning the mode also posts its hint through the setter.
   */
  fun updateSearchMode(newMode: CurrentSearchMode) {
    _currentSearchMode = newMode
  }

  companion object
}

/**
 * A null argument falls back to SEARCH with a debug log; a non-null name outside the enum makes
 * valueOf throw IllegalArgumentException.
 */
internal fun getSearchMode(modeArgument: String?): Search.SearchMode {
    return if (modeArgument != null) {
        Search.SearchMode.valueOf(modeArgument)
    } else {
        Timber.d("SearchMode $modeArgument not found, using default SEARCH")
        Search.SearchMode.SEARCH
    }
}
