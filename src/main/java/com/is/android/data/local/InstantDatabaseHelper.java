/*
 * Opens the SQLite database file "InstantDatabase.db" and hands creation and upgrade to three
 * table classes, always calling them in the same order. It can also wipe the user or launch news
 * tables and delete a single POI row by a key taken from the POI.
 */
package com.is.android.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.trip.lastsearch.LastTripSearchTable;
import com.calberio.log.Timber;
import com.is.android.data.launchnews.datasource.LaunchNewsTable;
import com.is.android.domain.user.datasource.UserTable;

public class InstantDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the old and new versions on
	 * the next open.
	 */
	private static final int DATABASE_VERSION = 38;
    public static final String DATABASE_NAME = "InstantDatabase.db";

	public InstantDatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
	public void onCreate(SQLiteDatabase db) {
		LastTripSearchTable.onCreate(db);
        UserTable.onCreate(db);
        LaunchNewsTable.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table class receives the same version pair and decides for itself which changes to
        // apply.
        LastTripSearchTable.onUpgrade(db, oldVersion, newVersion);
        UserTable.onUpgrade(db, oldVersion, newVersion);
        LaunchNewsTable.onUpgrade(db, oldVersion, newVersion);
	}

    public void deleteLaunchNewsDatabase() {
        LaunchNewsTable.onDelete(getWritableDatabase());
    }

    public void deleteUserDatabase() {
        UserTable.onDelete(getWritableDatabase());
    }
	
	/**
	 * whereClause must be a single column name, because "=?" is appended to it and the POI key is
	 * bound as the argument.
	 */
	public void removeFromDatabase(String uri, String whereClause, POI poi) {
		SQLiteDatabase database = getWritableDatabase();

        String field = null;
        // Modes 1 and 3 to 6 match on the data id, and modes 2 and 8 on the position id; any other
        // mode leaves field null, so no row is deleted.
        switch (poi.getMode()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                field = poi.getData().getId();
                break;

            case 2:
            case 8:
                field = poi.getData().getPositionId();
                break;
        }

		int iRow = 0;
		if (field != null) {
			iRow = database.delete(uri, whereClause + "=?", new String[]{field});
		}
		// delete returns the number of rows removed, and that count is only logged, never
		// returned.
		if (iRow > 0)
			Timber.d("delete succeded");
		else
			Timber.d("error delete");
	}

}
