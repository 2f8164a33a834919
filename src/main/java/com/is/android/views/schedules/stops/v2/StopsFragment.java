/*
 * Lists stop areas for the schedules screen, with a search filter and an optional QR scan entry in
 * the options menu. A StopsPresenter created in onViewCreated drives the screen through the view
 * callbacks, each of which swaps the adapter's items and calls notifyDataSetChanged. Rows are
 * drawn by an AdapterDelegatesManager whose stop delegate gets static click handlers: a stop click
 * records the stop as recent, tags analytics and opens next departures. Query text shorter than
 * three characters is treated as empty before the adapter filter runs. setRecycleView must have
 * created stopsAdapter before the presenter calls back, since the show callbacks use it without a
 * null check.
 */
package com.is.android.views.schedules.stops.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.core.R;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.KeyboardTools;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.network.location.Locality;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.domain.qrcode.QRCodeManager;
import com.is.android.sharedextensions.ArraysKt;
import com.is.android.sharedextensions.ToastKt;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.base.behaviour.SearchableFragmentBehaviour;
import com.is.android.views.schedules.base.IScheduleAdapterItem;
import com.is.android.views.schedules.base.MenuClickListener;
import com.is.android.views.schedules.base.RecentItemsManager;
import com.is.android.views.schedules.base.RecentMenuInteractionListener;
import com.is.android.views.schedules.base.ScheduleAdapterItem;
import com.is.android.views.schedules.base.ScheduleEmptySearchDelegate;
import com.is.android.views.schedules.base.ScheduleErrorDelegate;
import com.is.android.views.schedules.base.ScheduleLoadingDelegate;
import com.is.android.views.schedules.base.ScheduleSearchDelegate;
import com.is.android.views.schedules.base.SchedulesErrorClickListener;
import com.is.android.views.schedules.base.SchedulesItemClickReceiver;
import com.is.android.views.schedules.lines.v2.ItemClickListener;
import com.is.android.views.schedules.lines.v2.FragmentMenuItemListener;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class StopsFragment extends NavigationFragment implements SearchView.OnQueryTextListener, IStopsView,
        SearchView.OnCloseListener,
        SchedulesItemClickReceiver, RecentMenuInteractionListener, SchedulesErrorClickListener {

    /**
     * Created and attached in onViewCreated; onRefreshErrorClicked runs its init again.
     */
    private StopsPresenter stopsPresenter;

    private StopsAdapter<IScheduleAdapterItem> stopsAdapter;

    private RecyclerView recyclerStops;

    /**
     * Single-item placeholder lists, built once in setRecycleView and reused: showLoading uses
     * loading, showEmptySearch uses search and showEmptySearchResults uses emptySearch.
     */
    private List<StopsAdapterItem> loading;
    private List<StopsAdapterItem> emptySearch;
    private List<StopsAdapterItem> search;

    private SearchableFragmentBehaviour searchableBehaviour;

    /**
     * Extra bottom space set by bottomHeightSet; while it is still 0, onCreateView takes the
     * parent NavigationFragment's height instead.
     */
    private int bottomPadding = 0;

    /**
     * Static lazy Koin lookup, so the static click handler onStopItemClick can reach the tag
     * manager without a fragment instance.
     */
    private static final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    /**
     * Read from the tab_context argument, empty when that key is absent; the value
     * TER_SCHEDULES_STOPAREAS_V1 switches the search hint and hides the QR menu item.
     */
    private String contextType;

    /**
     * Queries shorter than this are replaced by an empty filter in onQueryTextChange.
     */
    private final int MIN_CHARACTERS_FOR_SEARCH = 3;

    public StopsFragment() {
        setNavigationEventsEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        contextType = args.getString("tab_context", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.is.android.R.layout.schedules_stops_fragment, container, false);

        recyclerStops = view.findViewById(com.is.android.R.id.recycleStops);
        // Lets rows scroll through the padding area instead of being clipped at it, so the bottom
        // padding only adds scrollable space below the last row.
        recyclerStops.setClipToPadding(false);
        int padding = com.is.android.sharedextensions.ViewsKt.dp2px(this, 8);
        recyclerStops.addItemDecoration(new VerticalSpaceItemDecoration(padding));
        // Example: with 8dp at 24px and bottomPadding 0 under a parent whose bottom height is
        // 56px, the bottom padding becomes 24 + 56 = 80px. The parent is consulted only while
        // bottomPadding is 0, and the cast expects it to be a NavigationFragment.
        int bottomMargin = bottomPadding;
        if (getParentFragment() != null && bottomPadding == 0) {
            bottomMargin = ((NavigationFragment) getParentFragment()).getBotPaddingHeight();
        }
        recyclerStops.setPadding(padding, padding, padding, padding + bottomMargin);
        ViewInsetterKt.setBottomScrollingInsets(recyclerStops, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: setRecycleView creates stopsAdapter, which the view callbacks triggered
        // by the presenter write into.
        setRecycleView();

        stopsPresenter = new StopsPresenter(contextType, false);
        stopsPresenter.attachView(this);
        stopsPresenter.init();
    }

    /**
     * Applies the given bottom height as extra bottom padding of the list
     */
    @Override
    public void bottomHeightSet(int bottomHeight) {
        // Stored so that a later onCreateView uses it instead of the parent height; recyclerStops
        // must already exist, so this only works after onCreateView.
        this.bottomPadding = bottomHeight;
        int paddingBase = com.is.android.sharedextensions.ViewsKt.dp2px(this, 8);
        recyclerStops.setPadding(paddingBase, paddingBase, paddingBase, paddingBase + bottomPadding);
        ViewInsetterKt.setBottomScrollingInsets(recyclerStops, false);
    }

    /**
     * Returns early when there is no activity, leaving stopsAdapter null; the search and filter
     * methods check for that case.
     */
    private void setRecycleView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LinearLayoutManager mListLayoutManager = new LinearLayoutManager(activity);
        recyclerStops.setLayoutManager(mListLayoutManager);

        // Each delegate claims the items of its own type. The stop delegate receives this fragment
        // both as click receiver and as recent-menu listener, and the host activity cast to
        // MainCalbeRio and AppCompatActivity.
        AdapterDelegatesManager<List<IScheduleAdapterItem>> itemDelegateManager =
                new AdapterDelegatesManager<>();

        //ordered delegates, one per item type
        itemDelegateManager.addDelegate(
                new StopsDelegate(
                        getStopClickListener(
                                this,
                                (MainCalbeRio) getActivity()
                        ),
                        getStopMenuClickListener(
                                (AppCompatActivity)getActivity(),
                                this
                        )
                )
        ).addDelegate(new ScheduleErrorDelegate(this)
        ).addDelegate(new ScheduleLoadingDelegate()
        ).addDelegate(new ScheduleSearchDelegate(R.string.schedules_stops_search_text,
                com.is.android.R.drawable.ic_directions_bus_black_24dp)
        ).addDelegate(new ScheduleEmptySearchDelegate(R.string.schedules_stops_empty_search_text,
                com.is.android.R.drawable.ic_directions_bus_black_24dp));

        // Each placeholder holds one item carrying only a type code; the delegate registered for
        // that type draws it.
        loading = new ArrayList<>();
        loading.add(new StopsAdapterItem(12));
        search = new ArrayList<>();
        search.add(new StopsAdapterItem(14));
        emptySearch = new ArrayList<>();
        emptySearch.add(new StopsAdapterItem(15));

        stopsAdapter = new StopsAdapter<>(
                itemDelegateManager,
                this
        );

        recyclerStops.setAdapter(stopsAdapter);
    }

    @Override
    public void showError(Integer titleResId, Integer messageResId) {
        // The error item carries the title and message resource ids for ScheduleErrorDelegate,
        // which was given this fragment as its SchedulesErrorClickListener.
        ArrayList<IScheduleAdapterItem> list = new ArrayList<>();
        list.add(new ScheduleAdapterItem(13, null, null, titleResId, messageResId));
        stopsAdapter.setItems(list);
        stopsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        stopsAdapter.setItems(loading);
        stopsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptySearch() {
        stopsAdapter.setItems(search);
        stopsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptySearchResults() {
        stopsAdapter.setItems(emptySearch);
        stopsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStopAreas(List<? extends StopArea> stopAreas) {
        // Wraps each StopArea in a type-3 item and hands them over through setStopsAdapterItems
        // rather than setItems, unlike the placeholder states; an empty input gives an empty list.
        List<StopsAdapterItem> stopsAdapterItems = new ArrayList<>();

        for (StopArea stopArea : stopAreas) {
            stopsAdapterItems.add(new StopsAdapterItem(3, stopArea));
        }

        stopsAdapter.setStopsAdapterItems(stopsAdapterItems);
        stopsAdapter.notifyDataSetChanged();
    }

    /**
     * Search listener
     */

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView itself; filtering already happens on
        // each change in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (stopsAdapter != null) {
            // Example: "ab" becomes "" and shows the unfiltered list, while "abc" is filtered as
            // typed.
            if (newText.length() < MIN_CHARACTERS_FOR_SEARCH) {
                newText = "";
            }
            // The text is stored on the adapter first, then passed to its filter.
            stopsAdapter.setFilterText(newText);
            stopsAdapter.getFilter().filter(newText);
        }

        return false;
    }

    @Override
    public boolean onClose() {
        // Closing the SearchView restores the unfiltered list; returning false keeps the default
        // close behaviour.
        clearSearchFilter();
        return false;
    }

    private void clearSearchFilter() {
        if (stopsAdapter != null) {
            stopsAdapter.setFilterText("");
            stopsAdapter.getFilter().filter("");
        }
    }

    /**
     * Static entry point for a stop row click; the receiver resolves the clicked view to its
     * StopArea, and rows without one are only logged.
     */
    public static void onStopItemClick(SchedulesItemClickReceiver dataReceiver, MainCalbeRio mainActivity,
                                View view) {
        StopArea stop = dataReceiver.getStopFromAdapter(view);

        if (stop == null) {
            Timber.i("onListItemClicked: stop null!");
            return;
        }


        // Order: hide the keyboard, save the stop to recents, tag analytics, then open next
        // departures with the stop's id, name and coordinates.
        KeyboardTools.Companion.hideKeyboard(mainActivity);
        RecentItemsManager.Companion.getInstance(view.getContext()).add(stop);

        tagStopArea(stop.getName(), StopAreaExtensionsKt.getModes(stop), sdkTagManager.getValue());

        NextDeparturesNavigationHelper.INSTANCE.launchFragment(
                mainActivity,
                mainActivity.getNavController(),
                null,
                stop.getId(),
                stop.getName(),
                stop.getLat(),
                stop.getLon()
        );
    }

    public static View.OnClickListener getStopClickListener(SchedulesItemClickReceiver dataReceiver,
                                                  MainCalbeRio mainActivity) {
        return new ItemClickListener(dataReceiver, mainActivity, 2);
    }

    /**
     * Action of the bottom sheet's delete entry; forwards the row's view and position to the
     * listener.
     */
    public static Unit onRemoveRecentMenuItemClick(RecentMenuInteractionListener interactionListener, View view,
                                                   int position) {
        interactionListener.onRemoveRecentClick(view, position);
        return null;
    }

    public static void showRecentItemMenu(RecentMenuInteractionListener interactionListener, FragmentActivity activity,
                                   View view, int position) {
        ArrayList<BottomSheetMenuItem> menuItems = new ArrayList<>();
        // Single delete entry whose lambda captures view and position, so the removal targets the
        // row that opened the menu.
        menuItems.add(new BottomSheetMenuItem(
                R.drawable.ic_delete_black_24dp,
                R.string.delete,
                com.calberio.design.R.color.black,
                null,
                null,
                () -> onRemoveRecentMenuItemClick(interactionListener, view, position))
        );

        BottomSheetMenu.show(activity, menuItems);
    }

    @Override
    public StopArea getStopFromAdapter(View view) {
        // Returns null for views outside the list, rows without a valid adapter position, and
        // items that are not StopsAdapterItem.
        StopsAdapterItem item = getItemForItemView(view);
        if (item != null) {
            return item.getStopArea();
        }
        return null;
    }

    @Override
    public void onRemoveRecentClick(View view, int position) {
    }

    private StopsAdapterItem getItemForItemView(View view) {
        RecyclerView.ViewHolder viewHolder = recyclerStops.findContainingViewHolder(view);

        if (viewHolder == null || stopsAdapter == null) {
            return null;
        }

        // getAdapterPosition gives NO_POSITION while the row is awaiting layout or being removed,
        // so such clicks resolve to no item.
        int position = viewHolder.getAdapterPosition();

        if (position == RecyclerView.NO_POSITION) {
            return null;
        }

        IScheduleAdapterItem item = stopsAdapter.getItem(position);

        // Items of other types, such as the ScheduleAdapterItem error row, yield null.
        return item instanceof StopsAdapterItem ? (StopsAdapterItem) item : null;
    }

    @Override
    public void onRefreshErrorClicked() {
        // Retry from the error row runs the presenter's init again.
        stopsPresenter.init();
    }

    /**
     * This screen lists only stops, so line and locality lookups return null.
     */
    @Override
    public Line getLineFromAdapter(View view) {
        return null;
    }

    @Override
    public Locality getLocalityFromAdapter(View view) {
        return null;
    }

    /**
     * Tagging is skipped when the name or the modes are null; type 0 makes the action run the
     * outer TrackBuilder step.
     */
    private static void tagStopArea(String stopName, List<Modes> modes, SDKTagManager sdkTagManager) {
        if (stopName != null && modes != null) {
            sdkTagManager.track(new StopAreaTrackAction(stopName, modes, 0));
        }
    }

    public static MenuClickListener getStopMenuClickListener(FragmentActivity activity, RecentMenuInteractionListener dataReceiver) {
        return new StopMenuClickListener(activity, dataReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);

        // Matches the request code used by startQrScan. The scanned text is passed to the QR code
        // manager only with an OK result and host activity MainCalbeRio.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK && getActivity() instanceof MainCalbeRio && dataIntent != null) {
            QRCodeManager qrCodeManager = new QRCodeManager((MainCalbeRio) getActivity());
            qrCodeManager.getQRCodeAction(dataIntent.getStringExtra("BARCODE_OBJECT"));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared and the filter reset before inflating, so each rebuild starts from
        // an empty query and holds no earlier items.
        menu.clear();

        clearSearchFilter();

        inflater.inflate(com.is.android.R.menu.stops_menu, menu);

        // Train-specific hint only for the TER_SCHEDULES_STOPAREAS_V1 tab; every other context
        // gets the stop hint.
        int hint = contextType.equals("TER_SCHEDULES_STOPAREAS_V1")
                ? R.string.schedules_search_train_hint
                : R.string.schedules_search_stop_hint;

        // Must be created before openSearchView, which does nothing while this is null.
        searchableBehaviour = new SearchableFragmentBehaviour(this, menu, hint);

        // When stop areas are searched remotely, the search view opens at once instead of waiting
        // for the user.
        if (NetworkIds.isRemoteStopAreas()) {
            openSearchView();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The QR item shows only when the resource flag is set and the tab is not
        // TER_SCHEDULES_STOPAREAS_V1; its click goes through FragmentMenuItemListener. Otherwise
        // it is hidden.
        if (getResources().getBoolean(com.is.android.R.bool.has_schedules_stop_qr_code)
                && !contextType.equals("TER_SCHEDULES_STOPAREAS_V1")
        ) {
            MenuItem sortByMenuItem = menu.findItem(com.is.android.R.id.action_qr_code);
            sortByMenuItem.setVisible(true);
            sortByMenuItem.setOnMenuItemClickListener(new FragmentMenuItemListener(this, 1));
        } else {
            menu.findItem(com.is.android.R.id.action_qr_code).setVisible(false);
        }
    }

    private void openSearchView() {
        if (searchableBehaviour != null) {
            searchableBehaviour.show();
        }
    }

    /**
     * Launches the scanner by implicit intent action with request code 3001, which
     * onActivityResult checks. A failure to launch, such as no activity handling the action, is
     * logged and shown as a generic error toast when a context is present. Returns false in every
     * case.
     */
    public static boolean startQrScan(StopsFragment fragment, MenuItem item) {
        try {
            fragment.startActivityForResult(new Intent("com.calberio.feature.barcode.SCAN_QR_CODE"), 3001);
        } catch (Exception e) {
            Timber.w(e);
            if (fragment.getContext() != null) {
                ToastKt.toast(fragment.getContext(), R.string.error_generic);
            }
        }

        return false;
    }

    /**
     * First tracking step: registers a Mixpanel event named SCHEDULES_STOP, with a type-1
     * StopAreaTrackAction that fills its extras.
     */
    public static Unit trackStopArea(String stopName, List<Modes> modes, TrackBuilder trackBuilder) {
        trackBuilder.mixpanel(
                Events.SCHEDULES_STOP.getValue(),
                new StopAreaTrackAction(stopName, modes, 1)
        );
        return Unit.INSTANCE;
    }

    public static Unit trackStopAreaMixpanel(String stopName, List<Modes> modes, MixpanelTrackBuilder mixpanelBuilder) {
        // Second step: attaches the stop name, and the modes joined into one string, as the STOP
        // and STOP_CATEGORY tags.
        mixpanelBuilder.setExtras(
                Arrays.<BaseTag<?>>asList(
                        new BaseTag(Events.STOP.getValue(), stopName),
                        new BaseTag(Events.STOP_CATEGORY.getValue(), ArraysKt.joinAsString(modes))
                )
        );
        return Unit.INSTANCE;
    }

}
