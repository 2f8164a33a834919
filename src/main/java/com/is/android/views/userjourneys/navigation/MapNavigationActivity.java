/*
 * Shows the live map of a ridesharing ride. onCreate reads the journey id and ridesharing type,
 * builds the current user, the route helper and an empty pager of other users, adds the map
 * fragment, and starts loading the journey. When the journey arrives, showUserJourney rebuilds the
 * other users from its alive requests, swaps their markers, updates the route and refills the
 * pager. onMapReady draws whatever has already loaded, so the two can finish in either order.
 * While the activity is started, three receivers feed it the user's own position and journey, the
 * other users' positions and ridesharing push actions, and the selected pager page decides whom
 * the camera frames.
 */
package com.is.android.views.userjourneys.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.log.Timber;
import com.calberio.maps.MapKit;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.databinding.MapNavigationActivityBinding;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The map of a ridesharing ride under way: the user's own journey, the other users of the ride
 * (one page each in the bottom panel) and their live positions. Opened by the tracking service's
 * notification and by push messages while navigating, with the user journey id
 * ({@link TrackingService#INTENT_ID_JOURNEY}) and the ridesharing type
 * ({@link TrackingService#INTENT_RIDESHARING_TYPE}).
 */
public class MapNavigationActivity extends BaseActivity implements GenericMapFragment.MapReadyListener {

    /**
     * Resolved from Koin on the first getValue call, in updateRoute.
     */
    private final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

    private MapNavigationActivityBinding binding;
    /**
     * Stays null when the intent has no extras; updateRoute then does nothing.
     */
    private String userJourneyId;
    private String rideSharingType;
    /**
     * Null until onMapReady; showUserJourney checks it before drawing.
     */
    private MapKit map;
    private UsersNavigation usersNavigation;
    private JourneyNavigation journeyNavigation;
    private UserNavigationPagerAdapter pagerAdapter;
    private DynamicRideShareReceiver rideShareReceiver;

    /** The own position from the tracking service, with the journey as the server last sent it. */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The location and the serialized journey are optional and independent, so a broadcast
            // may carry either one, both or neither.
            Location location = intent.getParcelableExtra(TrackingService.INTENT_LOCATION);
            if (location != null) {
                usersNavigation.updateCurrentLocation(location);
            }
            String serializedUJ = intent.getStringExtra(TrackingService.INTENT_UJ);
            if (serializedUJ != null) {
                try {
                    // A journey that cannot be parsed is logged and skipped, so a bad payload
                    // changes nothing and does not crash the receiver.
                    UserJourney userJourney = JsonMapper.INSTANCE.mapper().readValue(serializedUJ, UserJourney.class);
                    usersNavigation.updateRequests(userJourney.getRequests());
                    // Markers are redrawn and the pager refreshed because the requests may have
                    // changed who is shown.
                    usersNavigation.invalidateMarkers();
                    refreshPager();
                } catch (Exception e) {
                    Timber.w(e, "Failed to read user journey");
                }
            }
        }
    };

    /** The positions of the other users, pushed by the server. */
    private final BroadcastReceiver otherUserLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The userjourneyid extra says which other user moved. A malformed broadcast is
                // logged instead of stopping the activity.
                usersNavigation.updateOtherUserLocation(intent, intent.getStringExtra("userjourneyid"));
                usersNavigation.updateLocationMarker();
            } catch (RuntimeException e) {
                Timber.w(e, "Bad position of another user");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MapNavigationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The action bar may be absent, so the up arrow is only set when there is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userJourneyId = extras.getString(TrackingService.INTENT_ID_JOURNEY);
            rideSharingType = extras.getString(TrackingService.INTENT_RIDESHARING_TYPE);
        }

        usersNavigation = new UsersNavigation(this);
        UserNavigation currentUser = new UserNavigation(this);
        // The current user gets its id and type before it is handed over, so it carries them from
        // the start.
        currentUser.setUserJourneyId(userJourneyId);
        currentUser.setRideSharingType(rideSharingType);
        usersNavigation.setCurrentUser(currentUser);
        journeyNavigation = new JourneyNavigation(this);

        // Starts with no pages; showUserJourney fills it once the journey loads.
        pagerAdapter = new UserNavigationPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), rideSharingType);
        binding.bottomPanel.otherUsersPager.setAdapter(pagerAdapter);
        binding.bottomPanel.otherUsersPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Turning to a page frames the current user with that page's user.
                usersNavigation.centerWithCurrentUser(position);
            }
        });
        binding.recenterButton.setOnClickListener(new MapNavigationClickListener(this, 0));
        binding.bottomPanel.changeUser.setOnClickListener(new MapNavigationClickListener(this, 1));

        GenericMapFragment.MapOptions options = new GenericMapFragment.MapOptions();
        GenericMapFragment mapFragment = GenericMapFragment.newInstance(this, options);
        // The map loads in this fragment, which reports back through onMapReady.
        getSupportFragmentManager().beginTransaction().add(R.id.generic_map, mapFragment).commit();

        // Built here so that onStart can register it.
        rideShareReceiver = new DynamicRideShareReceiver(this);
        // Called before the map is ready; showUserJourney draws only when the map exists, and
        // onMapReady draws the rest later.
        updateRoute();
    }

    @Override
    public void onMapReady(MapKit map) {
        this.map = map;
        usersNavigation.setMapView(map);
        // Draws the route already set if the journey loaded first; otherwise showUserJourney
        // updates it later.
        journeyNavigation.draw(map);
        usersNavigation.invalidateMarkersAndCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Not exported, so only broadcasts from this app reach these receivers.
        ContextCompat.registerReceiver(this, locationReceiver, new IntentFilter(TrackingService.USER_LOCATION), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, otherUserLocationReceiver, new IntentFilter(TrackingService.UPDATE_POSITION), ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter rideShareFilter = new IntentFilter();
        // Three push actions go to the ridesharing receiver.
        rideShareFilter.addAction(FcmMessageType.USERACCEPTED.getType());
        rideShareFilter.addAction(FcmMessageType.NEWJOURNEY.getType());
        rideShareFilter.addAction(FcmMessageType.NEWREQUEST.getType());
        ContextCompat.registerReceiver(this, rideShareReceiver, rideShareFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        // Mirrors onStart, so updates arrive only between start and stop.
        unregisterReceiver(locationReceiver);
        unregisterReceiver(otherUserLocationReceiver);
        unregisterReceiver(rideShareReceiver);
        super.onStop();
    }

    /**
     * Loads the user journey again and redraws its route and the other users, as after a request
     * that changed the ride.
     */
    public void updateRoute() {
        // Without a signed-in legacy user or a journey id there is nothing to load.
        if (userRepository.getValue().getLegacyUser() == null || userJourneyId == null) {
            return;
        }
        long userId = userRepository.getValue().getLegacyUser().getId();
        // Retrofit runs these callbacks on the Android main thread, so they may touch views.
        Contents.get().getInstantService().getUserJourneys(userId, userJourneyId).enqueue(new Callback<UserJourneys>() {
            @Override
            public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
                UserJourneys body = response.body();
                // A finishing activity ignores the response. A missing body or list, as with an
                // error status, leaves the screen as it is.
                if (isFinishing() || body == null || body.getUserjourneys() == null) {
                    return;
                }
                for (UserJourney userJourney : body.getUserjourneys()) {
                    // Only the journey with this id is shown. If none matches, nothing changes.
                    // The id was checked non-null before the request.
                    if (userJourneyId.equals(userJourney.getId())) {
                        showUserJourney(userJourney);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<UserJourneys> call, Throwable t) {
                Timber.w(t, "user journey not loaded");
            }
        });
    }

    private void showUserJourney(UserJourney userJourney) {
        ArrayList<UserNavigation> otherUsers = new ArrayList<>();
        if (userJourney.getAliveRequests() != null) {
            for (Request request : userJourney.getAliveRequests()) {
                // One page and marker set per alive request; with no requests the list stays
                // empty.
                otherUsers.add(UserNavigation.createFromRequest(this, userJourney, request));
            }
        }
        if (usersNavigation.getOtherUsers() != null) {
            for (UserNavigation old : usersNavigation.getOtherUsers()) {
                // Old markers are removed before the users are replaced, or they would stay on the
                // map with no owner.
                old.removeMarkers();
            }
        }
        usersNavigation.setOtherUsers(userJourney, otherUsers);
        journeyNavigation.setFrom(userJourney.getFrom());
        journeyNavigation.setTo(userJourney.getTo());
        journeyNavigation.setSteps(userJourney.getSteps());
        if (map != null) {
            journeyNavigation.update(map);
            usersNavigation.invalidateMarkersAndCamera();
        }
        pagerAdapter.setUsers(otherUsers);
        pagerAdapter.notifyDataSetChanged();
        // The change-user button appears only with at least two other users, where there is
        // someone to switch to.
        binding.bottomPanel.containerChangeUser.setVisibility(otherUsers.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void refreshPager() {
        // The user list stays the same; the pages are only rebound to show changed request data.
        pagerAdapter.notifyDataSetChanged();
    }

    /** The recenter button: frames the user with the other user shown in the panel. */
    public static void onRecenterClicked(MapNavigationActivity activity, View view) {
        activity.usersNavigation.centerWithCurrentUser(activity.binding.bottomPanel.otherUsersPager.getCurrentItem());
    }

    /** The change-user button: shows the next other user, back to the first after the last. */
    public static void onNextUserClicked(MapNavigationActivity activity, View view) {
        int size = activity.usersNavigation.sizeOtherUsers();
        if (size > 0) {
            // With three other users on the last page, 2 + 1 = 3 and 3 mod 3 = 0, so it returns to
            // the first. The size check above prevents division by zero.
            int next = (activity.binding.bottomPanel.otherUsersPager.getCurrentItem() + 1) % size;
            activity.binding.bottomPanel.otherUsersPager.setCurrentItem(next);
        }
    }

    /** A user picked in a list of the other users. */
    public static void onOtherUserClicked(MapNavigationActivity activity, int position, View view) {
        activity.binding.bottomPanel.otherUsersPager.setCurrentItem(position);
        // setCurrentItem does not fire onPageSelected when that page is already shown, so centring
        // is also asked for here.
        activity.usersNavigation.centerWithCurrentUser(position);
    }
}
