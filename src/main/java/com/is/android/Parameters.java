/*
 * Keeps app-wide settings: feature switches are read from resources, while the server address,
 * network id and a few flags persist in the default SharedPreferences. setAddress turns a short
 * name or a literal address into a stored address ending in '/', and getEnvironment and
 * getTopicName classify that stored value by exact comparison with the resource addresses. init
 * must run first on startup: it creates a pdf folder and, through configureNetworkId, resets the
 * network id to the resource default when none is stored or the resource version is newer.
 * setNetwork saves the previous id so that resetNetwork can restore it. Address and network
 * changes unsubscribe from the Firebase topic before the stored value changes.
 */
package com.is.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.calberio.log.Timber;

import util.DefinitionRegistrar;

import java.io.File;

public class Parameters {

    private static final String KEY_NETWORK_OLD = "KEY_NETWORK_OLD";
    private static final String KEY_NETWORK = "KEY_NETWORK";
    private static final String KEY_NETWORK_VERSION = "KEY_NETWORK_VERSION";
    private static final String KEY_TOKEN_GCM = "token_gcm";
    private static final String KEY_NAME_DIRECTORY = "network_plan_directory";
    private static final String KEY_DEMO_MODE = "is_in_demo_mode";
    private static final String KEY_QUICK_CREATE_ADVIEW = "quick_create_ad_view";
    private static final String KEY_SOCIAL_LOGIN_FEATURE = "has_social_login_feature";
    /**
     * Filled by the first getSharedPreferences call and kept for the life of the process, so
     * contexts passed on later calls are ignored.
     */
    private static SharedPreferences preferences;

    private Parameters() {

    }

    /**
     * Uses two separate edits; putString with null removes the token key rather than storing a
     * null value.
     */
    public static void clearParametersOnUserDelete(Context context) {
        //reset back the quickCreate AdView
        getSharedPreferences(context).edit().putBoolean(KEY_QUICK_CREATE_ADVIEW, false).apply();
        //reset back token for gcm
        getSharedPreferences(context).edit().putString(KEY_TOKEN_GCM, null).apply();
    }

    @NonNull
    private static String configureFirebaseAndAddress(final Context context, final String address) {
        ISApp.Companion.firebaseUnSubscribeTopic(context);
        // persist is true, so the resolved address is stored before the topic is subscribed.
        String address2 = Parameters.setAddress(context, address, true);
        ISApp.Companion.firebaseSubscribeTopic(context);
        return address2;
    }

    /**
     * Only unsubscribes; no new subscription is made here, unlike configureFirebaseAndAddress.
     */
    public static void configureFirebaseAndNetwork(final Context context, final int networkId) {
        ISApp.Companion.firebaseUnSubscribeTopic(context);
        Parameters.setNetwork(context, networkId);
    }

    private static void configureNetworkId(Context context) {
        final int networkId = getSharedPreferences(context).getInt(KEY_NETWORK, -1);
        final int networkDefault = context.getResources().getInteger(com.calberio.core.R.integer.KEY_NETWORK);
        // Read before setNetworkVersion overwrites it, so the comparison below uses the version
        // from the previous run.
        final int storedVersion = getSharedPreferences(context).getInt(KEY_NETWORK_VERSION, -1);
        int networkVersion = -1;
        try {
            networkVersion = context.getResources().getInteger(com.calberio.core.R.integer.KEY_NETWORK_VERSION);
            setNetworkVersion(context, networkVersion);
        } catch (Resources.NotFoundException e) {
            // If the resource is missing, networkVersion stays -1 and the stored version is left
            // unchanged.
            Timber.d(e, "Version number not found");
        }
        //Initialize network id
        if (networkId == -1 || storedVersion == -1 || (storedVersion < networkVersion)) {
            // Resets when nothing is stored or the resource version is newer. Stored version 3 and
            // resource 4 reset the id and store 4, so on the next run 4 < 4 is false and the
            // user's network is kept. With a missing resource (-1), only absent stored values
            // trigger a reset.
            configureFirebaseAndNetwork(context, networkDefault);
        }
    }

    /**
     * Returns the name of the Directory For the network plans
     *
     * @param context context used to read preferences and resources
     * @return Stored directory for network plans
     */
    public static String getDirectoryName(Context context) {
        // The resource name is stored on first use; after that the stored name is returned even if
        // the resource changes.
        String nameDir = getSharedPreferences(context).getString(KEY_NAME_DIRECTORY, null);
        if (nameDir == null) {
            nameDir = context.getString(R.string.network_plan_directory);
            setDirectoryName(context, nameDir);
        }
        return nameDir;
    }

    public static ServerEnvironment getEnvironment(Context context) {
        String address = getServerAddressStored(context);
        String prodAddress = context.getString(com.calberio.repository.core.R.string.server_address_default);
        String preprodAddress = context.getString(com.calberio.repository.core.R.string.server_address_default_preprod);

        ServerEnvironment env;
        // Exact String comparison: only the prod and preprod addresses are recognised, and dev, qa
        // or any custom address all count as DEV. With nothing stored, getServerAddressStored
        // returns the prod default, so the result is PROD.
        if (address.equals(prodAddress))
            env = ServerEnvironment.PROD;
        else if (address.equals(preprodAddress))
            env = ServerEnvironment.PREPROD;
        else
            env = ServerEnvironment.DEV;

        return env;
    }

