/*
 * Builds and opens the app's SQLite database through Room: it creates seven tables on first open,
 * checks after migrations that each table matches the expected columns and indices, and hands out
 * one lazily built object per DAO interface. createOpenHelper wires a RoomOpenHelper delegate into
 * the configured SupportSQLiteOpenHelper factory. The delegate runs createAllTables then onCreate
 * for a new file, and onPreMigrate, the migrations, onValidateSchema and onPostMigrate when
 * upgrading an older version. onOpen runs last; it stores the open database and starts the
 * invalidation tracker from createInvalidationTracker, which watches the same seven tables.
 * clearAllTables empties all seven in one transaction, and the DAO getters share this instance's
 * monitor for their one-time construction.
 */
package com.calberio.android.eticketing.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calberio.android.eticketing.data.dao.ContractDao;
import com.calberio.android.eticketing.data.dao.ContractDao_Impl;
import com.calberio.android.eticketing.data.dao.EticketProfileDao;
import com.calberio.android.eticketing.data.dao.EticketProfileDao_Impl;
import com.calberio.android.eticketing.data.dao.OfflineValidationDao;
import com.calberio.android.eticketing.data.dao.OfflineValidationDao_Impl;
import com.calberio.android.eticketing.data.dao.ProductFilterDao;
import com.calberio.android.eticketing.data.dao.ProductFilterDao_Impl;
import com.calberio.android.eticketing.data.dao.UserDao;
import com.calberio.android.eticketing.data.dao.UserDao_Impl;
import com.calberio.android.eticketing.data.dao.ValidationDao;
import com.calberio.android.eticketing.data.dao.ValidationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.toast.MiscHelpers;

