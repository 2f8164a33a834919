package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.DefaultDeleteAllProfiles
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposed as the interop DeleteAllProfiles interface, backed by DefaultDeleteAllProfiles with a
 * local datasource looked up in the scope.
 */
internal object DefaultDeleteAllProfilesDefinition : (Scope, ParametersHolder) -> DeleteAllProfiles {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteAllProfiles {
        return DefaultDeleteAllProfiles(
            local = scope.get(),
        )
    }
}
