/*
 * Builds three Store4 caches for layout data, journey options and flextime itinerary options, each
 * filled from the remote data source. Layouts and journey options go through a local source of
 * truth: fetched values are written there and read back from it. Itinerary options are kept only
 * in memory, for three minutes after each write. Each saved layout also has its cards indexed, so
 * getCard can look them up by name and provider.
 */
package com.calberio.repository.core.layouts.data

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.webservice.core.data.route.options.FlextimeDateResponse
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import com.`is`.android.sharedextensions.parseDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class DefaultLayoutsRepository(
    private val appNetworkManager: AppNetworkManager,
    private val remote: LayoutsRemoteDataSource,
    private val local: LayoutsLocalDataSource,
    private val layoutItemsDelegate: ILayoutItemsDelegate,
    private val canLayoutsChange: Boolean,
) : LayoutsRepository {

    /**
     * When canLayoutsChange is true the in-memory cache is disabled, so reads are served by the
     * source of truth and fetcher. Otherwise a layout stays in memory for 24 hours after it is
     * written.
     */
    private val layouts: Store<Unit, LayoutItems> =
        StoreBuilder.from(
            fetcher =
                Fetcher.ofResultFlow {
                    flow {
                        // Sends the stored last-update value, so the server can answer with a 304
                        // error instead of a full layout.
                        val result = remote.getLayoutItems(local.getLastLayoutUpdate())
                        val layoutsResponse = result.getOrNull()
                        if (layoutsResponse != null) {
                            emit(
                                FetcherResult.Data(
                                    layoutItemsDelegate.convertLayoutItems(
                                        layoutsResponse,
                                        appNetworkManager.network.brands
                                    )
                                )
                            )
                        } else if ((result as? Result.Error)?.code == 304) {
                            // 304: the server says the cached layout is still up to date
                            val layoutItems = withTimeoutOrNull(1_000) {
                                // Waits at most 1,000 ms for the first stored layout. A timeout or
                                // an empty flow both leave layoutItems null, which leads to the
                                // error branch below.
                                local.getLayout().firstOrNull()
                            }
                            if (layoutItems != null) {
                                // Re-emitting the cached layout as fresh data sends it through the
                                // writer again, which also rebuilds the card index.
                                emit(FetcherResult.Data(layoutItems))
                            } else {
                                emit(FetcherResult.Error.Message("Server said we already have the latest layout, but nothing found in cache."))
                            }
                        } else {
                            // Any failure other than 304, and any success with a null payload,
                            // ends up here.
                            emit(FetcherResult.Error.Message("no data"))
                        }
                    }
                },
            sourceOfTruth =
                SourceOfTruth.of(
                    reader = { local.getLayout() },
                    writer = { _: Unit, layoutItems: LayoutItems ->
                        local.setLayout(layoutItems)
                        saveCards(layoutItems.rocket)
                    }
                )
        ).let {
            if (canLayoutsChange) {
                it.disableCache()
            } else {
                it.cachePolicy(
                    MemoryPolicy.builder<Unit, LayoutItems>()
                        .setExpireAfterWrite(24.toDuration(DurationUnit.HOURS))
                        .build()
                )
            }
        }.build()

    private fun saveCards(items: RocketItem) {
        // Gathers cards from single Card sections and multi-card Cards sections and flattens them
        // into one list. All other section types contribute nothing.
        val cards = items.sections.mapNotNull { section ->
            when (section) {
                is RocketItem.Section.Card -> listOf(section.card)
                is RocketItem.Section.Cards -> section.cards
                else -> null
            }
        }.flatten()

        // Providable cards are keyed by name and provider id, and all other cards by name and
        // null. associateBy keeps the last card for a repeated key, so two non-providable cards
        // named "a" leave only the second one.
        val cardMap = cards.associateBy {
            if (it is RocketItem.Providable) (it.name to it.provider?.id) else (it.name to null)
        }

        // Runs inside the layouts writer right after setLayout, so the card set is replaced with
        // every stored layout.
        local.updateCardSet(cardMap)
    }

    override fun getCard(key: String, provider: String?): Flow<RocketItem.BaseCard> {
        // Only sees cards stored by saveCards, so a card appears only after a layout containing it
        // has been written.
        return local.getCard(key, provider)
    }

    private val journeyOptions: Store<Unit, List<JourneyOptionResponse>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { _: Unit -> remote.fetchJourneyOptions().getOrThrow() },
            sourceOfTruth = SourceOfTruth.of(
                reader = { local.getJourneyOptions() },
                writer = { _, value ->
                    local.saveJourneyPreferences(value)
                }
            ),
        )
        .build()

    private val itineraryOptions: Store<Unit, List<LayoutItems.FlextimeDate>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { _: Unit ->
                val result = remote.fetchItineraryLayout()
                // A remote error yields an empty list instead of an error, and that empty list is
                // cached for three minutes like real data.
                if (result is Result.Error) {
                    emptyList<LayoutItems.FlextimeDate>()
                } else {
                    try {
                        (result as Result.Success).data.flextimeDate.mapNotNull { response ->
                            try {
                                // An entry with a null day throws here. It is logged and dropped,
                                // and the other entries are kept.
                                val day = response.day!!
                                LayoutItems.FlextimeDate(
                                    day,
                                    response.times.mapNotNull { times ->
                                        try {
                                            // Times with a missing or unparsable start or end are
                                            // dropped one at a time. Example: a day with three
                                            // time pairs and one bad one keeps the other two.
                                            LayoutItems.FlextimeDate.Times(
                                                times.startDate!!.parseDate("HH:mm:ss")!!,
                                                times.endDate!!.parseDate("HH:mm:ss")!!
                                            )
                                        } catch (e: Exception) {
                                            Timber.parser(
                                                FlextimeDateResponse.Times::class.simpleName ?: "Unknown",
                                                times,
                                                Exception(e)
                                            )
                                            null
                                        }
                                    }
                                )
                            } catch (e: Exception) {
                                Timber.parser(
                                    FlextimeDateResponse::class.simpleName ?: "Unknown",
                                    response,
                                    Exception(e)
                                )
                                null
                            }
                        }
                    } catch (e: Exception) {
                        // Catches anything the per-entry handlers do not, such as a failing cast,
                        // and returns an empty list.
                        emptyList<LayoutItems.FlextimeDate>()
                    }
                }
            }
        )
        .cachePolicy(
            MemoryPolicy.builder<Unit, List<LayoutItems.FlextimeDate>>()
                .setExpireAfterWrite(3.toDuration(DurationUnit.MINUTES))
                .build()
        )
        .build()

    /**
     * Each getter returns the same Store instance every time, so all callers share its cache.
     */
    override fun getLayouts(): Store<Unit, LayoutItems> = layouts

    override fun getJourneyOptions(): Store<Unit, List<JourneyOptionResponse>> = journeyOptions

    override fun getItineraryOptions(): Store<Unit, List<LayoutItems.FlextimeDate>> = itineraryOptions
}
