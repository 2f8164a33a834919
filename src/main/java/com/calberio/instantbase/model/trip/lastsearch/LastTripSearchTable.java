/*
 * Defines the SQLite table that stores past trip searches, each row holding an origin, a
 * destination, an optional via point and routing preferences, together with the steps that bring
 * an older schema up to date. onCreate builds the current schema in a single statement. onUpgrade
 * picks ALTER and rebuild statements by the old version number and applies them in ascending
 * order, so each block assumes the earlier ones have already run. Both methods are static and work
 * on a database handed in by the caller.
 */
package com.calberio.instantbase.model.trip.lastsearch;

import android.database.sqlite.SQLiteDatabase;

public class LastTripSearchTable {

  /**
   * The backup name is computed from this value once, when the class is initialised, which gives
   * historytrip_backup; changing TABLE_HISTORY at runtime would not rename the backup.
   */
  public static String TABLE_HISTORY = "historytrip";
  public static String TABLE_HISTORY_BACKUP = TABLE_HISTORY + "_backup";

  // Database creation sql statement
  private static final String TABLE_CREATE =
      "create table "
          + TABLE_HISTORY
          + "(_ID integer primary key autoincrement, "
          + "COL_ID_FROM text, "
          + "COL_TRIP_NETWORK text not null, "
          +
          // From
          "COL_FROM_NAME text not null,"
          + "COL_FROM_LAT real,"
          + "COL_FROM_LNG real,"
          + "COL_FROM_EXTID text,"
          + "COL_FROM_EXT_TYPE text,"
          + "COL_FROM_TYPE text not null, "
          + "COL_FROM_CITY text, "
          +
          // To
          "COL_ID_TO text, "
          + "COL_TO_EXTID text , "
          + "COL_TO_EXT_TYPE text,"
          + "COLTO_NAME text not null,"
          + "COL_TO_LAT real,"
          + "COL_TO_LNG real,"
          + "COL_TO_TYPE text not null,"
          + "COL_TO_CITY text, "
          +
          // Via
          "COL_ID_VIA text, "
          + "COL_VIA_EXTID text, "
          + "COL_VIA_EXT_TYPE text,"
          + "COL_VIA_NAME text,"
          + "COL_VIA_LAT real,"
          + "COL_VIA_LNG real,"
          + "COL_VIA_TYPE text,"
          + "COL_VIA_CITY text, "
          + "COL_WALK_SPEED integer,"
          + "COL_BIKE_SPEED integer,"
          + "COL_ACCESSIBILITY_DISPLAY integer,"
          + "COL_WHEEL_CHAIR_BOARDING integer,"
          + "COL_AVOID_TOLLS integer,"
          + "COL_CRITERION text,"
          + "COL_USE_SCHOOL text"
          + ");";

  /**
   * COL_TRIP_TYPE and COL_HOUR appear neither in TABLE_CREATE nor in the version 34 backup list,
   * so they do not survive the rebuild.
   */
  private static final String DATABASE_ALTER_HISTORY_24_1 =
      "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_TRIP_TYPE text;";
  private static final String DATABASE_ALTER_HISTORY_24_2 =
      "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_HOUR text;";

  private static final String[] DATABASE_ALTER_HISTORY_26_ARRAY_1 = {
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_FROM_CITY text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_TO_CITY text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_ID_VIA text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_VIA_EXTID text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_VIA_EXT_TYPE text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_VIA_NAME text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_VIA_LAT text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_VIA_LNG text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_VIA_TYPE text;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_VIA_CITY text;"
  };

  private static final String[] DATABASE_ALTER_HISTORY_28_ARRAY_1 = {
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_WALK_SPEED integer;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_BIKE_SPEED integer;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_ACCESSIBILITY_DISPLAY integer;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_WHEEL_CHAIR_BOARDING integer;",
    "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_TRANSPORT_MODES text;"
  };

  /**
   * COL_DATE, like COL_TRANSPORT_MODES above, appears in neither TABLE_CREATE nor the backup list,
   * so it also disappears at the version 34 rebuild.
   */
  private static final String DATABASE_ALTER_HISTORY_32_1 =
      "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_DATE text;";

