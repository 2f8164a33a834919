/*
 * Shows the user's favorite lines in a swipe-to-refresh list and lets the user open a line, its
 * disruptions, its traffic alert settings, or a menu to remove or reorder it. The view model
 * supplies the favorites as LiveData resources. Each update sets the loading, error and empty
 * states, replaces the adapter's items, and starts per-line disruption requests and an alert
 * subscription fetch that redraw rows when they answer. Row taps are resolved to adapter positions
 * and routed through four listeners given to one adapter delegate.
 */
package com.is.android.views.favorites.favoritelines;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.instantbase.model.alerting.AlertingLineSchedules;
import com.calberio.instantbase.model.line.Line;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.view.menu.ReorderPopupMenu;
import com.is.android.domain.LineTimeSortedLinesDisruptionsResponse;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.disruptions.LinesDisruptionManager;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.tools.ComponentCallbacksExtKt;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.disruptions.monitoring.EditTrafficMonitoringFragment;
import com.is.android.views.favorites.favoritelines.viewmodel.FavoriteLinesListFragmentViewModel;
import com.is.android.views.schedules.stops.LineDetailTabFragment;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteLinesListFragment extends NavigationFragment {

    private ViewGroup listContainer;
    private ProgressBar loadingIndicator;
    /**
     * Package-private, like adapter and viewModel, because FavoriteLineDisruptionsClickListener
     * reads them directly.
     */
    RecyclerView recyclerView;
    private View emptyView;
    private SwipeRefreshLayout swipeLayout;

    FavoriteLinesAdapter adapter;

    private ProgressDialog transparentProgressDialog;

    /**
     * Both showError and setEmptyViewVisibility set this, so it is true whenever the empty view
     * was last shown, including for an empty list and not only after an error; onResume replays
     * showError(true) from it.
     */
    private boolean wasInError = false;
    private Boolean wentToEditAlerts = false;

    FavoriteLinesListFragmentViewModel viewModel;

    /**
     * Resolved through Koin on the first getValue call, which trackClick makes.
     */
    private Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);

    public FavoriteLinesListFragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * Starts the two network refreshes and nothing else; the disruption refresh reads the
     * adapter's current items, so the caller sets them first.
     */
    private void displayFavoritesAndRefreshDisruptions() {
        refreshLinesDisruptionsFromAPI();
        refreshLinesAlertingFromAPI();
    }

    private View.OnClickListener onFavoriteScheduleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position comes from the tapped descendant view, and a position with no item
            // ends the tap before any tracking.
            IFavoriteLine favoriteLine = adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v));
            if (favoriteLine == null) return;
            Line line = FavoritesFactory.favoriteLineToLine(favoriteLine);

            trackClick();
            // With any other host activity, the tap is tracked but opens nothing.
            if (getActivity() instanceof MainCalbeRio) {
                LineDetailTabFragment.Companion.showFragment((MainCalbeRio) getActivity(), line);
            }
        }
    };

    private View.OnClickListener onFavoriteMonitoringClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Unless the current network's id equals 18, the tap is ignored and nothing is
            // tracked.
            if (Contents.get().getNetwork().getId() != 18) return;

            // Like the other listeners, a position with no item is ignored.
            IFavoriteLine favoriteLine = adapter.getItem(Tools.getItemPositionForDescendantView(recyclerView, v));
            if (favoriteLine == null) return;

            AlertingLineSchedules lineSchedulesMatchingFav = null;

            // Searches the cached alert subscriptions for one whose line id matches the favorite's
            // id, ignoring case. On a match, it copies the favorite's subnetwork, colors, short
            // and long names and, when present, its mode onto that cached Line, so the edit screen
            // receives them.
            for (AlertingLineSchedules alertingLineSchedules : AlertingCompat.getCachedSubscriptionsLineSchedules()) {
                if (alertingLineSchedules.getLine().getId().equalsIgnoreCase(favoriteLine.getId())) {
                    Line line = alertingLineSchedules.getLine();
                    line.setSubnetworkname(favoriteLine.getSubnetworkName());
                    line.setColor(favoriteLine.getColor());
                    line.setTextcolor(favoriteLine.getTextColor());
                    line.setColor(favoriteLine.getColor());
                    if (favoriteLine.getMode() != null) {
                        line.setMode(favoriteLine.getMode().name());
                    }
                    line.setSname(favoriteLine.getsName());
                    line.setLname(favoriteLine.getlName());
                    lineSchedulesMatchingFav = alertingLineSchedules;
                    break;
                }
            }

            trackClick();
            wentToEditAlerts = true;

            // When there is no existing subscription, a default one is created first. The screen
            // then opens with the cache entry that this produced; if the cache still has none, the
            // progress dialog closes and nothing opens.
            if (lineSchedulesMatchingFav == null) {
                addDefaultTrafficMonitoring(FavoritesFactory.favoriteLineToLine(favoriteLine), () -> {

                    toggleTransparentProgress(false);
                    AlertingLineSchedules alertingLineSchedules = AlertingCompat.getCachedSubscriptionsSchedulesForLine(favoriteLine.getId());
                    if (alertingLineSchedules != null) {
                        FavoriteLinesListFragment.this.findNavController().navigate(EditTrafficMonitoringFragment.newInstance(alertingLineSchedules, alertingLineSchedules.getLine(), favoriteLine.getFavoriteId()));
                    }
                });
            } else {
                FavoriteLinesListFragment.this.findNavController().navigate(EditTrafficMonitoringFragment.newInstance(lineSchedulesMatchingFav, lineSchedulesMatchingFav.getLine(), favoriteLine.getFavoriteId()));
            }
        }

        // Shows the blocking progress dialog and subscribes the line with no schedules. The
        // callback runs on success and on failure, so the dialog is dismissed on either outcome.
        // On failure it also shows a generic error toast, but only while the fragment is still
        // added, because getString needs an attached context.
        private void addDefaultTrafficMonitoring(Line line, Runnable callback) {
            toggleTransparentProgress(true);
            AlertingCompat.addSubscriptionForLine(line, null, false,
                    () -> {
                        if (callback != null) {
                            callback.run();
                        }
                        return null;
                    },
                    e -> {
                        if (callback != null) {
                            callback.run();
                        }

                        if (isAdded()) {
                            Tools.toast(getActivity(), getString(com.calberio.core.R.string.error_generic));
                        }
                        return null;
                    });
        }
    };



    /**
     * Built while the fields are initialized, with this fragment; it reads adapter and
     * recyclerView only when clicked, so their later assignment in onCreateView is in place by
     * then.
     */
    private View.OnClickListener onFavoriteDisruptionsClickListener = new FavoriteLineDisruptionsClickListener(this);

    private View.OnClickListener onFavoriteMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = Tools.getItemPositionForDescendantView(recyclerView, v);
            IFavoriteLine favoriteLine = adapter.getItem(position);

            if (favoriteLine == null) {
                return;
            }

            // The popup receives the item count and the row's position, and reports a removal or a
            // swap back through the listener below, with positions.
            new ReorderPopupMenu(v.getContext(), v, R.menu.favorites_lines_item_menu, adapter.getItemCount(), position,
                    new ReorderPopupMenu.OnReorderListener() {
                        @Override
                        public void onRemoveItem(final int position) {
                            IFavoriteLine favoriteToRemove = adapter.getItem(position);
                            String favoriteIdToRemove = favoriteToRemove.getId();

                            // Removal passes both the line id and the favorite id. The LiveData is
                            // observed until it reaches SUCCESS or ERROR, and then its observers
                            // are removed so later emissions neither remove nor toast again;
                            // LOADING is ignored.
                            LiveData<Resource<Void>> data = viewModel.removeFavorite(favoriteIdToRemove, favoriteToRemove.getFavoriteId());
                            data.observe(FavoriteLinesListFragment.this, booleanResource -> {
                                if (booleanResource == null) return;
                                switch (booleanResource.status) {
                                    case SUCCESS:
                                        adapter.removeItem(favoriteToRemove);
                                        Tools.toastShort(getActivity(), getString(com.calberio.core.R.string.favorite_deleted));
                                        data.removeObservers(FavoriteLinesListFragment.this);
                                        break;
                                    case ERROR:
                                        Tools.toast(getActivity(), getString(com.calberio.core.R.string.error_generic));
                                        data.removeObservers(FavoriteLinesListFragment.this);
                                        break;
                                    case LOADING:
                                        break;
                                }

                            });
                        }

                        @Override
                        public void onSwapItems(int position, final int finalDestinationForOptimistic) {
                            // Builds the full new order of favorite ids and sends it in one
                            // request. Example: ids [a, b, c], position 0 and destination 2;
                            // removing index 0 gives [b, c], and inserting at 2 gives [b, c, a].
                            List<IFavoriteLine> items = adapter.getItems();
                            final ArrayList<String> idList = new ArrayList<>();
                            for (IFavoriteLine item : items) {
                                idList.add(item.getFavoriteId());
                            }

                            final String itemToMove = idList.get(position);
                            idList.remove(position);
                            idList.add(finalDestinationForOptimistic, itemToMove);

                            LiveData<Resource<Void>> data = viewModel.updateFavoriteLineOrder(idList);
                            data.observe(FavoriteLinesListFragment.this, (Resource<Void> booleanResource) -> {
                                if (booleanResource != null && booleanResource.status == Status.ERROR) {
                                    // On ERROR the row is moved back in the view, from the
                                    // destination to its original position, and an error toast is
                                    // shown; the adapter's item list itself is not changed here.
                                    adapter.notifyItemMoved(finalDestinationForOptimistic, position);
                                    Tools.toast(getContext(), getString(com.calberio.core.R.string.error_exception));
                                    data.removeObservers(FavoriteLinesListFragment.this);
                                } else if (booleanResource != null && booleanResource.status == Status.SUCCESS) {
                                    data.removeObservers(FavoriteLinesListFragment.this);
                                }
                            });
                        }
                    }).show();
        }
    };

    /**
     * One delegate renders every row and receives all four click listeners. The adapter starts
     * with an empty list, so a disruption refresh that runs before the first data update finds no
     * items.
     */
    private void initAdapter(LayoutInflater inflater) {
        AdapterDelegatesManager<List<IFavoriteLine>> delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new FavoriteLineAdapterDelegate(inflater, onFavoriteDisruptionsClickListener, onFavoriteScheduleClickListener, onFavoriteMenuClickListener, onFavoriteMonitoringClickListener));

        adapter = new FavoriteLinesAdapter(delegatesManager, Collections.emptyList());
        recyclerView.setAdapter(adapter);
    }

    private void initView(View view) {
        loadingIndicator = view.findViewById(R.id.loading_spinner);
        recyclerView = view.findViewById(R.id.results_list);
        emptyView = view.findViewById(R.id.emptyView);
        swipeLayout = view.findViewById(R.id.refreshLayout);
        listContainer = view.findViewById(R.id.list_container);
    }

    public static FavoriteLinesListFragment newInstance() {
        // The argument bundle is left empty, and the fragment reads nothing from its arguments.
        Bundle args = new Bundle();

        FavoriteLinesListFragment fragment = new FavoriteLinesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshLinesAlertingFromAPI() {

        // The first callback redraws every row once the subscriptions arrive; no failure callback
        // is given.
        AlertingCompat.fetchSubscriptions(r -> {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }, null);
    }

    private void refreshLinesDisruptionsFromAPI() {
        List<IFavoriteLine> favoriteLines = adapter.getItems();
        LinesDisruptionManager linesDisruptionManager = Contents.get().getLinesDisruptionManager();
        // Sends one request per favorite line id, with finalI holding the row index at request
        // time so that a successful response redraws only that row. Failures and unsuccessful
        // responses leave the row unchanged.
        for (int i = 0; i < favoriteLines.size(); ++i) {

            final int finalI = i;
            linesDisruptionManager.fetchSpecificLineSortedDisruptions(favoriteLines.get(i).getId(), new Callback<LineTimeSortedLinesDisruptionsResponse>() {
                @Override
                public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {

                    if (response.isSuccessful()) {
                        adapter.notifyItemChanged(finalI);
                    }
                }

                @Override
                public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {
                }
            });
        }
    }

    private void setEmptyViewVisibility(boolean visible) {
        // Also records wasInError, so after an empty list onResume calls showError(true), which
        // hides the list as well.
        this.wasInError = visible;
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the empty view and the list. The star image block runs for either value of show: a
     * boolean resource decides whether the image is shown, and if it is shown and its drawable is
     * animated, the animation restarts.
     */
    private void showError(boolean show) {
        this.wasInError = show;
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);

        ImageView image = emptyView.findViewById(R.id.img_star);
        if (image != null) {
            boolean shouldShowImage = getContext().getResources().getBoolean(R.bool.has_empty_favorite_list_with_icon);
            if (shouldShowImage) {
                image.setVisibility(View.VISIBLE);
                if(image.getDrawable() instanceof AnimatedVectorDrawable){
                    ((AnimatedVectorDrawable) image.getDrawable()).start();
                }
            } else {
                image.setVisibility(View.GONE);
            }
        }
    }

    private void showLoading(boolean show) {
        // Stops the pull-to-refresh spinner once loading ends; unlike the other views, the swipe
        // layout is null-checked.
        if(swipeLayout != null && !show)
            swipeLayout.setRefreshing(false);
        loadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        // The loading spinner and the list container are always shown one at a time, never
        // together.
        listContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained here, before onCreateView binds the swipe refresh to it.
        viewModel = ComponentCallbacksExtKt.getViewModel(this, null, FavoriteLinesListFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_lines_fragment, container, false);
        // initView must run first, because the layout manager, the decoration and the adapter are
        // all set on the recyclerView that it looks up.
        initView(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The spacing decoration is given 16 dp converted to pixels for the current display.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int)Tools.convertDpToPixel(16, getActivity())));

        initAdapter(inflater);

        // A pull refresh only asks the view model to reload; the result arrives through the
        // observer that updateAdapterData attaches.
        swipeLayout.setOnRefreshListener(viewModel::refreshData);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasInError) showError(true); // to do the animation again
        viewModel.refreshData();
        updateAdapterData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Like onResume, this reloads and then attaches an observer to getFavoriteLines, bound to
        // the view lifecycle.
        viewModel.refreshData();
        updateAdapterData();
    }

    final void trackClick() {
        // Dispatcher 2 runs sendXitiTracking, whose Xiti builder callback is dispatcher 3, and
        // that dispatcher calls configureFavoritesXitiEvent.
        sdkTagManager.getValue()
                .track(XitiEvents.CLICK_FAVORITES.getValue(), new TrackingDispatcher(2));
    }

    // Attaches the Xiti payload of a favorite line click
    public static Unit sendXitiTracking(TrackBuilder builder) {
        builder.xiti(new TrackingDispatcher(3));
        return null;
    }

    /**
     * Marks the Xiti event as non-ticketing and of event type, with the chapters set to favourites
     * and then line.
     */
    public static Unit configureFavoritesXitiEvent(XitiTrackBuilder builder) {
        builder.setTicketing(false);
        builder.setType(XitiEvents.TYPE_EVENT.getValue());
        builder.setChapter1(XitiChapters.MY_FAVOURITES.getValue());
        builder.setChapter2(XitiChapters.LINE.getValue());
        return null;
    }

    /**
     * The dialog is created on first use and then reused; asking to hide it before it exists does
     * nothing.
     */
    public void toggleTransparentProgress(boolean enabled) {
        if (enabled) {
            if (transparentProgressDialog == null) {
                transparentProgressDialog = Tools.createTransparentProgressDialog(getActivity());
            }
            transparentProgressDialog.show();
        } else {
            if (transparentProgressDialog != null) {
                transparentProgressDialog.dismiss();
            }
        }
    }

    private void updateAdapterData() {

        // Each emission first sets the loading and error visibility from its status. When data is
        // present, setEmptyViewVisibility then overrides the empty view before the items are
        // replaced and the refreshes start. Example: SUCCESS with an empty list hides the spinner,
        // has showError hide the empty view, then shows it again and sets wasInError.
        viewModel.getFavoriteLines().observe(getViewLifecycleOwner(), favoriteLineListResource -> {
            if (favoriteLineListResource != null) {
                showLoading(favoriteLineListResource.status == Status.LOADING);
                showError(favoriteLineListResource.status == Status.ERROR);
                if (favoriteLineListResource.data != null) {
                    if (favoriteLineListResource.data.isEmpty()) {
                        setEmptyViewVisibility(true);
                    } else {
                        setEmptyViewVisibility(false);
                    }
                    adapter.setItems(favoriteLineListResource.data);
                    adapter.notifyDataSetChanged();
                    displayFavoritesAndRefreshDisruptions();
                }

                // An ERROR emission also refreshes from the items the adapter already holds; if it
                // carried data, the refreshes run a second time.
                if(favoriteLineListResource.status == Status.ERROR){
                    displayFavoritesAndRefreshDisruptions();
                }
            } else {
                // A null resource only hides the empty view.
                setEmptyViewVisibility(false);
            }
        });
    }
}
