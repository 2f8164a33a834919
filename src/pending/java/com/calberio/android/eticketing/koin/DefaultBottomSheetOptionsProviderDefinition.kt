package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.common.BottomSheetOptionsProvider
import com.calberio.android.eticketing.ui.common.DefaultBottomSheetOptionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returned as the BottomSheetOptionsProvider interface; the concrete default needs the network
 * manager, shared preferences and tag manager, all resolved by type from the scope.
 */
internal object DefaultBottomSheetOptionsProviderDefinition : (Scope, ParametersHolder) -> BottomSheetOptionsProvider {
    override fun invoke(scope: Scope, holder: ParametersHolder): BottomSheetOptionsProvider {
        return DefaultBottomSheetOptionsProvider(
            networkManager = scope.get(),
            prefs = scope.get(),
            tracker = scope.get()
        )
    }
}
