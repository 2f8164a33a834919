/*
 * Defines the Room database for the ticketing data: six entity tables, six DAO accessors, and the
 * schema steps that bring an installed database up to version 38. Room generates the upgrades from
 * 29 to 32 itself, while 32 to 38 use hand-written Migration objects kept in the companion object.
 * Several of these rebuild a table in the same order: create a temporary copy with the new column
 * definitions, copy the rows across, drop the original, rename the copy and recreate its index.
 * Each step assumes the schema left by the one before it, so they only work when applied in
 * version order.
 */
package com.calberio.android.eticketing.data

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.calberio.android.eticketing.data.dao.ContractDao
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.dao.OfflineValidationDao
import com.calberio.android.eticketing.data.dao.ProductFilterDao
import com.calberio.android.eticketing.data.dao.UserDao
import com.calberio.android.eticketing.data.dao.ValidationDao
import com.calberio.android.eticketing.data.converters.DateConverter
import com.calberio.android.eticketing.data.converters.StringArrayConverter
import com.calberio.android.eticketing.data.entity.ContractEntity
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import com.calberio.android.eticketing.data.entity.EticketUserEntity
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity
import com.calberio.android.eticketing.data.entity.ToggleFilterEntity
import com.calberio.android.eticketing.data.entity.ValidationEntity

/**
 * Room applies both converters to every entity and DAO in this database, so any field type they
 * handle can be stored in the tables below.
 */
@TypeConverters(
    value = [
        StringArrayConverter::class,
        DateConverter::class,
    ],
)
/**
 * Version 38 is the schema Room expects once every step has run. From 29 to 32 Room builds the
 * migration from exported schemas, and the first of those steps is customised by its spec class.
 * No step in this class starts below 29.
 */
@Database(
    version = 38,
    autoMigrations = [
        AutoMigration(
            from = 29,
            to = 30,
            spec = AutoMigration29to30::class,
        ),
        AutoMigration(
            from = 30,
            to = 31,
        ),
        AutoMigration(
            from = 31,
            to = 32,
        ),
    ],
    entities = [
        ContractEntity::class,
        ToggleFilterEntity::class,
        EticketProfileEntity::class,
        EticketUserEntity::class,
        ValidationEntity::class,
        OfflineValidationEntity::class,
    ]
)
internal abstract class TicketingDatabase : RoomDatabase() {
    /**
     * Room generates a body for each abstract DAO accessor when it creates the database
     * implementation.
     */
    abstract fun contractDao(): ContractDao
    abstract fun eticketProfileDao(): EticketProfileDao
    abstract fun userDao(): UserDao
    abstract fun validationDao(): ValidationDao
    abstract fun offlineValidationDao(): OfflineValidationDao
    abstract fun productFilterDao(): ProductFilterDao

