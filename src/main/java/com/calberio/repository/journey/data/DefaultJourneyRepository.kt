/*
 * Plans journeys and keeps their results for the app. It fetches itineraries per mode from the
 * remote source, keeps the last response groups per mode in memory, and publishes each result to a
 * per-mode state flow that getJourney exposes. Later calls for shapes, roadmaps, cached JSON and
 * analytics tags all read that in-memory response, so they find nothing until requestJourney has
 * succeeded for the same key. Saving favorite or recent journeys fills items with the origin,
 * destination and date of the request stored through saveLastRequest. Departures, KPIs and shapes
 * go through Store instances, and avoided stops and lines are stored through their own data
 * source.
 */
package com.calberio.repository.journey.data

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.get
import com.google.gson.Gson
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.route.flextime.FlextimeRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.journey.data.dao.AvoidLineDb
import com.calberio.repository.journey.data.dao.AvoidStopDb
import com.calberio.repository.journey.data.dao.toAvoidLineCore
import com.calberio.repository.journey.data.dao.toAvoidStopCore
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.BooleanTag
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.tags.IntegerTag
import com.calberio.webservice.route.data.JourneysResponse
import com.calberio.webservice.route.data.KpiResponse
import com.calberio.webservice.route.data.toGroupsContainer
import com.calberio.webservice.route.data.toJourneyRequest
import com.calberio.webservice.route.data.toModel
import com.`is`.android.sharedextensions.toIso8601String
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.Date

/**
 * The flextime repository is optional; when it is null, getFlextime returns an error instead of
 * calling it.
 */
