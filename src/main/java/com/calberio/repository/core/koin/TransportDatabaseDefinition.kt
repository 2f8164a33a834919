/*
 * Builds the transport Room database for Koin from the scope's Android context, stored in the file
 * named transport_database; the parameters are not read.
 */
package com.calberio.repository.core.koin

import androidx.room.Room
import com.calberio.repository.core.data.transport.TransportDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the transport database, opened with every migration up to its version.
 */
internal object TransportDatabaseDefinition {
    /**
     * Each migration steps up one version, from 2 to 3 through 8 to 9, so Room can chain them: a
     * database found at version 4 that must reach 9 runs the steps from 4 to 5 through 8 to 9 in
     * order.
     */
    operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransportDatabase = Room.databaseBuilder(scope.androidContext(), TransportDatabase::class.java, "transport_database")
        .addMigrations(
            TransportDatabase.MIGRATION_2_3,
            TransportDatabase.MIGRATION_3_4,
            TransportDatabase.MIGRATION_4_5,
            TransportDatabase.MIGRATION_5_6,
            TransportDatabase.MIGRATION_6_7,
            TransportDatabase.MIGRATION_7_8,
            TransportDatabase.MIGRATION_8_9,
        )
        .build()
}
