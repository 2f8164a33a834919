/*
 * Renders ride-sharing requests as cards in a waiting room list, filling each card with the other
 * user, the route, the departure time, the price and a status with action buttons. getView builds
 * each card from the request and delegates to payment, showUser and statusAndButtons. Button
 * clicks pass through small handle methods that forward to the WaitingRoomActivity listener,
 * except dialling, the profile screen and the map dialog, which the adapter opens itself. The
 * rideSharingType string, "DRIVER" or "PASSENGER", selects the empty-list text and the in-progress
 * status wording.
 */
package com.is.android.views.userjourneys;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.instantbase.model.payment.PaymentModeEnum;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.user.User;
import com.calberio.sdk.feature.auth.UserRepository;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.views.base.adapter.UpdatableAdapter;
import com.is.android.views.user.profile.UserPublicProfileActivity;
import com.is.android.views.userjourneys.waitingroom.RequestMapDialog;
import com.is.android.views.userjourneys.waitingroom.UserJourneyProposal;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RequestAdapter extends UpdatableAdapter<Request> {

    /**
     * Receives every request action; the handle methods only translate a click into one of its
     * calls.
     */
    private final WaitingRoomActivity.UserJourneyActionListener clickListener;
    private final String rideSharingType;
    private final String userJourneyId;
    /**
     * Resolved through Koin on the first getValue call, which showUser makes for every card to
     * decide whether the photo opens a profile.
     */
    final Lazy<UserRepository> userRepository = KoinJavaComponent.inject(UserRepository.class);

    public RequestAdapter(Context context, String userJourneyId, String rideSharingType, WaitingRoomActivity.UserJourneyActionListener clickListener) {
        super(context);
        this.userJourneyId = userJourneyId;
        this.rideSharingType = rideSharingType;
        this.clickListener = clickListener;
    }

    @Override
    public String getEmptyListMessage() {
        // Switching on a String throws NullPointerException if rideSharingType is null; a driver
        // sees the no-passenger text, a passenger the no-driver text, and any other value gets an
        // empty string.
        switch (this.rideSharingType) {
            case "DRIVER":
                return getContext().getResources().getString(com.calberio.core.R.string.no_passenger_text);
            case "PASSENGER":
                return getContext().getResources().getString(com.calberio.core.R.string.no_driver_text);
            default:
                return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Request request = getItem(position);

        // A new card is inflated for every position and convertView is not reused, so each card
        // starts from the layout defaults that statusAndButtons relies on.
        View requestView = getLayoutInflater().inflate(R.layout.waitingroom_ridesharing_request_card, null);
        // The card always shows the other party of the request, not the signed-in user.
        User displayedUser = request.getOtherUser();

        TextView userName = requestView.findViewById(R.id.user_nom);
        userName.setText(displayedUser.getAlias());
        showUser(displayedUser, requestView, request);

        TextView from = requestView.findViewById(R.id.from_text);
        from.setText(request.getFrom().getAddressString());

        TextView to = requestView.findViewById(R.id.to_text);
        to.setText(request.getTo().getAddressString());

        TextView date = requestView.findViewById(R.id.from_date);
        // The formatted departure time is inserted into the time_at string resource as its format
        // argument.
        String timeAt = getContext().getString(com.calberio.core.R.string.time_at, request.getDepartureDateTimeFormatted());

        date.setText(timeAt);
        payment(requestView, request);

        statusAndButtons(requestView, displayedUser, request);
        // Tapping the itinerary area opens the map dialog for this request's user journey.
        requestView.findViewById(R.id.user_itinerary).setOnClickListener(v -> handleShowDialog(request, v));

        return requestView;
    }

    public void showDialog(Request request) {
        // Requires the adapter's activity to contain a dialog_container view for the fragment to
        // be added into.
        FragmentManager fragmentManager = getAppCompatActivity().getSupportFragmentManager();
        RequestMapDialog dialog = new RequestMapDialog(request.getUserJourney());

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // Adding to the back stack lets the Back button remove the dialog again.
        transaction.add(R.id.dialog_container, dialog)
                .addToBackStack(null).commit();
    }

    private void payment(View view, Request request) {
        if (request != null) {
            TextView priceText = view.findViewById(R.id.info_price);
            // The price text is hidden when the network has the RIDESHARING_IS_FREE option,
            // although its text is still set below.
            priceText.setVisibility(Contents.get().getNetwork().hasOption("RIDESHARING_IS_FREE") ? View.GONE : View.VISIBLE);

            // Free is checked before refunded, so a free request shows the free text even if it is
            // also refunded; otherwise the price is divided by 100, so 1250 displays as 12.50 in
            // the device locale's currency format.
            if (request.isFree())
                priceText.setText(com.calberio.core.R.string.free_journey);
            else if (request.isRefunded())
                priceText.setText(getContext().getString(com.calberio.core.R.string.journey_refunded));
            else
                priceText.setText(NumberFormat.getCurrencyInstance().format(request.getPayment().getPrice() / 100f));

            // payment mode types
            view.findViewById(R.id.paymentMode).setVisibility(View.GONE);

            // The payment-mode row starts hidden and only appears when the request has payment
            // modes; both mode icons are then hidden before one is chosen.
            if (request.hasPaymentModes()) {
                view.findViewById(R.id.paymentMode).setVisibility(View.VISIBLE);
                view.findViewById(R.id.cb).setVisibility(View.GONE);
                view.findViewById(R.id.cashOnly).setVisibility(View.GONE);

                // display the mode for the provided payment
                switch (PaymentModeEnum.valueOf(request.getPayment().getPaymentmode().getId())) {
                    case CASH:
                        view.findViewById(R.id.cashOnly).setVisibility(View.VISIBLE);
                        break;
                    case ONLINE_MANGOPAY:
                        view.findViewById(R.id.cb).setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * The rating layout is always hidden, whatever the user's rating is.
     */
    private void userRating(View requestView, User displayedUser) {
        DecimalFormat df = new DecimalFormat("0.0");
        LinearLayout ratingLayout = requestView.findViewById(R.id.user_rating);
        displayedUser.getRatingUser();
        ratingLayout.setVisibility(View.GONE);
    }

    private void showUser(User displayedUser, View requestView, final Request request) {
        ImageView statusIcon = requestView.findViewById(R.id.status_icon);
        ImageView userPhoto = requestView.findViewById(R.id.user_photo);
        // The photo ring and status icon are only set when the user has a non-empty image URL;
        // otherwise both keep their layout defaults.
        if (displayedUser.getImageUrl() != null && !displayedUser.getImageUrl().isEmpty()) {

            statusIcon.setVisibility(View.VISIBLE);

            // White with no icon is the fallback, so a status not listed below, like DYNAMIC,
            // draws a white ring and hides the status icon.
            int statusColor = userPhoto.getResources().getColor(android.R.color.white);
            int statusImage = -1;

            switch (request.getStatus()) {
                case "PENDING":
                    statusColor = userPhoto.getResources().getColor(com.calberio.design.R.color.is_orange);
                    statusImage = R.drawable.ic_error_black_24dp;
                    break;
                case "DYNAMIC":
                    statusColor = userPhoto.getResources().getColor(android.R.color.white);
                    statusImage = -1;
                    break;
                // Accepted, picked-up and completed requests share the green check styling.
                case "ACCEPTED":
                case "DRIVER_PICKED_UP":
                case "PASSENGER_PICKED_UP":

                case "BOTH_PICKED_UP":

                case "COMPLETED":
                    statusColor = userPhoto.getResources().getColor(R.color.light_green);
                    statusImage = R.drawable.ic_check_circle_black_24dp;
                    break;
                case "REFUSED":
                case "CANCELED":
                    statusColor = userPhoto.getResources().getColor(com.calberio.design.R.color.is_red);
                    statusImage = R.drawable.ic_cancel_black_24dp;

                    break;
            }
            // Coil loads the photo asynchronously into userPhoto with a circular border of width 8
            // in the status colour.
            ImageRequest coilRequest = new ImageRequest.Builder(requestView.getContext()).transformations(new CoilCircleBorderTransformation(statusColor, 8)).data(displayedUser.getImageUrl()).target(userPhoto).build();
            Coil.imageLoader(coilRequest.getContext()).enqueue(coilRequest);

            // -1 marks "no icon", which hides the status icon; otherwise the icon is tinted with
            // the same colour as the ring.
            if (statusImage != -1) {
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(statusImage);
                statusIcon.setColorFilter(statusColor);
            } else {
                statusIcon.setVisibility(View.GONE);
            }
        }

        // The photo only opens the public profile when the repository holds a signed-in legacy
        // user.
        if (userRepository.getValue().getLegacyUser() != null) {
            userPhoto.setOnClickListener(v -> handleOpenProfile(displayedUser, v));
        }
        userRating(requestView, displayedUser);
    }

    private void statusAndButtons(final View requestView, User displayedUser, final Request request) {
        TextView statusText = requestView.findViewById(R.id.status);
        Button button1 = requestView.findViewById(R.id.button1);
        Button button2 = requestView.findViewById(R.id.button2);
        Button acceptButton = requestView.findViewById(R.id.acceptButton);

        // default settings
        button2.setVisibility(View.VISIBLE);
        acceptButton.setVisibility(View.GONE);

        // Three cases are checked in order: a request awaiting an answer, a ride in progress, then
        // a switch on the plain status.
        if (request.requestMustBeAnswered()) {
            // show buttons for entities that need to take actions
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(com.calberio.core.R.string.new_request);

            button1.setText(com.calberio.core.R.string.decline);
            button1.setOnClickListener(v -> handleRefuseRequest(request, v));
            button2.setVisibility(View.GONE);
            acceptButton.setVisibility(View.VISIBLE);

            // A DYNAMIC request has no proposal yet, so the accept button sends one instead of
            // accepting.
            if (request.getStatus().equals("DYNAMIC")) {
                acceptButton.setText(com.calberio.core.R.string.send_request);
                acceptButton.setOnClickListener(v -> handleSendProposal(request, v));
            } else {
                acceptButton.setText(com.calberio.core.R.string.accept);
                acceptButton.setOnClickListener(v -> handleReplyRequest(request, v));
            }

            // The secondary button is hidden in this case and its click handler is cleared.
            button2.setOnClickListener(null);
        } else if (request.rideIsInProgress()) {
            // swap buttons to cancel and contact
            if (rideSharingType.equals("DRIVER")) {
                statusText.setText(com.calberio.core.R.string.passenger_started);
            } else {
                statusText.setText(com.calberio.core.R.string.driver_started_journey);
            }

            button1.setText(com.calberio.core.R.string.KEY_CANCEL);
            button1.setOnClickListener(v -> handleCancelRequest(request, v));

            button2.setText(com.calberio.core.R.string.contact);
            button2.setOnClickListener(v -> handleCallUser(displayedUser, v));
        } else {
            // swap buttons to contact or rate
            switch (request.getStatus()) {
                case "ACCEPTED":
                    statusText.setText(com.calberio.core.R.string.accepted_request);
                    button1.setText(com.calberio.core.R.string.KEY_CANCEL);
                    button1.setOnClickListener(v -> handleCancelJourney(request, v));

                    button2.setText(com.calberio.core.R.string.contact);
                    button2.setOnClickListener(v -> handleDialUser(displayedUser, v));
                    break;
                case "COMPLETED":
                    statusText.setText(com.calberio.core.R.string.finished_journey);
                    button1.setVisibility(View.GONE);

                    // A completed journey offers rating only once; after rating both buttons are
                    // hidden.
                    if (!request.hasBeenRated()) {
                        button2.setText(getContext().getString(com.calberio.core.R.string.journey_rate));
                        button2.setVisibility(View.VISIBLE);
                        button2.setOnClickListener(v -> handleRateRequest(request, v));
                    } else {
                        button2.setVisibility(View.GONE);
                    }
                    break;
                case "PENDING":
                    statusText.setText(com.calberio.core.R.string.pending_request);
                    button1.setVisibility(View.GONE);
                    button2.setText(com.calberio.core.R.string.KEY_CANCEL);
                    button2.setOnClickListener(v -> handleCancelPending(request, v));
                    break;
                case "REFUSED":
                    statusText.setText(com.calberio.core.R.string.refused_request);
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button2.setOnClickListener(v -> handleHideRequest(request, v));
                    break;
                case "CANCELED":
                    statusText.setText(com.calberio.core.R.string.cancelled);
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button2.setOnClickListener(v -> handleHideJourney(request, v));
                    break;
                case "DRIVER_PICKED_UP":
                case "PASSENGER_PICKED_UP":
                case "BOTH_PICKED_UP":
                    statusText.setText(getContext().getString(com.calberio.core.R.string.journey_pending));
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Declining forwards the request to the listener's refuse action.
     */
    void handleRefuseRequest(Request request, View view) {
        clickListener.onRefuseRequest(request);
    }

    void handleHideRequest(Request request, View view) {
        clickListener.onHideRequest(request);
    }

    /**
     * The proposal is built with null as its first argument and the request's user journey as its
     * second.
     */
    void handleSendProposal(Request request, View view) {
        clickListener.onSendRequest(new UserJourneyProposal(null, request.getUserJourney()));
    }

    void handleReplyRequest(Request request, View view) {
        clickListener.onReplyRequest(request);
    }

    /**
     * Cancelling a ride in progress, an accepted journey and a pending request all reach the same
     * onCancelRequest call.
     */
    void handleCancelRequest(Request request, View view) {
        clickListener.onCancelRequest(request);
    }

    void handleCancelJourney(Request request, View view) {
        clickListener.onCancelRequest(request);
    }

    void handleCallUser(User user, View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhone()));
        try {
            getContext().startActivity(call);
        } catch (ActivityNotFoundException e) {
            // No dialer app is installed on this device; nothing to open.
        }
    }

    /**
     * Same behaviour as handleCallUser; accepted requests use this name while rides in progress
     * use handleCallUser.
     */
    void handleDialUser(User user, View view) {
        handleCallUser(user, view);
    }

    void handleRateRequest(Request request, View view) {
        clickListener.onRateRequest(request);
    }

    /**
     * Canceled requests are hidden with the same listener call as refused ones.
     */
    void handleHideJourney(Request request, View view) {
        clickListener.onHideRequest(request);
    }

    void handleCancelPending(Request request, View view) {
        clickListener.onCancelRequest(request);
    }

    void handleOpenProfile(User displayedUser, View view) {
        // Opens the public profile of the other user shown on the card.
        getActivity().startActivity(UserPublicProfileActivity.createIntent(getActivity(), displayedUser));
    }

    /**
     * Click-listener adapter that ignores the clicked view and opens the map dialog.
     */
    void handleShowDialog(Request request, View view) {
        showDialog(request);
    }

}
