/*
 * SQLite store of recently viewed lines, one row per insert in the buslinehistory table.
 * setContentValues flattens a Line into column values, and addLine inserts them only when every
 * data column key is present. getRecentLines reads rows newest first by their autoincrement id and
 * rebuilds Line objects that always carry bus mode. checkIfExists and removeLine match rows by
 * line id. Raising DATABASE_VERSION makes onUpgrade drop and recreate the table, discarding all
 * stored history.
 */
package com.is.android.domain.network.location.line.recent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.favorites.domain.FavoriteTypeExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentLinesDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "BusLineHistory.db";
    public static final String TABLE_HISTORY = "buslinehistory";
    public static final String COL_ID = "_ID";
    public static final String COL_LINE_ID = "LINE_ID";
    public static final String COL_LINE_NAME = "LINE_NAME";
    public static final String COL_LINE_SNAME = "LINE_SNAME";
    public static final String COL_LINE_COLOR = "LINE_COLOR";
    public static final String COL_LINE_TEXT_COLOR = "LINE_TEXT_COLOR";
    public static final String COL_LINE_SUBNETWORK_NAME = "LINE_SUBNETWORK_NAME";
    public static final String COL_SCHEDULE_SEARCH_MODE = "LINE_SCHEDULE_SEARCH_MODE";
    public static final String COL_FAV_TYPE = "LINE_FAV_TYPE";

    /**
     * LINE_ID and the four mobility columns are NOT NULL, so setContentValues writes "NO_INFO"
     * whenever a mobility value is missing.
     */
    private static final String TABLE_CREATE = "create table "
            + TABLE_HISTORY +
            "(" + COL_ID +
            " integer primary key autoincrement, " +
            COL_LINE_ID + " text not null," +
            COL_LINE_NAME + " text," +
            COL_LINE_SNAME + " text," +
            COL_LINE_COLOR + " text," +
            COL_LINE_TEXT_COLOR + " text," +
            COL_LINE_SUBNETWORK_NAME + " text," +
            COL_SCHEDULE_SEARCH_MODE + " text," +
            COL_FAV_TYPE + " text," +
            RecentLinesDatabase.COL_MOB_WHEELCHAIR + " text NOT NULL," +
            RecentLinesDatabase.COL_MOB_AUDIO + " text NOT NULL," +
            RecentLinesDatabase.COL_MOB_VISUAL + " text NOT NULL," +
            RecentLinesDatabase.COL_MOB_BIKE + " text NOT NULL" +
            ");";

    /**
     * TABLE_CREATE above can reference these because static final String constants are
     * compile-time constants, inlined regardless of declaration order.
     */
    public static final String COL_MOB_AUDIO = "LINE_MOBILITY_AUDIO";
    public static final String COL_MOB_VISUAL = "LINE_MOBILITY_VIDEO";
    public static final String COL_MOB_BIKE = "LINE_MOBILITY_BIKE";
    public static final String COL_MOB_WHEELCHAIR = "LINE_MOBILITY_WHEELCHAIR";

    /**
     * Any change here triggers onUpgrade on existing installs, which wipes the history table.
     */
    private static final int DATABASE_VERSION = 15;
    private Context context;

    public RecentLinesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Projection shared by both queries; rows are read by column name, so the order of this array
     * doesn't matter.
     */
    private String[] getColumnTables() {
        final String return_tf[] = {
                COL_ID,
                COL_LINE_ID,
                COL_LINE_NAME,
                COL_LINE_SNAME,
                COL_LINE_COLOR,
                COL_LINE_TEXT_COLOR,
                COL_LINE_SUBNETWORK_NAME,
                COL_SCHEDULE_SEARCH_MODE,
                COL_FAV_TYPE,
                COL_MOB_WHEELCHAIR,
                COL_MOB_AUDIO,
                COL_MOB_VISUAL,
                COL_MOB_BIKE
        };
        return return_tf;
    }

    /**
     * containsKey is true even for a key stored with a null value, so only keys that were never
     * put fail; COL_FAV_TYPE is put only when the line has a favourite type, so a line without one
     * makes addLine return false.
     */
    private boolean isContentFilled(ContentValues content) {

        return content.containsKey(COL_LINE_ID)
                && content.containsKey(COL_LINE_NAME)
                && content.containsKey(COL_LINE_SNAME)
                && content.containsKey(COL_LINE_COLOR)
                && content.containsKey(COL_LINE_TEXT_COLOR)
                && content.containsKey(COL_LINE_SUBNETWORK_NAME)
                && content.containsKey(COL_SCHEDULE_SEARCH_MODE)
                && content.containsKey(COL_FAV_TYPE)
                && content.containsKey(COL_MOB_WHEELCHAIR)
                && content.containsKey(COL_MOB_AUDIO)
                && content.containsKey(COL_MOB_VISUAL)
                && content.containsKey(COL_MOB_BIKE);

    }

    private ContentValues setContentValues(Line line) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_LINE_ID, line.getId());
        contentValues.put(COL_LINE_NAME, line.getLname());
        contentValues.put(COL_LINE_SNAME, line.getSname());
        contentValues.put(COL_LINE_COLOR, line.getColoururl());
        contentValues.put(COL_LINE_TEXT_COLOR, line.getTextcoloururl());
        contentValues.put(COL_LINE_SUBNETWORK_NAME, line.getSubnetworkname());
        contentValues.put(COL_SCHEDULE_SEARCH_MODE, line.getSchedulesearchmode());
        // The favourite type is stored as its enum constant name.
        if (FavoriteTypeExtensionsKt.getFavoriteType(line) != null) {
            contentValues.put(COL_FAV_TYPE, FavoriteTypeExtensionsKt.getFavoriteType(line).name());
        }

        LineMobilityfacility mobilityfacility = line.getMobilityfacility();

        // Each mobility value falls back to "NO_INFO" when the facility object or that single
        // field is null.
        contentValues.put(COL_MOB_WHEELCHAIR, mobilityfacility != null && mobilityfacility.getSuitableforwheelchairs() != null ? mobilityfacility.getSuitableforwheelchairs() : "NO_INFO");
        contentValues.put(COL_MOB_AUDIO, mobilityfacility != null && mobilityfacility.getAudioinformation() != null ? mobilityfacility.getAudioinformation() : "NO_INFO");
        contentValues.put(COL_MOB_VISUAL, mobilityfacility != null && mobilityfacility.getVisualinformation() != null ? mobilityfacility.getVisualinformation() : "NO_INFO");
        contentValues.put(COL_MOB_BIKE, mobilityfacility != null && mobilityfacility.getBikeOnBoard() != null ? mobilityfacility.getBikeOnBoard() : "NO_INFO");

        return contentValues;
    }

    /**
     * Returns false when no writable database is available, when the values are incomplete, or
     * when insert reports -1 (also logged as a warning); it does no duplicate check of its own.
     */
    public boolean addLine(Line line) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            return false;
        }

        ContentValues value = setContentValues(line);
        if (!isContentFilled(value)) {
            return false;
        }
        if (db.insert(TABLE_HISTORY, null, value) == -1) {
            Timber.w(new Exception("Insert Error"));
            return false;
        }
        return true;
    }

    /**
     * True when at least one row has this line's id, and also true when no database is available;
     * the id is joined to "" so a null id is matched as the text "null".
     */
    public boolean checkIfExists(Line line) {
        boolean hasContent = false;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Line> lines = new ArrayList<>();

        if (db == null) {
            return true;
        }
        Cursor cursor = db.query(RecentLinesDatabase.TABLE_HISTORY, getColumnTables(),
                COL_LINE_ID + " =?", new String[]{"" + line.getId()}, "", null, null);
        if (cursor != null) {
            hasContent = cursor.moveToNext();
            cursor.close();
        }
        return hasContent;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table whatever the old and new versions are, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        onCreate(db);
    }

    public List<Line> getRecentLines() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Line> lines = new ArrayList<>();
        if (db == null) {
            return lines;
        }
        Cursor cursor = db.query(RecentLinesDatabase.TABLE_HISTORY, getColumnTables(),
                null, null, "", null, COL_ID + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Line line = getRecentLines(cursor);
                // Rows that fail to convert come back null and are skipped.
                if (line != null) {
                    lines.add(line);
                }
            }
            cursor.close();
        }
        return lines;
    }

    /**
     * Any exception while reading a row yields null; mode is always set to bus whatever was
     * stored, and the favourite modes list holds the stored favourite type name as its single
     * entry, which may be null.
     */
    private Line getRecentLines(Cursor cursor) {
        try {
            String id = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_LINE_ID));
            String lName = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_LINE_NAME));
            String sName = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_LINE_SNAME));
            String lineColor = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_LINE_COLOR));
            String lineTextColor = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_LINE_TEXT_COLOR));
            String subnetworkName = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_LINE_SUBNETWORK_NAME));
            String scheduleSearchMode = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_SCHEDULE_SEARCH_MODE));
            String favType = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_FAV_TYPE));

            String mobWC = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_MOB_WHEELCHAIR));
            String mobAudio = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_MOB_AUDIO));
            String mobVisual = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_MOB_VISUAL));
            String mobBike = cursor.getString(cursor.getColumnIndex(RecentLinesDatabase.COL_MOB_BIKE));

            Line line = new Line();
            line.setId(id);
            line.setLname(lName);
            line.setSname(sName);
            line.setColor(lineColor);
            line.setTextcolor(lineTextColor);
            line.setSubnetworkname(subnetworkName);
            line.setMode(Modes.BUS.getMode());
            line.setSchedulesearchmode(scheduleSearchMode);

            line.setFavoriteModes(Collections.singletonList(favType));
            line.setMobilityFacilities(new LineMobilityfacility(mobWC, mobAudio, mobVisual, mobBike));
            return line;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every row with this line's id and returns how many went, or -1 without a writable
     * database.
     */
    public int removeLine(Line line) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null)
            return -1;
        return db.delete(RecentLinesDatabase.TABLE_HISTORY, COL_LINE_ID + " = ?", new String[]{String.valueOf(line.getId())});
    }
}
