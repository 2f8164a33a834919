/*
 * Builds the SQLite open helper for BIDatabase. When the file is first created it makes the
 * bi_tags and bi_contents tables; on each open it turns foreign keys on and starts change
 * tracking; before use it checks that the stored tables match the expected columns, indexes and
 * keys. It also clears both tables on request and hands out one BIDao_Impl, created lazily under a
 * lock.
 */
package com.calberio.repository.bicollector.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BIDatabase_Impl extends BIDatabase {
  // volatile, so threads that read the DAO without the lock see it fully built once biDao has
  // created it under the lock.
  private volatile BIDao _bIDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1, as in the @Database annotation. The hash passed after the delegate is the
    // same one written into room_master_table, and RoomOpenHelper compares the two on open to
    // detect a stored schema that differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // COLLATE NOCASE together with the unique index makes "News" and "news" the same tag,
        // which is the conflict that insertBITagEntity resolves by replacing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bi_tags` (`biTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL COLLATE NOCASE)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bi_tags_tag` ON `bi_tags` (`tag`)");
        // Each content must point to a stored tag, and deleting a tag deletes its contents; both
        // rules hold only while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bi_contents` (`biContentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biTagId` INTEGER NOT NULL, `key` TEXT NOT NULL COLLATE NOCASE, `value` TEXT NOT NULL COLLATE NOCASE, FOREIGN KEY(`biTagId`) REFERENCES `bi_tags`(`biTagId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f0cdafce2de468314785252e60d5ed5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs during a destructive migration: both tables are dropped and each registered
        // callback is told.
        db.execSQL("DROP TABLE IF EXISTS `bi_tags`");
        db.execSQL("DROP TABLE IF EXISTS `bi_contents`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Contents go with their tag only while foreign keys are enforced.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking starts on every open, so observers of bi_tags or bi_contents are
        // notified after writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo reads from the
      // file. The first mismatch returns a failure that names the entity and shows the expected
      // and found shapes, and Room then refuses to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBiTags = new HashMap<String, TableInfo.Column>(2);
        // Column arguments: name, type, not-null, position in the primary key (0 when not part of
        // it), default value.
        _columnsBiTags.put("biTagId", new TableInfo.Column("biTagId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiTags.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesBiTags = new HashSet<TableInfo.Index>(1);
        _indicesBiTags.add(new TableInfo.Index("index_bi_tags_tag", true, Arrays.asList("tag"), Arrays.asList("ASC")));
        final TableInfo _infoBiTags = new TableInfo("bi_tags", _columnsBiTags, new HashSet<TableInfo.ForeignKey>(0), _indicesBiTags);
        final TableInfo _existingBiTags = TableInfo.read(db, "bi_tags");
        if (!_infoBiTags.equals(_existingBiTags)) {
          return new RoomOpenHelper.ValidationResult(false, "bi_tags(com.calberio.repository.bicollector.models.BITagEntity).\n Expected:\n" + _infoBiTags + "\n Found:\n" + _existingBiTags);
        }
        final HashMap<String, TableInfo.Column> _columnsBiContents = new HashMap<String, TableInfo.Column>(4);
        _columnsBiContents.put("biContentId", new TableInfo.Column("biContentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiContents.put("biTagId", new TableInfo.Column("biTagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiContents.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiContents.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiContents = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments: referenced table, on-delete action, on-update action, then the local and
        // referenced columns.
        _foreignKeysBiContents.add(new TableInfo.ForeignKey("bi_tags", "CASCADE", "NO ACTION", Arrays.asList("biTagId"), Arrays.asList("biTagId")));
        final TableInfo _infoBiContents = new TableInfo("bi_contents", _columnsBiContents, _foreignKeysBiContents, new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBiContents = TableInfo.read(db, "bi_contents");
        if (!_infoBiContents.equals(_existingBiContents)) {
          return new RoomOpenHelper.ValidationResult(false, "bi_contents(com.calberio.repository.bicollector.models.BIContentEntity).\n Expected:\n" + _infoBiContents + "\n Found:\n" + _existingBiContents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f0cdafce2de468314785252e60d5ed5", "2f0cdafce2de468314785252e60d5ed5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration creates the real helper, so the SQLite implementation is
    // chosen when the database is built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are watched; no shadow tables or views are involved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bi_tags","bi_contents");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Contents are deleted before tags, so no content is ever left pointing to a missing tag.
      _db.execSQL("DELETE FROM `bi_contents`");
      _db.execSQL("DELETE FROM `bi_tags`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the log is checkpointed and VACUUM reclaims space, but only
      // when no outer transaction is open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BIDao.class, BIDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public BIDao biDao() {
    // Double-checked: the unlocked read serves the usual case, and the second check under the lock
    // keeps two threads from each creating a DAO.
    if (_bIDao != null) {
      return _bIDao;
    } else {
      synchronized(this) {
        if(_bIDao == null) {
          _bIDao = new BIDao_Impl(this);
        }
        return _bIDao;
      }
    }
  }
}
