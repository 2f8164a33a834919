/*
 * Shows the stop areas of one line in a list that can be filtered and refreshed by swiping,
 * fetches them over Retrofit, routes a tapped stop to the host or to its own navigation, and sends
 * analytics tags. The line and an optional origin stop area arrive as arguments built by
 * newInstance and are read in onCreate. onCreateView binds the views, and onViewCreated sets up
 * the list and tags the line page. Each onStart calls loadStops, which fetches only while the
 * adapter holds no data and otherwise just reattaches the adapter. Network callbacks switch
 * between the list, an offline panel with a retry button, and an empty panel.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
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
import com.is.android.domain.StopAreasResponse;
import com.is.android.sharedextensions.FragmentsKt;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LineStopsFragment extends NavigationFragment implements SearchView.OnQueryTextListener, OnStopAreaClickedListener {

    /**
     * These bundle keys are shared by newInstance and onCreate, so both sides must keep using the
     * same constants.
     */
    private static final String LINE_INTENT = "line";
    private static final String FROM_STOP_AREA = "fromStopArea";
    /**
     * Survives view recreation, so a later onStart can reuse stops that are already loaded without
     * a new request.
     */
    private LineStopsAdapter adapter;
    /**
     * Set only when the attached context implements OnStopAreaClickedListener. While it is null,
     * taps fall back to this fragment's own onStopAreaClicked.
     */
    private OnStopAreaClickedListener onStopAreaClickedListener;
    /**
     * Resolved through Koin on the first getValue call.
     */
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    SearchView searchView;

    RecyclerView recyclerView;

    ConstraintLayout errorContainer;

    ImageView errorImage;

    TextView errorText;

    Button errorRefreshButton;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * trackLine and configureXitiLineTracking read the line's mode and id, so a line argument must
     * be present before the view is created.
     */
    private Line line;
    /**
     * When present, loadStops sends its id as the origin parameter of the request.
     */
    private StopArea fromStopArea;

    public LineStopsFragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * True when there is no adapter, its data is null or its data is empty. An empty server result
     * therefore causes a new request on every onStart or refresh.
     */
    private boolean dataNotLoaded() {

        return adapter == null ||
                adapter.getData() == null ||
                adapter.getData().isEmpty();
    }

    private String getLineId() {
        return line == null ? null : line.getId();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof OnStopAreaClickedListener) {
            onStopAreaClickedListener = (OnStopAreaClickedListener) context;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            line = bundle.getParcelable(LINE_INTENT);
            fromStopArea = bundle.getParcelable(FROM_STOP_AREA);

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.line_stops_fragment, container, false);
        initViews(view);
        initSearchView();

        return view;
    }

    private void initSearchView() {
        searchView.setOnQueryTextListener(this);
    }

    private void initViews(final View view) {

        searchView = view.findViewById(R.id.search_view);
        recyclerView = view.findViewById(R.id.stoplist);
        errorContainer = view.findViewById(R.id.errorContainer);
        errorImage = view.findViewById(R.id.errorImage);
        errorText = view.findViewById(R.id.errorTextView);
        errorRefreshButton = view.findViewById(R.id.refreshButton);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        // The retry button goes through loadStops, so it fetches again only while the list is
        // still empty.
        errorRefreshButton.setOnClickListener(v -> onRefreshButtonClick(this, v));

    }

    public static void onRefreshButtonClick(LineStopsFragment fragment, View view) {
        fragment.loadStops();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(new LineStopsListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The 8 dp value converted to pixels is both the gap between items and the side padding.
        // For example, if 8 dp is 24 px and the parent reports 56 px, the bottom padding is 80 px.
        final int margin = ViewsKt.dp2px(this, 8);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(margin));
        // Assumes any parent fragment is a NavigationFragment. Without a parent, only the margin
        // is used at the bottom.
        final int botPadding = getParentFragment() != null ? ((NavigationFragment) getParentFragment()).getBotPaddingHeight() : 0;
        recyclerView.setPadding(margin, margin, margin, botPadding + margin);

        ViewInsetterKt.setBottomScrollingInsets(recyclerView, false);
        // The page tag is sent each time the view is created, not on each start.
        trackLine();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, and loadStops decides whether a network request is needed.
        loadStops();
    }

    /**
     * Reached from LineStopsListener.onRefresh. Like the retry button, it fetches only while the
     * data is empty and otherwise just stops the spinner.
     */
    public static void refreshStops(LineStopsFragment fragment) {
        fragment.loadStops();
    }

    public static void onStopAreaItemClick(LineStopsFragment fragment, View view, int position) {
        fragment.onListItemClicked(view, position);
    }

    private void onListItemClicked(View view, int position) {
        // The position indexes the adapter's data list. A null stop area, or one without an id, is
        // only logged through Timber.
        StopArea stopArea = adapter.getData().get(position);
        if (stopArea != null && stopArea.getId() != null) {
            // A listener supplied by the host takes precedence over this fragment's own
            // navigation.
            if (onStopAreaClickedListener != null) {
                onStopAreaClickedListener.onStopAreaClicked(line, stopArea);
            } else {
                onStopAreaClicked(line, stopArea);
            }
            return;
        }
        Timber.w(new Exception("onListItemClicked: line or lineId null!"));
    }

    private void loadStops() {

        if (dataNotLoaded()) {
            // A fresh adapter replaces any previous empty one before each request, and receives
            // the line id and a LineStopsListener for row clicks.
            adapter = new LineStopsAdapter(getContext(), getLineId(), new LineStopsListener(this));
            recyclerView.setAdapter(adapter);

            final Callback<StopAreasResponse> callback = new Callback<StopAreasResponse>() {

                @Override
                public void onFailure(final Call<StopAreasResponse> call, final Throwable t) {

                    // Host lookup, timeout and socket errors count as offline and show the retry
                    // panel. Any other failure only stops the spinner and shows a generic toast.
                    if (t instanceof UnknownHostException ||
                            t instanceof SocketTimeoutException ||
                            t instanceof SocketException) {
                        manageOfflineView(true);
                    } else {
                        onRequestFailed();
                    }
                }

                @Override
                public void onResponse(final Call<StopAreasResponse> call, final Response<StopAreasResponse> response) {

                    StopAreasResponse stopAreasResponse = response.body();

                    // An unsuccessful HTTP status or a null body is handled like a failure that is
                    // not network related.
                    if (!response.isSuccessful() || stopAreasResponse == null) {
                        onRequestFailed();
                    } else {

                        stopSpinner();
                        // The stop areas are copied into a new ArrayList before being handed to
                        // the adapter.
                        final ArrayList<StopArea> stopAreas = new ArrayList<>(stopAreasResponse.getStopareas());

                        // An empty result leaves the adapter empty, so dataNotLoaded stays true
                        // and the next start requests again.
                        if (!stopAreas.isEmpty()) {
                            manageEmptyView(false);
                            adapter.update(stopAreas);
                        } else {
                            manageEmptyView(true);
                        }

                        // Swipe-to-refresh is enabled after any successful response, whatever its
                        // size.
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
            };

            // Hides any earlier offline view before the new request, then shows the spinner.
            manageOfflineView(false);
            startSpinner();

            // Both endpoints use the network from Parameters for the current context and share one
            // callback. The origin variant adds fromStopArea's id.
            if (fromStopArea == null) {
                Contents.get()
                        .getInstantServicev3()
                        .getStopAreasByLine(Parameters.getNetwork(getContext()), getLineId())
                        .enqueue(callback);
            } else {
                Contents.get()
                        .getInstantServicev3()
                        .getStopAreasByLineWithFrom(Parameters.getNetwork(getContext()), getLineId(), fromStopArea.getId())
                        .enqueue(callback);
            }

        } else {
            // Data is already loaded, so the existing adapter is set on the recycler view that
            // initViews bound for the current view, and no request is made.
            recyclerView.setAdapter(adapter);
            stopSpinner();
        }

    }

    private void manageEmptyView(boolean shouldShow) {
        // Returns early unless FragmentsKt.isViewStarted reports the view as started, so late
        // callbacks leave the views alone.
        if (!FragmentsKt.isViewStarted(this)) {
            return;
        }
        if (shouldShow) {
            // getString needs the fragment attached, hence the isAdded check. The panel is shown
            // even when the text cannot be set.
            if (isAdded()) {
                errorText.setText(getString(com.calberio.core.R.string.no_stops));
            }
            errorContainer.setVisibility(View.VISIBLE);
            // The empty panel shows only the no-stops text, without the image or the retry button.
            errorImage.setVisibility(View.GONE);
            errorRefreshButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void manageOfflineView(boolean shouldShow) {
        if (!FragmentsKt.isViewStarted(this)) {
            return;
        }
        // This always stops the spinner, even when hiding the panel. loadStops must therefore call
        // it before startSpinner, or the refresh indicator would be cleared immediately.
        stopSpinner();
        if (shouldShow) {
            errorImage.setImageResource(com.calberio.core.R.drawable.ic_no_connection);
            errorText.setText(getString(com.calberio.core.R.string.error_network_not_connected));
            errorContainer.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorRefreshButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStopAreaClicked(final Line line, final StopArea stopArea) {

        // Navigation only happens inside MainCalbeRio, but the click is tagged in every case.
        if (getActivity() instanceof MainCalbeRio) {
            // Passes the stop's id, name and coordinates, and leaves the four trailing arguments
            // null.
            NextDeparturesNavigationHelper.INSTANCE.launchFragment(
                    (MainCalbeRio) getActivity(), findNavController(),
                    line, stopArea.getId(), stopArea.getName(),
                    stopArea.getLat(), stopArea.getLon(),
                    null, null, null, null);
            KeyboardTools.Companion.hideKeyboard(getActivity());
        }

        tagStopArea(line, stopArea);

    }

    /* ********************** *
     * New instance           *
     * ********************** */
    public static LineStopsFragment newInstance(final Line line, final StopArea stopArea) {

        // stopArea may be null. It becomes fromStopArea and then selects the request that uses the
        // line only.
        final LineStopsFragment lineStopsFragment = new LineStopsFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(LINE_INTENT, line);
        bundle.putParcelable(FROM_STOP_AREA, stopArea);
        lineStopsFragment.setArguments(bundle);

        return lineStopsFragment;
    }

    /* ********************** *
     * Callbacks              *
     * ********************** */

    private void onRequestFailed() {

        // Only a toast is shown and the panels keep their current state. Because the adapter stays
        // empty, a later refresh or start requests again.
        stopSpinner();
        if (isAdded() && getContext() != null) {
            Tools.toast(getContext(), getContext().getString(com.calberio.core.R.string.error_generic));
        }
    }

    /* ********************** *
     * Spinner                *
     * ********************** */
    private void startSpinner() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void stopSpinner() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /* ********************** *
     * TAG                    *
     * ********************** */
    private void tagStopArea(final Line line, final StopArea stopArea) {

        // Tagging is skipped when either value is null. Kind 1 routes the tracker to
        // trackStopAreaForBuilder, which nests a kind 0 tracker for the extras.
        if (line != null && stopArea != null) {
            sdkTagManager.getValue().track(new LineStopAreaTracker(line, stopArea, 1));
        }
    }

    /**
     * Registers the stop event on Mixpanel. Its extras come from addMixpanelStopExtras through the
     * nested kind 0 LineStopAreaTracker.
     */
    public static Unit trackStopAreaForBuilder(Line line, StopArea stopArea, TrackBuilder track) {
        track.mixpanel(Events.SCHEDULES_STOP.getValue(), new LineStopAreaTracker(line, stopArea, 0));
        return Unit.INSTANCE;
    }

    public static Unit addMixpanelStopExtras(Line line, StopArea stopArea, MixpanelTrackBuilder mixpanel) {

        // The three extras are the line's getSname value, its mode as the category, and the stop
        // area name.
        final List<BaseTag<String>> extras = Arrays.asList(
                new BaseTag<>(Events.LINE.getValue(), line.getSname()),
                new BaseTag<>(Events.LINE_CATEGORIE.getValue(), line.getMode()),
                new BaseTag<>(Events.STOP.getValue(), stopArea.getName()));

        mixpanel.setExtras(extras);
        return Unit.INSTANCE;
    }

    private void trackLine() {

        // A mode outside the five chapters below leaves this initial value unchanged for the track
        // call.
        String xitiParameter = "";

        // equals is called on line.getMode(), so the mode must not be null.
        if (line.getMode().equals(XitiChapters.BUS.getValue())) {
            xitiParameter = XitiEvents.SCHEDULES_LINE_BUS.getValue();
        } else if (line.getMode().equals(XitiChapters.TRAIN.getValue())) {
            xitiParameter = XitiEvents.SCHEDULES_LINE_TRAIN.getValue();
        } else if (line.getMode().equals(XitiChapters.METRO.getValue())) {
            xitiParameter = XitiEvents.SCHEDULES_LINE_METRO.getValue();
        } else if (line.getMode().equals(XitiChapters.TRAMWAY.getValue())) {
            xitiParameter = XitiEvents.SCHEDULES_LINE_TRAMWAY.getValue();
        } else if (line.getMode().equals(XitiChapters.BICYCLE.getValue())) {
            xitiParameter = XitiEvents.SCHEDULES_LINE_BICYCLE.getValue();
        }

        // Kind 0 leads to trackLineForBuilder, which registers a kind 1 tracker whose call fills
        // the page fields in configureXitiLineTracking.
        sdkTagManager.getValue().track(xitiParameter, new LineStopsTracker(this, 0));
    }

    /**
     * Second step of the line page tag that trackLine starts. It hands the Xiti builder to a kind
     * 1 LineStopsTracker.
     */
    public static Unit trackLineForBuilder(LineStopsFragment fragment, TrackBuilder track) {

        track.xiti(new LineStopsTracker(fragment, 1));

        return null;
    }

    /**
     * Sets the page as not ticketing, with page type, schedules as chapter 1, and the tag
     * manager's mapping of the line mode and line id as chapters 2 and 3.
     */
    public static Unit configureXitiLineTracking(LineStopsFragment fragment, XitiTrackBuilder xiti) {
        xiti.setTicketing(false);
        xiti.setType(XitiEvents.TYPE_PAGE.getValue());
        xiti.setChapter1(XitiChapters.SCHEDULES.getValue());
        xiti.setChapter2(fragment.sdkTagManager.getValue().getMode(fragment.line.getMode()));
        xiti.setChapter3(fragment.sdkTagManager.getValue().getMainLine(fragment.line.getId()));
        return null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false keeps the SearchView's default submit handling, since filtering already
        // runs on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters as the user types. Text entered before loadStops creates an adapter is not
        // applied.
        if (adapter != null && adapter.getFilter() != null) {
            adapter.getFilter().filter(newText);

        }
        return false;
    }

}
