package com.is.android.views.userjourneys.waitingroom;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.log.Timber;
import com.calberio.sdk.feature.auth.UserRepository;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.databinding.WaitingroomActivityBinding;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.infrastructure.services.TrackingService;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.userjourneys.navigation.MapNavigationActivity;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import transport.tasks.WaitingRoomTokenListener;

/**
 * The waiting room of one ridesharing user journey: the journey, the requests between its user and
 * the other users, and the answers to them (accept, refuse, cancel, hide, rate). Opened from the
 * user journeys list, the journey results and the ridesharing push messages with the user journey
 * id ("intent_ujid") and its ridesharing type ("intent_rstype").
 */
public class WaitingRoomActivity extends BaseActivity {

    public static final String INTENT_UJID = "intent_ujid";
    public static final String INTENT_RSTYPE = "intent_rstype";

    /** What the rows of the requests list ask for. */
    public interface UserJourneyActionListener {
        void onRefuseRequest(Request request);

        void onHideRequest(Request request);

        void onSendRequest(UserJourneyProposal proposal);

        void onReplyRequest(Request request);

        void onCancelRequest(Request request);

        void onRateRequest(Request request);
    }

    private final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

    private WaitingroomActivityBinding binding;
    private UserJourneyFragment userJourneyFragment;
    private RequestsFragment requestsFragment;
    private String userJourneyId;
    private String rideSharingType;
    private UserJourney userJourney;

    private final UserJourneyActionListener actionListener = new UserJourneyActionListener() {
        @Override
        public void onRefuseRequest(Request request) {
            sendRequestAction(request, "REFUSE");
        }

        @Override
        public void onHideRequest(Request request) {
            sendRequestAction(request, "HIDE");
        }

        @Override
        public void onSendRequest(UserJourneyProposal proposal) {
            new AlertDialog.Builder(WaitingRoomActivity.this)
                    .setMessage(R.string.send_request)
                    .setPositiveButton(R.string.yes, new ProposalClickListener(WaitingRoomActivity.this, proposal, 0))
                    .setNegativeButton(R.string.no, new ProposalClickListener(WaitingRoomActivity.this, proposal, 1))
                    .show();
        }

        @Override
        public void onReplyRequest(Request request) {
            new AlertDialog.Builder(WaitingRoomActivity.this)
                    .setPositiveButton(R.string.yesaccept, new RequestClickListener(WaitingRoomActivity.this, request, 0))
                    .setNegativeButton(R.string.yesrefuse, new RequestClickListener(WaitingRoomActivity.this, request, 1))
                    .setNeutralButton(R.string.cancel, new RequestClickListener(WaitingRoomActivity.this, request, 2))
                    .show();
        }

        @Override
        public void onCancelRequest(Request request) {
            new AlertDialog.Builder(WaitingRoomActivity.this)
                    .setMessage(R.string.yescancel)
                    .setPositiveButton(R.string.yes, new WaitingRoomDialogClickListener(WaitingRoomActivity.this, request.getId(), 0))
                    .setNegativeButton(R.string.no, new WaitingRoomDialogClickListener(WaitingRoomActivity.this, request.getId(), 1))
                    .show();
        }

        @Override
        public void onRateRequest(Request request) {
            sendRequestAction(request, "RATE");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WaitingroomActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        userJourneyId = getIntent().getStringExtra(INTENT_UJID);
        rideSharingType = getIntent().getStringExtra(INTENT_RSTYPE);

        userJourneyFragment = new UserJourneyFragment();
        requestsFragment = new RequestsFragment();
        requestsFragment.setUserJourneyId(userJourneyId);
        requestsFragment.setRideSharingType(rideSharingType);
        requestsFragment.setListener(actionListener);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.waitingroom_journey_container, userJourneyFragment)
                .replace(R.id.waitingroom_requests_container, requestsFragment)
                .commit();

        binding.fab.setVisibility(View.GONE);
        binding.fab.setOnClickListener(this::onClickFloatingActionButton);
        binding.navButton.setOnClickListener(this::onClickFloatingActionButton);

        // The requests are fetched once this installation's token is known, so that the push
        // messages of the waiting room reach this device.
        FirebaseInstallations.getInstance().getToken(false)
                .addOnSuccessListener(new WaitingRoomTokenListener(this, userJourneyId, System.currentTimeMillis()));
    }

