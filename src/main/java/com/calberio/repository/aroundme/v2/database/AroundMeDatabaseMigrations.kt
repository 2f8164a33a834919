/*
 * Room migration from schema 1 to 2, adding the operator_layers table that DbOperatorLayers maps
 * to.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AroundMeDatabaseMigrations {
    val m1to2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Columns must match that entity, with the Boolean enabled stored as INTEGER NOT NULL.
            database.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS operator_layers(
                        operatorId TEXT NOT NULL PRIMARY KEY,
                        enabled INTEGER NOT NULL
                    )
                """.trimIndent()
            )
        }
    }
}
