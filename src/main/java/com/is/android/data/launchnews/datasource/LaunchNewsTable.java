/*
 * Defines the one-column SQLite table of launch news ids, plus the statements that create it,
 * empty it and handle schema upgrades.
 */
package com.is.android.data.launchnews.datasource;

import android.database.sqlite.SQLiteDatabase;

import com.calberio.log.Timber;

public class LaunchNewsTable {

    public static final String TABLE_LAUNCH_NEWS = "launchnewstable";
    public static final String _ID = "_ID";

    private static final String TABLE_CREATE =
        "create table "
            + TABLE_LAUNCH_NEWS
            + "("
            + _ID + " text primary key " // news id
            + ");";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE);
    }

    public static void onDelete(SQLiteDatabase database) {
        // This removes every row but keeps the table, so insert and lookup keep working
        // afterwards.
        database.execSQL("DELETE FROM " + TABLE_LAUNCH_NEWS);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Timber.d("Upgrading database for " + TABLE_LAUNCH_NEWS + " from version " + oldVersion + " to " + newVersion
                     + ", which will destroy all old data");

        // The table is created only when upgrading from version 30 or earlier. For later versions
        // this method changes nothing, and existing ids stay in place.
        if (oldVersion <= 30) {
            onCreate(database);
        }
    }
}