internal class DefaultJourneyRepository(
    private val sdkTagManager: SDKTagManager,
    private val remote: JourneyRemoteDataSource,
    private val appNetworkManager: AppNetworkManager,
    private val avoidJourneyDataSource: AvoidJourneyDataSource,
    private val favoriteJourneyDataSource: FavoriteJourneyDataSource,
    private val recentJourneyDataSource: RecentJourneyDataSource,
    private val gson: Gson,
    private val flextimeRepository: FlextimeRepository?
) : JourneyRepository {

    /**
     * Set only by saveLastRequest and read when favorite or recent items are filled with their
     * points and date; while null, items get no points and the current time as departure.
     */
    private var lastJourneyRequest: JourneyRequest? = null
    /**
     * Raw response groups of the last request per mode key, written by requestJourneyResult and
     * replaced by requestAndUpdateJourneyShape; an entry is null after a failed request, which
     * makes every cache reader return its empty value.
     */
    private val lastJourneyResponse = HashMap<String, List<JourneysResponse.Group>?>()

    /**
     * One state flow per mode, created on first use by either requestJourneyResult or getJourney,
     * so an observer that subscribed before the request receives the same instance that the
     * request later fills.
     */
    private val journeyFlows = HashMap<String, MutableStateFlow<Result<JourneyGroupsContainer>?>>()
    /**
     * Departure schedules keyed by every field of JourneyScheduleKey; a memory entry expires 30
     * seconds after it is written, so asking again within that window reuses the last fetched
     * schedule.
     */
    private val journeyDepartures = StoreBuilder.from(
        fetcher = Fetcher.of { key: JourneyScheduleKey ->
            remote.getJourneySchedule(
                key.stopAreaId,
                key.stopPointId,
                key.toStopAreaId,
                key.toStopPointId,
                key.direction,
                key.lineId,
                key.vehicleJourneyId,
                key.destinationDisplay,
                key.startDateTime,
                key.destinationId
            )
        }
    ).cachePolicy(
        MemoryPolicy.builder<Any, Any>()
            .setExpireAfterWrite(30.toDuration(DurationUnit.SECONDS))
            .build()
    ).build()

    /**
     * KPI history per journey id, fetched with the current time in milliseconds and cached in
     * memory for 30 seconds after each write.
     */
    private val journeysKpi = StoreBuilder.from(
        fetcher = Fetcher.of { journeyId: Long ->
            remote.getJourneysHistoryKpis(journeyId, Date().time)
                .mapSuccess { response ->
                    response.mapNotNull {
                        // Each item is parsed on its own, so one malformed KPI is logged and
                        // dropped while the rest of the list is kept; a failed call yields an
                        // empty list.
                        try {
                            it.toModel()
                        } catch (ex: Exception) {
                            Timber.parser(KpiResponse::class.simpleName ?: "Unknown", it, Exception(ex))
                            null
                        }
                    }
                }.orElse(emptyList())
        }
    ).cachePolicy(
        MemoryPolicy.builder<Any, Any>()
            .setExpireAfterWrite(30.toDuration(DurationUnit.SECONDS))
            .build()
    ).build()

    /**
     * Shapes per journey id; a failed call is turned into an empty list, which
     * requestAndUpdateJourneyShape treats as no data.
     */
    private val journeyShapeStore = StoreBuilder.from(
        fetcher = Fetcher.of { journeyId: String ->
            remote.getJourneyShape(journeyId).orElse(emptyList())
        }
    ).build()

    override suspend fun requestJourney(mode: String, parameters: JourneyRequest): Result<JourneyGroupsContainer> {
        return requestJourneyResult(mode, parameters)
    }

    /**
     * Merges freshly fetched shapes into a journey already held in the cache for journeyType,
     * without another journey request.
     */
    override suspend fun requestAndUpdateJourneyShape(
        journeyId: String,
        journeyType: String
    ): Result<Unit> {
        // The journey must be in the cached response for this key; otherwise the method fails
        // before any shape is fetched.
        val journey = getCachedJourneyResponseObject(journeyType, journeyId)
            ?: return Result.Error(NoDataException())

        val shapes = journeyShapeStore.get(journeyId)
        if (shapes.isEmpty()) {
            return Result.Error(NoDataException())
        }

        // Shapes are matched to paths by position: with four paths and three shape entries, the
        // first three paths get new shapes and the fourth keeps its old one.
        val updatedPaths = journey.paths.mapIndexed { index, path ->
            if (index < shapes.size) {
                path.copy(shapes = shapes[index].shapes)
            } else {
                path
            }
        }

        val updatedJourney = journey.copy(paths = updatedPaths)

        // The cached groups are rebuilt rather than changed in place, and only journeys whose id
        // matches get the new paths, so later reads of the cache see the shapes.
        val updatedGroups = lastJourneyResponse[journeyType]?.map { group ->
            group.copy(
                results = group.results.copy(
                    journeys = group.results.journeys.map { j ->
                        if (j.id == journeyId) j.copy(paths = updatedJourney.paths) else j
                    }
                )
            )
        }
        lastJourneyResponse[journeyType] = updatedGroups

        return Result.Success(Unit)
    }

    /**
     * A null input gives null without parsing; malformed JSON makes Gson throw, and the exception
     * reaches the caller.
     */
    override suspend fun getJourneySummaryCode(journeyString: String?): String? {
        return journeyString?.let { json ->
            val journey = gson.fromJson(json, JourneysResponse.Group.ResultJourney.Journey::class.java)
            journey.summaryCode
        }
    }

    /**
     * Shared by requestJourney; the flow for the mode is cleared to null first, so observers see
     * the previous result dropped while the network call runs.
     */
    private suspend fun requestJourneyResult(mode: String, parameters: JourneyRequest): Result<JourneyGroupsContainer> {
        val flow = journeyFlows.getOrPut(mode) { MutableStateFlow(null) }
        flow.value = null

        val id = appNetworkManager.id
        val request = parameters.toJourneyRequest()

        val result = remote.getJourney(mode, id, request)

        return when (result) {
            is Result.Success -> {
                // The raw groups are cached before conversion, because shape updates, roadmap
                // items and analytics tags all work on the raw form.
                lastJourneyResponse[mode] = result.data.groups
                result.data.toGroupsContainer(appNetworkManager.network.brands).let { groupsContainer ->
                    val successResult = Result.Success(groupsContainer)
                    flow.value = successResult
                    successResult
                }
            }

            is Result.Error -> {
                // Clearing the cache on failure keeps a result from an earlier request from being
                // served after this one failed.
                lastJourneyResponse[mode] = null
                Timber.w(result.exception, result.localizedMessage)
                flow.value = result
                result
            }
        }
    }

    override fun getJourneyDepartures() = journeyDepartures

    override suspend fun replaceFavoriteJourneyWithCurrent(uuid: String) {
        // Does nothing when there is no cached transport response; otherwise the item keeps the
        // given uuid and gets the first journey of that response.
        val journeyAsJson = getLastJourneyAsJson() ?: return
        val journeyItem = JourneyItem(uuid, journeyAsJson, JourneyType.FAVORITE)
        setDataToJourneyItem(journeyItem)
        favoriteJourneyDataSource.updateJourney(journeyItem)
    }

    override suspend fun replaceRecentJourneyWithCurrent(uuid: String) {
        val journeyAsJson = getLastJourneyAsJson() ?: return
        val journeyItem = JourneyItem(uuid, journeyAsJson, JourneyType.RECENT)
        setDataToJourneyItem(journeyItem)
        recentJourneyDataSource.saveJourney(journeyItem)
    }

    override suspend fun removeAvoidedLine(id: String) {
        avoidJourneyDataSource.deleteAvoidedLine(id)
    }

    override suspend fun deleteAllFavoriteJourneys() {
        favoriteJourneyDataSource.deleteAll()
    }

    override suspend fun deleteFavoriteJourney(uuid: String) {
        favoriteJourneyDataSource.deleteFavoriteJourney(uuid)
    }

    override suspend fun deleteRecentJourney(uuid: String) {
        recentJourneyDataSource.deleteRecentJourney(uuid)
    }

    override suspend fun getFavoriteJourneys(): List<JourneyItem> {
        return favoriteJourneyDataSource.getAllFavoriteJourney()
    }

    override suspend fun getFavoriteJourney(uuid: String): JourneyItem? {
        return favoriteJourneyDataSource.getFavoriteJourney(uuid)
    }

    override fun getFavoriteJourneysAsFlow(): Flow<List<JourneyItem>> {
        return favoriteJourneyDataSource.getAllFavoriteJourneyAsFlow()
    }

    /**
     * The item is filled with the last request's points and date before it is saved, and success
     * is returned whatever the data source did.
     */
    override suspend fun addFavoriteJourney(item: JourneyItem): Result<Unit> {
        setDataToJourneyItem(item)
        favoriteJourneyDataSource.saveJourney(item)
        return Result.success(Unit)
    }

    override suspend fun getRecentJourneys(): List<JourneyItem> {
        return recentJourneyDataSource.getRecentJourneys()
    }

    override fun getRecentJourneysFlow(): Flow<List<JourneyItem>> {
        return recentJourneyDataSource.getRecentJourneysAsFlow()
    }

    override suspend fun getRecentJourney(uuid: String): JourneyItem? {
        return recentJourneyDataSource.getRecentJourney(uuid)
    }

    /**
     * deleteRecentJourneys is called on the data source before the new item is filled and saved.
     */
    override suspend fun saveRecentJourney(item: JourneyItem) {
        recentJourneyDataSource.deleteRecentJourneys()
        setDataToJourneyItem(item)
        recentJourneyDataSource.saveJourney(item)
    }

    override suspend fun moveFavoriteJourney(uuid: String, fromPosition: Int, toPosition: Int) {
        favoriteJourneyDataSource.move(uuid, fromPosition, toPosition)
    }

    override fun getJourney(mode: String): Flow<Result<JourneyGroupsContainer>?> {
        return journeyFlows.getOrPut(mode) { MutableStateFlow(null) }
    }

    override fun saveLastRequest(journeyRequest: JourneyRequest) {
        lastJourneyRequest = journeyRequest
    }

    override suspend fun avoidStop(avoidStop: AvoidStop) {
        avoidJourneyDataSource.insertAvoidedStop(avoidStop)
    }

    override suspend fun getAvoidedStops(): List<AvoidStop> {
        // Stored rows that fail conversion are logged and skipped, so one bad row does not hide
        // the other avoided stops.
        return avoidJourneyDataSource.getAllAvoidedStops().mapNotNull {
            try {
                it.toAvoidStopCore()
            } catch (ex: Exception) {
                Timber.parser(AvoidStopDb::class.simpleName ?: "Unknown", it, Exception(ex))
                null
            }
        }
    }

    override suspend fun removeAvoidedStop(id: String) {
        avoidJourneyDataSource.deleteAvoidedStop(id)
    }

    override suspend fun avoidLine(avoidLine: AvoidLine) {
        avoidJourneyDataSource.saveAvoidLine(avoidLine)
    }

    override suspend fun getAvoidLines(): List<AvoidLine> {
        // Same rule as for stops: failed conversions are logged and dropped.
        return avoidJourneyDataSource.getAllAvoidedLines().mapNotNull {
            try {
                it.toAvoidLineCore()
            } catch (ex: Exception) {
                Timber.parser(AvoidLineDb::class.simpleName ?: "Unknown", it, Exception(ex))
                null
            }
        }
    }

    /**
     * Flattens every cached group into one result: groups holding 2 and 3 journeys give a single
     * result of 5 journeys, whose other fields come from the first group.
     */
    override fun getCachedJourneyResponse(journeyType: String, id: String): String? {
        val journeyGroups = lastJourneyResponse[journeyType] ?: return null
        val firstGroup = journeyGroups.firstOrNull() ?: return null
        val firstResult = firstGroup.results ?: return null
        val journeyResults = firstResult.copy(journeys = journeyGroups.flatMap { it.results.journeys })

        return Gson().toJson(journeyResults, JourneysResponse.Group.ResultJourney::class.java)
    }

    private fun getCachedJourneyResponseObject(
        journeyType: String,
        journeyId: String
    ): JourneysResponse.Group.ResultJourney.Journey? {
        // An empty group list is treated the same as a missing cache entry.
        val journeyGroups = lastJourneyResponse[journeyType] ?: return null
        if (journeyGroups.isEmpty()) {
            return null
        }
        val journeys = journeyGroups.flatMap { it.results.journeys }
        return journeys.find { it.id == journeyId }
    }

    /**
     * Besides building the item, this sends a tracking event for the selected journey, so each
     * call counts as one view.
     */
    override fun startRoadMapWithJourneyItem(journeyType: String, id: String): RoadmapJourneyItem? {
        val journeyGroups = lastJourneyResponse[journeyType] ?: return null
        val firstGroup = journeyGroups.firstOrNull() ?: return null
        val firstResult = firstGroup.results ?: return null
        val journeys = journeyGroups.flatMap { it.results.journeys }
        // The index is taken in the flattened list of all groups, the same list that is serialized
        // into the item, so it points at the selected journey in that JSON.
        val index = journeys.indexOfFirst { it.id == id }
        if (index < 0) {
            return null
        }
        tagJourney(journeys[index], journeyType, firstResult)
        val journeyResults = firstResult.copy(journeys = journeys)
        val journeysResultJson = Gson().toJson(journeyResults, JourneysResponse.Group.ResultJourney::class.java)

        return RoadmapJourneyItem(id, journeysResultJson, index, journeyType)
    }

    override suspend fun getFlextime(
        isNow: Boolean,
        from: JourneyRequest.From,
        to: JourneyRequest.To
    ): Result<Flextime> {
        // Only the coordinates of the two points are passed on; without a flextime repository the
        // result is a NotImplementedError failure.
        return flextimeRepository?.getJourneyFlextime(
            isNow,
            from.poi.latLng.latitude,
            from.poi.latLng.longitude,
            to.poi.latLng.latitude,
            to.poi.latLng.longitude
        ) ?: Result.Error(NotImplementedError())
    }

    /**
     * Builds the same tags as tagJourney but counts results and the fastest flag against the
     * journeys of all cached groups; an unknown key or id gives an empty list.
     */
    override fun getMixpanelJourneyTags(journeyType: String, id: String): List<ISTag<*>> {
        val journeyGroups = lastJourneyResponse[journeyType] ?: return emptyList()
        val firstGroup = journeyGroups.firstOrNull() ?: return emptyList()
        val firstResult = firstGroup.results ?: return emptyList()
        val journeys = journeyGroups.flatMap { it.results.journeys }
        val index = journeys.indexOfFirst { it.id == id }
        if (index < 0) {
            return emptyList()
        }
        val journeySelected = journeys[index]
        val connections = computeJourneyConnection(journeySelected.modes)
        val operator = computeOperator(journeySelected, journeySelected.paths)
        val operatorConnections = computeOperatorConnections(journeySelected, journeySelected.paths)
        return mixpanelJourneyTags(
            journeySelected,
            journeyType,
            firstResult,
            journeys,
            operator,
            connections,
            operatorConnections
        )
    }

    /**
     * The result count and fastest flag here are computed from journeyGroup.journeys, the first
     * group's own list, as passed by startRoadMapWithJourneyItem.
     */
    private fun tagJourney(
        journeySelected: JourneysResponse.Group.ResultJourney.Journey,
        journeyType: String,
        journeyGroup: JourneysResponse.Group.ResultJourney
    ) {
        val journeys = journeyGroup.journeys
        val connections = computeJourneyConnection(journeySelected.modes)
        val operator = computeOperator(journeySelected, journeySelected.paths)
        val operatorConnections = computeOperatorConnections(journeySelected, journeySelected.paths)
        sdkTagManager.track(Events.RESULT_ITEM.value) {
            setTags(mixpanelJourneyTags(journeySelected, journeyType, journeyGroup, journeys, operator, connections, operatorConnections))
            mixpanel {}
            bi {
                event = BIEvents.VIEW_JOURNEY.value
            }
            xiti {
                // Tabs other than transport, bike and ridesharing get an empty event name and a
                // null third chapter.
                event = (
                    when (journeyType) {
                        RouteTabs.Itinerary.TRANSPORT.mode -> XitiChapters.ROUTE_DETAIL_TRANSPORT.value
                        RouteTabs.Itinerary.BIKE.mode -> XitiChapters.ROUTE_DETAIL_BIKE.value
                        RouteTabs.Itinerary.RIDESHARING.mode -> XitiChapters.ROUTE_DETAIL_CARSHARING.value
                        else -> {
                            ""
                        }
                    }
                )
                type = XitiEvents.TYPE_PAGE.value
                chapter1 = XitiChapters.ROUTE.value
                chapter2 = XitiChapters.DETAIL.value
                chapter3 = (
                    when (journeyType) {
                        RouteTabs.Itinerary.TRANSPORT.mode -> XitiChapters.TRANSPORT.value
                        RouteTabs.Itinerary.BIKE.mode -> XitiChapters.BICYCLE.value
                        RouteTabs.Itinerary.RIDESHARING.mode -> XitiChapters.CARSHARING.value
                        else -> {
                            null
                        }
                    }
                )
                isTicketing = false
                tags = sdkTagManager.customParams
            }
        }
    }

    /**
     * Returns the connection modes joined into one string and the number of changes between them.
     */
    private fun computeJourneyConnection(modes: List<String>): Pair<String, Int> {
        // Modes that cannot be parsed are dropped; removeAll then takes out every occurrence of
        // walking, check-in, check-out, free-floating information and bike-sharing station
        // entries.
        val modesFilterFromStart =
            modes.mapNotNull {
                try {
                    Modes.fromEnumNullable(it)
                } catch (ex: Exception) {
                    Timber.parser(String::class.simpleName ?: "Unknown", it, Exception(ex))
                    null
                }
            }.toMutableList()
                .apply {
                    removeAll(
                        listOf(
                            Modes.WALK,
                            Modes.RIDESHARINGCHECKIN,
                            Modes.RIDESHARINGCHECKOUT,
                            Modes.FREEFLOATINGVEHICLECHECKIN,
                            Modes.FREEFLOATINGVEHICLECHECKOUT,
                            Modes.FREEFLOATINGVEHICLEINFORMATION,
                            Modes.BIKESHARINGSTATION
                        )
                    )
                }
        // Example: after filtering, modes A, B, A give the two distinct names joined with ", " and
        // a count of 2; no modes left gives the no-connection value and a count of 0, because the
        // count never drops below zero.
        return Pair(
            modesFilterFromStart.mapNotNull {
                try {
                    it.mode
                } catch (ex: Exception) {
                    Timber.parser(Modes::class.simpleName ?: "Unknown", it, Exception(ex))
                    null
                }
            }.distinct().joinToString().ifEmpty { Events.NO_CONNECTION.value },
            max(0, modesFilterFromStart.size - 1)
        )
    }

    /**
     * Collects operator ids only from the modes listed below, removes duplicates, and maps them to
     * names through the network's operator list; ids without a matching operator are dropped, and
     * none at all gives an empty string.
     */
    private fun computeOperator(
        journey: JourneysResponse.Group.ResultJourney.Journey,
        paths: List<JourneysResponse.Group.ResultJourney.Journey.Path>
    ): String {
        val operators = paths.mapNotNull { path ->
            when (Modes.fromEnumNullable(path.mode)) {
                Modes.VTC -> path.vtcInformation?.operatorId
                Modes.FREEFLOATINGVEHICLECHECKIN, Modes.FREEFLOATINGVEHICLECHECKOUT -> path.freeFloatingVehicleInformation?.operatorId
                Modes.FREEFLOATINGVEHICLEINFORMATION -> path.freeFloatingVehicleInformation?.operatorId
                Modes.CARRENTALCHECKIN -> path.carRentalStation?.operatorId
                Modes.BIKESHARINGSTATION -> path.bikesharingstation?.operatorId
                Modes.RIDESHARING -> journey.ridesharingOperator
                Modes.PARK -> path.parking?.operatorId
                else -> null
            }
        }.toSet()

        val names = operators.mapNotNull { operatorId ->
            appNetworkManager.network.operators.find { it.id == operatorId }?.name
        }

        return names.joinToString()
    }

    /**
     * Unlike computeOperator, any other mode falls back to the vehicle journey's operator id, and
     * the raw ids are joined in path order with duplicates kept.
     */
    private fun computeOperatorConnections(
        journey: JourneysResponse.Group.ResultJourney.Journey,
        paths: List<JourneysResponse.Group.ResultJourney.Journey.Path>
    ): String {
        return paths.mapNotNull { path ->
            when (Modes.fromEnumNullable(path.mode)) {
                Modes.VTC -> path.vtcInformation?.operatorId
                Modes.FREEFLOATINGVEHICLECHECKIN, Modes.FREEFLOATINGVEHICLECHECKOUT -> path.freeFloatingVehicleInformation?.operatorId
                Modes.FREEFLOATINGVEHICLEINFORMATION -> path.freeFloatingVehicleInformation?.operatorId
                Modes.CARRENTALCHECKIN -> path.carRentalStation?.operatorId
                Modes.BIKESHARINGSTATION -> path.bikesharingstation?.operatorId
                Modes.RIDESHARING -> journey.ridesharingOperator
                Modes.PARK -> path.parking?.operatorId
                else -> path.vehiclejourney?.operatorid
            }
        }.joinToString()
    }

    private fun mixpanelJourneyTags(
        journeySelected: JourneysResponse.Group.ResultJourney.Journey,
        journeyType: String,
        journeyGroup: JourneysResponse.Group.ResultJourney,
        journeys: List<JourneysResponse.Group.ResultJourney.Journey>,
        operator: String,
        connections: Pair<String, Int>,
        operatorConnections: String
    ) = mutableListOf<ISTag<*>>().apply {
        add(BaseTag(Events.RI_CATEGORY.value, journeyType))
        // Total time is turned into minutes. For example, 5400 gives 90 minutes, which is reported
        // as 90. A null total time gives 0.
        add(IntegerTag(Events.RI_TIME.value, journeySelected.totaltime?.toInt()?.div(60) ?: 0))
        add(IntegerTag(Events.RI_NB_STEP.value, journeySelected.paths.size))
        // True only when there is more than one journey and none is shorter than the selected one,
        // so ties count as fastest: times 1200, 1500 and 1200 with the first selected give true. A
        // single result gives false, and a missing time counts as 0.
        add(
            BooleanTag(
                Events.RI_FASTEST.value,
                journeys.takeIf { it.size > 1 }
                    ?.none { (journeySelected.totaltime?.toInt() ?: 0) > (it.totaltime?.toInt() ?: 0) } ?: false
            )
        )
        add(IntegerTag(Events.RI_NB_RESULT.value, journeys.size))
        add(BaseTag(Events.RI_MODE_CONNECTION.value, connections.first))
        add(IntegerTag(Events.RI_NB_CONNECTION.value, connections.second))
        add(BaseTag(Events.RI_MSP_CONNECTION.value, operatorConnections))
        // An empty operator string is reported with the no-operator value rather than as a blank
        // tag.
        add(BaseTag(Events.MSP.value, operator.ifEmpty { Events.NO_MSP.value }))
        add(BaseTag(Events.ITEM_SELECTED.value, journeySelected.id ?: "N/A"))
        add(BaseTag(Events.ITEM_LIST_ID.value, journeyGroup.journeysId ?: "N/A"))
        add(BaseTag(Events.RI_PRICE.value, getMixpanelPriceTag(journeySelected)))
        add(IntegerTag(Events.RI_WALK_DISTANCE.value, journeySelected.totaldistancewalker ?: 0))
        // Each path distance is cut to an integer before summing, and paths without a distance add
        // nothing.
        add(BaseTag(Events.RI_DISTANCE.value, journeySelected.paths.mapNotNull { it.distance }
            .sumOf { it.toInt() }.toString()))
    }

    /**
     * The pricing total is preferred over the journey's own total cost, and a missing cost counts
     * as 0.
     */
    private fun getMixpanelPriceTag(journey: JourneysResponse.Group.ResultJourney.Journey): String {
        val totalCost = journey.pricing?.totalcost ?: journey.totalcost
        val cost = totalCost?.toInt() ?: 0
        // Band bounds are inclusive: 300 gives "0 - 3€", 301 gives "3 - 6€", 1001 gives "+ de
        // 10€", and zero or negative gives "0".
        return when {
            cost <= 0 -> "0"
            cost <= 300 -> "0 - 3€"
            cost <= 600 -> "3 - 6€"
            cost <= 1000 -> "6 à 10€"
            else -> "+ de 10€"
        }
    }

    /**
     * Depends on saveLastRequest having been called with the request that produced the journey;
     * otherwise both points stay null.
     */
    private fun setDataToJourneyItem(item: JourneyItem) {
        item.toPoi = getToPoiRequestAsString()
        item.fromPoi = getFromPoiRequestAsString()
        setJourneyDate(item)
    }

    /**
     * Only one date is set: arrivalDate for an arrive-by request, departureDate for depart-at, and
     * the current time as departure for now or when no request is stored.
     */
    private fun setJourneyDate(journeyItem: JourneyItem) {
        when (val date = lastJourneyRequest?.dateTime) {
            is JourneyRequest.RouteDateType.ArrivalBy -> {
                journeyItem.arrivalDate = date.date.toIso8601String()
            }

            is JourneyRequest.RouteDateType.DepartureAt -> {
                journeyItem.departureDate = date.date.toIso8601String()
            }

            JourneyRequest.RouteDateType.Now, null -> {
                journeyItem.departureDate = Date().toIso8601String()
            }
        }
    }

    private fun getToPoiRequestAsString(): String? {
        return lastJourneyRequest?.to?.poi?.let { poi ->
            gson.toJson(poi)
        }
    }

    private fun getFromPoiRequestAsString(): String? {
        return lastJourneyRequest?.from?.poi?.let { poi ->
            gson.toJson(poi)
        }
    }

    /**
     * Serializes the first journey of the first group cached under
     * RouteTabs.Itinerary.TRANSPORT.name, or null when that entry is missing or empty.
     */
    private fun getLastJourneyAsJson(): String? {
        return lastJourneyResponse[RouteTabs.Itinerary.TRANSPORT.name]?.firstOrNull()?.results?.journeys?.firstOrNull()?.let {
            gson.toJson(it)
        }
    }
}

/**
 * A failure passes through unchanged and the block is not called.
 */
private inline fun <T : Any, R : Any> Result<T>.mapSuccess(block: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(block(data))
    is Result.Error -> this
}

/**
 * The data of a success, or the default when the call failed.
 */
private fun <T : Any> Result<T>.orElse(default: T): T = when (this) {
    is Result.Success -> data
    is Result.Error -> default
}
