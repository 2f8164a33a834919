/*
 * Shows the stop points of one line for one travel direction, with a search box that filters the
 * list and a button that switches between directions. The Line comes from the arguments set by
 * newInstance. onStart calls loadStops, which either asks the instant service for the line's
 * directions or reuses the adapter and direction list it already holds. updateDirection picks the
 * direction to show and hands it to the adapter. currentScheduleDirection and
 * scheduleDirectionList are shared by loading, direction switching and stop clicks. A tapped stop
 * is tagged for analytics, then next departures open for it with the chosen direction's index.
 */
package com.is.android.views.schedules.stops;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.KeyboardTools;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.domain.ScheduleDirectionResponse;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.StopPointDirectionLayout;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LineStopPointsDirectionFragment extends NavigationFragment implements SearchView.OnQueryTextListener, OnStopPointClickedListener {

    /**
     * Bundle key under which newInstance stores the Line and onCreate reads it back.
     */
    private static final String LINE_INTENT = "line";

    /**
     * The view fields are set in initViews from onCreateView; most methods below use them without
     * null checks, so those methods must only run once the view exists.
     */
    @Nullable
    RecyclerView recyclerView;
    @Nullable
    SearchView searchView;
    @Nullable
    ConstraintLayout errorContainer;
    @Nullable
    Button errorRefreshButton;
    @Nullable
    ImageView errorImage;
    @Nullable
    SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    TextView errorText;
    @Nullable
    RelativeLayout headerDirectionStopContainer;

    /**
     * Header that shows the destination of the current direction and holds the change-direction
     * button.
     */
    StopPointDirectionLayout stopPointDirectionLayout;
    private LineStopPointsDirectionAdapter adapter;
    private Line line;
    /**
     * Directions from the last load; kept so a later onStart can redisplay them without a request,
     * and passed on to next departures.
     */
    private List<ScheduleDirection> scheduleDirectionList;
    /**
     * Direction whose stops the adapter shows; matched by getDirection() to keep the choice across
     * reloads and to pick another one on toggle.
     */
    private ScheduleDirection currentScheduleDirection;

    /**
     * Resolved from Koin on the first getValue() call.
     */
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    public LineStopPointsDirectionFragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * Rotates the header button first, even when no switch follows, then takes the first listed
     * direction whose getDirection() differs from the current one. For A, B with A current it
     * picks B; for A, B, C it only ever alternates between A and B.
     */
    private void changeDirection() {
        stopPointDirectionLayout.rotateButton();

        if (scheduleDirectionList == null || scheduleDirectionList.isEmpty() || currentScheduleDirection == null) {
            return;
        }

        // switch to the first direction that differs from the current one
        for (ScheduleDirection direction : this.scheduleDirectionList) {
            if (!currentScheduleDirection.getDirection().equals(direction.getDirection())) {
                currentScheduleDirection = direction;
                updateHeaderDirection();
                adapter.update(currentScheduleDirection);
                // Reapplies the current search text so the new direction's stops stay filtered.
                adapter.getFilter().filter(searchView.getQuery());
                break;
            }
        }
    }

    /**
     * True when there is no adapter yet or it holds no stops, which makes loadStops send a
     * request; an empty result therefore asks again on every onStart.
     */
    private boolean dataNotLoaded() {
        return adapter == null || adapter.getData() == null || adapter.getData().isEmpty();
    }

    /**
     * Null when no Line argument was given; that value then goes to the adapter and the request as
     * it is.
     */
    private String getLineId() {
        return line == null ? null : line.getId();
    }

    private void initSearchView() {
        searchView.setOnQueryTextListener(this);
    }

    private void initViews(View view) {
        headerDirectionStopContainer = view.findViewById(R.id.header_direction_stop_container);
        searchView = view.findViewById(R.id.search_view);
        recyclerView = view.findViewById(R.id.stoplist);
        errorContainer = view.findViewById(R.id.errorContainer);
        errorImage = view.findViewById(R.id.errorImage);
        errorText = view.findViewById(R.id.errorTextView);
        errorRefreshButton = view.findViewById(R.id.refreshButton);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        errorRefreshButton.setOnClickListener(this::loadStopsOnRetry);
        stopPointDirectionLayout = view.findViewById(R.id.layout_stop_point_direction);
    }

    private void loadStopsOnRetry(View view) {
        loadStops();
    }

    /**
     * Reads the stop at the adapter position from its current, possibly filtered, data, so the
     * position matches what is on screen. A stop without an id is only logged as a warning, and
     * nothing opens.
     */
    private void openStopPoint(View row, int position) {
        StopPoint stopPoint = adapter.getData().get(position);
        if (stopPoint != null && !StringTools.isEmpty(stopPoint.getId())) {
            onStopPointClicked(line, stopPoint, scheduleDirectionList, currentScheduleDirection);
        } else {
            Exception exception = new Exception("onListItemClicked: line or lineId null!");
            Timber.w(exception);
        }
    }

    private void toggleDirection(View view) {
        changeDirection();
    }

    /**
     * Fills the page-view tag: not ticketing, page type, schedules chapter, then the line's mode
     * and main line as mapped by the tag manager; line must be set.
     */
    private Unit fillXitiPage(XitiTrackBuilder builder) {
        builder.setTicketing(false);
        builder.setType(XitiEvents.TYPE_PAGE.getValue());
        builder.setChapter1(XitiChapters.SCHEDULES.getValue());
        builder.setChapter2(sdkTagManager.getValue().getMode(line.getMode()));
        builder.setChapter3(sdkTagManager.getValue().getMainLine(line.getId()));
        return null;
    }

    /**
     * Given to the tag manager's track call in onViewCreated; only the Xiti part of the builder is
     * filled.
     */
    private Unit applyTrackBuilder(TrackBuilder trackBuilder) {
        trackBuilder.xiti(this::fillXitiPage);
        return null;
    }

    /**
     * Adds three extras to the stop event: the line's short name, its mode and the stop name.
     */
    private static Unit fillMixpanelExtras(Line line, StopPoint stopPoint, MixpanelTrackBuilder mixpanelTrackBuilder) {
        mixpanelTrackBuilder.setExtras(Arrays.<BaseTag<?>>asList(
                new BaseTag(Events.LINE.getValue(), line.getSname()),
                new BaseTag(Events.LINE_CATEGORIE.getValue(), line.getMode()),
                new BaseTag(Events.STOP.getValue(), stopPoint.getName())
        ));
        return Unit.INSTANCE;
    }

    private static Unit sendMixpanelStop(Line line, StopPoint stopPoint, TrackBuilder trackBuilder) {
        trackBuilder.mixpanel(Events.SCHEDULES_STOP.getValue(),
                mixpanelTrackBuilder -> fillMixpanelExtras(line, stopPoint, mixpanelTrackBuilder));
        return Unit.INSTANCE;
    }

    /**
     * Static forwarders that let code without access to the private handlers reach them; each only
     * delegates.
     */
    static Unit fillXitiPageTags(LineStopPointsDirectionFragment fragment, XitiTrackBuilder builder) {
        return fragment.fillXitiPage(builder);
    }

    static Unit configureTrackBuilder(LineStopPointsDirectionFragment fragment, TrackBuilder trackBuilder) {
        return fragment.applyTrackBuilder(trackBuilder);
    }

    static void handleStopItemClick(LineStopPointsDirectionFragment fragment, View row, int position) {
        fragment.openStopPoint(row, position);
    }

    static void reloadStops(LineStopPointsDirectionFragment fragment) {
        fragment.loadStops();
    }

    static void onRetryClick(LineStopPointsDirectionFragment fragment, View view) {
        fragment.loadStopsOnRetry(view);
    }

    static void onChangeDirectionClick(LineStopPointsDirectionFragment fragment, View view) {
        fragment.toggleDirection(view);
    }

    static Unit fillStopAreaExtras(Line line, StopPoint stopPoint, MixpanelTrackBuilder mixpanelTrackBuilder) {
        return fillMixpanelExtras(line, stopPoint, mixpanelTrackBuilder);
    }

    static Unit trackStopAreaMixpanel(Line line, StopPoint stopPoint, TrackBuilder trackBuilder) {
        return sendMixpanelStop(line, stopPoint, trackBuilder);
    }

    /**
     * Has two paths. With no data it builds a new adapter and fetches from the network. Otherwise
     * it puts the kept adapter back on the recycler view and redisplays the stored directions
     * without a request.
     */
    private void loadStops() {
        if (dataNotLoaded()) {
            // A fresh adapter replaces any earlier empty one; its row clicks go to openStopPoint.
            adapter = new LineStopPointsDirectionAdapter(getContext(), getLineId(), this::openStopPoint);
            recyclerView.setAdapter(adapter);

            Callback<ScheduleDirectionResponse> callback = new Callback<ScheduleDirectionResponse>() {

                @Override
                public void onFailure(Call<ScheduleDirectionResponse> call, Throwable t) {
                    // The spinner stops first. Views change only while the fragment is still added
                    // and has a context. Unknown host, timeout and socket errors show the offline
                    // panel with retry; any other error only shows a toast.
                    stopSpinner();
                    if (isAdded() && getContext() != null) {
                        if (t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof SocketException) {
                            manageOfflineView(true);
                        } else {
                            Tools.toast(getContext(), getContext().getString(com.calberio.core.R.string.error));
                        }
                    }
                }

                @Override
                public void onResponse(Call<ScheduleDirectionResponse> call, Response<ScheduleDirectionResponse> response) {
                    // With a successful response and a body, the directions are stored and shown,
                    // then the list or the no-stops message is chosen. Any other response gives a
                    // generic error toast while attached.
                    stopSpinner();
                    ScheduleDirectionResponse scheduleDirectionResponse = response.body();
                    if (response.isSuccessful() && scheduleDirectionResponse != null) {
                        scheduleDirectionList = scheduleDirectionResponse.getDirections();
                        updateDirection(scheduleDirectionResponse.getDirections());
                        // A null directions list is treated like an empty one, as in
                        // updateDirection.
                        if (scheduleDirectionList != null && !scheduleDirectionList.isEmpty()) {
                            manageEmptyView(false);
                        } else {
                            manageEmptyView(true);
                        }
                    } else {
                        if (isAdded() && getContext() != null) {
                            Tools.toast(getContext(), getContext().getString(com.calberio.core.R.string.error_generic));
                        }
                    }
                }
            };

            // Clears an earlier offline panel and shows the list before the spinner starts, so a
            // retry leaves the error state.
            manageOfflineView(false);
            startSpinner();

            // On Android, Retrofit runs enqueue callbacks on the main thread, so the callback
            // above can change views directly.
            Contents.get().getInstantServicev3()
                    .getLineSortedStopPointsDirections(Parameters.getNetwork(getContext()), getLineId(), true)
                    .enqueue(callback);
        } else {
            // Data is already present, so only the display is restored.
            stopSpinner();
            recyclerView.setAdapter(adapter);
            updateDirection(scheduleDirectionList);
        }

    }

    /**
     * Empty shows the error container with the no-stops text but no image or retry button. The
     * text is set only while attached, because getString throws when the fragment has no host.
     */
    private void manageEmptyView(boolean isEmpty) {
        if (isEmpty) {
            if (isAdded()) {
                errorText.setText(getString(com.calberio.core.R.string.no_stops));
            }
            errorContainer.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorRefreshButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always stops the spinner. Offline shows the no-connection image, message and retry button in
     * place of the list.
     */
    private void manageOfflineView(boolean isOffline) {
        stopSpinner();

        if (isOffline) {
            errorContainer.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(com.calberio.core.R.drawable.ic_no_connection);
            errorText.setText(getString(com.calberio.core.R.string.error_network_not_connected));
            errorRefreshButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores the Line as a Parcelable argument, so it survives fragment recreation; onCreate reads
     * it back.
     */
    @NonNull
    public static LineStopPointsDirectionFragment newInstance(Line line) {
        LineStopPointsDirectionFragment fragment = new LineStopPointsDirectionFragment();

        Bundle args = new Bundle();
        args.putParcelable(LINE_INTENT, line);
        fragment.setArguments(args);

        return fragment;
    }

    private void startSpinner() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void stopSpinner() {
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Nothing is tracked when either value is null; the event goes only to Mixpanel.
     */
    private void tagStopArea(Line line, StopPoint stopPoint) {
        if (line != null && stopPoint != null) {
            sdkTagManager.getValue().track(trackBuilder -> sendMixpanelStop(line, stopPoint, trackBuilder));
        }
    }

    /**
     * A null or empty list hides the header and clears the adapter. Otherwise the first direction
     * is the default, but a direction with the same getDirection() as the current one wins.
     * Previous B and new list A, B keeps B; previous C and new list A, B gives A.
     */
    private void updateDirection(List<ScheduleDirection> directions) {
        if (directions == null || directions.isEmpty()) {
            headerDirectionStopContainer.setVisibility(View.GONE);
            adapter.update(null);
        } else {
            ScheduleDirection scheduleDirection = directions.get(0);
            headerDirectionStopContainer.setVisibility(View.VISIBLE);

            // keep the previously selected direction if it is still available
            if (currentScheduleDirection != null) {
                for (ScheduleDirection direction : directions) {
                    if (currentScheduleDirection.getDirection().equals(direction.getDirection())) {
                        scheduleDirection = direction;
                        break;
                    }
                }
            }
            currentScheduleDirection = scheduleDirection;
            adapter.update(currentScheduleDirection);
            updateHeaderDirection();
            // The button is hidden first and shown again only for two or more directions, so a
            // single direction leaves it hidden.
            stopPointDirectionLayout.setChangeDirectionButtonVisibility(false);
            if (directions.size() > 1) {
                stopPointDirectionLayout.setChangeDirectionButtonVisibility(true);
            }
        }

        // Stored last, even when null or empty, so toggling sees the same list the screen shows.
        scheduleDirectionList = directions;
    }

    private void updateHeaderDirection() {
        if (currentScheduleDirection != null) {
            stopPointDirectionLayout.setDestinationStopText(currentScheduleDirection.getDisplay());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            line = arguments.getParcelable(LINE_INTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.line_stop_points_direction_fragment, container, false);
        initViews(view);
        initSearchView();
        return view;
    }

    /**
     * Filters the adapter by the new text. Returning false leaves the SearchView its default
     * handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null && adapter.getFilter() != null) {
            adapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Runs on every start; once data is held it only redisplays without a request.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadStops();
    }

    @Override
    public void onStopPointClicked(@NotNull Line line, @NotNull StopPoint stopPoint, @NotNull List<ScheduleDirection> directions, @NotNull ScheduleDirection currentDirection) {
        tagStopArea(line, stopPoint);
        // Index found by equals in the given list, or -1 when the current direction is not in it.
        int currentDirectionIndex = directions.indexOf(currentDirection);

        KeyboardTools.Companion.hideKeyboard(getActivity());

        NextDeparturesNavigationHelper.INSTANCE.launchFragment(
                (MainCalbeRio) getActivity(),
                findNavController(),
                line,
                stopPoint,
                directions,
                currentDirectionIndex);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh calls loadStops, which sends a request only when no stops are loaded.
        swipeRefreshLayout.setOnRefreshListener(this::loadStops);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = ViewsKt.dp2px(this, 8);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spacing));

        int paddingBottom = 0;
        // Inside a parent fragment, that parent is cast to NavigationFragment and its bottom
        // padding height is added. If 8 dp is 24 px and the parent reports 150, the bottom padding
        // is 174.
        if (getParentFragment() != null) {
            paddingBottom = ((NavigationFragment) getParentFragment()).getBotPaddingHeight();
        }

        recyclerView.setPadding(spacing, spacing, spacing, paddingBottom + spacing);
        ViewInsetterKt.setBottomScrollingInsets(recyclerView, false);

        stopPointDirectionLayout.setListenerChangeDirectionButton(this::toggleDirection);

        // The page tag name joins the schedules prefix, the line prefix and the mode name from the
        // tag manager; line must be set here.
        String tagName = XitiChapters.SCHEDULES_PREFIX.getValue() + XitiEvents.LINE_PREFIX.getValue() + sdkTagManager.getValue().getMode(line.getMode());
        sdkTagManager.getValue().track(tagName, this::applyTrackBuilder);
    }
}
