/*
 * Koin factory for the default stop point with schedules detail view provider; it resolves the
 * same three dependencies, in the same way, as the clustered line stop point definition.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopPointWithSchedulesAroundMeDetailViewProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object DefaultStopPointWithSchedulesAroundMeDetailViewProviderDefinition :
    (Scope, ParametersHolder) -> DefaultStopPointWithSchedulesAroundMeDetailViewProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultStopPointWithSchedulesAroundMeDetailViewProvider {
        // AttendanceInterop is optional: getOrNull yields null when it is not registered, while
        // the location client and tag manager below throw if missing.
        val attendanceInterop = scope.getOrNull<AttendanceInterop>()
        val fusedLocationClient = scope.get<FusedLocationClient>()
        val sdkTagManager = scope.get<SDKTagManager>()

        return DefaultStopPointWithSchedulesAroundMeDetailViewProvider(
            attendanceInterop = attendanceInterop,
            fusedLocationClient = fusedLocationClient,
            tagManager = sdkTagManager,
        )
    }
}
