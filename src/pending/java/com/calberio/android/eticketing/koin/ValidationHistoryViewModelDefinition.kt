package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Validation history, its ticketing state delegate and the proof view use case are all
 * scope-resolved; missing definitions surface only when this factory first runs.
 */
internal object ValidationHistoryViewModelDefinition : (Scope, ParametersHolder) -> ValidationHistoryViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): ValidationHistoryViewModel {
        return ValidationHistoryViewModel(
            getValidations = scope.get(),
            stateDelegate = scope.get(),
            proofView = scope.get(),
        )
    }
}
