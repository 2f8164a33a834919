package com.calberio.route.domain.subscriptions

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.model.route.transitpass.TransitPassSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchSublevelTransitPasses(
    private val fetch: FetchTransitPasses,
) {
    /**
     * Depth-first search over the category tree; the first match in category order wins, and null
     * means no set at any depth has both this name and this level.
     */
    private fun search(parentName: String, parentLevel: Int, set: TransitPassSet): TransitPassSet? {
        return when {
            set.name == parentName && set.level == parentLevel -> {
                set
            }
            else -> {
                // mapNotNull searches every child before firstOrNull picks one, so later subtrees
                // are still walked after a match.
                set.categories.mapNotNull {
                    search(parentName, parentLevel, it)
                }.firstOrNull()
            }
        }
    }

    operator fun invoke(parentName: String, parentLevel: Int): Flow<StoreResponse<Option<TransitPassSet>>> {
        return fetch()
            .map {
                // Loading and error responses pass through unchanged; only Data is mapped, and a
                // failed result also becomes none().
                when (it) {
                    is StoreResponse.Data -> StoreResponse.Data(
                        origin = it.origin,
                        value = it.value.getOrNull()
                            ?.let { passes ->
                                val publicTransit = passes.publicTransit?.let {
                                    // The msp tree is searched only when publicTransit is absent
                                    // or holds no match, so a match in publicTransit shadows one
                                    // in msp.
                                    search(parentName, parentLevel, it)
                                } ?: passes.msp?.let {
                                    search(parentName, parentLevel, it)
                                }
                                if (publicTransit != null) {
                                    publicTransit.some()
                                } else {
                                    none()
                                }
                            } ?: none()
                    )
                    // Loading, error and no-new-data responses carry no value, so their type changes safely.
                    else -> @Suppress("UNCHECKED_CAST") (it as StoreResponse<Option<TransitPassSet>>)
                }

            }
    }
}
