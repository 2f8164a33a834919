/*
 * Koin factory that gathers seven detail view providers, one per around-me model type, and bundles
 * them into an AroundMeDetailViewProviderContainer. All of them share the generic type
 * AroundMeDetailViewProvider, and Koin keys definitions by class, so the type argument alone
 * cannot tell them apart; every lookup therefore adds a string qualifier. The container then
 * exposes each provider under a field named after its model.
 */
package com.calberio.homearoundme.koin

import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderContainer
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.interop.homearoundme.model.StopPointWithSchedules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal data object AroundMeDetailViewProviderContainerDefinition : (Scope, ParametersHolder) -> AroundMeDetailViewProviderContainer {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AroundMeDetailViewProviderContainer {
        // Each qualifier string must match the name used at registration exactly; a mismatched or
        // missing one makes scope.get throw. This one is stop_area_component, while the others
        // carry no such suffix, for example stop_point.
        val stopAreaAroundMeDetailViewProvider = scope.get<AroundMeDetailViewProvider<StopArea>>(named("stop_area_component"))
        val clusteredLineStopPointAroundMeDetailViewProvider = scope.get<AroundMeDetailViewProvider<ClusteredLineStopPoint>>(named("clustered_line_stop_point"))
        val stopPointAroundMeDetailViewProvider = scope.get<AroundMeDetailViewProvider<StopPoint>>(named("stop_point"))
        val rideSharingStationAroundMeDetailViewProvider = scope.get<AroundMeDetailViewProvider<RideSharingStation>>(named("ride_sharing_station"))
        val rideSharingAdAroundMeDetailViewProvider = scope.get<AroundMeDetailViewProvider<RideSharingAd>>(named("ride_sharing_ad"))
        val pointOfInterestAroundMeDetailViewProvider = scope.get<AroundMeDetailViewProvider<PointOfInterest>>(named("point_of_interest"))
        val stopPointWithSchedulesAroundMeDetailViewProvider = scope.get<AroundMeDetailViewProvider<StopPointWithSchedules>>(named("stop_point_with_schedules"))

        // Arguments are passed by name in alphabetical order, which differs from the lookup order
        // above without any effect.
        return AroundMeDetailViewProviderContainer(
            clusteredLineStopPoint = clusteredLineStopPointAroundMeDetailViewProvider,
            pointOfInterest = pointOfInterestAroundMeDetailViewProvider,
            rideSharingAd = rideSharingAdAroundMeDetailViewProvider,
            rideSharingStation = rideSharingStationAroundMeDetailViewProvider,
            stopArea = stopAreaAroundMeDetailViewProvider,
            stopPoint = stopPointAroundMeDetailViewProvider,
            stopPointWithSchedules = stopPointWithSchedulesAroundMeDetailViewProvider,
        )
    }
}
