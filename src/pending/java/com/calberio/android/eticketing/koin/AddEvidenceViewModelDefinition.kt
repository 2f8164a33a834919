package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.evidences.AddEvidenceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AddEvidenceViewModel; savedStateHandle must be passed as a parameter, since holder.get
 * fails when none of that type was supplied.
 */
internal object AddEvidenceViewModelDefinition : (Scope, ParametersHolder) -> AddEvidenceViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): AddEvidenceViewModel {
        return AddEvidenceViewModel(
            handle = holder.get(),
            uploadProof = scope.get()
        )
    }
}
