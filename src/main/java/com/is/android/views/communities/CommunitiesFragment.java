/*
 * Shows the communities and lets the user join or leave one. Community lists arrive through
 * showCommunities, part of the CommunityMVP.View contract the presenter is attached to, and are
 * passed to the view model. A coroutine started in onViewCreated collects the view model's models
 * flow into CommunitiesAdapter. One shared row click listener can confirm a leave, report that the
 * user already belongs to another community, join an open community at once, or open
 * CommunityValidationActivity, whose result returns through onActivityResult. In the registration
 * step a Submit button, enabled after a join, moves the Loginable listener on after a delay.
 */
package com.is.android.views.communities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.calberio.core.R;
import com.calberio.instantbase.model.communities.Community;
import com.calberio.log.Timber;
import com.is.android.Parameters;
import com.is.android.sharedextensions.ArraysKt;
import com.is.android.tools.ComponentCallbacksExtKt;
import com.is.android.tools.Tools;
import com.is.android.MainMenuEvent;
import com.is.android.views.user.register.Loginable;
import com.kennyc.view.MultiStateView;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import de.greenrobot.event.EventBus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;

public class CommunitiesFragment extends NavigationFragment implements CommunityMVP.View {

    /**
     * Created and attached in onCreateView, so it is null until the view exists; onStart and
     * errorCommunity rely on that order.
     */
    private CommunityPresenter presenter;
    /**
     * Recomputed on every row click as the last listed community the user belongs to; it is only
     * used to name that community in the already-member dialog.
     */
    private Community userCommunity = null;
    /**
     * Set through the two-argument newInstance and false otherwise; it shows the Submit button and
     * hides the already-member link.
     */
    private boolean isRegistrationStep;
    private Loginable listener;
    private CommunitiesAdapter adapter;
    private CommunitiesViewModel viewModel;
    /**
     * Shared by every row; the clicked model is looked up from the clicked view rather than
     * captured at bind time, so recycled rows resolve to their current item.
     */
    private View.OnClickListener onClickCommunity = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reset before the scan so a value from an earlier click is not reused; if several
            // models report membership, the last one wins.
            userCommunity = null;
            for (CommunityModel model : adapter.getItems()) {
                if (model.userHasThisCommunity()) {
                    userCommunity = model.getCommunity();
                }
            }
            // Null when the row has left the adapter or no holder contains the view, in which case
            // the click does nothing.
            CommunityModel model = getItemForItemView(view);
            Community community = model != null ? model.getCommunity() : null;
            if (community != null){
                final Community finalCommunity = community;
                // The clicked community is the user's own, so leaving needs confirmation first.
                if (model.userHasThisCommunity()){
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity())
                            .setPositiveButton(R.string.KEY_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The loading state covers the list until one of the two
                                    // callbacks restores the content view.
                                    showLoading();
                                    viewModel.performCommunityAction(CommunityMVP.Action.LEAVE, finalCommunity, () -> {
                                        hideLoading();
                                        if (isRegistrationStep){
                                            // Disabled at once after a leave so registration
                                            // cannot be submitted without a community;
                                            // communityAction(LEAVE) disables it again.
                                            submitCommunityButton.setEnabled(false);
                                        }
                                        communityAction(CommunityMVP.Action.LEAVE);
                                        // Announces the membership change on the default EventBus
                                        // as a MainMenuEvent.
                                        EventBus.getDefault().post(new MainMenuEvent());
                                        dialog.dismiss();
                                        return Unit.INSTANCE;
                                    }, exception -> {
                                        hideLoading();
                                        errorCommunity(CommunityMVP.Action.LEAVE, exception.getMessage());
                                        dialog.dismiss();
                                        return Unit.INSTANCE;
                                    });
                                }
                            })
                            .setNegativeButton(R.string.KEY_CANCEL, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setMessage(getActivity().getString(R.string.question_leave_community, community.getName()));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                else {
                    // The user belongs to another community, so only an information dialog is
                    // shown, naming that community, or with an empty name if the scan above found
                    // none.
                    if (CommunityModel.userHasCommunity(model.getUser())) {
                        String textCommunity = userCommunity != null ? userCommunity.getName() : "";
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity())
                                .setPositiveButton(R.string.KEY_OK, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setMessage(getActivity().getString(R.string.already_has_community, textCommunity));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        // Open communities are joined directly; any other community needs
                        // validation in a separate activity.
                        if (community.isOpen()) {
                            showLoading();
                            viewModel.performCommunityAction(CommunityMVP.Action.JOIN, community, () -> {
                                hideLoading();
                                communityAction(CommunityMVP.Action.JOIN);
                                EventBus.getDefault().post(new MainMenuEvent());
                                return Unit.INSTANCE;
                            }, throwable -> {
                                hideLoading();
                                // After a failed join, errorCommunity shows no snack and only
                                // refetches the list.
                                errorCommunity(CommunityMVP.Action.JOIN, throwable.getMessage());
                                return Unit.INSTANCE;
                            });
                        } else {
                            // Id, name and membership rule go as extras; request code 301 is the
                            // one onActivityResult checks.
                            Intent intent = new Intent(view.getContext(), CommunityValidationActivity.class);
                            intent.putExtra("community_id", community.getId());
                            intent.putExtra("community_name", community.getName());
                            intent.putExtra("member_ship_rule", community.getMembershipRule());
                            startActivityForResult(intent, 301);
                        }
                    }
                }
            }


        }
    };

    /**
     * View references bound by initViews from the inflated layout; null before onCreateView.
     */
    MultiStateView multiStateView;
    CoordinatorLayout snackbarPosition;
    RecyclerView recyclerView;
    Button submitCommunityButton;
    View alreadyMemberButton;
    ViewGroup alreadyMemberLayout;

    private void initViews(View view) {
        // Layout ids are qualified with the app module's R because the imported R is the core one,
        // used here for strings.
        multiStateView = (MultiStateView) view.findViewById(com.is.android.R.id.multi_states_container);
        recyclerView = (RecyclerView) view.findViewById(com.is.android.R.id.communities_recycler);
        alreadyMemberLayout = (ViewGroup) view.findViewById(com.is.android.R.id.alreadyMemberContainer);
        alreadyMemberButton = view.findViewById(com.is.android.R.id.alreadyMember);
        submitCommunityButton = (Button) view.findViewById(com.is.android.R.id.submit_community_button);
        snackbarPosition = (CoordinatorLayout) view.findViewById(com.is.android.R.id.snackbarPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 301, started by the click on a closed community, is handled; within it only
        // result code 302 refreshes the user, and every other result is ignored.
        switch (requestCode) {
            case 301:
                if (resultCode == 302) {
                    presenter.updateUserAfterValidation(viewModel.getRidesharingUser());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained in onCreate so it exists before the view is built, the click handlers run and
        // the collector in onViewCreated reads its models flow.
        viewModel = ComponentCallbacksExtKt.getViewModel(this, null, CommunitiesViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes all items from the menu, so this screen shows no menu items;
        // setHasOptionsMenu(true) in onCreateView makes this callback run.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = inflater.inflate(com.is.android.R.layout.communities_fragment, container, false);

        initViews(root);

        setHasOptionsMenu(true);
        // A new presenter is created and attached each time the view is created.
        presenter = new CommunityPresenter();
        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommunitiesAdapter(onClickCommunity);
        recyclerView.setAdapter(adapter);
        // The already-member link is shown only outside the registration step and only when a
        // listener exists to handle the click.
        alreadyMemberLayout.setVisibility(listener == null || isRegistrationStep ? View.GONE : View.VISIBLE);
        alreadyMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogin();
                }
            }
        });
        submitCommunityButton.setVisibility(isRegistrationStep ? View.VISIBLE : View.GONE);
        // Starts disabled until communityAction enables it after a successful join.
        submitCommunityButton.setEnabled(false);
        submitCommunityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Waits 1000 ms before moving on; the listener and the quick-create parameter are
                // read when the delay ends, not at the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(listener != null) {
                            if (!Parameters.quickCreateAdView(getActivity())) {
                                listener.quickCreateAd();
                            } else {
                                listener.showHome();
                            }
                        }
                    }
                }, 1000);
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter exists here because onCreateView runs before onStart.
        presenter.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This exception handler logs all throwables and shows the error state, so a failure in
        // the collector ends the collection and does not crash.
        CoroutineExceptionHandler coroutineExceptionHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, throwable) -> {
            showError();
            return handleCoroutineError(context, throwable);
        });
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again with the next view; the handler receives any throwable thrown while
        // collecting.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE.plus(coroutineExceptionHandler), CoroutineStart.DEFAULT, (scope, continuation) -> {
            viewModel.getModels().collect((value, continuation1) -> {
                // Each emission is logged, replaces the adapter list and redraws every row,
                // because setItems does not notify.
                Timber.i(ArraysKt.joinAsString(value));
                adapter.setItems(value);
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }, continuation);
            return Unit.INSTANCE;
        });
    }

    /**
     * Logs the failure and returns Unit, as the Kotlin handler lambda requires; the caller has
     * already shown the error state.
     */
    static Unit handleCoroutineError(CoroutineContext context, Throwable throwable) {
        Timber.i("Communities collection failed: " + throwable);
        return Unit.INSTANCE;
    }

    /**
     * The registration flag stays false, so the Submit button is hidden and the already-member
     * link can show.
     */
    public static CommunitiesFragment newInstance(Loginable listener) {
        CommunitiesFragment fragment = new CommunitiesFragment();
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * The listener and the flag are held in fields, not in the fragment arguments.
     */
    public static CommunitiesFragment newInstance(Loginable listener, boolean registrationStep) {
        CommunitiesFragment fragment = new CommunitiesFragment();
        fragment.setListener(listener);
        fragment.setIsRegistrationStep(registrationStep);
        return fragment;
    }

    public void setIsRegistrationStep(boolean registrationStep) {
        isRegistrationStep = registrationStep;
    }

    public void setListener(Loginable listener) {
        this.listener = listener;
    }


    @Override
    public void communityAction(CommunityMVP.Action action) {
        // Chooses the join or leave success message, then rebinds all rows from the adapter's
        // current models.
        Tools.showSnack(snackbarPosition, getString(action == CommunityMVP.Action.JOIN ? R.string.community_validation_community_success : R.string.success_community_leave), Snackbar.LENGTH_SHORT);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // In the registration step a join enables Submit and a leave disables it.
        if (isRegistrationStep) {
            // unlocking the Submit button if a community is chosen
            submitCommunityButton.setEnabled(action == CommunityMVP.Action.JOIN);
        }
    }

    @Override
    public void errorCommunity(CommunityMVP.Action action, String errorMessage) {
        // Only a failed leave shows an error snack; both actions then ask the presenter to fetch
        // the list again.
        if (action == CommunityMVP.Action.LEAVE) {
            Tools.showErrorSnack(snackbarPosition, getActivity().getString(R.string.error_leave_community), Snackbar.LENGTH_LONG);
        }
        presenter.fetchCommunities();
    }

    private CommunityModel getItemForItemView(View view) {
        // Null when the view is not inside a row of this recycler.
        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
        if (viewHolder == null || adapter == null) {
            return null;
        }
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) { // The item may no longer be in the adapter.
            return null;
        }
        CommunityModel item = adapter.getItems().get(position);
        // Null entries in the list are returned as null too, and the click handler then ignores
        // the click.
        if (item == null) {
            return null;
        }
        return item;
    }

    @Override
    public ToolbarOptions hasToolbar() {
        return new ToolbarOptions.Builder().setTitle(getString(R.string.communities)).build();
    }

    @Override
    public void hideLoading() {
        // The content state brings the list back; it runs after every join or leave callback.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showCommunities(List<Community> communities) {
        // Only the view model is updated here; the adapter gets new lists only through the models
        // flow collected in onViewCreated.
        viewModel.setCommunities(communities);
    }

    @Override
    public void showError() {
        // Also called by the coroutine exception handler when collection fails.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showLoading() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }
}