    public static int getNetwork(Context context) {
        // Falls back to the resource default only when the key is absent; a stored -1, which
        // resetNetwork writes when no backup exists, is returned as is.
        return getSharedPreferences(context).getInt(KEY_NETWORK, context.getResources().getInteger(com.calberio.core.R.integer.KEY_NETWORK));
    }

    /**
     * Returns the stored server address, configuring the initial one if none is stored
     *
     * @return server address to be used
     */
    public static String getOrConfigureAddress(Context context) {
        // This literal key must match the one used in getServerAddressStored and setAddress.
        String address = getSharedPreferences(context).getString("KEY_ADDRESS_IP_CUSTOM_2", null);
        // A first call therefore also changes the Firebase topic subscription as a side effect.
        if (address == null) {
            // setAddress is called with persist true, so the address is stored and this branch
            // runs only while nothing is stored.
            address = configureFirebaseAndAddress(context, context.getString(com.calberio.repository.core.R.string.server_address_initial));
        }
        return address;
    }

    public static String getPasswordRegex(Context context) {
        return context.getResources().getString(R.string.password_regex);
    }

    /**
     * Unlike getOrConfigureAddress, this stores nothing and falls back to the production default,
     * not the initial address.
     */
    private static String getServerAddressStored(Context context) {
        String defaultAddress = context.getString(com.calberio.repository.core.R.string.server_address_default);
        return getSharedPreferences(context).getString("KEY_ADDRESS_IP_CUSTOM_2", defaultAddress);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    @Nullable
    public static String getTopicName(Context context) {
        int network = getNetwork(context);
        String suffix;
        String baseUrl = getServerAddressStored(context);
        // A network id of -1 gives no topic.
        if (baseUrl == null || network == -1) return null;
        // Each branch compares exactly with a resource address; for example network 12 on the
        // preprod address is passed as (12, "_preprod"), and any unlisted address gets "_local".
        if (baseUrl.equals(context.getString(com.calberio.repository.core.R.string.server_address_default))) {
            suffix = "_prod";
        } else if (baseUrl.equals(context.getString(com.calberio.repository.core.R.string.server_address_default_preprod))) {
            suffix = "_preprod";
        } else if (baseUrl.equals(context.getString(com.calberio.repository.core.R.string.server_address_default_dev))) {
            suffix = "_dev";
        } else if (baseUrl.equals(context.getString(com.calberio.repository.core.R.string.server_address_default_qa))) {
            suffix = "_qa";
        } else
            suffix = "_local";
        return DefinitionRegistrar.buildTopic(network, suffix);
    }


    public static String getTransitPass(Context context) {
        return context.getResources().getString(R.string.transit_pass);
    }

    public static String[] getUserEditableFields(Context context) {
        return context.getResources().getStringArray(R.array.user_profile_editable_fields);
    }

    @Deprecated
    public static String[] getUserProfileInformation(Context context) {
        return context.getResources().getStringArray(com.is.android.R.array.user_profile_info);
    }

    public static String getUserServerAddress(Context context) {
        // Goes through getOrConfigureAddress, so the first call may store the initial address and
        // touch the Firebase subscription.
        return getOrConfigureAddress(context);
    }

    public static boolean hasAgeVerificationOnRegister(Context context) {
        return context.getResources().getBoolean(R.bool.has_age_verification_on_register);
    }

    public static boolean hasAlertDisruption(Context context) {
        return context.getResources().getBoolean(R.bool.has_alert_disruption);
    }

    // Whether the user is opted in to push notifications by default
    public static boolean hasAlerting(Context context) {
        return context.getResources().getBoolean(R.bool.has_alerting_by_default);
    }

    public static boolean hasBikeGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_bike_guiding);
    }

    public static boolean hasCarGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_car_guiding);
    }

    public static boolean hasCarSharingGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_carsharing_guiding);
    }

    public static boolean hasFavoriteJourneys() {
        // Reads through the application context instead of taking one as a parameter.
        return ISApp.getAppContext().getResources().getBoolean(R.bool.favorite_journeys);
    }

    public static boolean hasGuiding(Context context) {
        // True when any one of the five listed flags is set; the scooter and car-sharing flags are
        // not part of this check.
        return hasPTGuiding(context) || hasBikeGuiding(context) || hasCarGuiding(context) || hasWalkGuiding(context) || hasKickScooterGuiding(context);
    }

    public static boolean hasKickScooterGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_kickscooter_guiding);
    }

    public static boolean hasNetworkPlans(Context context) {
        return context.getResources().getBoolean(R.bool.has_network_plan);
    }

    public static boolean hasPTGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_pt_guiding);
    }

    public static boolean hasRidesharingAndTransport(Context context) {
        return context.getResources().getBoolean(R.bool.has_ridesharing_and_transport);
    }

    public static boolean hasScooterGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_scooter_guiding);
    }

    public static boolean hasSocialLoginFeature(Context context) {
        // Either source can enable the feature, so a stored false cannot turn off a resource value
        // of true.
        return getSharedPreferences(context).getBoolean(KEY_SOCIAL_LOGIN_FEATURE, false) || context.getResources().getBoolean(R.bool.has_social_login_feature);
    }

    // Whether time slot push notifications are enabled
    public static boolean hasTimeSlotAlerting(Context context) {
        return context.getResources().getBoolean(R.bool.has_time_slot_alerting);
    }

    public static boolean hasWalkGuiding(Context context) {
        return context.getResources().getBoolean(R.bool.has_walk_guiding);
    }

    public static void init(Context context) {
        // Create the folder that will store downloaded PDFs if a directory name is provided
        if (getDirectoryName(context) != null) {
            // The folder is always named pdf under external storage; the directory name is checked
            // only for null, and a failed mkdir is not reported.
            String path = Environment.getExternalStorageDirectory().toString();
            File directory = new File(path, "pdf");
            if (!directory.exists())
                directory.mkdir();
        }
        //Initialize network id
        configureNetworkId(context);
    }

    public static boolean isDemoMode(final Context context) {
        return getSharedPreferences(context).getBoolean(KEY_DEMO_MODE, false);
    }

    /**
     * Method used to check if the client is a multimodal or a monomodal client
     *
     * @return always true (multimodal)
     */
    public static boolean isMultimodal() {
        return true;
    }

    public static boolean isRidesharingMode(Context context) {
        return context.getResources().getBoolean(com.calberio.repository.core.R.bool.has_ridesharing_features);
    }

    public static boolean isShowingETA(final Context context) {
        // ETA display follows the demo-mode flag and has no setting of its own.
        return isDemoMode(context);
    }

    public static boolean quickCreateAdView(final Context context) {
        return getSharedPreferences(context).getBoolean(KEY_QUICK_CREATE_ADVIEW, false);
    }

    public static void resetNetwork(Context context) {
        int backup = Parameters.getSharedPreferences(context).getInt(Parameters.KEY_NETWORK_OLD, -1);
        // Restores the backup id, or -1 when none was saved.
        Parameters.getSharedPreferences(context).edit().
                putInt(KEY_NETWORK, backup
                ).apply();
        // setNetwork then copies the restored id into the backup key as well. Network 5 with
        // backup 3 ends as network 3 with backup 3, so a second reset does not switch back to 5.
        configureFirebaseAndNetwork(context, backup);
    }

    public static String setAddress(final Context context, final String address, final boolean persist) {
        String ret;
        // Null and the empty string both select the initial address.
        if (address != null && !address.equals("")) {
            // The names prod, dev, qa and preprod map to resource addresses; any other value is
            // taken as a literal address.
            if (address.equals("prod")) {
                ret = context.getString(com.calberio.repository.core.R.string.server_address_default);
            } else if (address.equals("dev")) {
                ret = context.getString(com.calberio.repository.core.R.string.server_address_default_dev);
            } else if (address.equals("qa")) {
                ret = context.getString(com.calberio.repository.core.R.string.server_address_default_qa);
            } else if (address.equals("preprod")) {
                ret = context.getString(com.calberio.repository.core.R.string.server_address_default_preprod);
            } else {
                ret = address;
            }
        } else {
            ret = context.getString(com.calberio.repository.core.R.string.server_address_initial);
        }

        // Adds '/' only when it is missing, so an address ending in '/' is returned unchanged and
        // one without it gains exactly one.
        ret = ret + (ret.endsWith("/") ? "" : "/");

        // With persist false the normalized address is only returned, and the stored address,
        // topic and environment stay as they were.
        if (persist) {
            getSharedPreferences(context).edit().putString("KEY_ADDRESS_IP_CUSTOM_2", ret).apply();
        }
        return ret;
    }

    /**
     * Adds the name of the directory for the network plans
     *
     * @param context context used to read preferences
     * @param directoryName Name of the directory
     */
    public static void setDirectoryName(Context context, String directoryName) {
        getSharedPreferences(context).edit().putString(KEY_NAME_DIRECTORY, directoryName).apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void setNetwork(final Context context, final Integer networkId) {
        // Read before anything is written; when no id is stored, the resource default becomes the
        // backup.
        int backup = getNetwork(context);
        getSharedPreferences(context).edit().putInt(KEY_NETWORK_OLD, backup).commit();
        getSharedPreferences(context).edit().putInt(KEY_NETWORK, networkId).commit();
    }

    private static void setNetworkVersion(final Context context, final int networkVersion) {
        getSharedPreferences(context).edit().putInt(KEY_NETWORK_VERSION, networkVersion).apply();
    }

    public static boolean setQuickCreateAdView(final Context context, final boolean isEnabled) {
        // Returns the result of commit, which is true only when the value reached storage.
        return getSharedPreferences(context).edit().putBoolean(KEY_QUICK_CREATE_ADVIEW, isEnabled).commit();
    }

    /**
     * getEnvironment yields only these three values, with DEV covering every address that is
     * neither prod nor preprod.
     */
    public enum ServerEnvironment {
        PROD, PREPROD, DEV
    }
}
