/*
 * Chooses which ProximityMapDelegate implementation Koin hands out, based on the ProximityV2
 * feature flag read from the Android context.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.homearoundme.ui.home.search.ProximityV1MapDelegate
import com.calberio.homearoundme.ui.home.search.ProximityV2MapDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProximityMapDelegateDefinition : Function2<Scope, ParametersHolder, ProximityMapDelegate> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ProximityMapDelegate {
        // The flag is checked on every invocation, so each resolution follows the flag value at
        // that time.
        val hasProximityV2 = scope.androidContext().hasFeature(Feature.HomeAroundMe.ProximityV2)

        return if (hasProximityV2) {
            // The arguments are positional and resolved by their declared types; the trailing
            // comments name the first three, and the fourth has no comment.
            ProximityV2MapDelegate(
                scope.get(), // GetBrandServiceZonesUseCase,
                scope.get(), // FusedLocationClient,
                scope.get(), // FetchAroundMeOptionsUseCase,
                scope.get(),
            )
        } else {
            // The V1 delegate takes no dependencies, so nothing is resolved from the scope on this
            // path.
            ProximityV1MapDelegate()
        }
    }
}
