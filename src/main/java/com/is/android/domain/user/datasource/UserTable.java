/*
 * Defines the user table's column names and its creation SQL, along with static hooks that take an
 * SQLiteDatabase to create, empty and upgrade the table. UserManager reads and writes its rows
 * through these column constants, and upgrades add columns in place through cumulative steps keyed
 * on the old schema version.
 */
package com.is.android.domain.user.datasource;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.is.android.views.user.Provider;

/**
 * Database table for user (once login)
 * <p>
 * Only one user can be registered at time
 * </p>
 */
public class UserTable
{

    // Database table
    public static final String TABLE_USER = "usertable";

    /**
     * Declared as integer primary key, so in SQLite it is the rowid, and SQLiteDatabase.insert
     * returns its value for the new row.
     */
    public static final String _ID = "_ID";

    public static final String _FIRSTNAME = "_FIRSTNAME";

    public static final String _LASTNAME = "_LASTNAME";

    /**
     * A blob holding the photo bytes, unlike _IMAGEPHOTO, which holds text.
     */
    public static final String _PHOTO = "_PHOTO";

    public static final String _TEL = "_TEL";

    /**
     * Created as not null, so inserting a user without an email fails and insert returns -1.
     */
    public static final String _EMAIL = "_EMAIL";

    public static final String _USER_ID = "_USER_ID";

    public static final String _PASS = "_PASS";

    public static final String _IMAGEPHOTO = "_IMAGEPHOTO";

    public static final String _ADDRESS = "_ADDRESS";

    public static final String _POSTALCODE = "_POSTALCODE";

    public static final String _CITY = "_CITY";

    /**
     * Holds 1 or 0 for the wallet flag.
     */
    public static final String _HAS_WALLET = "_HAS_WALLET";

    public static final String _TOKEN = "_TOKEN";

    public static final String _TOKENTYPE = "_TOKENTYPE";

    public static final String _REFRESHTOKEN = "_REFRESHTOKEN";

    public static final String _SCOPE = "_SCOPE";

    /**
     * Community ids as one text value, or the CLASSIC provider name when the user has none.
     */
    public static final String _COMMUNITY_IDS = "_COMMUNITY_IDS";

    public static final String _SOCIAL_LOGIN_PROVIDER = "_SOCIAL_LOGIN_PROVIDER";

    // Database creation SQL statement
    private static final String TABLE_CREATE = "create table " + //
            TABLE_USER + "(" + //
            _ID + " integer primary key, " + //
            _FIRSTNAME + " text, " + //
            _LASTNAME + " text, " + //
            _EMAIL + " text not null," + //
            _TEL + " text, " + //
            _PASS + " text, " + //
            _PHOTO + " blob, " + //
            _USER_ID + " integer, " + //
            _IMAGEPHOTO + " text," + //
            _ADDRESS + " text," + //
            _POSTALCODE + " text," + //
            _CITY + " text," + //
            _HAS_WALLET + " integer," + //
            _TOKENTYPE + " text," + //
            _TOKEN + " text," + //
            _REFRESHTOKEN + " text," + //
            _SCOPE + " text," + //
            _COMMUNITY_IDS + " text," + //
            _SOCIAL_LOGIN_PROVIDER + " text DEFAULT '" + Provider.CLASSIC + "'" + //
            ");";

    /**
     * Each ALTER adds one column. Existing rows get NULL, except the social provider column, which
     * gets CLASSIC through its DEFAULT.
     */
    private static final String DATABASE_ALTER_USER_TABLE_VERSION_23 = "ALTER TABLE " + TABLE_USER + " ADD COLUMN " + _COMMUNITY_IDS + " text;";

    private static final String DATABASE_ALTER_USER_TABLE_VERSION_33 = "ALTER TABLE " + TABLE_USER + " ADD COLUMN " + _SOCIAL_LOGIN_PROVIDER + " text DEFAULT '" + Provider.CLASSIC + "';";

    private static final String DATABASE_ALTER_USER_TABLE_VERSION_38 = "ALTER TABLE " + TABLE_USER + " ADD COLUMN " + _HAS_WALLET + " integer;";


    /**
     * Called when creating the database
     *
     * @param database
     *            The database
     */
    public static void onCreate( SQLiteDatabase database )
    {
        database.execSQL( TABLE_CREATE );
    }


    /**
     * Called when deleting the user table content
     *
     * @param database
     *            The database
     */
    public static void onDelete( SQLiteDatabase database )
    {
        // Removes every row but keeps the table and its schema.
        database.execSQL( "DELETE FROM " + TABLE_USER );
    }


    /**
     * Called when upgrading database to new version
     *
     * @param database
     *            The database
     * @param oldVersion
     *            The old version to upgrade
     * @param newVersion
     *            The new version to upgrade
     */
    public static void onUpgrade( SQLiteDatabase database, int oldVersion, int newVersion )
    {
        Log.w( UserTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion +
                ", which will destroy all old data"
        );

        // The steps are cumulative and independent: from version 30 only the 33 and 38 steps run,
        // and from 20 all three run. newVersion is used only in the log message.
        if( oldVersion < 23 )
        {
            database.execSQL( DATABASE_ALTER_USER_TABLE_VERSION_23 );
        }

        if( oldVersion < 33 )
        {
            database.execSQL( DATABASE_ALTER_USER_TABLE_VERSION_33 );
        }

        if( oldVersion < 38 )
        {
            database.execSQL( DATABASE_ALTER_USER_TABLE_VERSION_38 );
        }
    }
}
