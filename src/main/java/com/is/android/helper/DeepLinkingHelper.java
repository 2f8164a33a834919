/*
 * Routes incoming deep links to screens or actions through the OnDeepLinkParsed callback.
 * checkDynamicLink stores the intent's data URI and asks Firebase Dynamic Links for a pending
 * link. On success the interceptors are matched first. Otherwise the Firebase link or the stored
 * URI goes through handleDeepLink, which checks the networkId parameter before buildFeatureObject
 * picks a feature by scheme, featureName or path. Trip searches resolve the from and to points
 * through callbacks that share tripParameter and two loaded flags, so onTripCreated fires from the
 * leg that finishes second. A broadcast receiver reruns buildFeatureObject on the stored URI after
 * a network fetch, and release unregisters it.
 */
package com.is.android.helper;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.calberio.core.R;
import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.ISAddress;
import com.is.android.domain.trip.TripParameterExtensionsKt;
import com.is.android.tools.ISGeocoder;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;
import com.is.android.views.MainCalbeRio;
import com.is.android.MainMenuEvent;
import com.ncapdevi.fragnav.NavigationFragment;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeepLinkingHelper {

    private static final String NETWORK_ID_QUERY = "networkId";
    public static final String FEATURE_NAME_QUERY = "featureName";
    public static final String JOURNEY_ROADMAP_GUIDANCE_FEATURE = "journeyRoadmapGuidance";
    private static final String SEARCH_RESULT_FEATURE = "searchResults";
    private static final String SEARCH_RESULT_DETAILS_FEATURE = "searchResultDetail";
    private static final String JOURNEY_ID_QUERY = "journeyId";
    private static final String MULTIMODAL = "multimodal";

    public static final String FAVORITE_JOURNEY_ROADMAP_FEATURE = "favoriteJourneyRoadmap";
    public static final String FAVORITE_JOURNEY_NAME_QUERY = "journeyName";

    private static final String DEPARTURE_DATE_QUERY = "departureDate";
    private static final String ARRIVAL_DATE_QUERY = "arrivalDate";

    /**
     * Single-letter names of the token, key and email parameters in password links;
     * buildResetPasswordParams reads t and e.
     */
    private static final String TOKEN_QUERY = "t";
    public static final String KEY_QUERY = "k";
    private static final String EMAIL_QUERY = "e";
    private static final String FROM_QUERY = "from";
    private static final String TO_QUERY = "to";

    /**
     * Compared for exact equality with the URI path in buildFeatureObject, so a trailing slash or
     * different casing does not match.
     */
    public static final String PASSWORD_PATH = "/InstantUser/password.html";

    // Building uri with query params
    public static Uri buildDeepLinkUri(Map<String, String> params) {
        // The builder gets no scheme or authority, so the result holds only a query: for example
        // {featureName=searchResults} builds "?featureName=searchResults". Values are
        // percent-encoded and parameter order follows the map's iteration order.
        Uri.Builder builder = new Uri.Builder();
        for(Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * Built anew by each trip search and filled by the from and to callbacks before being handed
     * to onTripCreated.
     */
    private TripParameter tripParameter;
    /**
     * Set by the from and to lookups of one trip search; onTripCreated fires only from whichever
     * of the two finishes last. They are reset at the start of each trip search.
     */
    private boolean fromLoaded = false;
    private boolean toLoaded = false;

    /**
     * The network fetch must have succeeded for the network configured in KEY_NETWORK. In that
     * case the receiver refreshes saved searches, resets the main menu, clears the current search,
     * and then builds the feature from the deepLinkUri and onDeepLinkParsed fields. Otherwise the
     * saved network is reset and an error toast is shown.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean success = intent.getBooleanExtra("INTENT_SUCCESS_FETCHING_NETWORK", false);
            // A missing id extra reads as -1.
            int networkId = intent.getIntExtra("INTENT_SUCCESS_FETCHING_ID", -1);

            if (success && networkId == context.getResources().getInteger(R.integer.KEY_NETWORK)) {
                Contents.get().getLastTripSearchManager().fetchTripSearches(context);
                // reset main menu components
                EventBus.getDefault().post(new MainMenuEvent());
                // clear current search
                Contents.get().clearTripParameters();
                String networkName = Contents.get().getNetwork().getName();
                Tools.toast(context, context.getString(R.string.settings_change_network_welcome_on) + " " + networkName);

                // We can create correctly our feature after setting the new network
                buildFeatureObject(intent,deepLinkUri,onDeepLinkParsed);
            } else {
                Parameters.resetNetwork(context);
                // No toast once the activity is finishing; the network reset above still happens.
                if (activity.isFinishing()) {
                    return;
                }
                Tools.toast(activity, context.getString(R.string.deeplinking_error_loading_city));
                Timber.d("Network changed error");
            }
        }
    };

    /**
     * Read by handleDeepLink, the Firebase handlers and the receiver; a Firebase link replaces the
     * intent's URI here before handling.
     */
    protected Uri deepLinkUri;
    protected OnDeepLinkParsed onDeepLinkParsed;
    /**
     * May be null; the trip search only updates its message when present and passes it as is to
     * onTripCreated.
     */
    private ProgressDialog dialog;
    private MainCalbeRio activity;

    public interface OnDeepLinkParsed {
        /**
         * Navigate to fragment
         */
        void navigateTo(NavigationFragment fragment);
        /**
         * A feature for searching trips is created
         * @param dialog progress bar
         * @param tripParameter parameters filled
         */
        void onTripCreated(ProgressDialog dialog, TripParameter tripParameter);
        /**
         * A feature for password reset requested is created
         * @param email mail input
         * @param token reset token
         */
        void onResetPasswordRequested(String email, String token);
        /**
         * A feature for searching ridesharing journeys is created
         * @param journey loaded journey, or null when it could not be loaded
         */
        void onJourneyCreated(Journey journey);
        /**
         * A feature for display guiding is created
         */
        void onGuidingArgsCreated();
        /**
         * A feature for display completing payment is created
         */
        void onCompletePayment();
        /**
         * Tells whether deep link info was found
         */
        void hasDeepLinkInfo(boolean hasDeeplinkInfo);
    }

    public DeepLinkingHelper(MainCalbeRio activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null; unSubscribeReceiver tolerates that, while trip searches and the
     * receiver's error path read the activity.
     */
    public DeepLinkingHelper() {
    }

    private void buildJourneyParams(Intent intent, OnDeepLinkParsed onDeepLinkParsed) {
        // Fires onGuidingArgsCreated with no data taken from the link.
        onDeepLinkParsed.onGuidingArgsCreated();
    }

    /**
     * poi must be "lat,lng", for example "48.85,2.35". An empty or null value calls neither
     * callback, so that leg never sets its loaded flag. A value without a comma, or with a
     * non-numeric part, is reported through onFailure.
     */
    private void buildPoi(String poi, ISGeocoder.ISGeocoderCallback onLocationSet) {
        if (!TextUtils.isEmpty(poi)) {
            // Only the first two comma parts are read, so "1,2,3" gives lat 1 and lng 2; "48.85"
            // alone throws ArrayIndexOutOfBoundsException at split[1] and goes to onFailure.
            String[] split = poi.split(",");
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(split[0]);
                lng = Double.parseDouble(split[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                onLocationSet.onFailure(e);
                return;
            }
            ISAddress address = new ISAddress();
            address.setLat(lat);
            address.setLon(lng);
            // onSuccess is called here with one address built from the raw coordinates;
            // no geocoding takes place.
            onLocationSet.onSuccess(Collections.singletonList(address.toAddress()));

        }
    }

    /**
     * Passes the e and t parameters straight through; either is null when absent from the link.
     */
    private void buildResetPasswordParams(Uri uri, OnDeepLinkParsed onDeepLinkParsed) {
        String email = uri.getQueryParameter(EMAIL_QUERY);
        String token = uri.getQueryParameter(TOKEN_QUERY);
        onDeepLinkParsed.onResetPasswordRequested(email, token);
    }

    /**
     * Loads the journey named by journeyId for the current network asynchronously. A non-2xx
     * response or a transport failure ends in onJourneyCreated(null), so the callback is reached
     * once per request either way.
     */
    private void buildRidesharingJourneyParams(Uri uri, OnDeepLinkParsed onDeepLinkParsed) {
        String id = uri.getQueryParameter(JOURNEY_ID_QUERY);
        Contents.get().getInstantServicev3().getJourneys(id, Contents.get().getNetwork().getId()).enqueue(new Callback<Journey>() {
            @Override
            public void onResponse(Call<Journey> call, Response<Journey> response) {
                Journey journey = response.body();
                if (response.isSuccessful()) {
                    onDeepLinkParsed.onJourneyCreated(journey);
                } else {
                    onDeepLinkParsed.onJourneyCreated(null);
                }
            }

            @Override
            public void onFailure(Call<Journey> call, Throwable t) {
                onDeepLinkParsed.onJourneyCreated(null);
                Timber.d(t);
            }
        });
    }

    /**
     * Each search needs a fresh parameter and cleared flags, so that state left from an earlier
     * search cannot complete this one.
     */
    private void buildTripParams(Uri uri, OnDeepLinkParsed onDeepLinkParsed) {
        if (dialog != null) {
            dialog.setMessage(activity.getString(R.string.loading_result_deep_link_message_dialog));
        }
        // Reset before either lookup starts, because buildPoi calls its callbacks synchronously
        // inside this method.
        fromLoaded = false;
        toLoaded = false;
        tripParameter = new TripParameter(
                ISApp.applicationContext,
                !NetworkIds.isStivo(),
                Contents.get().getNetwork().getModes());

        String from = uri.getQueryParameter(FROM_QUERY);
        String departureDate = uri.getQueryParameter(DEPARTURE_DATE_QUERY);
        // An unparsable departure date is logged and left unset; an absent one means leave now.
        if (!TextUtils.isEmpty(departureDate)) {
            try {
                tripParameter.setDepartureTime(DateTools.parseISO8601Date(departureDate));
            } catch (Exception e) {
                Timber.wtf(e);
            }
        } else {
            //We set the time now for deeplink search
            tripParameter.setDepartureTime(Calendar.getInstance().getTime());
        }

        String arrivalDate = uri.getQueryParameter(ARRIVAL_DATE_QUERY);
        // Arrival time is optional and has no default.
        if (!TextUtils.isEmpty(arrivalDate)) {
            try {
                tripParameter.setArrivalTime(DateTools.parseISO8601Date(arrivalDate));
            } catch (Exception e) {
                Timber.wtf(e);
            }
        }

        // Android's getBooleanQueryParameter reads "false" or "0" as false and any other present
        // value as true; an absent parameter gives false.
        boolean isActiveMultimodal = uri.getBooleanQueryParameter(MULTIMODAL, false);
        Timber.d("multimodal : " + isActiveMultimodal);
        tripParameter.setMultimodalActive(isActiveMultimodal);

        // With no from parameter the trip starts at the current position and that leg counts as
        // done at once, leaving the to lookup to fire onTripCreated. An empty from value, unlike a
        // missing one, goes to buildPoi, which then calls no callback.
        if(from == null) {
            TripParameterExtensionsKt.setFromCurrentPosition(tripParameter);
            fromLoaded = true;
        } else {
            buildPoi(from, new ISGeocoder.ISGeocoderCallback() {
                @Override
                public void onFailure(Throwable t) {
                    Timber.e(t);
                    fromLoaded = true;
                    if (toLoaded) {
                        onDeepLinkParsed.onTripCreated(dialog, null);
                    }
                }

                @Override
                public void onSuccess(List<? extends Address> results) {
                    if (results != null && !results.isEmpty()) {
                        Address address = results.get(0);
                        // When the address has no first line, the my_from label fills it so the
                        // POI gets a name.
                        if (address.getAddressLine(0) == null) {
                            address.setAddressLine(0, activity.getString(R.string.my_from));
                        }

                        POI poi = Tools.getPlaceFromAddress(address);
                        tripParameter.setFrom(poi);
                        fromLoaded = true;
                        // Because buildPoi answers synchronously and from runs first, toLoaded is
                        // still false here in a normal search, and the to callback completes the
                        // trip.
                        if (toLoaded) {
                            onDeepLinkParsed.onTripCreated(dialog, tripParameter);
                        }
                    }
                }
            });
        }

        // A missing or empty to value triggers neither callback, so onTripCreated is never called
        // for that link.
        String to = uri.getQueryParameter(TO_QUERY);
        buildPoi(to, new ISGeocoder.ISGeocoderCallback() {
            @Override
            public void onFailure(Throwable t) {
                Timber.e(t);
                toLoaded = true;
                if (fromLoaded) {
                    // Null tells the listener the trip could not be built.
                    onDeepLinkParsed.onTripCreated(dialog, null);
                }
            }

            @Override
            public void onSuccess(List<? extends Address> results) {
                if (results != null && !results.isEmpty()) {
                    Address address = results.get(0);
                    if (address.getAddressLine(0) == null) {
                        address.setAddressLine(0, activity.getString(R.string.my_to));
                    }
                    POI poi = Tools.getPlaceFromAddress(address);
                    tripParameter.setTo(poi);
                    toLoaded = true;
                    if (fromLoaded) {
                        onDeepLinkParsed.onTripCreated(dialog, tripParameter);
                    }
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and the first match wins: the instantpay scheme, then
     * featureName searchResults or searchResultDetail, then the password path, then
     * journeyRoadmapGuidance. A link matching none makes no callback. For example, a link with
     * featureName=searchResults and path /InstantUser/password.html starts a trip search. The
     * scheme comes from the intent, not from uri.
     */
    public void buildFeatureObject(Intent intent, Uri uri, OnDeepLinkParsed onDeepLinkParsed) {
        String featureName = uri.getQueryParameter(FEATURE_NAME_QUERY);
        String path = uri.getPath();
        String scheme = intent.getScheme();

        if (scheme != null && scheme.equals("instantpay")) {
            onDeepLinkParsed.onCompletePayment();

        } else if (SEARCH_RESULT_FEATURE.equals(featureName)) {
            buildTripParams(uri, onDeepLinkParsed);

        } else if (SEARCH_RESULT_DETAILS_FEATURE.equals(featureName)) {
            buildRidesharingJourneyParams(uri, onDeepLinkParsed);

        } else if (path != null && path.equals(PASSWORD_PATH)) {
            buildResetPasswordParams(uri, onDeepLinkParsed);
        } else if (JOURNEY_ROADMAP_GUIDANCE_FEATURE.equals(featureName)) {
            buildJourneyParams(intent, onDeepLinkParsed);
        }

    }

    public void checkDynamicLink(Intent intent, List<DeepLinkInterceptorInterface> deepLinkInterceptorList, OnDeepLinkParsed onDeepLinkParsed) {
        // Recorded before the asynchronous Firebase lookup because both result handlers read
        // deepLinkUri; only one of the two listeners runs later.
        deepLinkUri = intent.getData();
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(pendingDynamicLinkData -> onDynamicLinkResult(deepLinkInterceptorList, onDeepLinkParsed, intent, pendingDynamicLinkData))
                .addOnFailureListener(e -> onDynamicLinkFailure(intent, onDeepLinkParsed, e));
    }

    /**
     * Gives outside callers the same handling as a Firebase success, with a helper instance and
     * pending data they supply.
     */
    public static void handleDynamicLinkResult(DeepLinkingHelper helper, List deepLinkInterceptorList, OnDeepLinkParsed onDeepLinkParsed, Intent intent, PendingDynamicLinkData pendingDynamicLinkData) {
        helper.onDynamicLinkResult(deepLinkInterceptorList, onDeepLinkParsed, intent, pendingDynamicLinkData);
    }

    private void onDynamicLinkResult(List deepLinkInterceptorList, OnDeepLinkParsed onDeepLinkParsed, Intent intent, PendingDynamicLinkData pendingDynamicLinkData) {
        Uri deepLink = null;
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
        }
        // check that interceptor
        for (Object deepLinkInterceptorInterfaceObj : deepLinkInterceptorList) {

            DeepLinkInterceptorInterface deepLinkInterceptorInterface = (DeepLinkInterceptorInterface) deepLinkInterceptorInterfaceObj;

            if(deepLinkUri != null) {
                String target = deepLinkInterceptorInterface.deepLink().getTarget();
                if ((deepLinkUri.getPath() != null && deepLinkUri.getPath().contains(target)) || deepLinkUri.toString().contains(target)) {
                    onDeepLinkParsed.navigateTo(deepLinkInterceptorInterface.target());
                    return;
                }
            }
        }


        // standard behaviour
        if (deepLink != null) {
            Timber.d("Recieved deeplink : " + deepLink);
            // Stored before handleDeepLink because that method reads the field, not a parameter.
            deepLinkUri = deepLink;
            handleDeepLink(intent,onDeepLinkParsed);
            // Reported as true even when handleDeepLink ignored the link because of its network.
            onDeepLinkParsed.hasDeepLinkInfo(true);
        } else if (deepLinkUri != null) {
            Timber.d("Recieved deepLinkUri : " + deepLinkUri);
            handleDeepLink(intent,onDeepLinkParsed);
            onDeepLinkParsed.hasDeepLinkInfo(true);
        } else {
            onDeepLinkParsed.hasDeepLinkInfo(false);
        }
    }

    /**
     * Falls back to the intent's URI when Firebase fails, with the same outcome as the
     * no-pending-link branch of onDynamicLinkResult.
     */
    private void onDynamicLinkFailure(Intent intent, OnDeepLinkParsed onDeepLinkParsed, Exception e) {
        Timber.w(e, "getDynamicLink:onFailure");
        //Firebase not set we try to handle it as normal deeplink
        if(deepLinkUri != null) {
            Timber.d("Recieved deepLinkUri : " + deepLinkUri);
            handleDeepLink(intent,onDeepLinkParsed);
            onDeepLinkParsed.hasDeepLinkInfo(true);
        } else {
            onDeepLinkParsed.hasDeepLinkInfo(false);
        }
    }

    /**
     * Expects deepLinkUri to be non-null. A networkId that is not an integer causes the deep link
     * to be ignored.
     */
    public void handleDeepLink(Intent intent, OnDeepLinkParsed onDeepLinkParsed) {
        String network = deepLinkUri.getQueryParameter(NETWORK_ID_QUERY);
        if (network != null) {
            int networkId;
            try {
                networkId = Integer.parseInt(network);
            } catch (NumberFormatException e) {
                Timber.w(e, "Invalid networkId in deep link");
                return;
            }
            Context context = ISApp.getAppContext();

            // A networkId of 18 is accepted whatever network is selected. Any other mismatching id
            // makes no callback at all: for example, networkId=5 while network 7 is selected.
            if (networkId != Parameters.getNetwork(context) && networkId != 18) {
                // Network in deep link is not the same as currently selected network -> deep link is ignored

            } else {
                // Network is correct -> continue deep linking normally
                buildFeatureObject(intent, deepLinkUri, onDeepLinkParsed);
            }
        } else {
            // Missing Network Id : let's continue with the current network
            buildFeatureObject(intent, deepLinkUri, onDeepLinkParsed);
        }
    }

    /**
     * Only unregisters the receiver; the helper keeps its URI, callback and trip state.
     */
    public void release() {
        unSubscribeReceiver();
    }

    public void unSubscribeReceiver() {
        try {
            if(activity != null) {
                activity.unregisterReceiver(networkReceiver);
            }
        }catch(IllegalArgumentException iae) {
            Timber.d(iae);
        }
    }
}
