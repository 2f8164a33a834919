/*
 * Keeps the signed-in user in memory, mirrors it into a StateFlow for observers and persists it as
 * the single row of the user table. Sign-in goes through newUserLogged or setUser, which store the
 * user, push it to userFlow, clear any pending community code and rewrite the table.
 * getUserFromDatabase restores the user at startup, but only when an access token exists in shared
 * preferences, which is also the only thing userLogged checks. clearUser undoes all of this and
 * also wipes the cached loyalty points, while a static cache of social login helpers is shared
 * across instances.
 */
package com.is.android.domain.user.datasource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.ArraySet;

import com.calberio.core.R;
import com.calberio.feature.interop.instantbase.IUserManager;
import com.calberio.instantbase.model.requests.user.RegisterUserRequest;
import com.calberio.instantbase.model.requests.user.UserUpdateRequest;
import com.calberio.instantbase.model.responses.RegisterUserResponse;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.data.local.InstantDatabaseHelper;
import com.is.android.domain.user.UserLoyalty;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.tools.Tools;
import com.is.android.views.communities.CommunityCodeRequest;
import com.is.android.views.user.Provider;
import com.is.android.views.user.register.SocialLogger;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import retrofit2.Response;

public class UserManager
    implements IUserManager
{

    /**
     * Social login helper last chosen through setCurrentSocial; because it is static, it outlives
     * any single UserManager.
     */
    private static SocialLogger														currentSocial;

    /**
     * Filled by getSocialInstance, so each SocialLogger class is created and initialised once per
     * process.
     */
    private static Map<String, SocialLogger>										socials					= new HashMap<>();

    private Context																	context;

    private CommunityCodeRequest													communityCodeRequest;

    /**
     * Signed-in user; each change to it is followed by userFlow.setValue, so observers see the
     * same object.
     */
    private User																	connectedUser;

    /**
     * User being filled in during sign-in or registration. It stays separate from connectedUser
     * until newUserLogged makes them the same instance.
     */
    private User																	credentialsUser;

    private static final int														NOT_INITIALIZED			= -1;

    private static final String														LOYALTY_POINTS			= "points";

    private final MutableStateFlow<User>	userFlow = StateFlowKt.MutableStateFlow( null );

    /**
     * In-memory copy of the stored loyalty points. NOT_INITIALIZED (-1) means the preferences have
     * not been read since this object was created or since the last clearUser.
     */
    private int																		loyaltyPoints			= NOT_INITIALIZED;


    public UserManager( Context context )
    {
        this.context = context;
    }


    private ContentValues createContentValues( User user )
    {
        ContentValues values = new ContentValues();
        values.put( UserTable._USER_ID, user.getId() );
        values.put( UserTable._FIRSTNAME, user.getFirstname() );
        values.put( UserTable._LASTNAME, user.getLastname() );
        values.put( UserTable._PHOTO, user.getImage() );
        values.put( UserTable._EMAIL, user.getEmail() );
        values.put( UserTable._TEL, user.getPhone() );
        values.putNull( UserTable._PASS );
        values.put( UserTable._IMAGEPHOTO, user.getImageUrl() );
        values.put( UserTable._ADDRESS, user.getAddress() );
        values.put( UserTable._POSTALCODE, user.getPostalcode() );
        values.put( UserTable._CITY, user.getCity() );
        values.put( UserTable._HAS_WALLET, user.isHasWallet() ? 1 : 0 );

        // A user with no community ids stores the CLASSIC provider name in the community column
        // instead of leaving it empty.
        if( user.getCommunityIds() != null && !user.getCommunityIds().isEmpty() )
        {
            values.put( UserTable._COMMUNITY_IDS, user.getCommunityIdsAsString() );
        }
        else
        {
            values.put( UserTable._COMMUNITY_IDS, Provider.CLASSIC.toString() );
        }

        // Without a social login the column is left out: an insert then gets the table default,
        // and an update keeps whatever value was already stored.
        if( user.getSocialLogin() != null )
        {
            values.put( UserTable._SOCIAL_LOGIN_PROVIDER, user.getSocialLogin().getProvider() );
        }
        return values;
    }


    private void flushCommunityCode()
    {
        // Clears both the stored id and token and the in-memory request, so a code is applied to
        // at most one sign-in.
        getCommunityCodeRequest().edit().clear().apply();
        communityCodeRequest = null;
    }


    private SharedPreferences getCommunityCodeRequest()
    {
        return context.getSharedPreferences( "communityCodeRequest", Activity.MODE_PRIVATE );
    }


    public static SocialLogger getCurrentSocial()
    {
        return currentSocial;
    }


    private SharedPreferences getLoyaltyPreferences()
    {
        return context.getSharedPreferences( "loyalty", Activity.MODE_PRIVATE );
    }


    public static <T extends SocialLogger> T getSocialInstance( Class<T> socialClass, Context context )
    {
        // A cache hit returns the instance that was already initialised; init runs only when the
        // instance is first created.
        T result = (T) socials.get( socialClass.getSimpleName() );

        if( result == null )
        {
            try
            {
                // Needs a public no-argument constructor. If reflection fails, the error is
                // logged, nothing is cached and null is returned, so callers must handle null.
                result = socialClass.newInstance();
                result.init( context );
                socials.put( socialClass.getSimpleName(), result );
            }
            catch( InstantiationException instantiationException )
            {
                Timber.e(instantiationException);
            }
            catch( IllegalAccessException illegalAccesException )
            {
                Timber.e(illegalAccesException);
            }
        }

        return result;
    }


    public static void setCurrentSocial( SocialLogger social )
    {
        currentSocial = social;
    }


    @Override
    public void clearUser()
    {
        // Deletes the stored user row and closes the helper before the in-memory state is reset.
        InstantDatabaseHelper dbHelper = Contents.get().getDatabase();
        dbHelper.deleteUserDatabase();
        dbHelper.close();

        //User has disconnected from the app
        if( connectedUser != null )
        {
            // The photo bytes are cleared on the old object too, so any code still holding this
            // instance no longer sees the photo.
            connectedUser.setImage( null );
            connectedUser = null;
            userFlow.setValue( null );
        }

        credentialsUser = null;

        // Resetting to NOT_INITIALIZED after clearing the preferences makes the next
        // getLoyaltyPoints read 0 from the empty store.
        getLoyaltyPreferences().edit().clear().apply();
        loyaltyPoints = NOT_INITIALIZED;

        SharedPreferencesHelper.INSTANCE.userDisconnected( context );
    }


    public User getCredentialsUser()
    {
        return credentialsUser;
    }


    public int getLoyaltyPoints()
    {
        // Preferences are read only once. For example, after clearUser the field is -1, the empty
        // store yields 0, and from then on 0 is served from memory until setLoyaltyPoints or
        // clearUser runs.
        if( needToFetchLoyaltyPoints() )
        {
            SharedPreferences pref = getLoyaltyPreferences();
            loyaltyPoints = pref.getInt( LOYALTY_POINTS, 0 );
        }
        return loyaltyPoints;
    }


    /**
     * Lazily creates an empty User so sign-in forms always have an object to fill. It is reused
     * until setCredentialsUser, newUserLogged or clearUser replaces it.
     */
    public User getOrCreateCredentialsUser()
    {
        if( credentialsUser == null )
        {
            credentialsUser = new User();
        }
        return credentialsUser;
    }


    public User getUser()
    {
        return connectedUser;
    }

    public Flow<User> getUserFlow() {
        return (Flow<User> ) this.userFlow;
    }


    /**
     * Gets the user from database, if a user is logged.
     */
    @SuppressLint("Range")
    public void getUserFromDatabase()
    {
        // Returns without touching connectedUser when no access token is stored, even if a row
        // exists in the table.
        if(!userLogged()) {return;}

        InstantDatabaseHelper dbHelper = Contents.get().getDatabase();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Matches every stored row whose user id is above -1; the table is meant to hold one row.
        String SELECT_USERS = "_USER_ID > -1";
        Cursor userCursor = db.query(UserTable.TABLE_USER, //TableName
                new String[] { UserTable._ID, //COLUMN.
                        UserTable._USER_ID,
                        UserTable._FIRSTNAME,
                        UserTable._LASTNAME,
                        UserTable._EMAIL,
                        UserTable._PHOTO,
                        UserTable._TEL,
                        UserTable._PASS,
                        UserTable._PHOTO,
                        UserTable._IMAGEPHOTO,
                        UserTable._ADDRESS,
                        UserTable._POSTALCODE,
                        UserTable._CITY,
                        UserTable._HAS_WALLET,
                        UserTable._TOKENTYPE,
                        UserTable._TOKEN,
                        UserTable._REFRESHTOKEN,
                        UserTable._SCOPE,
                        UserTable._COMMUNITY_IDS,
                        UserTable._SOCIAL_LOGIN_PROVIDER
                },
                SELECT_USERS, null, "", null, null );

        if( userCursor != null )
        {
            // More than one row is treated as an error: a warning is logged and no user is loaded,
            // so connectedUser stays as it was.
            if( userCursor.getCount() > 1 )
            {
                Timber.w( new Exception( "Many user problems" ) );
            }
            else
            {
                while( userCursor.moveToNext() )
                {
                    User userConnected = new User();
                    userConnected.setDatabaseId( userCursor.getInt( userCursor.getColumnIndex( UserTable._ID ) ) );
                    userConnected.setId( userCursor.getLong( userCursor.getColumnIndex( UserTable._USER_ID ) ) );
                    userConnected.setFirstname( userCursor.getString( userCursor.getColumnIndex( UserTable._FIRSTNAME ) ) );
                    userConnected.setLastname( userCursor.getString( userCursor.getColumnIndex( UserTable._LASTNAME ) ) );
                    userConnected.setEmail( userCursor.getString( userCursor.getColumnIndex( UserTable._EMAIL ) ) );
                    userConnected.setPhone( userCursor.getString( userCursor.getColumnIndex( UserTable._TEL ) ) );
                    userConnected.setPassword( userCursor.getString( userCursor.getColumnIndex( UserTable._PASS ) ) );
                    userConnected.setImage( userCursor.getBlob( userCursor.getColumnIndex( UserTable._PHOTO ) ) );
                    userConnected.setImageUrl( userCursor.getString( userCursor.getColumnIndex( UserTable._IMAGEPHOTO ) ) );
                    userConnected.setAddress( userCursor.getString( userCursor.getColumnIndex( UserTable._ADDRESS ) ) );
                    userConnected.setPostalcode( userCursor.getString( userCursor.getColumnIndex( UserTable._POSTALCODE ) ) );
                    userConnected.setCity( userCursor.getString( userCursor.getColumnIndex( UserTable._CITY ) ) );
                    userConnected.setHasWallet( userCursor.getInt( userCursor.getColumnIndex( UserTable._HAS_WALLET ) ) == 1 );
                    // The access token comes from shared preferences, not from the _TOKEN column;
                    // only the token type is read from the table.
                    String accessToken = SharedPreferencesHelper.INSTANCE.getAccessTokenOrNull( context );
                    userConnected.setToken( userCursor.getString( userCursor.getColumnIndex( UserTable._TOKENTYPE ) ), accessToken );
                    userConnected.setCommunityIdsFromString( userCursor.getString( userCursor.getColumnIndex( UserTable._COMMUNITY_IDS ) ) );
                    // Only the provider name is restored; the other two social login fields are
                    // empty strings.
                    userConnected.setSocialLogin( new User.SocialLogin( userCursor.getString( userCursor.getColumnIndex( UserTable._SOCIAL_LOGIN_PROVIDER ) ), "", "" ) );
                    connectedUser = userConnected;
                    userFlow.setValue( connectedUser );
                }
            }
            userCursor.close();
        }
    }


    public boolean isCurrentUser( User user )
    {
        // Compares ids only. Returns false when nobody is signed in; otherwise user must be
        // non-null.
        return getUser() != null && getUser().getId() == user.getId();
    }


    public boolean needToFetchLoyaltyPoints()
    {
        return loyaltyPoints == NOT_INITIALIZED;
    }


    public void newUserLogged( RegisterUserRequest registerRequest, RegisterUserResponse operation, Response<RegisterUserResponse> rawResponse )
    {
        // Builds the user from the request and the response, then replaces its id with the one
        // found in the response headers.
        connectedUser = new User( registerRequest, operation );
        connectedUser.setToken( operation );
        connectedUser.setId( RegisterUserResponse.findUserIdFromHeaders( rawResponse ) );

        // Guarantees a non-null transit pass set, so later code can add to it directly.
        if( connectedUser.getTransitPassesItineraries() == null )
        {
            connectedUser.setTransitPassesItineraries( new ArraySet<>() );
        }

        // A community code stored before registration is attached as the user's first community
        // and then discarded.
        if( communityCodeRequest != null )
        {
            connectedUser.addFirstCommunity( communityCodeRequest.getId() );
        }

        flushCommunityCode();

        setUser( connectedUser );
        // Because both fields now point to one instance, later edits to credentialsUser also
        // change the signed-in user.
        credentialsUser = connectedUser;
        userFlow.setValue( connectedUser );
    }


    public void setCommunityCodeRequest( String id, String token )
    {
        communityCodeRequest = new CommunityCodeRequest( id, token );
        SharedPreferences prefs = getCommunityCodeRequest();
        prefs.edit().putString( "communityCodeRequest_id", id ).apply();
        prefs.edit().putString( "communityCodeRequest_token", token ).apply();
    }


    public void setCredentialsUser( User user )
    {
        credentialsUser = user;
    }


    public void setLoyaltyPoints( UserLoyalty loyalty )
    {
        // Updates memory and preferences together so the value survives a restart.
        loyaltyPoints = loyalty.points;
        SharedPreferences pref = getLoyaltyPreferences();
        pref.edit().putInt( LOYALTY_POINTS, loyalty.points ).apply();
    }


    public void setUser( User userConnected )
    {
        // When the incoming user has the same id as the current one but no token, it keeps the
        // previous token type and access token.
        if( connectedUser != null && connectedUser.hasToken() && !userConnected.hasToken() && userConnected.getId() == connectedUser.getId() )
        {
            //The new user has no token, we give the previous token.
            userConnected.setToken( connectedUser.getTokenType(), connectedUser.getAccessToken() );
        }
        connectedUser = userConnected;
        userFlow.setValue( connectedUser );
        // Any pending community code is dropped on every setUser, not only at registration.
        flushCommunityCode();

        try
        {
            // The old row is deleted before the insert so the table holds at most one user. A
            // missing database helper shows up as a NullPointerException, which is only logged.
            Contents.get().getDatabase().deleteUserDatabase();
        }
        catch( NullPointerException dbNullException )
        {
            Timber.w( dbNullException );
        }

        SQLiteDatabase database = Tools.getWritableSQLiteDatabase();

        // Without a writable database, the user stays set in memory and in userFlow but is not
        // persisted; a toast reports the failure.
        if( database == null )
        {
            Timber.wtf( new Exception( "db null on set userconnected" ) );
            Tools.toast(	context, context.getString( R.string.user_update_error ) );
            return;
        }

        ContentValues values = createContentValues( userConnected );

        // Token columns are written only when the user has a token; otherwise the new row gets
        // NULL in them.
        if( userConnected.hasToken() )
        {
            values.put( UserTable._TOKENTYPE, userConnected.getTokenType() );
            values.put( UserTable._TOKEN, userConnected.getAccessToken() );
        }

        try
        {
            long result = database.insert( UserTable.TABLE_USER, null, values );
            if( result != -1 )
            {
                // insert returns the new _ID, which update later uses to find this row. On -1 the
                // previous database id is left unchanged.
                userConnected.setDatabaseId( (int) result );
            }
        }
        catch( IllegalStateException illegalStateException )
        {
            Timber.w( illegalStateException );
        }
    }


    public int update()
    {
        // Needs connectedUser to be non-null. Returns the number of rows changed, which is 0 when
        // the stored _ID no longer matches.
        SQLiteDatabase database = Contents.get().getDatabase().getWritableDatabase();

        ContentValues values = createContentValues( connectedUser );

        if( connectedUser.hasToken() )
        {
            values.put( UserTable._TOKENTYPE, connectedUser.getTokenType() );
            values.put( UserTable._TOKEN, connectedUser.getAccessToken() );
        }

        return database.update( UserTable.TABLE_USER, values, UserTable._ID + "=" + connectedUser.getDatabaseId(), null );
    }


    public void updateUser( UserUpdateRequest userUpdate )
    {
        if( connectedUser != null )
        {
            // Applies the changes to the in-memory user only; call update to write them to the
            // table.
            connectedUser.update( userUpdate );
            userFlow.setValue(connectedUser);
        }
    }


    @Override
    public boolean userLogged()
    {
        // Signed-in status depends only on a stored access token, so this can be true before
        // getUserFromDatabase has filled in getUser.
        return SharedPreferencesHelper.INSTANCE.getAccessTokenOrNull( context ) != null;
    }
}
