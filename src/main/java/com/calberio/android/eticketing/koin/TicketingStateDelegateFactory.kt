/*
 * Koin factory function that assembles a TicketingStateDelegateImpl, returned as the
 * TicketingStateDelegate interface, from eight use cases all resolved from the same scope. Every
 * one of them must be registered with Koin before this runs, or construction stops at the first
 * missing dependency.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import com.calberio.android.eticketing.domain.GetOrEnrollEticketUserUseCase
import com.calberio.android.eticketing.domain.GetServiceStatusUseCase
import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.domain.IsUserConnectedUseCase
import com.calberio.android.eticketing.domain.UnRegisterTicketingUserUseCase
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.TicketingStateDelegateImpl
import com.calberio.authentication.domain.profile.GetUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketingStateDelegateFactory : Function2<Scope, ParametersHolder, TicketingStateDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketingStateDelegate {
        // Two different GetUserUseCase types are resolved here. The authentication profile one
        // feeds getUser, and the interop auth one, written with its full name to avoid the import
        // clash, feeds getAuthUserFlow.
        return TicketingStateDelegateImpl(
            deviceEligibility = scope.get<GetDeviceEligibilityStatusUseCase>(),
            getUser = scope.get<GetUserUseCase>(),
            getAuthUserFlow = scope.get<com.calberio.feature.interop.auth.GetUserUseCase>(),
            getEnrolledUserOrRefresh = scope.get<GetOrEnrollEticketUserUseCase>(),
            unRegisterUser = scope.get<UnRegisterTicketingUserUseCase>(),
            getStatus = scope.get<GetServiceStatusUseCase>(),
            isUserConnected = scope.get<IsUserConnectedUseCase>(),
            getTicketingUserStatusFlow = scope.get<GetUserStatusFlowUseCase>()
        )
    }
}
