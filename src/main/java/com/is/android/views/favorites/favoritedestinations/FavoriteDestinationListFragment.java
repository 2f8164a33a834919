/*
 * Shows the user's favorite places as a list sorted by their order, with a placeholder when there
 * are none. The view model's favorites LiveData drives the screen: handleResource ignores loading
 * states, turns invalid-refresh-token errors into a sign-in alert and hands everything else to
 * updateFavorites. Tapping a row opens the create activity to edit it. Each row's menu offers move
 * up, move down and delete, which call the view model and observe the returned LiveData for the
 * outcome. A create-activity result under request code 90 with result 200 triggers a refresh.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;
import com.calberio.core.util.Feature;
import com.calberio.design.tools.AlertBuilder;
import com.calberio.design.tools.DialogsKt;
import com.calberio.repository.core.data.InvalidRefreshTokenException;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.Events;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.tools.ComponentCallbacksExtKt;
import com.is.android.tools.Tools;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsListFragmentViewModel;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.koin.java.KoinJavaComponent;

import kotlinx.coroutines.CoroutineScope;

public class FavoriteDestinationListFragment extends NavigationFragment {
    /**
     * Differs from Activity.RESULT_OK; onActivityResult compares against this value, so a refresh
     * only happens when the returned code is exactly 200.
     */
    public static final int RESULT_OK = 200;

    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);
    private FavoriteDestinationsListFragmentViewModel viewModel;
    private RecyclerView favoriteRecycleView;
    private LinearProgressIndicator loaderIndicator;
    private Button favButton;
    private AsyncListDifferDelegationAdapter<IFavoritePlace<?>> adapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Set to the number of favorites on each non-empty update.
     */
    private int currentOrderIdx;
    /**
     * Set when the empty placeholder is shown; onResume uses it to restart the placeholder's
     * animation.
     */
    private boolean wasInError = false;
    private FavoriteDestinationPlaceHolderLayout favoritePlaceHolder;

    public enum Direction {
        Up, Down
    }

    public FavoriteDestinationListFragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * Ascending by order through plain subtraction: orders 2 and 5 give -3, so the first place
     * sorts earlier.
     */
    public static int compareFavoritesByOrder(IFavoritePlace<?> favoritePlace1, IFavoritePlace<?> favoritePlace2) {
        return favoritePlace1.getOrder() - favoritePlace2.getOrder();
    }

    public static FavoriteDestinationListFragment newInstance() {
        return new FavoriteDestinationListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ComponentCallbacksExtKt.getViewModel(this, null, FavoriteDestinationsListFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.is.android.R.layout.favorite_view_fragment, container, false);
        favoriteRecycleView = v.findViewById(com.is.android.R.id.container_favorite);
        favButton = v.findViewById(com.is.android.R.id.add_favorite_destination);
        favoritePlaceHolder = v.findViewById(com.is.android.R.id.favoritePlaceHolder);
        loaderIndicator = v.findViewById(com.is.android.R.id.loaderIndicator);
        favoriteRecycleView.setHasFixedSize(true);

        // The lambdas return Unit.INSTANCE because Java lambdas implementing Kotlin function types
        // must return a value.
        adapter = FavoriteDestinationAdapterKt.favoriteDestinationAdapter(
                place -> {
                    onItemClicked(place);
                    return Unit.INSTANCE;
                },
                (place, position) -> {
                    onMenuClicked(place, position);
                    return Unit.INSTANCE;
                },
                sdkTagManager.getValue()
        );
        favoriteRecycleView.setAdapter(adapter);
        favoriteRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        favButton.setOnClickListener(this::openCreateFromButton);
        favoritePlaceHolder.setActionButton(this::openCreateFromView);

        // Stays hidden until updateFavorites sees a non-empty list; in the empty case the
        // placeholder's own action button starts creation.
        favButton.setVisibility(View.GONE);
        return v;
    }

    public void onItemClicked(IFavoritePlace<?> item) {
        launchFavoriteUpdateActivity(item.getFavoriteId());
    }

    /**
     * The menu is built from the position at click time: Up only when the row is not first, Down
     * only when it is not last, Delete always. With three items, position 0 shows Down and Delete,
     * and position 2 shows Up and Delete.
     */
    public void onMenuClicked(IFavoritePlace<?> item, int position) {
        final List<BottomSheetMenuItem> items = new ArrayList<>();
        final List<IFavoritePlace<?>> favoritePlaces = adapter.getItems();
        if (position > 0) {
            items.add(new BottomSheetMenuItem(null, com.calberio.core.R.string.reorder_up, com.calberio.design.R.color.black, null, null, () -> {
                moveFavorite(position, Direction.Up);
                return Unit.INSTANCE;
            }));
        }
        if (position < (favoritePlaces.size() - 1)) {
            items.add(new BottomSheetMenuItem(null, com.calberio.core.R.string.reorder_down, com.calberio.design.R.color.black, null, null, () -> {
                moveFavorite(position, Direction.Down);
                return Unit.INSTANCE;
            }));
        }
        items.add(new BottomSheetMenuItem(null, com.calberio.core.R.string.delete, com.calberio.design.R.color.black, null, null, () -> {
            deleteFavorite(item, position);
            return Unit.INSTANCE;
        }));
        BottomSheetMenu.show((AppCompatActivity) requireActivity(), items);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasInError) {
            favoritePlaceHolder.restartAnimation();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so updates stop when the view is destroyed and the latest
        // value is delivered again when it is recreated.
        viewModel.getFavoritePlaces().observe(getViewLifecycleOwner(), this::handleResource);
        viewModel.refreshFavorites();
    }

    void openCreateFromButton(View view) {
        launchFavoriteDestinationActivity();
    }

    void openCreateFromView(View view) {
        launchFavoriteDestinationActivity();
    }

    private void launchFavoriteUpdateActivity(String favoriteId) {
        // Request code 90 is shared with the add flow, so onActivityResult refreshes after either
        // an edit or an add.
        startActivityForResult(FavoriteDestinationCreateActivity.getIntent(getActivity(), favoriteId), 90);
    }

    private void launchFavoriteDestinationActivity() {
        // Uses the getIntent overload that takes an int, unlike the edit path, which passes the
        // favorite id; the add event is tracked right after launch.
        startActivityForResult(FavoriteDestinationCreateActivity.getIntent(getActivity(), 0), 90);
        viewModel.getSdkTagManager().track(action -> {
            action.mixpanel(Events.FAVORITES_ADD.getValue(), mixpanel -> Unit.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 90) {
            if (resultCode == RESULT_OK) {
                viewModel.refreshFavorites();
            }
        }
    }

    private void updateFavorites(List<IFavoritePlace<?>> favoritePlaces) {
        loaderIndicator.setVisibility(View.GONE);
        // Null and empty are treated alike. This branch is also reached for ERROR resources that
        // are not token errors, whose data may be null, so a failed load shows the same
        // placeholder as an empty list.
        if (favoritePlaces == null || favoritePlaces.isEmpty()) {
            favoriteRecycleView.setVisibility(View.GONE);
            favoritePlaceHolder.setVisibility(View.VISIBLE);
            wasInError = true;
            favButton.setVisibility(View.GONE);
        }else {
            currentOrderIdx = favoritePlaces.size();

            favoritePlaceHolder.setVisibility(View.GONE);
            favButton.setVisibility(View.VISIBLE);
            favoriteRecycleView.setVisibility(View.VISIBLE);


            // Sorting a copy leaves the incoming list untouched; the adapter then diffs the sorted
            // list against its current items.
            List<IFavoritePlace<?>> sortedFavoritePlaces = new ArrayList<>(favoritePlaces);
            Collections.sort(sortedFavoritePlaces, FavoriteDestinationListFragment::compareFavoritesByOrder);

            adapter.setItems(sortedFavoritePlaces);
        }
    }

    void moveFavorite(int position, Direction direction) {
        // Example: moving position 2 Up gives newPosition 1, and ids [a,b,c] become [a,c,b] after
        // c is removed at index 2 and reinserted at 1. The menu only offers moves that keep
        // newPosition in range.
        final int newPosition = (direction == Direction.Up) ? position - 1 : position + 1;
        final List<String> orderedIds = new ArrayList();
        for (IFavoritePlace<?> favoritePlace : adapter.getItems()) {
            orderedIds.add(favoritePlace.getFavoriteId());
        }
        final String favoriteId = orderedIds.get(position);
        // Because position is an int, this is the index overload of remove, not removal by value.
        orderedIds.remove(position);
        orderedIds.add(newPosition, favoriteId);

        LiveData<Resource<Void>> observable = viewModel.updateFavoritePlaceOrder(orderedIds);
        // The adapter is not moved here; the new order comes back through the observed favorites,
        // which the update writes before it asks the server.
        observable.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.status == Status.ERROR) {
                // On error the rows are bound again to the adapter's items, the observed favorites,
                // then a toast is shown.
                adapter.notifyDataSetChanged();
                Tools.toast(getContext(), getString(com.calberio.core.R.string.error_exception));
            }
        });
    }

    void deleteFavorite(IFavoritePlace<?> itemToDelete, int position) {
        // Each delete adds a new observer on its own LiveData, tied to the view lifecycle; the
        // list itself updates through the observed favorites.
        LiveData<Resource<Void>> observable = viewModel.removeFavorite(itemToDelete.getFavoriteId());
        observable.observe(getViewLifecycleOwner(), this::showDeleteResult);
    }

    void showDeleteResult(Resource<Void> resource) {
        if (resource != null) {
            // Only ERROR and SUCCESS show a toast; LOADING and any other status show nothing.
            switch (resource.status) {
                case ERROR:
                    Tools.toastShort(getActivity(), getString(com.calberio.core.R.string.err_add_favorite));
                    break;
                case SUCCESS:
                    Tools.toastShort(getActivity(), getString(com.calberio.core.R.string.favorite_deleted));
                    break;
            }
        }
    }


    void handleResource(@Nullable Resource<List<IFavoritePlace<?>>> resource) {
        // Null and LOADING are ignored, so the list and the loader keep their state until a final
        // result arrives.
        if (resource == null || resource.status == (Status.LOADING))
            return;
        // Only an ERROR whose exception is an InvalidRefreshTokenException opens the sign-in
        // alert, and the list is then left as it was.
        if (resource.status == Status.ERROR && resource.error != null && resource.error.exception instanceof InvalidRefreshTokenException) {
            showUserNotConnectedAlert();
        } else {
            updateFavorites(resource.data);
        }
    }

    private void showUserNotConnectedAlert() {
        // launchWhenResumed defers the dialog until the view lifecycle is resumed, so an error
        // that arrives while paused is shown on return.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenResumed(this::showNotConnectedDialog);
    }

    Object showNotConnectedDialog(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The alert is built and shown directly, without suspending, and null is returned as the
        // coroutine result.
        DialogsKt.alert(requireContext(), null, this::configureUserNotConnectedAlert).show();
        return null;
    }

    Unit configureUserNotConnectedAlert(AlertBuilder<?> builder) {
        builder.setTitleResource(com.calberio.core.R.string.signup_alert_user_disconnected_title);
        builder.setMessageResource(com.calberio.core.R.string.signup_alert_user_disconnected_body);
        // The positive button goes to authentication; the negative button only closes the dialog.
        builder.positiveButton(com.calberio.core.R.string.signup_alert_positive_button, this::navigateToAuthentication);
        builder.negativeButton(com.calberio.core.R.string.close, dialog -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    Unit navigateToAuthentication(DialogInterface dialog) {
        // Navigates through this fragment's navigation controller to the main class of the
        // Authentication feature, resolved with the current context.
        findNavController().navigate(Feature.Authentication.INSTANCE.getMainClass(requireContext()));
        return Unit.INSTANCE;
    }

}
