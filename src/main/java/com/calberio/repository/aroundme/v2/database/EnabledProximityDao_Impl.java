/*
 * Room data-access layer for four tables (map_filters, map_layers, map_styles and
 * operator_layers), each of which holds an enabled flag that the app switches on and off. Writes
 * use reusable compiled statements: insert adapters that skip rows clashing with an existing key,
 * fixed UPDATE and DELETE statements that are acquired per call and then released, and IN-list
 * deletes built to the size of the given array. Each write whose body is in this class first
 * checks it is not inside a suspending transaction, then runs its statement in its own
 * transaction. Reads return Flows that rerun their SELECT whenever the watched table changes,
 * mapping each cursor row into an entity and turning stored 0/1 integers back into booleans. Two
 * methods forward to default bodies on the interface, passing this DAO so those bodies can call
 * back into the methods here.
 */
package com.calberio.repository.aroundme.v2.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnabledProximityDao_Impl implements EnabledProximityDao {
  // Shared by every statement, transaction and Flow below, so all of them see the same connection
  // and the same table invalidation tracking.
  private final RoomDatabase db;

  // Each insertion adapter holds one compiled INSERT that is reused across calls and rebound for
  // every entity in the array passed to insert.
  private final EntityInsertionAdapter<DbMapFilters> __insertionAdapterOfDbMapFilters;

  private final EntityInsertionAdapter<DbMapLayers> __insertionAdapterOfDbMapLayers;

  private final EntityInsertionAdapter<DbMapStyles> __insertionAdapterOfDbMapStyles;

  private final EntityInsertionAdapter<DbOperatorLayers> __insertionAdapterOfDbOperatorLayers;

  // Fixed-text statements. Room hands out the cached compiled statement when it is free and builds
  // a fresh one when another caller holds it, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMapFilter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMapFilterByType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMapFilterMode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMapFilterOp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMapFilterModeAndOp;

  private final SharedSQLiteStatement __preparedStmtOfSetMapFilterStateWithOperator;

  private final SharedSQLiteStatement __preparedStmtOfSetMapFilterStateWithType;

  private final SharedSQLiteStatement __preparedStmtOfSetMapFilterStateWithTypeAndMode;

  private final SharedSQLiteStatement __preparedStmtOfSetMapFilterState;

  private final SharedSQLiteStatement __preparedStmtOfSetMapFilterStateWithCategory;

  private final SharedSQLiteStatement __preparedStmtOfSetFilterState;

  private final SharedSQLiteStatement __preparedStmtOfSetLayerState;

  private final SharedSQLiteStatement __preparedStmtOfSetStyleState;

  private final SharedSQLiteStatement __preparedStmtOfSetOperatorLayerState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOperatorLayer;

  // Only wires up the SQL text here. Room compiles a statement when it is first acquired, so a
  // typo in one of these queries surfaces on the first call that uses it, not at construction.
  public EnabledProximityDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbMapFilters = new EntityInsertionAdapter<DbMapFilters>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so entities built with the default id of 0 do not all
        // carry the literal key 0. OR IGNORE means a row that clashes with an existing key is
        // skipped silently, and the stored row, including its enabled flag, stays as it was.
        return "INSERT OR IGNORE INTO `map_filters` (`id`,`category`,`type`,`mode`,`operator`,`displayable`,`enabled`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbMapFilters entity) {
        // The id is always bound as a number; the SQL's nullif, not Java, decides whether 0
        // becomes NULL.
        statement.bindLong(1, entity.getId());
        // bindString expects a non-null value, so a null field has to go through bindNull and be
        // stored as SQL NULL. The same pattern repeats for every nullable string below.
        if (entity.getCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategory());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getMode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMode());
        }
        if (entity.getOperator() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOperator());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. The readers below treat any non-zero
        // value as true.
        _tmp = entity.getDisplayable() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfDbMapLayers = new EntityInsertionAdapter<DbMapLayers>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE keeps an existing layer row untouched, so re-inserting defaults does not reset
        // a layer the user already switched.
        return "INSERT OR IGNORE INTO `map_layers` (`layer`,`enabled`,`category`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbMapLayers entity) {
        if (entity.getLayer() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLayer());
        }
        final int _tmp;
        _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
      }
    };
    this.__insertionAdapterOfDbMapStyles = new EntityInsertionAdapter<DbMapStyles>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same rule as the layer insert: a clashing style row is left with its current enabled
        // value.
        return "INSERT OR IGNORE INTO `map_styles` (`style`,`enabled`,`category`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbMapStyles entity) {
        if (entity.getStyle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStyle());
        }
        final int _tmp;
        _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
      }
    };
    this.__insertionAdapterOfDbOperatorLayers = new EntityInsertionAdapter<DbOperatorLayers>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A clashing operator row is skipped, so its stored enabled flag survives re-insertion.
        return "INSERT OR IGNORE INTO `operator_layers` (`operatorId`,`enabled`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbOperatorLayers entity) {
        if (entity.getOperatorId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOperatorId());
        }
        final int _tmp;
        _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteMapFilter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching uses "=", so binding null for category matches no row and nothing is deleted.
        // The same holds for every "= ?" test below.
        final String _query = "DELETE FROM map_filters WHERE category =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMapFilterByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the rows for one category and type whatever their mode and operator.
        final String _query = "DELETE FROM map_filters WHERE category =? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMapFilterMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Narrows to a category, type and mode; the operator column is not tested.
        final String _query = "DELETE FROM map_filters WHERE category =? AND type = ? AND mode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMapFilterOp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Narrows to a category, type and operator; the mode column is not tested.
        final String _query = "DELETE FROM map_filters WHERE category =? AND type = ? AND operator = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMapFilterModeAndOp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The narrowest delete: all four columns must match, and a null for any of them deletes
        // nothing.
        final String _query = "DELETE FROM map_filters WHERE category =? AND type = ? AND mode = ? AND operator = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMapFilterStateWithOperator = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The mode column is not tested, so every mode row under this category, type and operator
        // is switched together.
        final String _query = "UPDATE map_filters SET enabled = ? WHERE category = ? AND type = ? AND operator = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMapFilterStateWithType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // "mode IS NULL" picks only rows that have no mode. Rows for the same category and type
        // that carry a mode are left alone, and there is no parameter for mode.
        final String _query = "UPDATE map_filters SET enabled = ? WHERE category = ? AND type = ? AND mode IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfSetMapFilterStateWithTypeAndMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Operator is not tested, so every operator row under this category, type and mode
        // changes.
        final String _query = "UPDATE map_filters SET enabled = ? WHERE category = ? AND type = ? AND mode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMapFilterState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column must match exactly. Rows whose mode or operator is NULL can never be
        // reached this way, because "= ?" never matches NULL.
        final String _query = "UPDATE map_filters SET enabled = ? WHERE category = ? AND type = ? AND mode = ? AND operator = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMapFilterStateWithCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Targets only the category-level row, the one whose type, mode and operator are all NULL;
        // rows below it keep their flags.
        final String _query = "UPDATE map_filters SET enabled = ? WHERE category = ? AND type IS NULL AND mode IS NULL AND operator IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfSetFilterState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Switches every row in the category regardless of type, mode or operator.
        final String _query = "UPDATE map_filters SET enabled = ? WHERE category = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLayerState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches every row in the table: the matching layer gets the bound flag and every other
        // layer becomes 0, so at most one layer stays enabled. Example: with A=1, B=0, C=0,
        // binding ("B", 1) gives A=0, B=1, C=0; binding ("B", 0) leaves all three at 0.
        final String _query = "\n"
                + "        UPDATE map_layers \n"
                + "        SET enabled = CASE WHEN layer = ? THEN ? ELSE 0 END\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfSetStyleState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same one-of-many rule as layers: the matching style gets the flag and all other styles
        // are forced to 0.
        final String _query = "\n"
                + "        UPDATE map_styles \n"
                + "        SET enabled = CASE WHEN style = ? THEN ? ELSE 0 END\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfSetOperatorLayerState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the matching operator can stay enabled; all other operator rows are set to 0 by the
        // ELSE branch.
        final String _query = "\n"
                + "        UPDATE operator_layers\n"
                + "        SET enabled = CASE WHEN operatorId = ? THEN ? ELSE 0 END\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOperatorLayer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fixed single-key delete of operator layers. The array variant below builds its SQL per
        // call.
        final String _query = "DELETE FROM operator_layers WHERE operatorId = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a String, an int or a boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The whole array goes in inside one transaction. If binding or executing any element throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
  // Rows dropped by OR IGNORE do not throw and do not abort the batch.
  @Override
  public void insertMapFilter(final DbMapFilters[] filters) {
    // Room's guard against running this blocking call inside a transaction started from
    // coroutines.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfDbMapFilters.insert(filters);
      this.db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is always closed, and committed only if
      // the success flag was set.
      this.db.endTransaction();
    }
  }

  // Same all-or-nothing batch as insertMapFilter, using the layer adapter.
  @Override
  public void insertMapLayers(final DbMapLayers[] layers) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfDbMapLayers.insert(layers);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // All-or-nothing batch insert of styles.
  @Override
  public void insertMapStyles(final DbMapStyles[] styles) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfDbMapStyles.insert(styles);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // All-or-nothing batch insert of operator layers.
  @Override
  public void insertOperatorLayer(final DbOperatorLayers[] layers) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfDbOperatorLayers.insert(layers);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Binds before opening the transaction, because binding only touches the statement object and
  // not the database.
  @Override
  public void deleteMapFilter(final String category) {
    this.db.assertNotSuspendingTransaction();
    // The acquired statement keeps values bound by earlier calls, so every parameter is rebound
    // here before it runs.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMapFilter.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released after endTransaction in the finally block, so the shared statement goes back for
      // reuse even when the delete throws.
      this.__preparedStmtOfDeleteMapFilter.release(_stmt);
    }
  }

  // Binds category to parameter 1 and type to parameter 2, in the order they appear in the WHERE
  // clause.
  @Override
  public void deleteMapFilter(final String category, final String type) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMapFilterByType.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteMapFilterByType.release(_stmt);
    }
  }

  // Binds category, type and mode to parameters 1 to 3; a null for any of them deletes nothing.
  @Override
  public void deleteMapFilterMode(final String category, final String type, final String mode) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMapFilterMode.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mode);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteMapFilterMode.release(_stmt);
    }
  }

  // Binds category, type and operator to parameters 1 to 3, matching the WHERE order; the op
  // argument fills the operator column.
  @Override
  public void deleteMapFilterOp(final String category, final String type, final String op) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMapFilterOp.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (op == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, op);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteMapFilterOp.release(_stmt);
    }
  }

  // Binds all four columns in WHERE order: category, type, mode, operator.
  @Override
  public void deleteMapFilterModeAndOp(final String category, final String type, final String mode,
      final String op) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMapFilterModeAndOp.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mode);
    }
    _argIndex = 4;
    if (op == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, op);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteMapFilterModeAndOp.release(_stmt);
    }
  }

  // Builds an IN list with one placeholder per array element. Example: three layers give "DELETE
  // FROM map_layers WHERE layer IN (?,?,?)", with the three values bound to parameters 1 to 3.
  @Override
  public void deleteMapLayers(final String[] layers) {
    this.db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM map_layers WHERE layer IN (");
    final int _inputSize = layers.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the array length, so it is compiled fresh on each call instead of
    // using a cached shared statement.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameter indexes start at 1 and follow array order; a null element never matches, because
    // IN compares with "=".
    for (String _item : layers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Same per-call IN-list delete as deleteMapLayers, applied to the style column.
  @Override
  public void deleteMapStyles(final String[] styles) {
    this.db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM map_styles WHERE style IN (");
    final int _inputSize = styles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : styles) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Same per-call IN-list delete, applied to operatorId; each array element gets one placeholder.
  @Override
  public void deleteOperatorLayers(final String[] operatorId) {
    this.db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM operator_layers WHERE operatorId IN (");
    final int _inputSize = operatorId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : operatorId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Suspend function whose body is the interface's default in DefaultImpls. It receives this DAO
  // so it can use the inserts and queries here, and the Object result carries either Unit or the
  // coroutine suspension marker.
  @Override
  public Object ensureDefaultLayersAndStyle(final Continuation<? super Unit> continuation) {
    return EnabledProximityDao.DefaultImpls.ensureDefaultLayersAndStyle(this, continuation);
  }

  // The Flow watches map_filters and reruns the query for each collector and after every committed
  // write to that table, emitting a new list each time.
  @Override
  public Flow<List<DbMapFilters>> getMapFilters() {
    final String _sql = "SELECT * FROM map_filters";
    // A pooled query object with zero arguments. It is released in finalize below, not after each
    // run, because every rerun of the Flow reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the SELECT is not wrapped in a transaction. The table-name array is what Room's
    // invalidation tracker watches to trigger reruns.
    return CoroutinesRoom.createFlow(db, false, new String[] {"map_filters"}, new Callable<List<DbMapFilters>>() {
      @Override
      @NonNull
      public List<DbMapFilters> call() throws Exception {
        // The cursor is closed in finally, so a failing column lookup or row mapping does not leak
        // it.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once per run and throw if a column is missing from the
          // SELECT * result, for example after a schema change that drops it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "displayable");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          // Pre-sized to the row count. An empty table yields an empty list, not null.
          final List<DbMapFilters> _result = new ArrayList<DbMapFilters>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbMapFilters _item;
            final int _tmpId;
            // The id is read as an int, so the entity's id field must fit in 32 bits.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpOperator;
            if (_cursor.isNull(_cursorIndexOfOperator)) {
              _tmpOperator = null;
            } else {
              _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
            }
            final boolean _tmpDisplayable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisplayable);
            // Any non-zero stored value maps to true, not only 1.
            _tmpDisplayable = _tmp != 0;
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            _item = new DbMapFilters(_tmpId,_tmpCategory,_tmpType,_tmpMode,_tmpOperator,_tmpDisplayable,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage collected, returning the query object to Room's pool
      // once no Flow can rerun it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // The category is bound once when the Flow is built, and every rerun uses that value. Passing
  // null yields an empty list on each emission, because "= NULL" matches nothing.
  @Override
  public Flow<List<DbMapFilters>> getMapFilter(final String category) {
    final String _sql = "SELECT * FROM map_filters WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    return CoroutinesRoom.createFlow(db, false, new String[] {"map_filters"}, new Callable<List<DbMapFilters>>() {
      @Override
      @NonNull
      public List<DbMapFilters> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
          final int _cursorIndexOfDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "displayable");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final List<DbMapFilters> _result = new ArrayList<DbMapFilters>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbMapFilters _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpOperator;
            if (_cursor.isNull(_cursorIndexOfOperator)) {
              _tmpOperator = null;
            } else {
              _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
            }
            final boolean _tmpDisplayable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisplayable);
            _tmpDisplayable = _tmp != 0;
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            _item = new DbMapFilters(_tmpId,_tmpCategory,_tmpType,_tmpMode,_tmpOperator,_tmpDisplayable,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Flow over every layer row, rerun whenever map_layers changes. The enabled integer becomes a
  // boolean with the same non-zero rule.
  @Override
  public Flow<List<DbMapLayers>> getMapLayers() {
    final String _sql = "SELECT * FROM map_layers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[] {"map_layers"}, new Callable<List<DbMapLayers>>() {
      @Override
      @NonNull
      public List<DbMapLayers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<DbMapLayers> _result = new ArrayList<DbMapLayers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbMapLayers _item;
            final String _tmpLayer;
            if (_cursor.isNull(_cursorIndexOfLayer)) {
              _tmpLayer = null;
            } else {
              _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item = new DbMapLayers(_tmpLayer,_tmpEnabled,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Flow over every style row, rerun whenever map_styles changes.
  @Override
  public Flow<List<DbMapStyles>> getMapStyles() {
    final String _sql = "SELECT * FROM map_styles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[] {"map_styles"}, new Callable<List<DbMapStyles>>() {
      @Override
      @NonNull
      public List<DbMapStyles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<DbMapStyles> _result = new ArrayList<DbMapStyles>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbMapStyles _item;
            final String _tmpStyle;
            if (_cursor.isNull(_cursorIndexOfStyle)) {
              _tmpStyle = null;
            } else {
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item = new DbMapStyles(_tmpStyle,_tmpEnabled,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Flow over every operator layer row, rerun whenever operator_layers changes.
  @Override
  public Flow<List<DbOperatorLayers>> getOperatorLayers() {
    final String _sql = "SELECT * FROM operator_layers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[] {"operator_layers"}, new Callable<List<DbOperatorLayers>>() {
      @Override
      @NonNull
      public List<DbOperatorLayers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final List<DbOperatorLayers> _result = new ArrayList<DbOperatorLayers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbOperatorLayers _item;
            final String _tmpOperatorId;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperatorId = null;
            } else {
              _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            _item = new DbOperatorLayers(_tmpOperatorId,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Rewrites the enabled flag of every layer row in one statement; see the CASE query above for
  // how the other rows end up at 0. A null layerKey matches no row, so every layer is turned off.
  @Override
  public void setLayerState(final String layerKey, final boolean enable) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetLayerState.acquire();
    int _argIndex = 1;
    if (layerKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, layerKey);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0 into the THEN branch, so passing false for the matching layer
    // disables all layers.
    _tmp = enable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetLayerState.release(_stmt);
    }
  }

  // Same exclusive switch as setLayerState, applied to styles: the named style gets the flag and
  // every other style gets 0.
  @Override
  public void setStyleState(final String styleKey, final boolean enable) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetStyleState.acquire();
    int _argIndex = 1;
    if (styleKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, styleKey);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = enable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetStyleState.release(_stmt);
    }
  }

  // Exclusive switch over operator layers: only operatorId can end up enabled, and a null id turns
  // every row off.
  @Override
  public void setOperatorLayerState(final String operatorId, final boolean enable) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetOperatorLayerState.acquire();
    int _argIndex = 1;
    if (operatorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, operatorId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = enable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetOperatorLayerState.release(_stmt);
    }
  }

  // The flag is bound first even though it is the last Java argument, because its "?" comes first
  // in the SET clause; key fills the category test.
  @Override
  public void setFilterState(final String key, final boolean enabled) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetFilterState.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetFilterState.release(_stmt);
    }
  }

  // Argument-to-column order: key is the category, key_mode the type, key_op the mode and op_mode
  // the operator, after the flag at parameter 1. All four must equal the stored values for a row
  // to change.
  @Override
  public void setMapFilterState(final String key, final String key_mode, final String key_op,
      final String op_mode, final boolean enabled) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetMapFilterState.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key_mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key_mode);
    }
    _argIndex = 4;
    if (key_op == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key_op);
    }
    _argIndex = 5;
    if (op_mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, op_mode);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetMapFilterState.release(_stmt);
    }
  }

  // Uses the type-and-mode statement: key binds to category, key_mode to type and key_op to the
  // mode column. Every operator row under that mode is switched.
  @Override
  public void setMapFilterStateWithType(final String key, final String key_mode,
      final String key_op, final boolean enabled) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetMapFilterStateWithTypeAndMode.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key_mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key_mode);
    }
    _argIndex = 4;
    if (key_op == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key_op);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetMapFilterStateWithTypeAndMode.release(_stmt);
    }
  }

  // Switches only the row for this category whose type, mode and operator are all NULL; the
  // finer-grained rows keep their own flags.
  @Override
  public void setMapFilterStateWithCategory(final String key, final boolean enabled) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetMapFilterStateWithCategory.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetMapFilterStateWithCategory.release(_stmt);
    }
  }

  // Three-argument overload: key is the category and key_mode the type, and only rows whose mode
  // is NULL change. Compare the four-argument overload above, which matches a given mode.
  @Override
  public void setMapFilterStateWithType(final String key, final String key_mode, final boolean enabled) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetMapFilterStateWithType.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key_mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key_mode);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetMapFilterStateWithType.release(_stmt);
    }
  }

  // key binds to category, key_op to type and op_mode to operator; the mode column is not tested,
  // so every mode under that operator changes.
  @Override
  public void setMapFilterStateWithOperator(final String key, final String key_op,
      final String op_mode, final boolean enabled) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetMapFilterStateWithOperator.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key_op == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key_op);
    }
    _argIndex = 4;
    if (op_mode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, op_mode);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfSetMapFilterStateWithOperator.release(_stmt);
    }
  }

  // Forwards to the interface's default body, passing this DAO so that body can call the category
  // and type delete methods above.
  @Override
  public void deleteMapFilter(final DbMapFilters[] filters) {
    EnabledProximityDao.DefaultImpls.deleteMapFilter(this, filters);
  }
}