  /**
   * Copies only the listed columns into the backup table, so columns not listed are lost when the
   * rebuilt table is filled from the backup.
   */
  private static final String DATABASE_ALTER_HISTORY_34_1 =
      "CREATE TABLE "
          + TABLE_HISTORY_BACKUP
          + " AS SELECT "
          + "_ID,"
          + "COL_ID_FROM,"
          + "COL_TRIP_NETWORK,"
          + "COL_FROM_NAME,"
          + "COL_FROM_LAT,"
          + "COL_FROM_LNG,"
          + "COL_FROM_EXTID,"
          + "COL_FROM_EXT_TYPE,"
          + "COL_FROM_TYPE,"
          + "COL_FROM_CITY,"
          + "COL_ID_TO,"
          + "COL_TO_EXTID,"
          + "COL_TO_EXT_TYPE,"
          + "COLTO_NAME,"
          + "COL_TO_LAT,"
          + "COL_TO_LNG,"
          + "COL_TO_TYPE,"
          + "COL_TO_CITY,"
          + "COL_ID_VIA,"
          + "COL_VIA_EXTID,"
          + "COL_VIA_EXT_TYPE,"
          + "COL_VIA_NAME,"
          + "COL_VIA_LAT,"
          + "COL_VIA_LNG,"
          + "COL_VIA_TYPE,"
          + "COL_VIA_CITY,"
          + "COL_WALK_SPEED,"
          + "COL_BIKE_SPEED,"
          + "COL_ACCESSIBILITY_DISPLAY,"
          + "COL_WHEEL_CHAIR_BOARDING"
          + " FROM "
          + TABLE_HISTORY;

  private static final String DATABASE_ALTER_HISTORY_37 =
      "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN COL_USE_SCHOOL text;";

  /**
   * Builds the full current schema, including the columns that older installs only gain through
   * onUpgrade.
   */
  public static void onCreate(SQLiteDatabase database) {
    database.execSQL(TABLE_CREATE);
  }

  /**
   * The blocks are separate if checks, not else-if, so an old version runs every block it
   * qualifies for, in file order. Example: oldVersion 30 skips the first three blocks, adds
   * COL_DATE, rebuilds at 34 and skips the school column. oldVersion 35 or 36 only adds the school
   * column, and 37 or higher changes nothing.
   */
  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    if (oldVersion <= 24) {
      database.execSQL(DATABASE_ALTER_HISTORY_24_1);
      database.execSQL(DATABASE_ALTER_HISTORY_24_2);
    }

    if (oldVersion < 27) {
      for (String query : DATABASE_ALTER_HISTORY_26_ARRAY_1) {
        database.execSQL(query);
      }
    }

    if (oldVersion < 28) {
      for (String query : DATABASE_ALTER_HISTORY_28_ARRAY_1) {
        database.execSQL(query);
      }
    }

    if (oldVersion < 32) {
      database.execSQL(DATABASE_ALTER_HISTORY_32_1);
    }

    // The backup is created before the original is dropped, then its rows are copied into a table
    // rebuilt from TABLE_CREATE, so the rebuilt table keeps the autoincrement key, the not null
    // rules and every current column.
    if (oldVersion <= 34) {
      // CREATE TABLE AS SELECT copies the rows and the 30 listed columns but not the primary key
      // or the not null constraints, which is why the table is recreated from TABLE_CREATE instead
      // of renamed.
      database.execSQL(DATABASE_ALTER_HISTORY_34_1);
      database.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
      database.execSQL(TABLE_CREATE);
      // SELECT * returns the backup's 30 columns in list order, matching the first 30 columns of
      // TABLE_CREATE. The three NULLs then fill COL_AVOID_TOLLS, COL_CRITERION and COL_USE_SCHOOL
      // by position, 30 + 3 = 33, so both column lists must keep the same order and count.
      // Existing _ID values are copied as they are.
      database.execSQL(
          "INSERT INTO " + TABLE_HISTORY + " SELECT *, NULL, NULL, NULL FROM " + TABLE_HISTORY_BACKUP);
      // Runs only after the copy, so if the insert throws, this line is never reached and the
      // backup table is left in place.
      database.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY_BACKUP);
    }

    // The rebuild already creates the school column, so this only runs for databases that did not
    // go through the rebuild.
    if (oldVersion > 34 && oldVersion <= 36) {
      database.execSQL(DATABASE_ALTER_HISTORY_37);
    }
  }
}
