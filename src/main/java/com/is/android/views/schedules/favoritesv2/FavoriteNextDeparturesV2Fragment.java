/*
 * Shows the user's favorite schedules as a list and keeps each row's next departures and line
 * disruptions current. The view model's favorites LiveData feeds handleFavoritesResult, which
 * wraps each favorite in a row and passes the list to refreshFavorites. That method starts a
 * Handler loop which runs at once and then every 30 seconds, sending one Retrofit request per row
 * and one disruption request for all the rows' lines. Responses write into the row objects the
 * adapter holds and redraw them, and onRefreshFinished stops the pull-to-refresh indicator once no
 * row is refreshing. Row menus reorder or delete favorites through the view model and reload the
 * list after a success, and onPause stops the loop while onResume starts it again.
 */
package com.is.android.views.schedules.favoritesv2;

import android.content.DialogInterface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.core.data.view.DisruptionCategory;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;
import com.calberio.core.util.Feature;
import com.calberio.core.util.NetworkState;
import com.calberio.design.tools.AlertBuilder;
import com.calberio.design.tools.DialogsKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.calberio.repository.core.data.InvalidRefreshTokenException;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.components.layouts.NextDepartureFormatLayout;
import com.is.android.domain.LineTimeSortedLinesDisruptionsResponse;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.favorites.HandleFavoriteScheduleClickUseCase;
import com.is.android.domain.network.NetworkIds;
import com.is.android.favorites.domain.ISBasePlace;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.ComponentCallbacksExtKt;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.SchedulesTabFragmentViewModel;
import com.is.android.views.schedules.favoritesv2.adapterdelegates.FavoriteNextDeparturesV2GenericAdapterDelegate;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the row listener for the adapter delegate, covering row, stop-area and menu clicks, and
 * as the callback of the departure-format action view, so both kinds of user action lead back into
 * this fragment's list and view model.
 */
public class FavoriteNextDeparturesV2Fragment extends NavigationFragment implements FavoriteNextDeparturesV2GenericAdapterDelegate.OnFavoriteNextDepartureItemListener, NextDepartureFormatLayout.NextDepartureFormatCallback {

    //region - PRIVATE ATTRIBUTES
    @Nullable
    private Lazy<HandleFavoriteScheduleClickUseCase> onFavoriteItemClicked = KoinJavaComponent.inject(HandleFavoriteScheduleClickUseCase.class);


    /**
     * Holds the row list that every request callback and menu action indexes into; it is created
     * empty in initAdapter and filled by refreshFavorites.
     */
    private FavoriteNextDeparturesV2Adapter adapter;
    private RecyclerView recyclerView;
    /**
     * Shown instead of the list when the favorites come back empty, see showError.
     */
    private FavoriteNextDepartureV2PlaceHolder emptyView;
    private SwipeRefreshLayout swipeLayout;
    private ViewGroup listContainer;
    /**
     * Overlay that only handleDeleteResult toggles, shown while a delete is in progress.
     */
    private ConstraintLayout spinner;

    /**
     * Handler and runnable of the 30-second polling loop; both stay null until the first non-empty
     * favorites list arrives, and onResume restarts the loop only once both are set.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Fragment-scoped view model that owns the favorites LiveData and the delete and reorder
     * requests; it is assigned in onCreateView, so it is null before the view exists.
     */
    private FavoriteNextDeparturesV2FragmentViewModel viewModel;

