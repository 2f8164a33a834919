/*
 * Koin factory for the default clustered line stop point detail view provider, resolving location
 * and tagging services plus an attendance interop that may be absent.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultClusteredLineStopPointAroundMeDetailViewProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object DefaultClusteredLineStopPointAroundMeDetailViewProviderDefinition : (Scope, ParametersHolder) -> DefaultClusteredLineStopPointAroundMeDetailViewProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultClusteredLineStopPointAroundMeDetailViewProvider {
        // getOrNull returns null instead of throwing when no AttendanceInterop is registered, so
        // the provider receives a nullable value; the two get calls below are required and throw
        // when missing.
        val attendanceInterop = scope.getOrNull<AttendanceInterop>()
        val fusedLocationClient = scope.get<FusedLocationClient>()
        val sdkTagManager = scope.get<SDKTagManager>()

        return DefaultClusteredLineStopPointAroundMeDetailViewProvider(
            attendanceInterop = attendanceInterop,
            fusedLocationClient = fusedLocationClient,
            tagManager = sdkTagManager,
        )
    }
}
