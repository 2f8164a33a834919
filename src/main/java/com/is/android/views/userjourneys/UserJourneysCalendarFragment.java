/*
 * Shows the signed-in user's ride journeys in a RecyclerView with pull-to-refresh, or an empty
 * view with a search button. onViewCreated wires the nested ViewHolder and starts the spinner, and
 * onResume and each swipe call reloadUserJourneys. That method fetches the journeys with Retrofit
 * for the legacy user's id and drops those with status 3. It then builds a fresh adapter and
 * either shows the list, scrolled to the adapter's current-journey index, or shows the empty view.
 * Tapping an item opens WaitingRoomActivity, but only for a journey with an id and other users in
 * its requests.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.core.util.features.SearchKt;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.log.Timber;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.itemdecoration.SimpleDividerItemDecoration;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.tools.date.DateTools;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserJourneysCalendarFragment extends NavigationFragment {

    private static final boolean FAKE = false;

    /**
     * Passed to the adapter as its header display, both to its constructor and to
     * setHeaderDisplay.
     */
    private static final int DEFAULT_HEADER_DISPLAY = 18;

    private ViewHolder mViews;
    private UserJourneysRecycleViewAdapter mAdapter;
    private int mHeaderDisplay;
    private boolean mAreMarginsFixed;
    /**
     * Koin resolves the repository lazily, on the first getValue call.
     */
    private final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

    public UserJourneysCalendarFragment() {
        setNavigationEventsEnabled(false);
    }

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(com.calberio.core.R.string.nav_userjourney)).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.userjourneycalendar_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from the waiting room.
        reloadUserJourneys();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are set before any reload can call buildAdapter, which reads them.
        mHeaderDisplay = DEFAULT_HEADER_DISPLAY;
        mAreMarginsFixed = true;

        mViews = new ViewHolder(this, view);
        mViews.initViews(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mViews.addDecorator(getActivity());
        // The ViewHolder constructor disables the refresh layout, and it is enabled only here,
        // once the listener is about to be attached.
        mViews.getRefreshLayout().setEnabled(true);
        mViews.getRefreshLayout().setOnRefreshListener(this::reloadUserJourneys);
        // Posting runs startRefreshing from the refresh layout's message queue, after the current
        // setup finishes.
        mViews.getRefreshLayout().post(UserJourneysCalendarFragment.this::startRefreshing);
    }

    /**
     * A new adapter is created on every successful response, so no journey list carries over
     * between reloads.
     */
    private void buildAdapter() {
        mAdapter = new UserJourneysRecycleViewAdapter(getActivity(),mHeaderDisplay);
        mAdapter.setMarginsFixed(mAreMarginsFixed);
        mAdapter.setHeaderDisplay(mHeaderDisplay);
        mAdapter.setListenerOnItemClick(this::handleAdapterItemClick);
    }

    void handleAdapterItemClick(UserJourneysRecycleViewAdapter.UserJourneyItem item) {
        onUserJourneyClick(item.userJourney);
    }

    // journeys with status 3 are left out
    private List<UserJourney> filterUserJourneys(UserJourneys userJourneys) {
        // A null response gives an empty list, which the caller shows as the empty view.
        List<UserJourney> myFilteredUserjourneys = new ArrayList<>();
        if (userJourneys != null) {
            for (UserJourney userJourney : userJourneys.getUserjourneys()) {
                if (userJourney.getStatus() != 3) {
                    myFilteredUserjourneys.add(userJourney);
                }
            }
        }
        return myFilteredUserjourneys;
    }

    private ArrayList<UserJourney> getUserJourney() {
        ArrayList<UserJourney> listItems = new ArrayList<>();
        listItems.add(UserJourney.dummyOneWayDriver());
        final UserJourney userJourneyA = UserJourney.dummyOneWayPassenger();
        listItems.add(userJourneyA);
        Date date = null;
        try {
            date = DateTools.addHours(userJourneyA.getDepartureDate(), 2);
        } catch (ParseException e) {
            Timber.e(e);
        }
        final UserJourney userJourneyB = UserJourney.dummyOneWayDriver();
        userJourneyB.setDeparture(DateTools.getDateAsString(date, userJourneyB));

        listItems.add(userJourneyB);

        try {
            date = DateTools.addHours(userJourneyB.getDepartureDate(), 2);
        } catch (ParseException e) {
            Timber.e(e);
        }
        final UserJourney userJourneyC = UserJourney.dummyOneWayPassenger();
        userJourneyC.setDeparture(DateTools.getDateAsString(date, userJourneyC));
        listItems.add(userJourneyC);

        try {
            date = DateTools.addHours(userJourneyC.getDepartureDate(), 2);
        } catch (ParseException e) {
            Timber.e(e);
        }
        final UserJourney userJourneyD = UserJourney.dummyOneWayDriver();
        userJourneyD.setDeparture(DateTools.getDateAsString(date, userJourneyD));
        listItems.add(userJourneyD);
        listItems.add(UserJourney.dummyOneWayDriver());
        listItems.add(UserJourney.dummyOneWayPassenger());
        listItems.add(UserJourney.dummyOneWayDriver());
        listItems.add(UserJourney.dummyOneWayPassenger());
        listItems.add(UserJourney.dummyOneWayPassenger());
        listItems.add(UserJourney.dummyOneWayDriver());
        listItems.add(UserJourney.dummyOneWayPassenger());
        listItems.add(UserJourney.dummyOneWayDriver());
        listItems.add(UserJourney.dummyOneWayPassenger());
        Collections.sort(listItems, UserJourneysCalendarFragment::compareDepartures);
        return listItems;
    }

    /**
     * Orders journeys by departure time, earliest first. For a at 08:00 and b at 10:00 it returns
     * -1, so a comes first. It returns 1 when a is later or when either date is missing, and it
     * never returns 0.
     */
    static int compareDepartures(UserJourney a, UserJourney b) {
        Date departureA = null;
        try {
            departureA = a.getDepartureDate();
        } catch (ParseException e) {
            Timber.e(e);
        }
        Date departureB = null;
        try {
            departureB = b.getDepartureDate();
        } catch (ParseException e) {
            Timber.e(e);
        }
        if (departureA == null || departureB == null || departureA.getTime() > departureB.getTime()) {
            return 1;
        } else {
            return -1;
        }
    }

    private void startRefreshing() {
        mViews.getRefreshLayout().setRefreshing(true);
    }

    public static UserJourneysCalendarFragment newInstance() {
        Bundle args = new Bundle();
        UserJourneysCalendarFragment fragment = new UserJourneysCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clicks on a journey with no id, or with no other users in its requests, do nothing.
     */
    private void onUserJourneyClick(UserJourney userJourney) {
        if (userJourney == null || TextUtils.isEmpty(userJourney.getId()) || !userJourney.requestsHaveOtherUsers()) {
            //Sanity check
            return;
        }
        startWaitingRoom(userJourney);
    }

    void reloadUserJourneys() {
        // Without a legacy user nothing is fetched: the spinner stops and the empty view is shown.
        if (userRepository.getValue().getLegacyUser() != null) {
            long user_id = userRepository.getValue().getLegacyUser().getId();

            // Retrofit runs the request asynchronously and reports back through onResponse or
            // onFailure; each path ends by stopping the spinner.
            Contents.get().getInstantService().getUserJourneys(user_id, "").enqueue(new Callback<UserJourneys>() {
                @Override
                public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {

                    final UserJourneys userJourneys = response.body();
                    if (response.isSuccessful() && userJourneys != null) {
                        // The response is handled in a later message on the current thread's
                        // looper rather than inline in the callback.
                        new Handler().post(() -> handleJourneysResponse (userJourneys));
                    } else {
                        mViews.getRefreshLayout().setRefreshing(false);
                    }
                }

                private void handleJourneysResponse(UserJourneys userJourneys) {
                    // The callback can arrive after the hosting activity has gone or is finishing,
                    // and then no views are touched apart from the spinner.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        final List<UserJourney> myFilteredUserjourneys = filterUserJourneys(userJourneys);
                        buildAdapter();
                        // The adapter is still built but is not attached when the filtered list is
                        // empty.
                        if (myFilteredUserjourneys.isEmpty()) {
                            mViews.noUserJourney();
                        } else {
                            mAdapter.setUserJourneys(myFilteredUserjourneys);
                            mViews.setAdapter(mAdapter);
                            // The adapter computes the index of the current journey, and the list
                            // opens at that row.
                            mViews.scrollToCurrentPosition(mAdapter.getIndexCurrentJourneyItem());
                        }
                    }
                    mViews.getRefreshLayout().setRefreshing(false);
                }

                @Override
                public void onFailure(Call<UserJourneys> call, Throwable t) {
                    mViews.getRefreshLayout().setRefreshing(false);
                }
            });
        } else {
            mViews.getRefreshLayout().setRefreshing(false);
            if (getActivity() != null && !getActivity().isFinishing()) {
                buildAdapter();
                mViews.noUserJourney();
            }
        }
    }

    private void startWaitingRoom(UserJourney userJourney) {
        Intent i = new Intent(getActivity(), WaitingRoomActivity.class);
        // WaitingRoomActivity receives the journey id and ridesharing type under these two extra
        // keys.
        i.putExtra("intent_ujid", userJourney.getId());
        i.putExtra("intent_rstype", userJourney.getRidesharingtype());
        startActivity(i);
    }

    /**
     * Owns the recycler, the empty view and the refresh layout, and keeps exactly one of the list
     * and the empty view visible.
     */
    public static class ViewHolder {

        private final RecyclerView mRecyclerView;
        private final View noUserJourneys;
        private SwipeRefreshLayout refreshLayout;

        public ViewHolder(final NavigationFragment fragment, View rootView) {
            mRecyclerView = rootView.findViewById(R.id.recycler_view);
            noUserJourneys = rootView.findViewById(R.id.no_userjourneys);
            refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

            if (refreshLayout != null) { //sanity check
                refreshLayout.setEnabled(false);
            }

            // The empty view's search button is hidden on the network for which NetworkIds.isAlesy
            // is true, but it still gets its click listener.
            final View buttonView = noUserJourneys.findViewById(R.id.buttonEmptyView);
            if (NetworkIds.isAlesy()) {
                buttonView.setVisibility(View.GONE);
            }
            buttonView.setOnClickListener(view -> onEmptyButtonClick(fragment, view));
        }

        private static void onEmptyButtonClick(final NavigationFragment fragment, final View view) {
            SearchKt.launchSearch(fragment);
        }

        private void noUserJourney() {
            // INVISIBLE rather than GONE keeps the recycler's space in the layout.
            mRecyclerView.setVisibility(View.INVISIBLE);
            noUserJourneys.setVisibility(View.VISIBLE);
        }

        private void scrollToCurrentPosition(int indexCurrentJourneyItem) {
            mRecyclerView.scrollToPosition(indexCurrentJourneyItem);
        }

        public void addDecorator(Context context) {
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));
        }

        public SwipeRefreshLayout getRefreshLayout() {
            return refreshLayout;
        }

        public void initViews(LinearLayoutManager layoutManager) {
            mRecyclerView.setLayoutManager(layoutManager);
        }

        /**
         * Attaching an adapter also shows the list and hides the empty view, undoing
         * noUserJourney.
         */
        public void setAdapter(RecyclerView.Adapter<?> adapter) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noUserJourneys.setVisibility(View.INVISIBLE);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
