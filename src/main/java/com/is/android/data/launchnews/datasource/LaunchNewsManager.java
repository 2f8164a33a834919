/*
 * Chooses which launch news item to show and records news ids in a local SQLite table.
 * getFirstValidNews checks each candidate in order through isNewsValid. That check passes only
 * when the id is not already stored, as reported by hasLaunchNewsWithId, and the current time lies
 * within the item's start and end dates. All methods are static and reach the database through
 * Contents.get().
 */
package com.is.android.data.launchnews.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.data.launchnews.model.LaunchNews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LaunchNewsManager {

    private static final String[] projection = {LaunchNewsTable._ID};


    /**
     * Returns the first item in list order that passes the check, or null for an empty list or
     * when none passes.
     */
    public static LaunchNews getFirstValidNews(List<LaunchNews> newsList) {

        for (LaunchNews news:newsList) {
            if(isNewsValid(news)) {
                return news;
            }
        }

        return null;

    }


    private static boolean isNewsValid(LaunchNews news) {

        // The stored-id lookup runs before the dates are parsed, so every candidate costs one
        // database query.
        boolean isValid = !hasLaunchNewsWithId(news.getId());

        String startDate = news.getStartDate();
        String endDate = news.getEndDate();

        try {
            // The pattern's Z expects a numeric zone offset such as +0100. A string that fails to
            // parse makes the item invalid and is logged at wtf level rather than thrown.
            long startUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(startDate).getTime();
            long endUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(endDate).getTime();
            long nowUTC = new Date().getTime();

            // Both bounds are inclusive, so an item is valid at exactly its start or end instant.
            isValid = isValid && (nowUTC >= startUTC && nowUTC <= endUTC);
        } catch (ParseException e) {
            Timber.wtf(e);
            isValid = false;
        }

        return isValid;

    }

    public static boolean hasLaunchNewsWithId(String id) {
        SQLiteDatabase db = Contents.get().getDatabase().getReadableDatabase();
        // The id is bound as a string, so a null id is searched as the text "null". Any returned
        // row counts as a match, and the cursor is closed before returning.
        Cursor c = db.query(LaunchNewsTable.TABLE_LAUNCH_NEWS, projection, LaunchNewsTable._ID + " =?", new String[]{""+id}, "", null, null);
        boolean hasLaunchNews = false;
        if (c != null) {
            if (c.moveToNext()) {
                hasLaunchNews = true;
            }
            c.close();
        }
        return hasLaunchNews;
    }

    public static long insert(LaunchNews launchNews) {
        SQLiteDatabase db = Contents.get().getDatabase().getWritableDatabase();

        ContentValues contentValues = createContentValues(launchNews);

        // Because _ID is the primary key, inserting an id that is already stored fails, and
        // SQLiteDatabase.insert then returns -1 instead of a row id.
        return db.insert(LaunchNewsTable.TABLE_LAUNCH_NEWS, null, contentValues);
    }

    private static ContentValues createContentValues(LaunchNews launchNews) {
        ContentValues val = new ContentValues();
        val.put(LaunchNewsTable._ID, launchNews.getId());
        return val;
    }
}
