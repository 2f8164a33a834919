package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.evidences.EvidencesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for EvidencesListViewModel; the saved state handle comes from call parameters while
 * the other two dependencies resolve from the scope.
 */
internal object EvidencesListViewModelDefinition : (Scope, ParametersHolder) -> EvidencesListViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): EvidencesListViewModel {
        return EvidencesListViewModel(
            stateDelegate = scope.get(),
            handle = holder.get(),
            getEvidences = scope.get()
        )
    }
}
