package com.calberio.android.eticketing.data

import androidx.room.migration.AutoMigrationSpec

/**
 * Spec of the automatic migration from version 29 to 30 of the ticketing database; it adds
 * nothing to what Room infers.
 */
class AutoMigration29to30 : AutoMigrationSpec
