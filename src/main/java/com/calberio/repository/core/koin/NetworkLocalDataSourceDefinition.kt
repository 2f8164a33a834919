package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for NetworkLocalDataSource: the stored network in the preferences, the bundled one in
 * the assets.
 */
internal object NetworkLocalDataSourceDefinition {
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NetworkLocalDataSource = NetworkLocalDataSource(
        resources = scope.androidContext().resources,
        sharedPreferences = scope.get(),
        assetManager = scope.androidContext().assets,
        gson = scope.get(),
    )
}
