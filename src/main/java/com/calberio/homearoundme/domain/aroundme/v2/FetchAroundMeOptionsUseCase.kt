/*
 * Exposes the stored map options as a flow of Store responses, keyed by the proximity config
 * context.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import android.content.Context
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.homearoundme.tools.getProximityConfigContext
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.proximity.data.model.ProximityConfigContext
import kotlinx.coroutines.flow.Flow

class FetchAroundMeOptionsUseCase(context: Context, private val repository: AroundMeV2Repository) {
    /**
     * Read once at construction, so every call streams with the same key.
     */
    private val proximityConfigContext: ProximityConfigContext = context.getProximityConfigContext()

    /**
     * With refresh set to false, cached data is served without forcing a fresh fetch.
     */
    operator fun invoke(): Flow<StoreResponse<MapOptions>> =
        repository.mapOptions.stream(StoreRequest.cached(proximityConfigContext, false))
}
