/*
 * Implements `PlaceDao` against the `Place` table of a Room database and keeps at most ten recent
 * places available to read back. The constructor builds three objects once and reuses them: an
 * insertion adapter that binds all thirteen columns, and two shared delete statements. Each
 * blocking write opens its own transaction and closes it in `finally`, and a shared statement is
 * handed back after use. Both reads return the ten rows with the newest `insertedDate`:
 * `selectAll` queries once on the calling thread, while `selectAllAsFlow` runs the query again
 * whenever the `Place` table changes. `latLng` is stored as text and converted by `Converters` in
 * both directions.
 */
package com.calberio.repository.searchplace.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calberio.maps.model.LatLng;
import com.calberio.repository.searchplace.data.model.PlaceEntity;
import com.calberio.repository.searchplace.util.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("ALL")
public final class PlaceDao_Impl implements PlaceDao {
    private final RoomDatabase __db;
    /**
     * The one converter instance serves `bind` on write and both read paths. Because the DAO
     * creates it itself, `getRequiredConverters` has nothing to report.
     */
    private final Converters __converters = new Converters();
    /**
     * The SQL is `INSERT OR REPLACE`, and `id` is the table's primary key, so inserting an entity
     * whose id already exists replaces that row rather than failing.
     */
    private final EntityInsertionAdapter<PlaceEntity> __insertionAdapterOfPlaceEntity;
    /**
     * Compiled once and reused. Every `acquire` must be matched by a `release`, or the statement
     * can't be shared again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPlaceId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PlaceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The thirteen placeholders follow this column order, and `bind` relies on the
                // same order: index 1 is `id` and index 13 is `subCategoryId`.
                return "INSERT OR REPLACE INTO `Place` (`id`,`gisTypeId`,`name`,`city`,`postalCode`,`latLng`,`type`,`placeType`,`brandId`,`insertedDate`,`modes`,`commercial_modes`,`subCategoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
                // Each nullable getter binds NULL when empty. The table declares `id`, `name`,
                // `latLng`, `type`, `placeType` and `modes` NOT NULL without defaults, so a null
                // in any of those aborts the insert.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getGisTypeId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGisTypeId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCity());
                }
                if (value.getPostalCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPostalCode());
                }
                // `latLng` is turned into text before binding, and a null result from the
                // converter is stored as NULL.
                String _tmp = PlaceDao_Impl.this.__converters.latLngToString(value.getLatLng());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
                if (value.getPlaceType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPlaceType());
                }
                if (value.getBrandId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandId());
                }
                if (value.getInsertedDate() == null) {
                    stmt.bindNull(10);
                } else {
                    // `insertedDate` is stored as an integer, and both reads sort by it newest
                    // first. A row with NULL here sorts last under DESC in SQLite.
                    stmt.bindLong(10, value.getInsertedDate());
                }
                if (value.getModes() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getModes());
                }
                if (value.getCommercialModes() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCommercialModes());
                }
                if (value.getSubCategoryId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSubCategoryId());
                }
            }
        };
        this.__preparedStmtOfDeleteByPlaceId = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Place WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Place";
            }
        };
    }

    /**
     * The list is empty because `Converters` is instantiated inside this DAO rather than supplied
     * to the database builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.calberio.repository.searchplace.data.PlaceDao
    public void deleteAll() {
        // This call is blocking. It is rejected if the thread is already inside a suspending
        // transaction, because mixing the two would deadlock the connection.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        // The delete runs inside a transaction, and the statement is released only after the
        // transaction ends. Releasing it earlier would let another caller reuse it
        // mid-transaction.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override // com.calberio.repository.searchplace.data.PlaceDao
    public int deleteByPlaceId(String placeId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByPlaceId.acquire();
        // A null id binds NULL. `id = NULL` never matches in SQL, so the call deletes nothing and
        // returns 0.
        if (placeId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, placeId);
        }
        this.__db.beginTransaction();
        int _result;
        try {
            // This is the number of rows removed. Since `id` is the primary key, the result is 0
            // or 1.
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByPlaceId.release(_stmt);
        }
        return _result;
    }

    @Override // com.calberio.repository.searchplace.data.PlaceDao
    public long insert(PlaceEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        long _result;
        try {
            // Returns the SQLite row id of the written row. When the insert replaces an existing
            // id, the old row is deleted first and the new row gets its own row id.
            _result = this.__insertionAdapterOfPlaceEntity.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _result;
    }

    @Override // com.calberio.repository.searchplace.data.PlaceDao
    public List<PlaceEntity> selectAll() {
        // The query takes no arguments (count 0) and returns at most ten rows, newest
        // `insertedDate` first. `insertedDate` itself is not selected, so every returned entity
        // has it as null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT  id,\n                gisTypeId,\n                name,\n                city,\n                postalCode,\n                latLng,\n                type,\n                placeType,\n                brandId,\n                modes,\n                commercial_modes,\n                subCategoryId\n        FROM Place\n        order by insertedDate DESC\n        limit 10\n        ", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread. The cursor and the pooled query must both be
        // released in `finally`.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        ArrayList<PlaceEntity> _result;
        try {
            // The list is sized from the cursor count, which the LIMIT caps at ten.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column indices follow the SELECT order above, not the table order:
                // `insertedDate` is skipped, so `modes` is at index 9 here but is column 11 on
                // insert.
                String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
                String _tmpGisTypeId = _cursor.isNull(1) ? null : _cursor.getString(1);
                String _tmpName = _cursor.isNull(2) ? null : _cursor.getString(2);
                String _tmpCity = _cursor.isNull(3) ? null : _cursor.getString(3);
                String _tmpPostalCode = _cursor.isNull(4) ? null : _cursor.getString(4);
                String _tmpLatLngText = _cursor.isNull(5) ? null : _cursor.getString(5);
                LatLng _tmpLatLng = this.__converters.fromLatLng(_tmpLatLngText);
                String _tmpType = _cursor.isNull(6) ? null : _cursor.getString(6);
                String _tmpPlaceType = _cursor.isNull(7) ? null : _cursor.getString(7);
                String _tmpBrandId = _cursor.isNull(8) ? null : _cursor.getString(8);
                String _tmpModes = _cursor.isNull(9) ? null : _cursor.getString(9);
                String _tmpCommercialModes = _cursor.isNull(10) ? null : _cursor.getString(10);
                String _tmpSubCategoryId = _cursor.isNull(11) ? null : _cursor.getString(11);
                // The tenth constructor argument is `insertedDate`, passed as null because it was
                // not read.
                _result.add(new PlaceEntity(_tmpId, _tmpGisTypeId, _tmpName, _tmpCity, _tmpPostalCode, _tmpLatLng, _tmpType, _tmpPlaceType, _tmpBrandId, null, _tmpModes, _tmpCommercialModes, _tmpSubCategoryId));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override // com.calberio.repository.searchplace.data.PlaceDao
    public Flow<List<PlaceEntity>> selectAllAsFlow() {
        // This SELECT lists `brandId` before `placeType`, the reverse of `selectAll`, so cursor
        // indices 7 and 8 are swapped in the loop below to match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT  id,\n                gisTypeId,\n                name,\n                city,\n                postalCode,\n                latLng,\n                type,\n                brandId,\n                placeType,\n                modes,\n                commercial_modes,\n                subCategoryId\n        FROM Place\n        order by insertedDate DESC\n        limit 10\n        ", 0);
        // `createFlow` calls the `Callable` once when collected and again each time the
        // invalidation tracker reports a change to `Place`. The `false` means each run is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Place"}, new Callable<List<PlaceEntity>>() {
            @Override // java.lang.Object
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<PlaceEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(PlaceDao_Impl.this.__db, _statement, false, null);
                ArrayList<PlaceEntity> _result;
                try {
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
                        String _tmpGisTypeId = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String _tmpName = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String _tmpCity = _cursor.isNull(3) ? null : _cursor.getString(3);
                        String _tmpPostalCode = _cursor.isNull(4) ? null : _cursor.getString(4);
                        String _tmpLatLngText = _cursor.isNull(5) ? null : _cursor.getString(5);
                        LatLng _tmpLatLng = PlaceDao_Impl.this.__converters.fromLatLng(_tmpLatLngText);
                        String _tmpType = _cursor.isNull(6) ? null : _cursor.getString(6);
                        String _tmpBrandId = _cursor.isNull(7) ? null : _cursor.getString(7);
                        String _tmpPlaceType = _cursor.isNull(8) ? null : _cursor.getString(8);
                        String _tmpModes = _cursor.isNull(9) ? null : _cursor.getString(9);
                        String _tmpCommercialModes = _cursor.isNull(10) ? null : _cursor.getString(10);
                        String _tmpSubCategoryId = _cursor.isNull(11) ? null : _cursor.getString(11);
                        // The `PlaceEntity` argument order is fixed, so `_tmpPlaceType` still goes
                        // before `_tmpBrandId` even though the cursor reads them the other way
                        // round.
                        _result.add(new PlaceEntity(_tmpId, _tmpGisTypeId, _tmpName, _tmpCity, _tmpPostalCode, _tmpLatLng, _tmpType, _tmpPlaceType, _tmpBrandId, null, _tmpModes, _tmpCommercialModes, _tmpSubCategoryId));
                    }
                } finally {
                    // Only the cursor is closed per run; the statement stays alive for later
                    // re-queries.
                    _cursor.close();
                }
                return _result;
            }
        });
    }
}
