package app.toast;

import android.database.Cursor;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Helpers that the Room *_Impl classes share: the steps each of them repeats when it creates,
 * validates and clears its tables.
 */
public final class MiscHelpers {

    private MiscHelpers() {
    }

    /** Runs each statement in turn on the database. */
    public static void executeStatements(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    /**
     * Puts the last column of a table into its map and returns a new empty set of the given
     * capacity, for the table's foreign keys or indices.
     */
    public static <T> HashSet<T> putColumnAndCreateSet(HashMap<String, TableInfo.Column> columns, String name,
            TableInfo.Column column, int capacity) {
        columns.put(name, column);
        return new HashSet<T>(capacity);
    }

    /** The validation message: the expected table info, then the one found on disk. */
    public static String concatWithTableInfo(String expectedLabel, TableInfo expected, String foundLabel,
            TableInfo found) {
        return expectedLabel + expected + foundLabel + found;
    }

    /** Runs the query, closes its cursor and tells whether the database is still in a transaction. */
    public static boolean queryAndCheckTransaction(SupportSQLiteDatabase db, String sql) {
        Cursor cursor = db.query(sql);
        cursor.close();
        return db.inTransaction();
    }

    /** A builder that starts with the given text. */
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The two texts one after the other. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