/**
 * Concrete database for TicketingDatabase; its schema and each DAO getter must stay in step with
 * the entity and DAO types named in the validation messages below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketingDatabase_Impl extends TicketingDatabase {
  // Each cached DAO is volatile so the unlocked null check in its getter sees a fully constructed
  // object published by another thread; it stays null until the first getter call.
  private volatile UserDao _userDao;

  private volatile ContractDao _contractDao;

  private volatile ValidationDao _validationDao;

  private volatile OfflineValidationDao _offlineValidationDao;

  private volatile ProductFilterDao _productFilterDao;

  private volatile EticketProfileDao _eticketProfileDao;

  // Called by Room once while the database is set up; the returned helper opens the file lazily,
  // and the delegate callbacks below fire on that first open.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 37 passed to the delegate is the schema version; a file stored at a lower version
    // triggers migration, which ends in onValidateSchema. The first hash after the delegate must
    // equal the value createAllTables writes into room_master_table, because RoomOpenHelper
    // compares the stored hash with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(37) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive migration; IF
      // NOT EXISTS keeps it harmless when a table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // eticket_contracts holds 32 columns: its own 16 (creationDate to qrCode) followed by the
        // same 16 product columns as eticket_products, so a contract row carries its own product
        // copy. The product_id column has no foreign key to eticket_products, and the only index
        // is the non-unique one on user_id.
        MiscHelpers.executeStatements(_db, "CREATE TABLE IF NOT EXISTS `eticket_users` (`user_id` INTEGER NOT NULL, `defaultValidationDuration` INTEGER NOT NULL, `externalAccessToken` TEXT, PRIMARY KEY(`user_id`))", "CREATE TABLE IF NOT EXISTS `eticket_contracts` (`creationDate` INTEGER, `freeTransferRemaining` INTEGER NOT NULL, `contract_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `profile_id` INTEGER, `onThisSupport` INTEGER NOT NULL, `remainingTickets` INTEGER NOT NULL, `remainingValidations` INTEGER, `showNotification` INTEGER NOT NULL, `startDate` INTEGER, `status` TEXT NOT NULL, `validationMethod` TEXT NOT NULL, `verificationMethod` TEXT NOT NULL, `activeTickets` INTEGER NOT NULL, `delayBeforeChange` INTEGER, `qrCode` TEXT, `product_id` INTEGER NOT NULL, `maxNumberOfProduct` INTEGER NOT NULL, `minNumberOfProduct` INTEGER NOT NULL, `orderForDisplay` INTEGER NOT NULL, `description` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `label` TEXT NOT NULL, `multiValidationEnabled` INTEGER NOT NULL, `numberOfTickets` INTEGER NOT NULL, `offlineValidationEnabled` INTEGER NOT NULL, `productType` TEXT NOT NULL, `validationEnabled` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `providerId` TEXT NOT NULL, `amount` INTEGER NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`contract_id`))", "CREATE INDEX IF NOT EXISTS `index_eticket_contracts_user_id` ON `eticket_contracts` (`user_id`)", "CREATE TABLE IF NOT EXISTS `eticket_products` (`product_id` INTEGER NOT NULL, `maxNumberOfProduct` INTEGER NOT NULL, `minNumberOfProduct` INTEGER NOT NULL, `orderForDisplay` INTEGER NOT NULL, `description` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `label` TEXT NOT NULL, `multiValidationEnabled` INTEGER NOT NULL, `numberOfTickets` INTEGER NOT NULL, `offlineValidationEnabled` INTEGER NOT NULL, `productType` TEXT NOT NULL, `validationEnabled` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `providerId` TEXT NOT NULL, `amount` INTEGER NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`product_id`))");
        // The unique index on eticket_validations makes a second row with the same contract_id and
        // contractValidationId fail. Because SQLite treats NULLs as distinct in unique indexes,
        // any number of rows with one contract_id and a NULL contractValidationId are still
        // allowed. Both AUTOINCREMENT keys never reuse the id of a deleted row.
        MiscHelpers.executeStatements(_db, "CREATE TABLE IF NOT EXISTS `eticket_validations` (`validation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `validationTimestamp` INTEGER NOT NULL, `qrCode` TEXT, `supportId` TEXT, `network` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `profile_id` INTEGER, `contract_id` INTEGER NOT NULL, `productLabel` TEXT NOT NULL, `productDescription` TEXT NOT NULL, `contractValidationId` TEXT, `isATransfer` INTEGER NOT NULL, `remainingTime` INTEGER NOT NULL, `numberOfUnitsValidated` INTEGER NOT NULL, `endValidityDate` INTEGER NOT NULL, `transactionState` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_eticket_validations_contract_id_contractValidationId` ON `eticket_validations` (`contract_id`, `contractValidationId`)", "CREATE TABLE IF NOT EXISTS `offline_validations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `number_validated` INTEGER NOT NULL, `qrcode` TEXT NOT NULL, `validation_timestamp` INTEGER NOT NULL, `sync_state` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS `eticket_toggle_filters` (`filter_id` INTEGER NOT NULL, `field` TEXT NOT NULL, `value` TEXT NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`filter_id`))");
        // eticket_profile keys on profileId alone; email is the only nullable column, which
        // onValidateSchema mirrors with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eticket_profile` (`profileId` INTEGER NOT NULL, `supportId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT, PRIMARY KEY(`profileId`))");
        // room_master_table is Room's bookkeeping table, not an entity, so it is left out of
        // dropAllTables, clearAllTables and the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, so recreating tables
        // overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c72a9d062ec05dd6c8237a1cd22ef56f')");
      }

      // Drops only the seven entity tables, then tells each registered callback about the
      // destructive migration; the rows in those tables are lost at that point.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // If a table is added to createAllTables, it must also be dropped here, or a destructive
        // migration leaves the old table and createAllTables' IF NOT EXISTS keeps its stale
        // layout.
        MiscHelpers.executeStatements(_db, "DROP TABLE IF EXISTS `eticket_users`", "DROP TABLE IF EXISTS `eticket_contracts`", "DROP TABLE IF EXISTS `eticket_products`", "DROP TABLE IF EXISTS `eticket_validations`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_validations`");
        _db.execSQL("DROP TABLE IF EXISTS `eticket_toggle_filters`");
        _db.execSQL("DROP TABLE IF EXISTS `eticket_profile`");
        // mCallbacks is null when no RoomDatabase.Callback was registered, so every callback loop
        // here checks before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed rows into tables that
      // already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, because RoomDatabase reads it to report
        // whether the database is open.
        mDatabase = _db;
        // Sets up the tracker's change-tracking on this connection; without it, observers of the
        // seven tables would not be notified when rows change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before manual migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers so migrations can alter tables freely; this schema has no FTS
        // tables, which is why createInvalidationTracker passes an empty shadow-table map.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, because no FTS triggers exist to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected layout with the one read from the file, in the same order
      // as createAllTables. It returns on the first mismatch, so a failure message names only one
      // table even if several differ. An invalid result makes Room reject the migration with an
      // exception instead of opening a file whose layout differs from the entities.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is built from name, SQL type affinity, notNull, primary key position (1 for
        // the first key column, 0 for a non-key column), default value and source. Here user_id is
        // the sole key at position 1, while externalAccessToken is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsEticketUsers = new HashMap<String, TableInfo.Column>(3);
        _columnsEticketUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketUsers.put("defaultValidationDuration", new TableInfo.Column("defaultValidationDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketUsers.put("externalAccessToken", new TableInfo.Column("externalAccessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEticketUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEticketUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEticketUsers = new TableInfo("eticket_users", _columnsEticketUsers, _foreignKeysEticketUsers, _indicesEticketUsers);
        final TableInfo _existingEticketUsers = TableInfo.read(_db, "eticket_users");
        // TableInfo equality compares columns, foreign keys and indices. An extra column in the
        // file, a changed nullability or a missing index all make the tables unequal.
        if (!_infoEticketUsers.equals(_existingEticketUsers)) {
          // The message is built by MiscHelpers.concatWithTableInfo from the table name with its
          // entity class, the expected TableInfo and the found TableInfo, so a mismatch shows both
          // layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("eticket_users(com.calberio.android.eticketing.data.entity.EticketUserEntity).\n"
                  + " Expected:\n", _infoEticketUsers,
                  "\n"
                  + " Found:\n", _existingEticketUsers));
        }
        // The map's capacity of 32 matches the 32 columns the CREATE statement declares for
        // eticket_contracts.
        final HashMap<String, TableInfo.Column> _columnsEticketContracts = new HashMap<String, TableInfo.Column>(32);
        // Nullable columns here, such as creationDate, startDate and remainingValidations, must
        // stay notNull false, or rows and migrations that leave them NULL would fail validation.
        _columnsEticketContracts.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("freeTransferRemaining", new TableInfo.Column("freeTransferRemaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("contract_id", new TableInfo.Column("contract_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("onThisSupport", new TableInfo.Column("onThisSupport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("remainingTickets", new TableInfo.Column("remainingTickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("remainingValidations", new TableInfo.Column("remainingValidations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("showNotification", new TableInfo.Column("showNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("validationMethod", new TableInfo.Column("validationMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("verificationMethod", new TableInfo.Column("verificationMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("activeTickets", new TableInfo.Column("activeTickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("delayBeforeChange", new TableInfo.Column("delayBeforeChange", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("maxNumberOfProduct", new TableInfo.Column("maxNumberOfProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("minNumberOfProduct", new TableInfo.Column("minNumberOfProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("orderForDisplay", new TableInfo.Column("orderForDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("multiValidationEnabled", new TableInfo.Column("multiValidationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("numberOfTickets", new TableInfo.Column("numberOfTickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("offlineValidationEnabled", new TableInfo.Column("offlineValidationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("validationEnabled", new TableInfo.Column("validationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("providerId", new TableInfo.Column("providerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketContracts.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEticketContracts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEticketContracts = new HashSet<TableInfo.Index>(1);
        // Non-unique (false) and ascending. If it is dropped by a migration, validation fails even
        // though every column still matches.
        _indicesEticketContracts.add(new TableInfo.Index("index_eticket_contracts_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoEticketContracts = new TableInfo("eticket_contracts", _columnsEticketContracts, _foreignKeysEticketContracts, _indicesEticketContracts);
        final TableInfo _existingEticketContracts = TableInfo.read(_db, "eticket_contracts");
        if (!_infoEticketContracts.equals(_existingEticketContracts)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("eticket_contracts(com.calberio.android.eticketing.data.entity.ContractEntity).\n"
                  + " Expected:\n", _infoEticketContracts,
                  "\n"
                  + " Found:\n", _existingEticketContracts));
        }
        // The 16 columns and their flags must match the product half of eticket_contracts only as
        // far as the entities require, because each table is checked independently.
        final HashMap<String, TableInfo.Column> _columnsEticketProducts = new HashMap<String, TableInfo.Column>(16);
        _columnsEticketProducts.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("maxNumberOfProduct", new TableInfo.Column("maxNumberOfProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("minNumberOfProduct", new TableInfo.Column("minNumberOfProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("orderForDisplay", new TableInfo.Column("orderForDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("multiValidationEnabled", new TableInfo.Column("multiValidationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("numberOfTickets", new TableInfo.Column("numberOfTickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("offlineValidationEnabled", new TableInfo.Column("offlineValidationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("validationEnabled", new TableInfo.Column("validationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("providerId", new TableInfo.Column("providerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProducts.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEticketProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEticketProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEticketProducts = new TableInfo("eticket_products", _columnsEticketProducts, _foreignKeysEticketProducts, _indicesEticketProducts);
        final TableInfo _existingEticketProducts = TableInfo.read(_db, "eticket_products");
        if (!_infoEticketProducts.equals(_existingEticketProducts)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("eticket_products(com.calberio.android.eticketing.data.entity.ProductEntity).\n"
                  + " Expected:\n", _infoEticketProducts,
                  "\n"
                  + " Found:\n", _existingEticketProducts));
        }
        // validation_id is the AUTOINCREMENT key, so its primary key position is 1 and notNull is
        // true, just as the SQL declares it.
        final HashMap<String, TableInfo.Column> _columnsEticketValidations = new HashMap<String, TableInfo.Column>(16);
        _columnsEticketValidations.put("validation_id", new TableInfo.Column("validation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("validationTimestamp", new TableInfo.Column("validationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("supportId", new TableInfo.Column("supportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("network", new TableInfo.Column("network", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("contract_id", new TableInfo.Column("contract_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("productLabel", new TableInfo.Column("productLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("productDescription", new TableInfo.Column("productDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("contractValidationId", new TableInfo.Column("contractValidationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("isATransfer", new TableInfo.Column("isATransfer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("remainingTime", new TableInfo.Column("remainingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("numberOfUnitsValidated", new TableInfo.Column("numberOfUnitsValidated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("endValidityDate", new TableInfo.Column("endValidityDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketValidations.put("transactionState", new TableInfo.Column("transactionState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEticketValidations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEticketValidations = new HashSet<TableInfo.Index>(1);
        // Unique flag true and the column order contract_id then contractValidationId must both
        // match the CREATE INDEX statement; swapping the order counts as a different index.
        _indicesEticketValidations.add(new TableInfo.Index("index_eticket_validations_contract_id_contractValidationId", true, Arrays.asList("contract_id", "contractValidationId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoEticketValidations = new TableInfo("eticket_validations", _columnsEticketValidations, _foreignKeysEticketValidations, _indicesEticketValidations);
        final TableInfo _existingEticketValidations = TableInfo.read(_db, "eticket_validations");
        if (!_infoEticketValidations.equals(_existingEticketValidations)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("eticket_validations(com.calberio.android.eticketing.data.entity.ValidationEntity).\n"
                  + " Expected:\n", _infoEticketValidations,
                  "\n"
                  + " Found:\n", _existingEticketValidations));
        }
        // offline_validations declares no indices, so a migration that adds one must also add it
        // here and in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsOfflineValidations = new HashMap<String, TableInfo.Column>(7);
        _columnsOfflineValidations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineValidations.put("contract_id", new TableInfo.Column("contract_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineValidations.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineValidations.put("number_validated", new TableInfo.Column("number_validated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineValidations.put("qrcode", new TableInfo.Column("qrcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineValidations.put("validation_timestamp", new TableInfo.Column("validation_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineValidations.put("sync_state", new TableInfo.Column("sync_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineValidations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineValidations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineValidations = new TableInfo("offline_validations", _columnsOfflineValidations, _foreignKeysOfflineValidations, _indicesOfflineValidations);
        final TableInfo _existingOfflineValidations = TableInfo.read(_db, "offline_validations");
        if (!_infoOfflineValidations.equals(_existingOfflineValidations)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("offline_validations(com.calberio.android.eticketing.data.entity.OfflineValidationEntity).\n"
                  + " Expected:\n", _infoOfflineValidations,
                  "\n"
                  + " Found:\n", _existingOfflineValidations));
        }
        // filter_id is the sole key; all four columns are NOT NULL, so the checked flag must be
        // written explicitly on every insert.
        final HashMap<String, TableInfo.Column> _columnsEticketToggleFilters = new HashMap<String, TableInfo.Column>(4);
        _columnsEticketToggleFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketToggleFilters.put("field", new TableInfo.Column("field", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketToggleFilters.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketToggleFilters.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEticketToggleFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEticketToggleFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEticketToggleFilters = new TableInfo("eticket_toggle_filters", _columnsEticketToggleFilters, _foreignKeysEticketToggleFilters, _indicesEticketToggleFilters);
        final TableInfo _existingEticketToggleFilters = TableInfo.read(_db, "eticket_toggle_filters");
        if (!_infoEticketToggleFilters.equals(_existingEticketToggleFilters)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("eticket_toggle_filters(com.calberio.android.eticketing.data.entity.ToggleFilterEntity).\n"
                  + " Expected:\n", _infoEticketToggleFilters,
                  "\n"
                  + " Found:\n", _existingEticketToggleFilters));
        }
        // Last table checked; reaching the end means all seven matched.
        final HashMap<String, TableInfo.Column> _columnsEticketProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsEticketProfile.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProfile.put("supportId", new TableInfo.Column("supportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEticketProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEticketProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEticketProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEticketProfile = new TableInfo("eticket_profile", _columnsEticketProfile, _foreignKeysEticketProfile, _indicesEticketProfile);
        final TableInfo _existingEticketProfile = TableInfo.read(_db, "eticket_profile");
        if (!_infoEticketProfile.equals(_existingEticketProfile)) {
          return new RoomOpenHelper.ValidationResult(false, MiscHelpers.concatWithTableInfo("eticket_profile(com.calberio.android.eticketing.data.entity.EticketProfileEntity).\n"
                  + " Expected:\n", _infoEticketProfile,
                  "\n"
                  + " Found:\n", _existingEticketProfile));
        }
        // A valid result with no message lets RoomOpenHelper carry on to onPostMigrate and record
        // the new identity hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c72a9d062ec05dd6c8237a1cd22ef56f", "e65b62a29f6c896cafa02f51e7193936");
    // The file name comes from the configuration; the open callback is the RoomOpenHelper built
    // above, which is how the delegate methods get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration decides the concrete SQLite helper; this class only
    // supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the seven entity tables by name; observers registered for a table name
  // outside this list are rejected by InvalidationTracker.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS tables and no database views that would
    // map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "eticket_users","eticket_contracts","eticket_products","eticket_validations","offline_validations","eticket_toggle_filters","eticket_profile");
  }

  // Deletes every row but keeps the tables, indices and stored identity hash; a later open
  // therefore needs no creation or migration.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must run this from a background thread.
    super.assertNotMainThread();
    // Uses the writable database, so the file is opened, created or migrated first if it is not
    // open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs share one transaction: if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `eticket_users`");
      _db.execSQL("DELETE FROM `eticket_contracts`");
      _db.execSQL("DELETE FROM `eticket_products`");
      _db.execSQL("DELETE FROM `eticket_validations`");
      _db.execSQL("DELETE FROM `offline_validations`");
      _db.execSQL("DELETE FROM `eticket_toggle_filters`");
      _db.execSQL("DELETE FROM `eticket_profile`");
      // Marks success only after the last DELETE, so the deletions commit only when all seven
      // tables are emptied.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is always closed, including after a
      // failed DELETE.
      super.endTransaction();
      // Runs a full WAL checkpoint through MiscHelpers.queryAndCheckTransaction; VACUUM runs only
      // when that call returns false. SQLite refuses VACUUM inside an open transaction, and VACUUM
      // rewrites the file so the space from the deleted rows is given back.
      if (!MiscHelpers.queryAndCheckTransaction(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // that each required converter is supplied when the database is built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation statically, so the lookup creates no DAO instance and
    // needs no open database.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractDao.class, ContractDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ValidationDao.class, ValidationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineValidationDao.class, OfflineValidationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductFilterDao.class, ProductFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EticketProfileDao.class, EticketProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: no automatic migration needs a spec class, so none has to be registered in the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every upgrade up to version 37 must come from migrations supplied in
  // the configuration; if no path exists, Room will not open the file without a destructive
  // fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the volatile read serves later calls without locking, and the
  // locked recheck keeps two threads that race on the first call from creating two instances. The
  // five getters below follow the same pattern.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // All six getters lock on this same instance, so first-time DAO construction is serialized
      // across every DAO type, not just within one.
      synchronized(this) {
        if(_userDao == null) {
          // The DAO receives this database, so it runs its queries and transactions on this
          // instance's open helper and tracker.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same double-checked pattern; one ContractDao_Impl per database instance.
  @Override
  public ContractDao contractDao() {
    if (_contractDao != null) {
      return _contractDao;
    } else {
      synchronized(this) {
        if(_contractDao == null) {
          _contractDao = new ContractDao_Impl(this);
        }
        return _contractDao;
      }
    }
  }

  // Same double-checked pattern; one ValidationDao_Impl per database instance.
  @Override
  public ValidationDao validationDao() {
    if (_validationDao != null) {
      return _validationDao;
    } else {
      synchronized(this) {
        if(_validationDao == null) {
          _validationDao = new ValidationDao_Impl(this);
        }
        return _validationDao;
      }
    }
  }

  // Same double-checked pattern; one OfflineValidationDao_Impl per database instance.
  @Override
  public OfflineValidationDao offlineValidationDao() {
    if (_offlineValidationDao != null) {
      return _offlineValidationDao;
    } else {
      synchronized(this) {
        if(_offlineValidationDao == null) {
          _offlineValidationDao = new OfflineValidationDao_Impl(this);
        }
        return _offlineValidationDao;
      }
    }
  }

  // Same double-checked pattern; one ProductFilterDao_Impl per database instance.
  @Override
  public ProductFilterDao productFilterDao() {
    if (_productFilterDao != null) {
      return _productFilterDao;
    } else {
      synchronized(this) {
        if(_productFilterDao == null) {
          _productFilterDao = new ProductFilterDao_Impl(this);
        }
        return _productFilterDao;
      }
    }
  }

  // Same double-checked pattern; one EticketProfileDao_Impl per database instance.
  @Override
  public EticketProfileDao eticketProfileDao() {
    if (_eticketProfileDao != null) {
      return _eticketProfileDao;
    } else {
      synchronized(this) {
        if(_eticketProfileDao == null) {
          _eticketProfileDao = new EticketProfileDao_Impl(this);
        }
        return _eticketProfileDao;
      }
    }
  }
}
