package com.calberio.feature.interop.route.subscriptions

import com.calberio.core.utilities.result.Result
import com.calberio.model.route.transitpass.TransitPasses
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow

/**
 * The transit passes the user can pick, as the store streams them.
 */
interface FetchTransitPasses {
    operator fun invoke(): Flow<StoreResponse<Result<TransitPasses>>>
}
