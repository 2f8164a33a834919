/*
 * Keeps the user's favorite places, lines and schedules in a local database and mirrors changes to
 * a remote service when a signed-in user has sync turned on. Reads come through three kinds of
 * API: Store instances that fetch remotely with the database as source of truth, LiveData built by
 * createFavoriteLiveData, and suspend functions that switch to the IO dispatcher. Every remote
 * path is gated by canUseRemoteFavorites; when it returns false, writes touch only the database.
 * Place changes are announced on a shared event flow. syncFavorites uploads the whole local set
 * and then replaces all three tables with the server's answer.
 */
package com.`is`.android.favorites.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.log.Timber
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.managers.network.ISApiError
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteUpdateRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncSubscriber
import com.`is`.android.favorites.repository.remote.api.request.sync.toFavoriteSyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Implements FavoriteRepository on top of the favorites database's place, line and schedule DAOs
 * and the remote data source; context is only read during construction, for the sync resource
 * flag.
 */
class DefaultFavoriteRepository constructor(
        internal val localDataSource: FavoritesDatabase,
        internal val remoteDataSource: FavoriteRemoteDataSource,
        private val tokenRepository: TokenRepository,
        private val alertingManager: AlertingManagerInterop,
        private val prefs: SharedPreferences,
        context: Context
) : FavoriteRepository {

    /**
     * Starts true; while it stays true, remote access additionally needs the "should sync after
     * update" preference to be set.
     */
    override var isSyncNeeded: Boolean = true

    /**
     * Read once at construction from a boolean resource; when false, canUseRemoteFavorites is
     * always false and every operation stays local.
     */
    private val hasSyncEnabled: Boolean = context.resources.getBoolean(com.`is`.android.favorites.R.bool.has_sync_enabled)

    /**
     * Recomputed on every call rather than cached, so a login, logout or preference change takes
     * effect on the next operation. Example: connected user, isSyncNeeded true, preference false
     * gives (false || false) and so false, and the operation stays local.
     */
    internal suspend fun canUseRemoteFavorites(): Boolean {
        // unSyncFavorites writes this key as false; nothing in this class sets it to true.
        val shouldSyncAfterUpdate = prefs.getBoolean("FavoritesShouldSyncAfterUpdatePref", false)
        return tokenRepository.hasConnectedUser() && (shouldSyncAfterUpdate || !isSyncNeeded) && hasSyncEnabled
    }

    /**
     * Keyed by Unit, so there is a single list. When remote use is not allowed, the fetcher throws
     * and the Store serves whatever the database reader emits. The writer closes order gaps both
     * before and after updateData, so the stored orders stay consecutive whatever the server
     * sends.
     */
    override val favoritePlaces: Store<Unit, List<IFavoritePlace<Any>>> = StoreBuilder.from(
            fetcher = Fetcher.of { _: Unit ->
                if (canUseRemoteFavorites()){
                    val response = remoteDataSource.getFavoritePlaces()
                    val result: Result<List<FavoritePlace>> =
                            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
                    result.getOrNull()!!
                } else {
                    // Signals the Store that the fetcher has nothing, leaving the database as the
                    // only data source.
                    throw NoDataException()
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                    reader = {
                        localDataSource.favoritePlaceDao().fetchAllFlow() as Flow<List<IFavoritePlace<Any>>>
                    },
                    writer = { _: Unit, result: List<FavoritePlace> ->
                        localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                        localDataSource.favoritePlaceDao().updateData(result)
                        localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                    }
            )
    ).build()

    /**
     * Keyed by POI id. A fetch downloads the full place list and keeps the first entry whose
     * linkedPoiId equals the key; the writer inserts just that one place. With the cache disabled,
     * every read goes through the database reader instead of the Store's in-memory copy.
     */
    override val favoritePoi: Store<String, FavoritePlace> = StoreBuilder.from(
            fetcher = Fetcher.of { poiId: String ->
                if (canUseRemoteFavorites()){
                    val response = remoteDataSource.getFavoritePlaces()
                    val result: Result<List<FavoritePlace>> =
                            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
                    // If the call fails or no place matches the key, the !! throws and the Store
                    // sees a fetch error.
                    result.getOrNull()
                            ?.firstOrNull { it.linkedPoiId == poiId }!!
                } else {
                    throw NoDataException()
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                    reader = {
                        localDataSource.favoritePlaceDao().fetchByPoiId(poiId = it)
                    },
                    writer = { _: String, place: FavoritePlace ->
                        localDataSource.favoritePlaceDao().insert(place)
                    }
            )
    ).disableCache().build()

    /**
     * Keyed by Unit. The writer replaces the whole schedule table: it deletes all rows and then
     * inserts the fetched list, so local-only schedules are dropped on a successful fetch. The
     * delete hook clears the table when the Store clears its source of truth.
     */
    override val schedules: Store<Unit, List<IFavoriteSchedule<Any>>> = StoreBuilder.from(
            fetcher = Fetcher.of { _: Unit ->
                if (canUseRemoteFavorites()){
                    val response = remoteDataSource.getFavoriteSchedules()
                    val result: Result<List<FavoriteSchedule>> =
                            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
                    result.getOrNull()!!
                } else {
                    throw NoDataException()
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                    reader = {
                        localDataSource.favoriteScheduleDao().fetchAllFlow() as Flow<List<IFavoriteSchedule<Any>>>
                    },
                    writer = { _: Unit, itemsToInsert: List<FavoriteSchedule> ->
                        localDataSource.favoriteScheduleDao().deleteAll()
                        localDataSource.favoriteScheduleDao().insertAll(itemsToInsert)
                    },
                    delete = {
                        localDataSource.favoriteScheduleDao().deleteAll()
                    }
            )
    ).build()

    /**
     * With extra buffer capacity 10, tryEmit succeeds without suspending while slow collectors
     * still have room. With no collectors an event is simply dropped, and once the buffer is full
     * tryEmit returns false and the event is lost.
     */
    internal val _favoritePlaceEvents = MutableSharedFlow<FavoritePlaceEvent>(extraBufferCapacity = 10)

    /**
     * Read-only view of the event flow, so callers cannot emit.
     */
    override val favoritePlaceEvents: Flow<FavoritePlaceEvent> get() = _favoritePlaceEvents

    /**
     * Each access queries the DAO synchronously on the caller's thread; none of these three
     * getters switches dispatcher.
     */
    override val favPlaces : List<FavoritePlace> get() = localDataSource.favoritePlaceDao().fetchAll()

    override val favLines : List<FavoriteLine> get() = localDataSource.favoriteLineDao().fetchAll()

    override val favSchedules : List<FavoriteSchedule> get() = localDataSource.favoriteScheduleDao().fetchAll()

    companion object {
        // Milliseconds the liveData builder keeps running after its last observer goes away before
        // the block is cancelled.
        private const val TIMEOUT = 10000L
    }

    /**
     * Local count only; the remote service is never consulted.
     */
    override suspend fun favoriteStarPlacesCount(): Int {
        return localDataSource.favoritePlaceDao().countStarFavorites()
    }

    /**
     * Passes only loadDbBlock, so no request is made; observers get a loading resource and then
     * each database value for that id wrapped as success.
     */
    override fun getFavoritePlace(favoriteId: String): LiveData<Resource<IFavoritePlace<*>>> {
        return createFavoriteLiveData<IFavoritePlace<*>, Any>(
                loadDbBlock = {
                    localDataSource.favoritePlaceDao().fetchByIdLive(favoriteId) as? LiveData<IFavoritePlace<*>>
                }) as LiveData<Resource<IFavoritePlace<*>>>
    }

    /**
     * A getter, so every access builds a new LiveData and, when remote use is allowed, issues a
     * new request. On success the place table is cleared and refilled with the response, and no
     * order-gap step runs here.
     */
    override val favoritePlacesLegacy: LiveData<Resource<List<IFavoritePlace<*>>>> get() = createFavoriteLiveData<List<FavoritePlace>, List<FavoritePlace>>(
            requestBlock = { remoteDataSource.getFavoritePlaces() },
            responseBlock = { data ->
                localDataSource.favoritePlaceDao().deleteAll()
                localDataSource.favoritePlaceDao().insertAll(data)
            },
            loadDbBlock = { localDataSource.favoritePlaceDao().fetchAllLive() }) as LiveData<Resource<List<IFavoritePlace<*>>>>

    /**
     * Same flow as favoritePlacesLegacy but for lines: a successful remote call replaces the whole
     * line table before the database LiveData is attached.
     */
    override val favoriteLines: LiveData<Resource<List<IFavoriteLine<*>>>> get() = createFavoriteLiveData<List<IFavoriteLine<*>>, List<FavoriteLine>>(
            requestBlock = { remoteDataSource.getFavoriteLines() },
            responseBlock = { data ->
                localDataSource.favoriteLineDao().deleteAll()
                localDataSource.favoriteLineDao().insertAll(data)
            },
            loadDbBlock = {
                localDataSource.favoriteLineDao().fetchAllLive() as? LiveData<List<IFavoriteLine<*>>>
            }) as LiveData<Resource<List<IFavoriteLine<*>>>>

    /**
     * Same flow for schedules: a successful remote call replaces the whole schedule table, then
     * the database values are emitted.
     */
    override val favoriteSchedules: LiveData<Resource<List<IFavoriteSchedule<*>>>> get() = createFavoriteLiveData<List<FavoriteSchedule>, List<FavoriteSchedule>>(
            requestBlock = { remoteDataSource.getFavoriteSchedules() },
            responseBlock = { data ->
                localDataSource.favoriteScheduleDao().deleteAll()
                localDataSource.favoriteScheduleDao().insertAll(data)
            },
            loadDbBlock = { localDataSource.favoriteScheduleDao().fetchAllLive() }) as LiveData<Resource<List<IFavoriteSchedule<*>>>>

    /**
     * Reads only the local table, on the IO dispatcher.
     */
    override suspend fun getFavoriteSchedulesAsync(): List<IFavoriteSchedule<ISSchedule>> {
        return withContext(Dispatchers.IO) {
            localDataSource.favoriteScheduleDao().fetchAll()
        }
    }

    /**
     * Online, the server's reply decides whether the add is allowed, and the returned entity is
     * stored between two gap-closing passes. Offline, the local duplicate check runs first. There
     * is no loadDbBlock, so the LiveData never carries the created favorite itself.
     */
    override fun addFavoritePlace(request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>> {
        return createFavoriteLiveData<IFavoritePlace<*>, FavoritePlace>(
                requestBlock = { remoteDataSource.addFavoritePlace(request) },
                responseBlock = { data ->
                    localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                    localDataSource.favoritePlaceDao().insert(data)
                    localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                    _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Added(request))
                },
                offlineBlock = {
                    if (existingFavorite(request)) {
                        // 409 matches the HTTP Conflict status, so callers can treat local and
                        // server duplicates alike; the type field is empty.
                        Resource.error<IFavoritePlace<*>>(ISApiError(409, "", "Favorite already exists"), null)
                    } else {
                        addFavoriteAtFirstOrder(request)
                        _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Added(request))
                        // A null result emits nothing more; with no loadDbBlock, the loading
                        // resource is the last value observers see on this path.
                        null
                    }
                },
        ) as LiveData<Resource<IFavoritePlace<*>>>
    }

    /**
     * The duplicate check runs before either path, unlike the LiveData version, where it runs only
     * offline.
     */
    override suspend fun addFavoritePlaceAsync(request: FavoritePlaceRequest): Result<IFavoritePlace<*>> = withContext(Dispatchers.IO) {
        if (existingFavorite(request)) return@withContext Result.Error(Exception("Favorite already exists"), 409)
        if (canUseRemoteFavorites()) {
            val response = remoteDataSource.addFavoritePlace(request)
            if (response.isSuccessful) {
                localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                localDataSource.favoritePlaceDao().insert(response.body())
                localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
            } else {
                // Every unsuccessful response, whatever its status, is reported as the same 409
                // duplicate error.
                return@withContext Result.Error(Exception("Favorite already exists"), 409)
            }
        } else {
            addFavoriteAtFirstOrder(request)
        }
        // Unlike the tryEmit calls elsewhere, emit suspends when collectors' buffers are full, so
        // the event is not dropped.
        _favoritePlaceEvents.emit(FavoritePlaceEvent.Added(request))
        // The returned value is built from the request, not from the server body, so
        // server-assigned fields do not appear in it.
        Result.Success(request.toFavoritePlace(favoriteId = request.id))
    }

    /**
     * Online, gap closing runs on the place table around the line insert; line orders are not
     * renumbered on that path. Offline, the new line is put at the top.
     */
    override fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): LiveData<Resource<IFavoriteLine<*>>> {
        return createFavoriteLiveData<IFavoriteLine<*>, FavoriteLine>(
                requestBlock = { remoteDataSource.addFavoriteLine(request) },
                responseBlock = { data ->
                    localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                    localDataSource.favoriteLineDao().insert(data)
                    localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                },
                offlineBlock = {
                    localDataSource.favoriteLineDao().apply {
                        // Shifts existing lines to 1..n in the order fetchAll returns them, which
                        // frees order 0. Example: lines A and B become A=1 and B=2, then the new
                        // line is inserted with order 0.
                        fetchAll().forEachIndexed { index, lineData ->
                            updateOrderValue(lineData.favoriteId, index + 1)
                        }
                        insert(request.toFavoriteLine(0))
                    }

                    null
                },
        ) as LiveData<Resource<IFavoriteLine<*>>>
    }

    /**
     * Returns early on the offline path after the same shift-and-insert-at-0 step used by
     * addFavoriteLine.
     */
    override suspend fun addFavoriteLineAsync(request: FavoriteLineRequest<ISLine>): Result<IFavoriteLine<*>> = withContext(Dispatchers.IO) {
        if (!canUseRemoteFavorites()) {
            localDataSource.favoriteLineDao().apply {
                fetchAll().forEachIndexed { index, lineData ->
                    updateOrderValue(lineData.favoriteId, index + 1)
                }
                insert(request.toFavoriteLine(0))
            }
            // The returned line is rebuilt from the request with favoriteId set to request.id; the
            // row inserted above came from toFavoriteLine(0).
            return@withContext Result.Success(request.toFavoriteLine(favoriteId = request.id))
        }

        // Unlike addFavoritePlaceAsync, this makes no duplicate check before calling the server.
        val response = remoteDataSource.addFavoriteLine(request)
        if (response.isSuccessful) {
            localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
            localDataSource.favoriteLineDao().insert(response.body())
            localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
        } else return@withContext Result.Error(Exception("Favorite already exists"), 409)
        return@withContext Result.Success(request.toFavoriteLine(favoriteId = request.id))
    }

    /**
     * The only add that also passes loadDbBlock, so observers go on to receive the stored
     * schedule, looked up by the favoriteId of the request's converted form. distinctUntilChanged
     * drops consecutive Resource values that are equal.
     */
    override fun addFavoriteSchedule(favoriteSchedule: IFavoriteSchedule<*>): LiveData<Resource<IFavoriteSchedule<*>>> {
        return (
                createFavoriteLiveData<IFavoriteSchedule<*>, FavoriteSchedule>(
                        requestBlock = { addFavoriteScheduleRequest(favoriteSchedule) },
                        responseBlock = { data ->
                            localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                            localDataSource.favoriteScheduleDao().insert(data)
                            localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
                        },
                        offlineBlock = {
                            localDataSource.favoriteScheduleDao().apply {
                                // Same renumbering as for lines: existing schedules move to 1..n
                                // and the new one is inserted at order 0.
                                fetchAll().forEachIndexed { index, scheduleData ->
                                    updateOrderValue(scheduleData.favoriteId, index + 1)
                                }
                                insert(favoriteSchedule.toFavoriteSchedule(0))
                            }
                            null
                        },
                        loadDbBlock = {
                            localDataSource.favoriteScheduleDao().fetchByIdLive(favoriteSchedule.toFavoriteSchedule().favoriteId) as? LiveData<IFavoriteSchedule<*>>
                        }
                )
        ).distinctUntilChanged() as LiveData<Resource<IFavoriteSchedule<*>>>
    }

    /**
     * Online, the local row is removed only after a successful response, so a failed request
     * leaves it in place. Offline, it is removed at once. The Void cast works because the
     * resources carry null data.
     */
    override fun deleteFavoriteLine(id: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData<IFavoriteLine<*>, Unit>(
                requestBlock = { remoteDataSource.deleteFavoriteLine(id) },
                responseBlock = { localDataSource.favoriteLineDao().deleteById(id) },
                offlineBlock = {
                    localDataSource.favoriteLineDao().deleteById(id)
                    null
                },
        ) as LiveData<Resource<Void>>
    }

    /**
     * Emits Deleted on both paths, but does not renumber the remaining places the way
     * removeFavoritePlace does.
     */
    override fun deleteFavoritePlace(favoriteId: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData<IFavoritePlace<*>, Unit>(
                requestBlock = { remoteDataSource.deleteFavoritePlace(favoriteId) },
                responseBlock = {
                    localDataSource.favoritePlaceDao().deleteById(favoriteId)
                    _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Deleted(favoriteId))
                },
                offlineBlock = {
                    localDataSource.favoritePlaceDao().deleteById(favoriteId)
                    _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Deleted(favoriteId))
                    null
                },
        ) as LiveData<Resource<Void>>
    }

    /**
     * The remote response is not inspected, so the local delete and the event happen even when the
     * server call fails.
     */
    override suspend fun removeFavoritePlace(favoriteId: String): Unit = withContext(Dispatchers.IO) {
        if (canUseRemoteFavorites()) {
            remoteDataSource.deleteFavoritePlace(favoriteId)
        }
        // The order is read before the delete because the row no longer exists afterwards.
        val favoritePlace = localDataSource.favoritePlaceDao().fetchById(favoriteId)
        val removedOrder = favoritePlace?.order
        localDataSource.favoritePlaceDao().deleteById(favoriteId)

        // When no local row had this id, the reorder step is skipped.
        if (removedOrder != null) {
            localDataSource.favoritePlaceDao().reorderAfterDeletion(removedOrder)
        }

        _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Deleted(favoriteId))
    }

    override fun deleteFavoriteSchedule(favoriteId: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData<IFavoriteSchedule<*>, Unit>(
                requestBlock = { remoteDataSource.deleteFavoriteSchedule(favoriteId) },
                responseBlock = { localDataSource.favoriteScheduleDao().deleteById(favoriteId) },
                offlineBlock = {
                    localDataSource.favoriteScheduleDao().deleteById(favoriteId)
                    null
                },
        ) as LiveData<Resource<Void>>
    }

    /**
     * Returns whatever the chosen branch yields, either the remote response or the DAO result,
     * typed as Any. Online, the local table is not touched.
     */
    override suspend fun deleteSchedule(favoriteId: String): Any {
        return withContext(Dispatchers.IO) {
            if (canUseRemoteFavorites()) {
                remoteDataSource.deleteFavoriteSchedule(favoriteId)
            } else {
                localDataSource.favoriteScheduleDao().deleteById(favoriteId)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, with no remote call and no event.
     */
    override fun deleteAllFavoritePlaces() {
        localDataSource.favoritePlaceDao().deleteAll()
    }

    /**
     * The only bulk delete declared suspend; it does not switch dispatcher itself.
     */
    override suspend fun deleteAllFavoriteLines() {
        localDataSource.favoriteLineDao().deleteAll()
    }

    /**
     * Synchronous and local only, like deleteAllFavoritePlaces.
     */
    override fun deleteAllFavoriteSchedules() {
        localDataSource.favoriteScheduleDao().deleteAll()
    }

    /**
     * Online, the local row is updated before the request, so it keeps the new values even if the
     * server rejects them. loadDbBlock runs on both paths and emits Updated each time, so offline
     * the event is sent once by the offline block and once here.
     */
    override fun updateFavoritePlace(id: String, request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>> {
        return createFavoriteLiveData<FavoritePlace, FavoritePlace>(
                requestBlock = {
                    localDataSource.favoritePlaceDao().update(request.toFavoritePlace(favoriteId = id))
                    remoteDataSource.updateFavoritePlace(id, request)
                },
                offlineBlock = {
                    localDataSource.favoritePlaceDao().update(request.toFavoritePlace(favoriteId = id))
                    _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Updated(id, request))
                    null
                },
                loadDbBlock = {
                    _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Updated(id, request))
                    localDataSource.favoritePlaceDao().fetchByIdLive(id)
                }
        ) as LiveData<Resource<IFavoritePlace<*>>>
    }

    /**
     * The local update comes first and is not reverted on failure. A remote error is thrown from
     * parseError's exception, caught by runCatching and returned as Result.Error, and the Updated
     * event is emitted only on success.
     */
    override suspend fun updateFavoritePlaceAsync(id: String, request: FavoritePlaceRequest): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            localDataSource.favoritePlaceDao().update(request.toFavoritePlace(favoriteId = id))
            if (canUseRemoteFavorites()) {
                val response = remoteDataSource.updateFavoritePlace(id, request)
                if (!response.isSuccessful) throw response.parseError().exception
            }
        }.fold(
                onSuccess = {
                    _favoritePlaceEvents.tryEmit(FavoritePlaceEvent.Updated(id, request))
                    Result.Success(Unit)
                },
                onFailure = { Result.Error(it) }
        )
    }

    /**
     * Mutates the passed entity in place, copying the new place's type, id, name and coordinates
     * into its data, then writes it back synchronously; the favorite's own id, order and other
     * fields are kept.
     */
    override fun updateFavoritePlace(favoritePlace: FavoritePlace, newPlace: ISPlace) {
        Timber.d("UPDATE FAV PLACE ${newPlace.id}")
        favoritePlace.let { fav ->
            fav.data.type = newPlace.type
            fav.data.id = newPlace.id
            fav.data.name = newPlace.name
            fav.data.lat = newPlace.lat
            fav.data.lon = newPlace.lon
            localDataSource.favoritePlaceDao().update(fav)
        }
    }

    /**
     * Same in-place pattern for a schedule's stop area: id, name and coordinates are replaced and
     * the entity is written back synchronously.
     */
    override fun updateFavoriteSchedule(favoriteSchedule: FavoriteSchedule, newPlace: ISPlace) {
        Timber.d("UPDATE FAV SCHEDULE ${newPlace.id}")
        favoriteSchedule.let { fav ->
            fav.stopArea.id = newPlace.id
            fav.stopArea.name = newPlace.name
            fav.stopArea.lat = newPlace.lat
            fav.stopArea.lon = newPlace.lon
            localDataSource.favoriteScheduleDao().update(fav)
        }
    }

    /**
     * Each id's new order is its 0-based index in the list. Example: [c, a, b] gives c=0, a=1,
     * b=2, and the same pairs are sent to the server. The local orders are written before the
     * request, so they remain even if it fails.
     */
    override fun updateFavoriteLine(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
                requestBlock = {
                    val updateRequest = FavoriteUpdateRequest().apply {
                        // Initialized so the safe-call adds below append instead of doing nothing
                        // on a null list.
                        lines = ArrayList()
                    }

                    localDataSource.favoriteLineDao().apply {
                        favIds.forEachIndexed { index, favId ->
                            updateOrder(favId, index)
                            updateRequest.lines?.add(FavoriteUpdateRequest.FavoriteLines(favId, index))
                        }
                    }
                    remoteDataSource.updateFavoriteOrder(updateRequest)
                },
                offlineBlock = {
                    localDataSource.favoriteLineDao().apply {
                        favIds.forEachIndexed { index, favId -> updateOrder(favId, index) }
                    }
                    null
                },
        )
    }

    /**
     * Same index-as-order rule as updateFavoriteLine, applied to places and sent in the places
     * field of the request.
     */
    override fun updateFavoritePlaceOrder(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
                requestBlock = {
                    val updateRequest = FavoriteUpdateRequest().apply {
                        places = ArrayList()
                    }
                    localDataSource.favoritePlaceDao().apply {
                        favIds.forEachIndexed { index, favId ->
                            updateOrder(favId, index)
                            updateRequest.places?.add(FavoriteUpdateRequest.FavoritePlaces(favId, index))
                        }
                    }
                    remoteDataSource.updateFavoriteOrder(updateRequest)
                },
                offlineBlock = {
                    localDataSource.favoritePlaceDao().apply {
                        favIds.forEachIndexed { index, favId -> updateOrder(favId, index) }
                    }
                    null
                },
        )
    }

    /**
     * Swaps the favorite with the one at order + direction. Example: A at order 2 with direction
     * -1 puts the neighbour at 1 onto 2 and A onto 1. If no neighbour exists, A still moves and
     * the gap pass compacts the orders. An unknown id skips the swap, but renumbering and sync
     * still run.
     */
    override suspend fun updateFavoritePlaceOrderAsync(id: String, direction: Int): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val inputFavorite = localDataSource.favoritePlaceDao().fetchById(id)

            inputFavorite?.let { favorite ->
                localDataSource.favoritePlaceDao().fetchByOrder(favorite.order + direction)?.let { neighborFavorite ->
                    localDataSource.favoritePlaceDao().updateOrder(neighborFavorite.id, favorite.order)
                }
                localDataSource.favoritePlaceDao().updateOrder(id, favorite.order + direction)
            }
            localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
            // All ids in the order fetchAll returns them; the helper below rewrites their orders
            // as 0..n-1 and may send them remotely.
            val favIds = localDataSource.favoritePlaceDao().fetchAll().map { it.id }
            val response = updateFavoritePlaceOrderAsync(favIds)
            // Offline, the helper returns a synthetic success response, so this yields
            // Result.Success.
            if (response.isSuccessful) Result.Success(Unit) else response.parseError()
        }
    }

    override suspend fun setFavoritePlaceOrder(id: String, desiredOrder: Int) {
        // Gaps are closed first so the order read from item matches consecutive positions.
        // Example: moving the item at order 3 to order 1 gives it 1, then the row that was at order 1
        // is set to 3.
        localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
        val item = localDataSource.favoritePlaceDao().fetchById(id)
        // For an unknown id only the gap-closing passes run.
        if (item != null) {
            // the favorite found at the desired order takes the previous order of the moved one
            val replaces = localDataSource.favoritePlaceDao().fetchByOrder(desiredOrder)
            localDataSource.favoritePlaceDao().updateOrder(id, desiredOrder)
            if (replaces != null) {
                // item was fetched before the move, so item.order is still the pre-move order that
                // the displaced row receives.
                localDataSource.favoritePlaceDao().updateOrder(replaces.id, item.order)
            }
        }
        localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
    }

    /**
     * Always rewrites local orders as 0-based list indexes before deciding on the remote call, so
     * the database is reordered on both paths.
     */
    private suspend fun updateFavoritePlaceOrderAsync(favIds: List<String>): retrofit2.Response<Unit>  {
        val updateRequest = FavoriteUpdateRequest().apply {
            places = mutableListOf()
        }
        localDataSource.favoritePlaceDao().apply {
            favIds.forEachIndexed { index, favId ->
                updateOrder(favId, index)
                updateRequest.places?.add(FavoriteUpdateRequest.FavoritePlaces(favId, index))
            }
        }

        // A synthetic success lets callers handle the local-only case exactly like a successful
        // server update.
        if (!canUseRemoteFavorites()) {
            return Response.success(Unit)
        }

        return remoteDataSource.updateFavoriteOrder(updateRequest)
    }

    /**
     * Same index-as-order rule for schedules: local orders are written first, then the list goes
     * to the server in the schedules field.
     */
    override fun updateFavoriteSchedule(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
                requestBlock = {
                    val updateRequest = FavoriteUpdateRequest().apply {
                        schedules = ArrayList()
                    }
                    localDataSource.favoriteScheduleDao().apply {
                        favIds.forEachIndexed { index, favId ->
                            updateOrder(favId, index)
                            updateRequest.schedules?.add(FavoriteUpdateRequest.FavoriteSchedules(favId, index))
                        }
                    }
                    remoteDataSource.updateFavoriteOrder(updateRequest)
                },
                offlineBlock = {
                    localDataSource.favoriteScheduleDao().apply {
                        favIds.forEachIndexed { index, favId -> updateOrder(favId, index) }
                    }
                    null
                },
        )
    }

    /**
     * Steps, in this order: require a connected user, obtain a subscriber id, copy every local
     * place, line and schedule into one request, send it, and on success replace all three local
     * tables with the server's favorites. On any failure the local data is left untouched.
     */
    override suspend fun syncFavorites(userPreferences: FavoriteSyncPreferences): Result<FavoriteSyncResponse> {
        if (!tokenRepository.hasConnectedUser()) {
            return (IllegalStateException("Trying to sync without being logged").apply { Timber.w(this) }).let { exception ->
                Result.Error(exception)
            }
        }
        // The stored preference comes first; otherwise a new subscriber is created, and any
        // exception from that becomes null through runCatching. A newly created id is not saved to
        // the preference here.
        val subscriberId = prefs.getString("alerting_subscriber_id_pref", null)
                ?: runCatching { alertingManager.createSubscriber() }.getOrNull()

        if (subscriberId == null) {
            return (SubscriberIdNotFoundException("Trying to sync without a subscriberId").apply { Timber.w(this) }).let { exception ->
                Result.Error(exception)
            }
        }
        // Snapshots the current local tables; no remote data is read here.
        val favorites = FavoriteSyncRequest.Favorites().apply {
            // copy fav places
            this.places = localDataSource.favoritePlaceDao().fetchAll()
                    .map { placeData -> FavoritePlaceRequest.buildFrom(placeData) }

            // copy fav lines
            this.lines = localDataSource.favoriteLineDao().fetchAll()
                    .map { lineData ->
                        FavoriteLineRequest<ISLine>().apply {
                            // Each line request carries the stored data, order and id.
                            data = lineData.data
                            order = lineData.order
                            id = lineData.id
                        }
                    }

            // copy local schedules
            this.schedules = FavoriteSyncRequest.Favorites.Schedules().apply {
                // Schedules are sorted into buckets by favorite type; any type not listed here,
                // whatever it is, goes to stopAreaSchedules.
                localDataSource.favoriteScheduleDao().fetchAll().forEach { scheduleData ->
                    IFavoriteScheduleRequest(scheduleData).also { requestData ->
                        when (scheduleData.favoriteType) {
                            FavoriteType.LINE_STOPAREA_DIRECTION -> stopAreaWithDirectionSchedules.add(requestData)
                            FavoriteType.LINE_STOPAREA_DISPLAY -> stopAreaWithDisplaySchedules.add(requestData)
                            FavoriteType.LINE_STOPPOINT_DIRECTION -> stopPointWithDirectionSchedules.add(requestData)
                            FavoriteType.LINE_STOPAREA_TO_STOPAREA -> stopAreaToStopAreaSchedules.add(requestData)
                            else -> stopAreaSchedules.add(requestData)
                        }
                    }
                }
            }
        }

        val syncRequest = FavoriteSyncRequest(
                FavoriteSyncSubscriber(id = subscriberId),
                favorites,
                userPreferences.toFavoriteSyncRequest())

        // Exceptions from the call are turned into an error Result rather than thrown to the
        // caller.
        val result: Result<FavoriteSyncResponse> = try {
            val response = remoteDataSource.syncFavorite(syncRequest)
            if (response.isSuccessful) {
                Result.Success(response.body()!!)
            } else {
                response.parseError()
            }
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.w(e, "Parsing failed", FavoriteSyncResponse::class.java)
            }
            // Connectivity failures get the localized "not connected" string from the app context
            // resolved through Koin's global container. Example: an UnknownHostException while
            // offline gives that string, while a JsonParseException gives the fixed sync message.
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to sync local favorite"
            }
            Result.Error(NetworkCallException(message, e))
        }

        Timber.d("Favorite Sync response : $result")

        // Only a successful sync rewrites local data. Each table is cleared and then refilled with
        // the server's list, so any local favorite not in the response disappears.
        if (result is Result.Success) {
            with(result.data) {
                Timber.d("Saving favorite places...")

                localDataSource.favoritePlaceDao().also {
                    Timber.d("Deleting all...")
                    it.deleteAll()
                    Timber.d("Adding all : ${this.favorites.places}")
                    it.insertAll(this.favorites.places)
                }

                Timber.d("Saving favorite lines...")
                localDataSource.favoriteLineDao().also {
                    Timber.d("Deleting all...")
                    it.deleteAll()
                    Timber.d("Adding all : ${this.favorites.lines}")
                    it.insertAll(this.favorites.lines)
                }

                Timber.d("Saving favorite schedules...")
                localDataSource.favoriteScheduleDao().also {
                    Timber.d("Deleting all...")
                    it.deleteAll()
                    Timber.d("Adding all : ${this.favorites.schedules}")
                    it.insertAll(this.favorites.schedules)
                }
            }
        }
        return result
    }

    /**
     * Writes only while isSyncNeeded is true. Setting the flag to false keeps
     * canUseRemoteFavorites false until isSyncNeeded itself becomes false. apply persists
     * asynchronously.
     */
    override fun unSyncFavorites() {
        if (isSyncNeeded) {
            val editor = prefs.edit()
            editor.putBoolean("FavoritesShouldSyncAfterUpdatePref", false)
            editor.apply()
        }
    }

    /**
     * HOME and WORK favorites count as duplicates when any place shares their label or icon; every
     * other favorite is a duplicate only if its id already exists. Example: adding a second WORK
     * place with any label returns true if one WORK place is stored.
     */
    private fun existingFavorite(request: FavoritePlaceRequest): Boolean {
        val picto = request.picto
        val existingPlacesWithSameNameOrPicto = if (picto == FavoritePlace.Icon.HOME || picto == FavoritePlace.Icon.WORK) {
            localDataSource.favoritePlaceDao().countPlacesWithSameNameOrIcon(request.label, request.picto.toString())
        } else {
            localDataSource.favoritePlaceDao().exists(request.id)
        }

        if (existingPlacesWithSameNameOrPicto > 0) {
            return true
        }
        return false
    }

    /**
     * The id list is read before the insert, and the new id is prepended. Example: stored [x, y]
     * becomes [new, x, y], and the helper then gives orders 0, 1 and 2. Offline, the helper makes
     * no remote call.
     */
    private suspend fun addFavoriteAtFirstOrder(request: FavoritePlaceRequest) {
        val favIds = localDataSource.favoritePlaceDao().fetchAll().map { it.id }
        val mutableFavIds = favIds.toMutableList()
        mutableFavIds.add(0, request.id)
        request.order = 0
        localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
        localDataSource.favoritePlaceDao().insert(request.toFavoritePlace(request.id))
        updateFavoritePlaceOrderAsync(mutableFavIds)
        localDataSource.favoritePlaceDao().ensureThereAreNoGapsInFavoriteOrder()
    }

    /**************************** liveData creator ******************************/
    private fun <I, T> createFavoriteLiveData(
            requestBlock: (suspend () -> Response<T>)? = null,
            responseBlock: ((T) -> Unit)? = null,
            offlineBlock: (suspend () -> Resource<I>?)? = null,
            loadDbBlock: (() -> LiveData<I>?)? = null
    ): LiveData<Resource<I>> = liveData(context = Dispatchers.IO, timeoutInMs = TIMEOUT) {
        // Shared driver for the LiveData API. It emits loading, then, when remote use is allowed
        // and a request exists, runs it and emits success or error. After that it either attaches
        // the database LiveData or, when offline with an offline block, emits that block's
        // resource first and then attaches the database LiveData. It runs on the IO dispatcher and
        // stops TIMEOUT ms after the last observer leaves.
        emit(Resource.loading(null))
        if (canUseRemoteFavorites() && requestBlock != null) {
            val response = requestBlock.invoke()
            if (response.isSuccessful) {
                // A null body, as Retrofit returns for 204 and 205 responses, skips responseBlock
                // but still emits success.
                response.body()?.let { responseBlock?.invoke(it) }
                emit(Resource.success(null))
            } else {
                // The parsed error's code is preferred; when it is null, the HTTP status code is
                // used.
                emit(Resource.error(response.parseError().run { ISApiError(code ?: response.code(), type, body) }, null))
            }
        }

        // The condition is evaluated again here. Online, or with no offline block, the database
        // source is attached directly after any remote result.
        val source = if (canUseRemoteFavorites() || offlineBlock == null) {
            loadDbBlock?.invoke()
        } else {
            offlineBlock.invoke()?.let {
                emit(it)
            }
            loadDbBlock?.invoke()
        }
        // Each database value is wrapped as success; when source is null, nothing follows the
        // values already emitted.
        source?.let { emitSource(it.map { data -> Resource.success(data) }) }
    }

}
