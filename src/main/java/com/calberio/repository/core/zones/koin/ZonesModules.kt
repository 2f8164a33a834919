/*
 * Registers the zones data source and repository as Koin singletons, resolving constructor
 * arguments by type.
 */
package com.calberio.repository.core.zones.koin

import com.calberio.repository.core.zones.data.DefaultZonesRepository
import com.calberio.repository.core.zones.data.ZonesRemoteDataSource
import com.calberio.repository.core.zones.data.ZonesRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val zonesModules: Module = module {
    single { ZonesRemoteDataSource(get(), get()) }
    // The cast registers this singleton under ZonesRepository, which is the type consumers
    // request.
    single { DefaultZonesRepository(get(), get()) as ZonesRepository }
}