    companion object {
        /**
         * Drops eticket_ongoings with all its rows. Without IF EXISTS the statement throws if the
         * table is already absent, and that fails the upgrade.
         */
        val MIGRATION_32_33 = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE eticket_ongoings")
            }
        }

        val MIGRATION_33_34 = object : Migration(33, 34) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only allows adding a NOT NULL column when a default is given, so every
                // existing validation row gets profile_id 0.
                database.execSQL("ALTER TABLE eticket_validations ADD COLUMN profile_id INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Rebuilds both tables because SQLite's ALTER TABLE cannot change the constraints of an
         * existing column. Contracts are handled before validations, but the two steps touch
         * different tables.
         */
        val MIGRATION_34_35 = object : Migration(34, 35) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.migrateContracts()
                database.migrateValidations()
            }

            private fun SupportSQLiteDatabase.migrateContracts() {
                // Sets the version 35 contract layout. contract_id is the primary key, and user_id
                // references eticket_users with cascading delete, so removing a user also removes
                // its contracts when foreign keys are enforced.
                execSQL(
                    "CREATE TABLE IF NOT EXISTS eticket_contracts_tmp (creationDate INTEGER, freeTransferRemaining INTEGER NOT NULL, contract_id INTEGER NOT NULL,user_id INTEGER NOT NULL, onThisSupport INTEGER NOT NULL, remainingTickets INTEGER NOT NULL, remainingValidations INTEGER, showNotification INTEGER NOT NULL, startDate INTEGER, status TEXT NOT NULL, validationMethod TEXT NOT NULL, verificationMethod TEXT NOT NULL, activeTickets INTEGER NOT NULL, delayBeforeChange INTEGER, qrCode TEXT, product_id INTEGER NOT NULL, maxNumberOfProduct INTEGER NOT NULL, minNumberOfProduct INTEGER NOT NULL, orderForDisplay INTEGER NOT NULL, description TEXT NOT NULL, imgUrl TEXT NOT NULL, label TEXT NOT NULL, multiValidationEnabled INTEGER NOT NULL, numberOfTickets INTEGER NOT NULL, offlineValidationEnabled INTEGER NOT NULL, productType TEXT NOT NULL, validationEnabled INTEGER NOT NULL, dateCreated INTEGER NOT NULL, providerId TEXT NOT NULL, amount INTEGER NOT NULL, currency TEXT NOT NULL, PRIMARY KEY(contract_id), FOREIGN KEY(user_id) REFERENCES eticket_users(user_id) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )
                // The copy fills every column except remainingValidations, delayBeforeChange and
                // qrCode. Those three are nullable, so the insert succeeds and they start as NULL
                // in every migrated row.
                execSQL(
                    "INSERT INTO eticket_contracts_tmp(creationDate, freeTransferRemaining, contract_id, user_id, onThisSupport, remainingTickets, showNotification, startDate, status, validationMethod, verificationMethod, activeTickets, product_id, maxNumberOfProduct, minNumberOfProduct, orderForDisplay, description, imgUrl, label, multiValidationEnabled, numberOfTickets, offlineValidationEnabled, productType, validationEnabled, dateCreated, providerId, amount, currency) SELECT creationDate, freeTransferRemaining, contract_id, user_id, onThisSupport, remainingTickets, showNotification, startDate, status, validationMethod, verificationMethod, activeTickets, product_id, maxNumberOfProduct, minNumberOfProduct, orderForDisplay, description, imgUrl, label, multiValidationEnabled, numberOfTickets, offlineValidationEnabled, productType, validationEnabled, dateCreated, providerId, amount, currency FROM eticket_contracts",
                )
                // The original must be dropped before the rename, since the target name would
                // otherwise still be taken.
                execSQL("DROP TABLE IF EXISTS eticket_contracts")
                execSQL("ALTER TABLE eticket_contracts_tmp RENAME TO eticket_contracts")
                // Dropping the old table also dropped its index, and the renamed copy has none, so
                // the user_id index is rebuilt under the index_table_column name Room generates.
                execSQL("CREATE INDEX IF NOT EXISTS index_eticket_contracts_user_id ON eticket_contracts (user_id)")
            }

            private fun SupportSQLiteDatabase.migrateValidations() {
                // validation_id stays an AUTOINCREMENT key. Copying the explicit ids keeps them,
                // and new rows continue numbering after the highest copied id.
                execSQL(
                    "CREATE TABLE IF NOT EXISTS eticket_validations_tmp (validation_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, validationTimestamp INTEGER NOT NULL, qrCode TEXT, supportId TEXT, network TEXT NOT NULL, user_id INTEGER NOT NULL, profile_id INTEGER, contract_id INTEGER NOT NULL, productLabel TEXT NOT NULL, productDescription TEXT NOT NULL, contractValidationId TEXT, isATransfer INTEGER NOT NULL, remainingTime INTEGER NOT NULL, numberOfUnitsValidated INTEGER NOT NULL, endValidityDate INTEGER NOT NULL, transactionState TEXT NOT NULL, FOREIGN KEY(user_id) REFERENCES eticket_users(user_id) ON UPDATE NO ACTION ON DELETE CASCADE )",
                )

                // profile_id becomes nullable here, but the copy carries the 0 values written by
                // the previous step over unchanged, so older rows keep 0 rather than NULL.
                execSQL(
                    "INSERT INTO eticket_validations_tmp (validation_id, validationTimestamp, qrCode, supportId, network, user_id, profile_id, contract_id, productLabel, productDescription, contractValidationId, isATransfer, remainingTime, numberOfUnitsValidated, endValidityDate, transactionState) SELECT validation_id, validationTimestamp, qrCode, supportId, network, user_id, profile_id, contract_id, productLabel, productDescription, contractValidationId, isATransfer, remainingTime, numberOfUnitsValidated, endValidityDate, transactionState FROM eticket_validations",
                )

                execSQL("DROP TABLE IF EXISTS eticket_validations")
                execSQL("ALTER TABLE eticket_validations_tmp RENAME TO eticket_validations")
                // Creating this index fails if any copied rows share both contract_id and
                // contractValidationId. Rows with a NULL contractValidationId never clash, because
                // SQLite treats NULLs as distinct in unique indexes.
                execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_eticket_validations_contract_id_contractValidationId ON eticket_validations (contract_id, contractValidationId)")
            }
        }

        val MIGRATION_35_36 = object : Migration(35, 36) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The email column is nullable with no default, so existing profiles read NULL.
                database.execSQL(
                    "ALTER TABLE eticket_profile ADD COLUMN email TEXT",
                )
                // Existing contracts get a NULL profile_id, and the next migration keeps the
                // column nullable when it rebuilds the table.
                database.execSQL(
                    "ALTER TABLE eticket_contracts ADD COLUMN profile_id INTEGER ",
                )
            }
        }

        /**
         * Rebuilds contracts and validations again, this time generating the SQL from ordered
         * column maps instead of literal statements.
         */
        val MIGRATION_36_37 = object : Migration(36, 37) {
            // Type fragments used as map values; each becomes the text after a column name in
            // CREATE TABLE.
            private val INTEGER_NOT_NULL = "INTEGER NOT NULL"
            private val TEXT_NOT_NULL = "TEXT NOT NULL"
            private val INTEGER = "INTEGER"
            private val TEXT = "TEXT"

            override fun migrate(database: SupportSQLiteDatabase) {
                database.migrateContracts()
                database.migrateValidations()
            }

            private fun SupportSQLiteDatabase.migrateContracts() {
                // LinkedHashMap keeps insertion order, so the CREATE columns line up with the
                // INSERT and SELECT lists built from the same keys.
                val columnsComponents: MutableMap<String, String> = LinkedHashMap()
                columnsComponents["creationDate"] = INTEGER
                columnsComponents["freeTransferRemaining"] = INTEGER_NOT_NULL
                columnsComponents["contract_id"] = INTEGER_NOT_NULL
                columnsComponents["user_id"] = INTEGER_NOT_NULL
                // profile_id must already exist in eticket_contracts, as added by the previous
                // migration, because the SELECT below names every key.
                columnsComponents["profile_id"] = INTEGER
                columnsComponents["onThisSupport"] = INTEGER_NOT_NULL
                columnsComponents["remainingTickets"] = INTEGER_NOT_NULL
                columnsComponents["remainingValidations"] = INTEGER
                columnsComponents["showNotification"] = INTEGER_NOT_NULL
                columnsComponents["startDate"] = INTEGER
                columnsComponents["status"] = TEXT_NOT_NULL
                columnsComponents["validationMethod"] = TEXT_NOT_NULL
                columnsComponents["verificationMethod"] = TEXT_NOT_NULL
                columnsComponents["activeTickets"] = INTEGER_NOT_NULL
                columnsComponents["delayBeforeChange"] = INTEGER
                columnsComponents["qrCode"] = TEXT
                columnsComponents["product_id"] = INTEGER_NOT_NULL
                columnsComponents["maxNumberOfProduct"] = INTEGER_NOT_NULL
                columnsComponents["minNumberOfProduct"] = INTEGER_NOT_NULL
                columnsComponents["orderForDisplay"] = INTEGER_NOT_NULL
                columnsComponents["description"] = TEXT_NOT_NULL
                columnsComponents["imgUrl"] = TEXT_NOT_NULL
                columnsComponents["label"] = TEXT_NOT_NULL
                columnsComponents["multiValidationEnabled"] = INTEGER_NOT_NULL
                columnsComponents["numberOfTickets"] = INTEGER_NOT_NULL
                columnsComponents["offlineValidationEnabled"] = INTEGER_NOT_NULL
                columnsComponents["productType"] = TEXT_NOT_NULL
                columnsComponents["validationEnabled"] = INTEGER_NOT_NULL
                columnsComponents["dateCreated"] = INTEGER_NOT_NULL
                columnsComponents["providerId"] = TEXT_NOT_NULL
                columnsComponents["amount"] = INTEGER_NOT_NULL
                columnsComponents["currency"] = TEXT_NOT_NULL

                // Each entry becomes "name type," and the list's trailing comma is then followed
                // by the key clause. For example, the last entry yields "currency TEXT NOT NULL,"
                // and then "PRIMARY KEY(contract_id) )". Unlike the 34 to 35 layout, no FOREIGN
                // KEY clause is appended, so this contracts table has no reference to
                // eticket_users.
                val createTableStatement: StringBuilder =
                    StringBuilder("CREATE TABLE IF NOT EXISTS eticket_contracts_tmp ")
                createTableStatement.append("(")

                for (e: Map.Entry<String, String> in columnsComponents.entries) {
                    createTableStatement.append(e.key + " " + e.value + ",")
                }

                createTableStatement.append("PRIMARY KEY(contract_id) )")

                // Produces "INSERT INTO eticket_contracts_tmp(creationDate,...,currency) SELECT
                // creationDate,...,currency FROM eticket_contracts". It copies every column under
                // the same name, including the three the earlier rebuild left NULL.
                val insertTableStatement = StringBuilder("INSERT INTO eticket_contracts_tmp(")

                val allColumns: StringBuilder = StringBuilder()

                for (columns: String in columnsComponents.keys) {
                    allColumns.append(columns + ",")
                }

                // trimIndent only strips whitespace, so removeSuffix drops the trailing comma.
                insertTableStatement.append(allColumns.toString().trimIndent().removeSuffix(",") + ")")
                insertTableStatement.append(" SELECT ")

                // The SELECT list is built from the same keys, so source and target columns pair
                // up by position.
                val allColumnsFetched = StringBuilder()

                for (columns: String in columnsComponents.keys) {
                    allColumnsFetched.append(columns + ",")
                }

                insertTableStatement.append(allColumnsFetched.toString().trimIndent().removeSuffix(","))
                insertTableStatement.append(" FROM eticket_contracts")

                // Statements run in the order create, copy, drop, rename; the copy must come
                // before the drop or the rows would be lost.
                this.execSQL(createTableStatement.toString())

                this.execSQL(insertTableStatement.toString())

                this.execSQL("DROP TABLE IF EXISTS eticket_contracts")

                this.execSQL("ALTER TABLE eticket_contracts_tmp RENAME TO eticket_contracts")

                // The old index went away with the dropped table, so it is recreated on the
                // renamed one.
                this.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_eticket_contracts_user_id ON eticket_contracts (user_id)",
                )
            }

            private fun SupportSQLiteDatabase.migrateValidations() {
                val columnsComponents: MutableMap<String, String> = LinkedHashMap()
                // The primary key is declared inline in this type text, so this table needs no
                // separate PRIMARY KEY clause.
                columnsComponents["validation_id"] = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
                columnsComponents["validationTimestamp"] = INTEGER_NOT_NULL
                columnsComponents["qrCode"] = TEXT
                columnsComponents["supportId"] = TEXT
                columnsComponents["network"] = TEXT_NOT_NULL
                columnsComponents["user_id"] = INTEGER_NOT_NULL
                // profile_id stays nullable; copied rows keep whatever value they held, including
                // the 0 defaults from earlier steps.
                columnsComponents["profile_id"] = INTEGER
                columnsComponents["contract_id"] = INTEGER_NOT_NULL
                columnsComponents["productLabel"] = TEXT_NOT_NULL
                columnsComponents["productDescription"] = TEXT_NOT_NULL
                columnsComponents["contractValidationId"] = TEXT
                columnsComponents["isATransfer"] = INTEGER_NOT_NULL
                columnsComponents["remainingTime"] = INTEGER_NOT_NULL
                columnsComponents["numberOfUnitsValidated"] = INTEGER_NOT_NULL
                columnsComponents["endValidityDate"] = INTEGER_NOT_NULL
                columnsComponents["transactionState"] = TEXT_NOT_NULL

                val createTableStatement: StringBuilder =
                    StringBuilder("CREATE TABLE IF NOT EXISTS eticket_validations_tmp ")
                createTableStatement.append("(")

                val allColumns: StringBuilder = StringBuilder()

                for (e: Map.Entry<String, String> in columnsComponents.entries) {
                    allColumns.append(e.key + " " + e.value + ",")
                }

                // The trailing comma is dropped before the closing parenthesis, and no foreign
                // key clause is added.
                createTableStatement.append(allColumns.toString().trimIndent().removeSuffix(",") + ")")

                // Target and source lists come from the same ordered keys. For example: "INSERT
                // INTO eticket_validations_tmp (validation_id,...,transactionState) SELECT
                // validation_id,...,transactionState FROM eticket_validations".
                val insertTableStatement = StringBuilder("INSERT INTO eticket_validations_tmp (")

                val allColumnsMatching = StringBuilder()

                for (columns: String in columnsComponents.keys) {
                    allColumnsMatching.append(columns + ",")
                }

                insertTableStatement.append(allColumnsMatching.toString().trimIndent().removeSuffix(",") + ")")
                insertTableStatement.append(" SELECT ")

                val allColumnsFetched = StringBuilder()
                for (columns: String in columnsComponents.keys) {
                    allColumnsFetched.append(columns + ",")
                }

                insertTableStatement.append(allColumnsFetched.toString().trimIndent().removeSuffix(","))
                insertTableStatement.append(" FROM eticket_validations")

                // Same create, copy, drop, rename order as for contracts.
                this.execSQL(createTableStatement.toString())

                this.execSQL(insertTableStatement.toString())

                this.execSQL("DROP TABLE IF EXISTS eticket_validations")

                this.execSQL("ALTER TABLE eticket_validations_tmp RENAME TO eticket_validations")

                // The unique index over contract_id and contractValidationId is recreated under
                // Room's naming, so the uniqueness rule survives the rebuild.
                this.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_eticket_validations_contract_id_contractValidationId ON eticket_validations (contract_id, contractValidationId)",
                )
            }
        }

        val MIGRATION_37_38 = object : Migration(37, 38) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Removes eticket_products and all its rows. The statement throws if the table
                // does not exist, which fails the upgrade.
                database.execSQL("DROP TABLE eticket_products")
            }
        }
    }
}
