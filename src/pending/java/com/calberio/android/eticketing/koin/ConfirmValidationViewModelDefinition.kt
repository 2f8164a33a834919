package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.validation.ConfirmValidationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves only the validation delegate from the scope; parameters passed through the holder are
 * never read by this factory.
 */
internal object ConfirmValidationViewModelDefinition : (Scope, ParametersHolder) -> ConfirmValidationViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): ConfirmValidationViewModel {
        return ConfirmValidationViewModel(
            validationDelegate = scope.get()
        )
    }
}
