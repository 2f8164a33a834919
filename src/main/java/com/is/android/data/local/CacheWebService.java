/*
 * Caches web service JSON responses in SharedPreferences, keyed by network id and service name.
 * init must run before any other method, since each of them reads the stored context. Responses
 * for NETWORK go to their own preferences file, and every other service shares a second file. Each
 * entry key joins the network id and the service name with a pipe, so network 12 with LINES is
 * stored under "12|LINES".
 */
package com.is.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringDef;

import com.calberio.log.Timber;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * [Summary]
 * Gestion du cache de services Web<br/>
 *
 */
public class CacheWebService {

    /**
     * Name of the preferences file shared by every service except NETWORK.
     */
    private static final String QUERY_RESULTS = "query_results";
    /**
     * Name of the preferences file that holds only NETWORK results.
     */
    private static final String QUERY_RESULTS_NETWORK = "query_results_network";

    public static final String PARKS = "PARKS";
    public static final String AIRPORTS = "AIRPORTS";
    public static final String LINES = "LINES";
    public static final String STOPAREAS_PT_SCHEDULES = "STOPAREAS_PT_SCHEDULES";
    public static final String STOPAREAS_TER_SCHEDULES = "STOPAREAS_TER_SCHEDULES";
    public static final String PARKANDRIDE = "PARKANDRIDE";
    public static final String RSPARKS = "RSPARKS";
    public static final String BIKE = "BIKE";
    public static final String NETWORK = "NETWORK";

    /**
     * Holds the application context rather than the caller's, so this static field does not keep a
     * shorter-lived context such as an Activity alive.
     */
    private static Context context;

    /**
     * Source retention means lint checks the allowed service names at compile time, but nothing is
     * checked at runtime, so any string can still be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PARKS, RSPARKS, AIRPORTS, LINES, STOPAREAS_PT_SCHEDULES, STOPAREAS_TER_SCHEDULES, PARKANDRIDE, BIKE, NETWORK})
    public @interface ServiceCache {
    }

    public static void init(Context context) {
        CacheWebService.context = context.getApplicationContext();
    }

    /**
     * Ajoute un résultat pour une query
     */
    public static void addQuery(int networkId, @ServiceCache String query, String json) {
        // A null or empty response is only logged as a warning, and any value already stored under
        // that key is kept.
        if (json == null || json.isEmpty()) {
            Timber.w(new Exception(query + "for networkId " + networkId + " not added"));
        } else {
            SharedPreferences.Editor editor = getQueryResults(query).edit();
            editor.putString(networkId + "|" + query, json);
            // apply commits in memory at once and writes to disk in the background, so a later
            // getQueryResult sees the new value straight away.
            editor.apply();
        }
    }

    /**
     * Retourne un résultat pour une query
     */
    public static String getQueryResult(int networkId, @ServiceCache String query) {
        // Returns null when nothing has been stored for this network and service pair.
        return getQueryResults(query).getString(networkId + "|" + query, null);
    }

    private static SharedPreferences getQueryResults(@ServiceCache String query) {
        SharedPreferences results;
        // Reads from and writes to a file chosen by service name, so add, get and remove for the
        // same pair always reach the same file.
        if (CacheWebService.NETWORK.equals(query)) {
            results = context.getSharedPreferences(QUERY_RESULTS_NETWORK, Context.MODE_PRIVATE);
        } else {
            results = context.getSharedPreferences(QUERY_RESULTS, Context.MODE_PRIVATE);
        }
        return results;
    }

    /**
     * Enlève un résultat pour une query
     */
    public static void removeQuery(int networkId, @ServiceCache String query) {
        SharedPreferences.Editor editor = getQueryResults(query).edit();
        // Removing a key that was never stored leaves the file unchanged.
        editor.remove(networkId + "|" + query);
        editor.apply();
    }
}