    //region - KOIN DI
    @Nullable
    private SchedulesTabFragmentViewModel parentContainerViewModel = null;
    /**
     * Resolved lazily on the first getValue, which happens in click tracking and in onResume.
     */
    private Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);
    //endregion

    //region - OBSERVERS
    private Observer<Resource<List<IFavoriteSchedule>>> favoriteScheduleObserver = this::handleFavoritesResult;
    //endregion

    //region - MENUS

    private MenuItem switchDepartureFormat;

    //endregion

    //endregion

    //region - SETTINGS

    private boolean displayLastMinutes;

    //endregion

    //region - ADAPTER DELEGATE

    private FavoriteNextDeparturesV2GenericAdapterDelegate favoriteNextDepartureAdapterDelegate;

    //endregion

    //region - CONSTRUCTOR

    public FavoriteNextDeparturesV2Fragment() {
        super();

        setNavigationEventsEnabled(false);
    }
    //endregion

    //region - INIT METHODS

    private void initAdapter() {
        // A single delegate handles every row, so the manager has one entry, and the adapter
        // starts with an empty list until refreshFavorites sets the real one.
        AdapterDelegatesManager<List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures>> delegatesManagerV3 = new AdapterDelegatesManager<>();

        // The delegate is kept in a field so that a later format change can be pushed to it in
        // updateDisplayLastMinutesOnItems.
        favoriteNextDepartureAdapterDelegate = new FavoriteNextDeparturesV2GenericAdapterDelegate(getLayoutInflater(), this);

        delegatesManagerV3.addDelegate(favoriteNextDepartureAdapterDelegate);
        adapter = new FavoriteNextDeparturesV2Adapter(delegatesManagerV3, new ArrayList<>());
    }

    /**
     * Looks up the views that showLoading, showError and the padding code use; those methods need
     * this to have run first.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.results_list);

        emptyView = view.findViewById(R.id.emptyView);

        swipeLayout = view.findViewById(R.id.refreshLayout);

        listContainer = view.findViewById(R.id.list_container);

        spinner = view.findViewById(R.id.spinner);
    }

    //endregion

    private void addDisruptionForFavorites(FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures favoriteScheduleWithNextDepartures, List<Line> allDisruptedLines) {
        // A stop-area favorite has no line, so no line disruption applies to it.
        if (favoriteScheduleWithNextDepartures.getFavoriteSchedule().getLine() == null) {
            return;
        }
        // Compares the favorite's line id with each disrupted line. The first match whose
        // disruptions are set ends the search, while a match without disruptions lets the search
        // go on.
        for (Line line : allDisruptedLines) {
            if (line.getId().equals(favoriteScheduleWithNextDepartures.getFavoriteSchedule().getLine().getId())) {
                if (line.getDisruptions() != null) {
                    String category = line.getDisruptions().getCategory();
                    String severity = line.getDisruptions().getCriticity();

                    // A category equal to NONE in any letter case, for example none, sets nothing,
                    // but the break below still ends the loop.
                    if (category != null && !category.equalsIgnoreCase(DisruptionCategory.NONE.name())) {
                        favoriteScheduleWithNextDepartures.setDisruptionCategory(category);
                        favoriteScheduleWithNextDepartures.setDisruptionCriticity(severity);
                    }

                    break;
                }
            }
        }
    }

    //region - INTERNAL METHODS
    private void callApi(int position) {
        // The row object, its index and the item list are captured now. The callback later writes
        // into that same object and redraws that same index.
        final int networkId = Contents.get().getNetwork().getId();
        final List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items = adapter.getItems();
        final FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures favoriteScheduleWithNextDepartures = (items.get(position));
        final Callback<NextDeparturesResponse> callback = new Callback<NextDeparturesResponse>() {
            @Override
            public void onFailure(Call<NextDeparturesResponse> call, Throwable t) {
                // A failed call still clears the row's refreshing flag, so onRefreshFinished can
                // tell whether every row is done.
                favoriteScheduleWithNextDepartures.setRefreshing(false);
                adapter.notifyItemChanged(position);
                onRefreshFinished(items);
            }

            @Override
            public void onResponse(Call<NextDeparturesResponse> call, Response<NextDeparturesResponse> response) {
                NextDeparturesResponse nextDeparturesResponse = response.body();
                // A non-2xx response or an empty body keeps the previous departures and only ends
                // the row's refresh.
                if (response.isSuccessful() && nextDeparturesResponse != null) {
                    favoriteScheduleWithNextDepartures.setNextDeparture(nextDeparturesResponse);
                    favoriteScheduleWithNextDepartures.setRefreshing(false);
                    adapter.notifyItemChanged(position);
                    onRefreshFinished(items);
                } else {
                    favoriteScheduleWithNextDepartures.setRefreshing(false);
                    adapter.notifyItemChanged(position);
                    onRefreshFinished(items);
                }
            }
        };

        IFavoriteSchedule item = favoriteScheduleWithNextDepartures.getFavoriteSchedule();
        ISLine line = item.getLine();
        FavoriteType favoriteType = item.getFavoriteType();

        // The direction is sent as the name of its type's enum constant, or as null when the
        // favorite has no direction.
        String direction = null;
        if (item.getDirection() != null) {
            direction = item.getDirection().getType().name();
        }

        // A favorite without a line but with a stop area is asked for by stop area only, before the
        // favorite type is looked at; one with neither goes on to its type's case.
        if (line == null && item.getStopArea() != null) {
            Contents.get().getInstantServicev3().getSchedules(networkId, item.getStopArea().getId(), direction, null, null).enqueue(callback);
            return;
        }

        // Without a type no request is made; the list is shown again, but this row's refreshing
        // flag is left as it is.
        if (favoriteType == null) {
            showLoading(false);
            return;
        }

        switch (favoriteType) {
            case LINE_STOPAREA_TO_STOPAREA:

                // Without a destination stop area no request is sent, and the row's refresh ends
                // without the row being redrawn.
                if (item.getToStopArea() == null) {
                    favoriteScheduleWithNextDepartures.setRefreshing(false);
                    onRefreshFinished(items);
                    return;
                }

                // Requests direct schedules between the two stop areas; the last argument is
                // passed as an empty string.
                Contents.get().getInstantServicev3().getSchedulesDirect(networkId, line.getId(), item.getFromStopArea().getId(), item.getToStopArea().getId(), "").enqueue(callback);
                break;

            case LINE_STOPPOINT_DIRECTION:

                // A favorite with no stop point sends nothing and leaves its row's refreshing flag
                // unchanged.
                if (item.getStopPoint() == null) {
                    break;
                }

                Contents.get().getInstantServicev3().getSchedulesStopPointDirection(networkId, line.getId(), item.getStopPoint().getId(), direction, null, null).enqueue(callback);
                break;

            case LINE_STOPAREA:
                // Same request as the direction case below, but with an empty string in place of
                // the direction.
                Contents.get().getInstantServicev3().getSchedulesWithLine(networkId, line.getId(), item.getStopArea().getId(), "", null, null)
                        .enqueue(callback);
                break;

            case LINE_STOPAREA_DIRECTION:
                Contents.get().getInstantServicev3().getSchedulesWithLine(networkId, line.getId(), item.getStopArea().getId(), direction, null, null)
                        .enqueue(callback);
                break;

            case LINE_STOPAREA_DISPLAY:
                // Filtered by the favorite's destination name instead of a direction.
                Contents.get().getInstantServicev3().getSchedulesWithDisplayName(networkId, line.getId(), item.getStopArea().getId(), item.getDestinationName())
                        .enqueue(callback);
                break;

            case STOPAREA:
                // This case is reached only with a line set or with no stop area, because the
                // line-less stop-area case returned above. For example, a STOPAREA favorite that
                // has both a line and a stop area is asked for by stop area with no direction.
                if (item.getStopArea() == null) {
                    favoriteScheduleWithNextDepartures.setRefreshing(false);
                    onRefreshFinished(items);
                    return;
                }

                Contents.get().getInstantServicev3().getSchedules(networkId, item.getStopArea().getId(), null, null, null).enqueue(callback);
                break;
            default:
                break;

        }

    }

    /**
     * Starts one independent request per row. The callbacks can finish in any order, and each one
     * calls onRefreshFinished.
     */
    private void callApiForAllFavorites() {
        List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items = adapter.getItems();

        for (int i = 0; i < items.size(); i++) {
            callApi(i);
        }
    }

    private void callDisruptionsForAllFavorites() {
        final List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items = adapter.getItems();
        final List<String> disruptedLinesIds = new ArrayList<>();

        // Collects each distinct line id once, in list order; for rows on lines A, B and A, the
        // request asks for A|B.
        for (int i = 0; i < items.size(); i++) {
            // A stop-area favorite has no line and adds no id.
            if (adapter.getItems().get(i).getFavoriteSchedule().getLine() == null) {
                continue;
            }
            String id = adapter.getItems().get(i).getFavoriteSchedule().getLine().getId();
            if (!disruptedLinesIds.contains(id)) {
                disruptedLinesIds.add(id);
            }
        }

        final Callback<LineTimeSortedLinesDisruptionsResponse> callback = new Callback<LineTimeSortedLinesDisruptionsResponse>() {
            // A failed disruption request changes nothing, so the rows keep whatever disruption
            // they had.
            @Override
            public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {
                LineTimeSortedLinesDisruptionsResponse disruptionResponse = response.body();
                if (response.isSuccessful() && disruptionResponse != null) {
                    List<Line> allDisruptedLines = disruptionResponse.getAllDisruptedLines();

                    // Applies the result to the item list captured when the request was sent, then
                    // redraws every row at once.
                    for (int i = 0; i < items.size(); i++) {
                        addDisruptionForFavorites(items.get(i), allDisruptedLines);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        };

        Contents.get().getInstantServicev3().getSpecificDisruptions(Contents.get().getNetwork().getId(),
                StringTools.join(disruptedLinesIds, "|")).enqueue(callback);
    }

    /**
     * Used by pull-to-refresh, by successful deletes and reorders, and by EventBus events. The new
     * data arrives through favoriteScheduleObserver, not as a return value.
     */
    private void refreshViewModelData() {
        viewModel.refreshData();
    }

    //endregion

    //region - LISTENERS

    // region #### FragNavInitialization ####

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu and onPrepareOptionsMenu for the departure-format item.
        setHasOptionsMenu(true);
        // We don't have any here as standalone.
        if (getParentFragment() != null) {

            // A failed lookup is only logged; parentContainerViewModel stays null, and every
            // favorite-count report is then skipped.
            try {
                parentContainerViewModel = ComponentCallbacksExtKt.getViewModel(getParentFragment(), null, SchedulesTabFragmentViewModel.class);
            } catch (Exception e) {
                Timber.w(e, "Could not retrieve a viewmodel from the parent. Is that expected ?");
            }

        }

    }

    // endregion

    //region - FRAGMENT LIFECYCLE METHODS

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.favorite_next_departures_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_nextdepartures_v2_fragment, container, false);
        // Scoped to this fragment, so the same instance survives when the view is re-created; it
        // must be set before the observer below is added.
        viewModel = ViewModelProviders.of(this).get(FavoriteNextDeparturesV2FragmentViewModel.class);

        initViews(view);
        initAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts 16 dp of space between rows.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16, getActivity())));

        recyclerView.setAdapter(adapter);
        int baseScreenMargin = ViewsKt.dp2px(view.getContext(), 16);
        // A parent fragment must be a NavigationFragment, because it is cast to read its bottom
        // padding; with no parent, the padding is zero.
        int botPaddingHeight = getParentFragment() != null ? ((NavigationFragment) getParentFragment()).getBotPaddingHeight() : 0;

        emptyView.setPadding(0, 0, 0, botPaddingHeight);

        // The list keeps a 16 dp margin on all sides and adds the parent's padding at the bottom;
        // with a 42 px margin and 150 px of bottom padding, the bottom inset is 192 px.
        recyclerView.setPadding(baseScreenMargin, baseScreenMargin, baseScreenMargin, baseScreenMargin + botPaddingHeight);
        swipeLayout.setOnRefreshListener(this::refreshViewModelData);

        // Observed with the view's lifecycle, so results stop arriving once the view is gone.
        // refreshData then asks for the first load, which reaches handleFavoritesResult.
        viewModel.getFavoriteSchedules().observe(this.getViewLifecycleOwner(), favoriteScheduleObserver);
        viewModel.refreshData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same observer instance that is held in the field.
        viewModel.getFavoriteSchedules().removeObserver(favoriteScheduleObserver);

    }

    /**
     * Replaces the padding set in onCreateView, using an 8 dp margin instead of 16 dp and adding
     * the given height at the bottom.
     */
    @Override
    public void bottomHeightSet(int bottomHeight) {
        int baseScreenMargin = ViewsKt.dp2px(this, 8);
        emptyView.setPadding(0, 0, 0, bottomHeight);

        recyclerView.setPadding(baseScreenMargin, baseScreenMargin, baseScreenMargin, bottomHeight + baseScreenMargin);
        ViewInsetterKt.setBottomScrollingInsets(recyclerView, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the list container until the first favorites result; refreshFavorites shows it
        // again through showLoading(false).
        showLoading(true);

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The menu item is cached from onPrepareOptionsMenu and is hidden when the fragment leaves
        // its activity.
        if (switchDepartureFormat != null) {
            switchDepartureFormat.setVisible(false);
        }
    }
    //endregion

    //region - MENU ITEM LISTENERS

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        switchDepartureFormat = menu.findItem(R.id.switch_departure_format);
        if (switchDepartureFormat == null) {
            return;
        }

        // The format switch is hidden on STIF networks and whenever the list is empty;
        // refreshFavorites re-runs this check through invalidateOptionsMenu.
        boolean shouldBeDisplayed = !NetworkIds.isStif();

        shouldBeDisplayed = shouldBeDisplayed && (adapter != null && adapter.getItemCount() > 0);

        switchDepartureFormat.setVisible(shouldBeDisplayed);

        NextDepartureFormatLayout actionView = ((NextDepartureFormatLayout) switchDepartureFormat.getActionView());
        if (actionView != null) {
            // The action view gets the current format and this fragment as its callback, which
            // leads back to onChangeFormatClicked.
            actionView.initView(this, displayLastMinutes);
        }
    }

    //endregion

    @Override
    public void onChangeFormatClicked(boolean displayLastMinutes) {
        // Only a real change updates the field and redraws the rows.
        if (this.displayLastMinutes != displayLastMinutes) {
            this.displayLastMinutes = displayLastMinutes;
            this.updateDisplayLastMinutesOnItems();
        }
    }

    //region - ADAPTER LISTENERS
    @Override
    public void onFavoriteNextDepartureItemOnClick(View itemView, int position) {
        if (getActivity() == null) {
            return;
        }

        // A click that arrives while the row has no adapter position is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures selectedFavoriteNextDepartures = adapter.getItems().get(position);

        IFavoriteSchedule favorite = selectedFavoriteNextDepartures.getFavoriteSchedule();
        // The use case receives the favorite, whether its last departures response had a result,
        // and the host activity for navigation.
        onFavoriteItemClicked.getValue().invoke(favorite, selectedFavoriteNextDepartures.getNextDeparture() != null && selectedFavoriteNextDepartures.getNextDeparture().hasResult(), (MainCalbeRio) requireActivity());

        // The click is tracked with the favorite's mode and line, see applyScheduleTracking.
        sdkTagManager.getValue().track(XitiEvents.CLICK_FAVORITES.getValue(), builder -> trackScheduleClick(favorite, builder));

    }

    @Override
    public void onFavoriteNextDepartureStopAreaItemOnClick(View itemView, int position) {
        if (getActivity() == null) {
            return;
        }

        IFavoriteSchedule newFavoriteSchedule = adapter.getItems().get(position).getFavoriteSchedule();
        ISBasePlace stopArea = newFavoriteSchedule.getStopArea();

        // Only rows with both a line and a stop area open that stop area's next departures; other
        // rows do nothing.
        if (newFavoriteSchedule.getLine() != null && stopArea != null) {
            NextDeparturesNavigationHelper
                    .INSTANCE
                    .launchFragment((MainCalbeRio) getActivity(), findNavController(),null, stopArea.getId(),stopArea.getName(),stopArea.getLat(), stopArea.getLon());
        }
    }

    @Override
    public void onFavoriteNextDepartureItemMenuOnClick(View itemView, int position) {
        List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items = adapter.getItems();
        // Up is offered for every row but the first, and down for every row but the last. With
        // three rows, row 0 gets down and delete, row 2 gets up and delete, and a single row gets
        // only delete.
        boolean canBeReordered = adapter.getItemCount() > 1;

        ArrayList<BottomSheetMenuItem> menuItems = new ArrayList<>();

        if (canBeReordered && position > 0) {
            // Each action captures the list and the position as they are when the menu opens.
            BottomSheetMenuItem moveItemToTop = new BottomSheetMenuItem(
                    com.calberio.design.R.drawable.ic_keyboard_arrow_up_black_24dp,
                    com.calberio.core.R.string.reorder_up,
                    com.calberio.design.R.color.black,
                    null,
                    null,
                    () -> moveItemUp(items, position)
            );
            menuItems.add(moveItemToTop);
        }

        if (canBeReordered && position < adapter.getItems().size() - 1) {
            BottomSheetMenuItem moveItemToBottom = new BottomSheetMenuItem(
                    R.drawable.ic_keyboard_arrow_down_black_24dp,
                    com.calberio.core.R.string.reorder_down,
                    com.calberio.design.R.color.black,
                    null,
                    null,
                    () -> moveItemDown(items, position)
            );
            menuItems.add(moveItemToBottom);
        }

        BottomSheetMenuItem removeFavoriteItem = new BottomSheetMenuItem(com.calberio.core.R.drawable.ic_delete_black_24dp,
                com.calberio.core.R.string.delete,
                com.calberio.design.R.color.black,
                null,
                null,
                () -> removeFavoriteAt(items, position)
        );

        menuItems.add(removeFavoriteItem);

        // The sheet is shown only when the host is an AppCompatActivity.
        if (getActivity() instanceof AppCompatActivity) {
            BottomSheetMenu.show((AppCompatActivity) getActivity(), menuItems);
        }
    }
    //endregion

    //region - OBSERVERS

    private void handleFavoritesResult(Resource<List<IFavoriteSchedule>> resource) {
        // Loading, errors and missing data leave the list as it is; only an error caused by an
        // invalid refresh token shows the session dialog.
        if (resource == null || resource.data == null || resource.status != Status.SUCCESS) {
            if (resource != null && resource.status == Status.ERROR
                    && resource.error != null
                    && resource.error.exception instanceof InvalidRefreshTokenException) {

                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                // The dialog waits until the view's lifecycle is resumed, so it does not appear
                // while the fragment is in the background.
                scope.launchWhenResumed(this::showSessionAlertDialog);
            }

            return;
        }

        List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> favorites = new ArrayList<>();
        for (IFavoriteSchedule favoriteSchedule : resource.data) {
            // Each favorite starts with no departures; the polling loop started in
            // refreshFavorites fills them in.
            favorites.add(new FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures(favoriteSchedule, null));
        }
        refreshFavorites(favorites);

    }

    /**
     * Shaped as the suspend block that launchWhenResumed expects; it shows the dialog at once and
     * returns null as its result.
     */
    private Object showSessionAlertDialog(CoroutineScope coroutineScope, Continuation<? super Unit> s) {
        DialogsKt.alert(requireContext(), null, builder -> buildSessionExpiredAlert(builder)).show();
        return null;
    }

    private Unit buildSessionExpiredAlert(AlertBuilder<?> alertBuilder) {
        alertBuilder.setTitleResource(com.calberio.core.R.string.signup_alert_user_disconnected_title);
        alertBuilder.setMessageResource(com.calberio.core.R.string.signup_alert_user_disconnected_body);

        // The positive button opens authentication, and the negative one only closes the dialog.
        alertBuilder.positiveButton(com.calberio.core.R.string.signup_alert_positive_button, dialog -> navigateToLogin(dialog));
        alertBuilder.negativeButton(com.calberio.core.R.string.close, dialog -> Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    private Unit navigateToLogin(DialogInterface dialog) {
        // Navigates to the main class that the Authentication feature names for this context.
        findNavController().navigate(Feature.Authentication.INSTANCE.getMainClass(requireContext()));
        return Unit.INSTANCE;
    }


    /**
     * Called for each state the delete LiveData emits, with the list the row has already been
     * removed from.
     */
    private void handleDeleteResult(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, Resource<Void> favoriteScheduleResource) {
        if (favoriteScheduleResource == null) {
            return;
        }

        // The spinner stays visible only while the delete is LOADING; a success also reloads the
        // favorites and reports the new count to the parent, and an error reloads them, which
        // brings the removed row back.
        if (favoriteScheduleResource.status == Status.LOADING) {
            spinner.setVisibility(View.VISIBLE);
        } else {
            spinner.setVisibility(View.GONE);
        }

        if (favoriteScheduleResource.status == Status.SUCCESS) {
            this.refreshViewModelData();

            Tools.toastShort(getActivity(), getString(com.calberio.core.R.string.favorite_deleted));

            if (parentContainerViewModel != null) {
                parentContainerViewModel.onFavoriteCountChanged(items.size());
            }

        }

        if (favoriteScheduleResource.status == Status.ERROR) {
            this.refreshViewModelData();
        }
    }

    //endregion

    //region - MENU ITEMS ACTIONS

    private Unit removeFavoriteAt(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        // The row is removed from the shared item list before the delete request, and the adapter
        // told, so items.size() passed on to handleDeleteResult is already the new count; a refused
        // delete loads the favorites again.
        FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures selected = items.remove(position);
        adapter.notifyDataSetChanged();

        // Observed with the fragment, not its view, as the lifecycle owner.
        viewModel.deleteFavoriteSchedule(selected.getFavoriteSchedule().getFavoriteId()).observe(this, resource -> handleDeleteResult(items, resource));

        return null;
    }

    private Unit moveItemUp(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        // For position 2, this swaps rows 2 and 1.
        swapItems(items, position, position - 1);

        return null;
    }

    private Unit moveItemDown(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        // For position 1, this swaps rows 1 and 2.
        swapItems(items, position, position + 1);

        return null;
    }

    //endregion

    //region - PRIVATE METHODS

    private void onRefreshFinished(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items) {
        // The loader stays while any row is still refreshing; with three rows and one answer back,
        // the other two keep it shown until the last callback.
        boolean loading = false;
        for (FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item : items) {
            if (item.isRefreshing()) {
                loading = true;
                break;
            }
        }

        if (!loading) {
            showLoading(false);
        }

        // Each finished row reports the current row count to the parent, so the count is sent once
        // per response.
        if (parentContainerViewModel != null) {
            parentContainerViewModel.onFavoriteCountChanged(items.size());
        }
    }

    private void refreshFavorites(List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items) {
        // Clears the initial loading state first, whatever the list holds.
        showLoading(false);

        // An empty list shows the placeholder and neither replaces the adapter items nor restarts
        // polling.
        if (items.isEmpty()) {
            showError(true);
        } else {
            showError(false);

            if (swipeLayout != null) {
                // Shows the pull-to-refresh indicator until onRefreshFinished finds no row still
                // refreshing.
                swipeLayout.setRefreshing(true);
            }

            adapter.setItems(items);
            adapter.notifyDataSetChanged();

            if (getActivity() != null) {
                // Re-runs onPrepareOptionsMenu so the format switch follows the new row count.
                getActivity().invalidateOptionsMenu();
            }

            // Removes the previous loop's pending run, so only one loop is active after each
            // favorites update.
            stopRefreshSchedules();

            // Created on the thread the observer runs on, which for LiveData is the main thread,
            // so requests and redraws are started from there.
            handler = new Handler();
            runnable = new Runnable() {
                public void run() {
                    // refresh schedules
                    Timber.d("Automatically refreshing schedules.");
                    callApiForAllFavorites();
                    callDisruptionsForAllFavorites();
                    // Each run re-posts itself 30000 ms, or 30 s, later, until
                    // stopRefreshSchedules removes it.
                    handler.postDelayed(this, 30000);
                }
            };

            // The first run happens as soon as the main queue reaches it, not after 30 s.
            handler.post(runnable);
        }
    }

    /**
     * Passing true shows the placeholder and hides the list, and passing false does the reverse.
     */
    private void showError(boolean b) {
        emptyView.setVisibility(b ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(b ? View.GONE : View.VISIBLE);

        ImageView star = emptyView.findViewById(R.id.img_star);
        if (star != null) {
            // The star is shown only when the has_empty_favorite_list_with_icon resource is true,
            // and its animation starts only if the drawable is an AnimatedVectorDrawable.
            if (getContext().getResources().getBoolean(R.bool.has_empty_favorite_list_with_icon)) {
                star.setVisibility(View.VISIBLE);

                final Drawable img = star.getDrawable();
                if (img instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) img).start();
                }
            } else {
                star.setVisibility(View.GONE);
            }
        }
    }

    private void showLoading(boolean b) {
        // Passing true only hides the list container; passing false also stops the swipe indicator
        // and shows the container.
        if (swipeLayout != null && !b) {
            swipeLayout.setRefreshing(false);
        }

        listContainer.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    private void stopRefreshSchedules() {
        // Removes any pending run; there is nothing to do before the first loop has been created.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void swapItems(final List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, final int fromPosition, final int toPosition) {
        // Builds the current order as favorite ids, then moves one id. For ids a, b, c moved from
        // 2 to 1, c is removed and put back at index 1, giving a, c, b.
        List<String> sortedFavorites = new ArrayList<>();
        for (FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item : items) {
            sortedFavorites.add(item.getFavoriteSchedule().getFavoriteId());
        }

        String favFrom = sortedFavorites.get(fromPosition);
        sortedFavorites.remove(fromPosition);

        sortedFavorites.add(toPosition, favFrom);

        // Guards the reload, so repeated SUCCESS emissions reload the favorites only once.
        final AtomicBoolean loading = new AtomicBoolean(true);

        // The adapter rows are not moved here; the new order appears through the reload after a
        // success.
        viewModel.updateFavoriteSchedule(sortedFavorites).observe(this, resource -> {
            if (resource == null) {
                return;
            }

            if (resource.status == Status.ERROR) {
                // On error, the adapter is told that the row moved back from toPosition to
                // fromPosition.
                adapter.notifyItemMoved(toPosition, fromPosition);
            }

            if (resource.status == Status.SUCCESS) {
                if (loading.compareAndSet(true, false)) {
                    refreshViewModelData();
                }
            }
        });
    }

    private void updateDisplayLastMinutesOnItems() {
        // With no rows, nothing is pushed to the delegate, and only the field holds the new value.
        if (adapter != null && adapter.getItemCount() > 0) {

            favoriteNextDepartureAdapterDelegate.setDisplayLastMinutes(displayLastMinutes);

            adapter.notifyDataSetChanged();
        }
    }

    //endregion

    //region - LIFECYCLE METHODS


    @Override
    public void onPause() {
        super.onPause();
        // Polling and EventBus delivery stop while paused; onResume registers again and restarts
        // polling.
        stopRefreshSchedules();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);

        // Polling stopped by onPause starts again, its first refresh at once; a loop that a
        // favorites update started meanwhile is replaced, not doubled.
        if (handler != null && runnable != null) {
            stopRefreshSchedules();
            handler.post(runnable);
        }

        // The welcome page is tracked only while the fragment is marked as visible to the user.
        if (getUserVisibleHint()) {
            sdkTagManager.getValue().track(XitiEvents.SCHEDULES_WELCOME.getValue(), FavoriteNextDeparturesV2Fragment::sendResumeEvent);
        }
    }
    //endregion

    //region - STATIC METHODS

    public static FavoriteNextDeparturesV2Fragment newInstance() {
        // Starts with the last-minutes format turned on and an empty argument bundle.
        Bundle args = new Bundle();
        FavoriteNextDeparturesV2Fragment fragment = new FavoriteNextDeparturesV2Fragment();
        fragment.setDisplayLastMinutes(true);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }

    /**
     * Receives every EventBus event posted while the fragment is resumed, whatever its type, on
     * the main thread. It reloads the favorites only when the network state check returns true.
     */
    public void onEventMainThread(Object o) {
        if (this.getContext() != null && NetworkState.INSTANCE.currentState(this.getContext())) {
            this.refreshViewModelData();
        }
    }

    //region - XITI TRACKING

    static Unit applyItemClickTracking(FavoriteNextDeparturesV2Fragment fragment, IFavoriteSchedule favorite, XitiTrackBuilder builder) {
        // This and the following static methods take the fragment as an explicit argument and call
        // the matching instance method, adding no logic of their own.
        return fragment.applyScheduleTracking(favorite, builder);
    }

    static Unit trackFavoriteClick(FavoriteNextDeparturesV2Fragment fragment, IFavoriteSchedule favorite, TrackBuilder trackBuilder) {
        return fragment.trackScheduleClick(favorite, trackBuilder);
    }

    static Unit moveItemUp(FavoriteNextDeparturesV2Fragment fragment, List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        return fragment.moveItemUp(items, position);
    }

    static Unit moveItemDown(FavoriteNextDeparturesV2Fragment fragment, List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        return fragment.moveItemDown(items, position);
    }

    static Unit removeFavoriteAt(FavoriteNextDeparturesV2Fragment fragment, List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        return fragment.removeFavoriteAt(items, position);
    }

    static Object showSessionAlert(FavoriteNextDeparturesV2Fragment fragment, CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return fragment.showSessionAlertDialog(coroutineScope, continuation);
    }

    static Unit buildSessionExpiredAlert(FavoriteNextDeparturesV2Fragment fragment, AlertBuilder<?> alertBuilder) {
        return fragment.buildSessionExpiredAlert(alertBuilder);
    }

    static Unit navigateToLogin(FavoriteNextDeparturesV2Fragment fragment, DialogInterface dialog) {
        return fragment.navigateToLogin(dialog);
    }

    private Unit trackScheduleClick(IFavoriteSchedule favorite, TrackBuilder trackBuilder) {
        // Adds the schedule click fields to the Xiti part of the tracking builder and returns
        // null.
        trackBuilder.xiti(builder -> applyScheduleTracking(favorite, builder));
        return null;
    }

    private static Unit applyResumeTracking(XitiTrackBuilder builder){
        // Describes a page under the schedules and my-favourites chapters, with ticketing turned
        // off.
        builder.setTicketing(false);
        builder.setType(XitiEvents.TYPE_PAGE.getValue());
        builder.setChapter1(XitiChapters.SCHEDULES.getValue());
        builder.setChapter2(XitiChapters.MY_FAVOURITES.getValue());
        return null;
    }

    private Unit applyScheduleTracking(IFavoriteSchedule newFavoriteSchedule, XitiTrackBuilder builder){
        // Describes an event under the schedules chapter, with chapter 2 taken from the line's
        // mode name and chapter 3 from its line id, each mapped through the tag manager.
        builder.setType(XitiEvents.TYPE_EVENT.getValue());
        builder.setChapter1(XitiChapters.SCHEDULES.getValue());
        builder.setChapter2(sdkTagManager.getValue().getMode(newFavoriteSchedule.getLine().getMode().name()));
        builder.setChapter3(sdkTagManager.getValue().getMainLine(newFavoriteSchedule.getLine().getId()));
        return null;
    }

    private static Unit sendResumeEvent(TrackBuilder trackBuilder){
        // Fills the resume event with the page fields from applyResumeTracking.
        trackBuilder.xiti(FavoriteNextDeparturesV2Fragment::applyResumeTracking);
        return null;
    }

    //endregion

    //endregion
}
