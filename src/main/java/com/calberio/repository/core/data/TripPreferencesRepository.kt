/*
 * Exposes trip preferences through a Store keyed by Unit, so it holds a single entry. Each fetch
 * calls the API and wraps the body, or any thrown failure, in a Result that the store keeps in
 * memory.
 */
package com.calberio.repository.core.data

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.repository.core.api.CoreApiService
import com.calberio.webservice.core.data.route.TripPreferencesResponse
import kotlin.time.Duration.Companion.seconds

class TripPreferencesRepository(private val service: CoreApiService) {
    /**
     * An entry expires 30 seconds after it was last accessed, so a read after 30 idle seconds
     * triggers a new fetch.
     */
    private val tripPreferencesMemoryPolicy: MemoryPolicy<Unit, Result<TripPreferencesResponse>> =
        MemoryPolicy
            .builder<Unit, Result<TripPreferencesResponse>>()
            .setExpireAfterAccess(30.seconds)
            .build()

    val tripPreferences: Store<Unit, Result<TripPreferencesResponse>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { _: Unit ->
                runCatching {
                    // A null body throws here, and runCatching turns that, like any network
                    // exception, into a failed Result.
                    service.getTripPreferences().body()!!
                }
            }
        )
        .cachePolicy(tripPreferencesMemoryPolicy)
        .build()
}