    /** Loads the user journey and its requests once the installation token is there. */
    public static void fetchJourneyRequestsWithToken(WaitingRoomActivity activity, String userJourneyId, long time,
                                                     InstallationTokenResult tokenResult) {
        Timber.d("waiting room token after %d ms", System.currentTimeMillis() - time);
        activity.loadUserJourney(userJourneyId);
    }

    private void loadUserJourney(final String id) {
        if (id == null || userRepository.getValue().getLegacyUser() == null) {
            return;
        }
        long userId = userRepository.getValue().getLegacyUser().getId();
        Contents.get().getInstantService().getUserJourneys(userId, id).enqueue(new Callback<UserJourneys>() {
            @Override
            public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
                UserJourneys body = response.body();
                if (isFinishing() || body == null || body.getUserjourneys() == null) {
                    return;
                }
                for (UserJourney journey : body.getUserjourneys()) {
                    if (id.equals(journey.getId())) {
                        showUserJourney(journey);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<UserJourneys> call, Throwable t) {
                Timber.w(t, "waiting room not loaded");
            }
        });
    }

    private void showUserJourney(UserJourney journey) {
        userJourney = journey;
        userJourneyFragment.displayUserJourney(journey);
        if (journey.getRequests() != null) {
            requestsFragment.displayRequests(journey.getRequests());
        }
        boolean navigation = journey.isNavigationPossible();
        binding.fab.setVisibility(navigation ? View.VISIBLE : View.GONE);
        binding.navButton.setVisibility(navigation ? View.VISIBLE : View.GONE);
    }

    /** Starts the guidance of the ride on the navigation map. */
    public void onClickFloatingActionButton(View view) {
        if (userJourney == null) {
            return;
        }
        Intent intent = new Intent(this, MapNavigationActivity.class);
        intent.putExtra(TrackingService.INTENT_ID_JOURNEY, userJourney.getId());
        intent.putExtra(TrackingService.INTENT_RIDESHARING_TYPE, userJourney.getRidesharingtype());
        startActivity(intent);
    }

    private void sendRequestAction(Request request, String action) {
        Contents.get().getInstantService()
                .sendRideSharingRequest(action, request.getOtheruserjourneyid(), userJourneyId,
                        request.getFrom() != null ? request.getFrom().getPositionId() : "",
                        request.getTo() != null ? request.getTo().getPositionId() : "")
                .enqueue(reloadAfter());
    }

    private Callback<Object> reloadAfter() {
        return new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!isFinishing()) {
                    loadUserJourney(userJourneyId);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Timber.w(t);
            }
        };
    }

    // Answers of the request dialog: accept, refuse, or close.

    public static void onRequestDialogPrimaryClick(WaitingRoomActivity activity, Request request, DialogInterface dialog, int which) {
        activity.sendRequestAction(request, "ACCEPT");
        dialog.dismiss();
    }

    public static void onRequestDialogSecondaryClick(WaitingRoomActivity activity, Request request, DialogInterface dialog, int which) {
        activity.sendRequestAction(request, "REFUSE");
        dialog.dismiss();
    }

    public static void onRequestDialogTertiaryClick(WaitingRoomActivity activity, Request request, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Answers of the proposal dialog: send the request to the other user's journey, or not.

    public static void onProposalDialogPrimaryClick(WaitingRoomActivity activity, UserJourneyProposal proposal, DialogInterface dialog, int which) {
        UserJourney other = proposal.userJourney;
        if (other != null) {
            Contents.get().getInstantService()
                    .sendRideSharingRequest("REQUEST", activity.userJourneyId, other.getId(),
                            other.getFrom() != null ? other.getFrom().getPositionId() : "",
                            other.getTo() != null ? other.getTo().getPositionId() : "")
                    .enqueue(activity.reloadAfter());
        }
        dialog.dismiss();
    }

    public static void onProposalDialogSecondaryClick(WaitingRoomActivity activity, UserJourneyProposal proposal, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Answers of the cancel dialog of a request (value: the request id).

    public static void onIdDialogPrimaryClick(WaitingRoomActivity activity, String value, DialogInterface dialog, int which) {
        if (activity.userJourney != null && activity.userJourney.getRequests() != null) {
            for (Request request : activity.userJourney.getRequests()) {
                if (value != null && value.equals(request.getId())) {
                    activity.sendRequestAction(request, "CANCEL");
                    break;
                }
            }
        }
        dialog.dismiss();
    }

    public static void onIdDialogSecondaryClick(WaitingRoomActivity activity, String value, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
