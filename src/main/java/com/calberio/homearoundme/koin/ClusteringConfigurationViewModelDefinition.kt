/*
 * Constructs a ClusteringConfigurationViewModel from a repository and a Gson instance, both taken
 * from the Koin scope, so both must be registered.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.clusteringconfig.ClusteringConfigurationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClusteringConfigurationViewModelDefinition : Function2<Scope, ParametersHolder, ClusteringConfigurationViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ) = ClusteringConfigurationViewModel(
        repository = scope.get(),
        gson = scope.get(),
    )
}
