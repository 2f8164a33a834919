/*
 * Turns ride-sharing push broadcasts into popups centered over the host activity and sends the
 * user's answer back to the service. onReceive reads the message type and ids from the intent
 * extras, then fetches either a journey or a user journey through the instant service. The
 * asynchronous callback builds a popup for the matching request or user journey. When the popup
 * has the user's own journey id, its ok and no buttons send ACCEPT or REFUSE, and a 30-second
 * timer closes it, refusing a new request that is still open. A successful send asks a
 * MapNavigationActivity host to update its route, and each popup's dismissal sets the shared
 * popupIsDismissed flag.
 */
package com.is.android.views.userjourneys.navigation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.ridesharing.userjourney.UserJourneys;
import com.is.android.domain.trip.results.JourneyStepFactory;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.views.user.profile.UserRatingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicRideShareReceiver extends BroadcastReceiver {

    /**
     * 30 * 1000 = 30000 ms is both the length of the countdown ring animation and the delay before
     * an unanswered popup is closed, so the ring reaches 0 as the timeout fires.
     */
    private static final Long MODALVIEWTIMER = 30l * 1000l;
    /**
     * Supplies the inflater, the string resources and the decor view for every popup, and is
     * checked for MapNavigationActivity after a successful send.
     */
    private Activity activity;
    /**
     * Shared by every popup this receiver shows. It is reset to false just before each popup is
     * shown and set to true by the dismiss listener, but nothing reads it: each popup's timer
     * checks whether its own popup is still showing.
     */
    private boolean popupIsDismissed;

    /**
     * set the popup dismissed bool to true
     */
    static void onPopupDismissed(DynamicRideShareReceiver that) {
        that.popupIsDismissed = true;
    }

    /**
     * Has the same effect as onPopupDismissed and is the target of the dismiss listener created
     * with secondary 1.
     */
    static void onPopupDismissedSecondary(DynamicRideShareReceiver that) {
        that.popupIsDismissed = true;
    }

    /**
     * Static ok-button listener for journey popups; it carries the receiver and the popup's data
     * so the click can be routed through acceptJourneyRequest.
     */
    public static class RideShareClickListener implements View.OnClickListener {

        private DynamicRideShareReceiver that;
        private FcmMessageType type;
        private PopupWindow popup;
        private UserJourney request;
        private String myUserJourneyId;
        private String ridesharingtype;

        public RideShareClickListener(DynamicRideShareReceiver that, FcmMessageType type, PopupWindow popup, UserJourney request, String myUserJourneyId, String ridesharingtype) {
            this.that = that;
            this.type = type;
            this.popup = popup;
            this.request = request;
            this.myUserJourneyId = myUserJourneyId;
            this.ridesharingtype = ridesharingtype;
        }

        @Override
        public void onClick(View v) {
            acceptJourneyRequest(that, type, popup, request, myUserJourneyId, ridesharingtype, v);
        }
    }

    /**
     * Acts on the ok choice by type: for USERACCEPTED only a DRIVER ride-sharing type calls
     * displayPassagerInMap, NEWREQUEST sends ACCEPT for the user journey, and other types do
     * nothing before the popup is closed.
     */
    static void acceptJourneyRequest(DynamicRideShareReceiver that, FcmMessageType type, PopupWindow popup, UserJourney request, String myUserJourneyId, String ridesharingtype, View v) {
            switch (type) {
                case USERACCEPTED:
                    if(ridesharingtype.equals("DRIVER")){
                        that.displayPassagerInMap(request);
                    }
                    break;
                case NEWJOURNEY:
                    break;
                case NEWREQUEST:
                    that.sendRideSharingRequest(popup, request, myUserJourneyId, "ACCEPT");
                    break;
                default:
                    break;
            }
            // Closing the popup fires its dismiss listener, whatever the type.
            popup.dismiss();
    }

    /**
     * Serves both popup kinds: secondary 1 is passed by the request popup and 0 by the journey
     * popup, and both targets set popupIsDismissed to true.
     */
    public static class RideShareDismissListener implements PopupWindow.OnDismissListener {

        private DynamicRideShareReceiver that;
        private int secondary;

        public RideShareDismissListener(DynamicRideShareReceiver that, int secondary) {
            this.that = that;
            this.secondary = secondary;
        }

        @Override
        public void onDismiss() {
            if (this.secondary == 1) {
                onPopupDismissedSecondary(that);
            } else {
                onPopupDismissed(that);
            }
        }
    }

    private void displayPassagerInMap(UserJourney userJourney) {

    }

    /**
     * The activity is kept for the receiver's lifetime and is used from the network callbacks to
     * build and show popups.
     */
    public DynamicRideShareReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("onReceive");
        String type = intent.getStringExtra("type");
        String userId_ = intent.getStringExtra("userid");
        String journeyId = intent.getStringExtra("journeyid");
        String userJourneyId = intent.getStringExtra("userjourneyid");
        String userJourneyIdFrom = intent.getStringExtra("userjourneyidfrom");
        // A missing userid becomes 0; a present one must be a decimal long, or parseLong throws
        // NumberFormatException.
        long userId = userId_ != null ? Long.parseLong(userId_) : 0;

        // The mapped type selects which fetch runs and later how the popup's buttons behave.
        FcmMessageType type_ = FcmMessageType.fromEnum(type);

        switch (type_) {
            case USERACCEPTED:
                // For an acceptance the ids go in the opposite order to a new request: with
                // userjourneyid=A and userjourneyidfrom=B, user journey B is fetched and the popup
                // is built for its request whose other user journey is A.
                fetchUserJourney(userJourneyId, userId, userJourneyIdFrom, type_);
                break;
            case NEWJOURNEY:
                fetchJourney(journeyId, userJourneyId);
                break;
            case NEWREQUEST:
                // For a new request with userjourneyid=A and userjourneyidfrom=B, user journey A
                // is fetched, and the popup is built for the request whose other user journey is
                // B, with A as the user's own journey id.
                fetchUserJourney(userJourneyIdFrom, userId, userJourneyId, type_);
                break;
            default:
                Timber.i("type unknown " + type_);
        }
    }

    /**
     * Loads the journey and, when it has a ride-sharing path, shows a NEWJOURNEY popup for the
     * first user journey on that path; a failed call or an unsuccessful response shows nothing.
     */
    private void fetchJourney(String journeyId, final String userJourneyId) {
        Contents.get().getInstantService().getJourney(journeyId).enqueue(new Callback<Journey>() {
            @Override
            public void onFailure(Call<Journey> call, Throwable t) {
                Timber.w(t, " route not updated ");
            }

            @Override
            public void onResponse(Call<Journey> call, Response<Journey> response) {
                if (response.isSuccessful()) {
                    Journey journey = response.body();
                    // A null path means the journey has no ride-sharing path, and no popup is
                    // shown.
                    Path path = JourneyStepFactory.rideSharingPathAvailable(journey);
                    if (path != null) {
                        UserJourney userJourney = path.getUserjourneys().get(0);
                        buildModalView(userJourney, userJourneyId, FcmMessageType.NEWJOURNEY, activity.getResources().getString(com.calberio.core.R.string.newroute), journey);
                    }
                }
            }
        });
    }


    /**
     * The parameter names follow the NEWREQUEST order: the first id is the one a request must
     * point at, and the second is both the user journey to fetch and the user's own id in the
     * popup. Nothing is fetched when the first id is null or empty.
     */
    private void fetchUserJourney(String userJourneyIdFrom, long userId, String userJourneyId, FcmMessageType type) {
        if (userJourneyIdFrom != null && !userJourneyIdFrom.isEmpty()) {
            Contents.get().getInstantService().getUserJourneys(userId, userJourneyId).enqueue(new Callback<UserJourneys>() {
                @Override
                public void onFailure(Call<UserJourneys> call, Throwable t) {
                    Timber.w(t);
                }

                @Override
                public void onResponse(Call<UserJourneys> call, Response<UserJourneys> response) {
                    if (response.isSuccessful()) {
                        UserJourneys userJourneys = response.body();
                        if (userJourneys != null) {
                            // Only the first user journey in the response is examined.
                            UserJourney userJourney = userJourneys.getUserjourneys().get(0);
                            if (userJourney != null) {
                                // A popup is built for each request whose other user journey
                                // matches, so several matches show several popups.
                                for (Request request : userJourney.getRequests()) {
                                    if (request.getOtheruserjourneyid().equals(userJourneyIdFrom)) {
                                        buildModalView(request, userJourneyId, type, activity.getResources().getString(com.calberio.core.R.string.newrequest));
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds and shows the popup for a single request, filling the layout with the other user's
     * alias and rating and the request's from and to addresses.
     */
    private void buildModalView(final Request request, final String myUserJourneyId, final FcmMessageType type, final String title) {
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.ridesharing_dynamic_dialog_view, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A null or empty title leaves the title view at the visibility set in the layout.
        if (title != null && !title.equals("")) {
            TextView titleView = popupView.findViewById(R.id.title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        User user = request.getOtherUser();
        TextView text = popupView.findViewById(R.id.text);
        // The resource string is a format whose placeholder is filled with the other user's alias.
        String stringtext = activity.getResources().getString(com.calberio.core.R.string.startcarpoolingwith);
        String formatedText = String.format(stringtext, user.getAlias());
        text.setText(formatedText);

        UserRatingView userRatingView = popupView.findViewById(R.id.userRatingView);
        userRatingView.setUser(user);
        userRatingView.setUserTextColor(Color.BLACK);

        final CircularProgressBar circularProgressBar = (CircularProgressBar) popupView.findViewById(R.id.progressBarModal);

        TextView from_text = (TextView) popupView.findViewById(R.id.from_text);
        from_text.setText(request.getFrom().getAddressString());

        TextView to_text = (TextView) popupView.findViewById(R.id.to_text);
        to_text.setText(request.getTo().getAddressString());

        // Dismissing the popup by any path sets popupIsDismissed; the pending timeout sends
        // nothing once this popup is no longer showing.
        popupWindow.setOnDismissListener(new DynamicRideShareReceiver.RideShareDismissListener(this, 1));

        // An acceptance only needs acknowledging, so its popup keeps just the ok button.
        if (type.equals(FcmMessageType.USERACCEPTED)) {
            popupView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton).setVisibility(View.GONE);
        }

        // Without the user's own journey id no answer can be sent, so the else branch hides the
        // whole button area and posts no timeout; the popup then stays until something else
        // dismisses it.
        if (myUserJourneyId != null && !myUserJourneyId.isEmpty()) {
            View okButton = popupView.findViewById(R.id.modal_request_status).findViewById(R.id.okButton);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a new request sends ACCEPT; for other types ok just closes the popup.
                    switch (type) {
                        case USERACCEPTED:
                            break;
                        case NEWJOURNEY:
                            break;
                        case NEWREQUEST:
                            sendRideSharingRequest(popupWindow, request, myUserJourneyId, "ACCEPT");
                            break;
                        default:
                            break;
                    }
                    popupWindow.dismiss();
                }
            });

            View noButton = popupView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a new request sends REFUSE; for other types no just closes the popup.
                    switch (type) {
                        case USERACCEPTED:
                            break;
                        case NEWJOURNEY:
                            break;
                        case NEWREQUEST:
                            sendRideSharingRequest(popupWindow, request, myUserJourneyId, "REFUSE");
                            break;
                        default:
                            break;
                    }
                    popupWindow.dismiss();
                }
            });

            circularProgressBar.setVisibility(View.VISIBLE);
            // The ring animates down to 0 over MODALVIEWTIMER, giving a visible countdown.
            circularProgressBar.setProgressWithAnimation(0, MODALVIEWTIMER);
            // The Handler is bound to the looper of the thread that calls it, here the callback
            // thread that built the popup. After 30000 ms, if the popup was not dismissed, REFUSE
            // is sent automatically for a new request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isShowing is false once a button or anything else has dismissed the popup,
                    // so an answered popup is not refused a second time.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        if (type == FcmMessageType.NEWREQUEST) {
                            sendRideSharingRequest(popupWindow, request, myUserJourneyId, "REFUSE");
                        }
                        popupWindow.dismiss();
                    }
                }
            }, MODALVIEWTIMER);
        } else {
            popupView.findViewById(R.id.modal_request_status).setVisibility(View.GONE);
        }
        // Reset right before showing, so the flag refers to the popup shown most recently.
        popupIsDismissed = false;
        // Shown over the whole activity window, centered, with no offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Returns the first request whose from or to user journey equals the given id, or null when
     * none matches.
     */
    private Request getRequest(String userJourneyId, UserJourney userJourney) {
        for (Request request : userJourney.getRequests()) {
            if (request.getFromuserjourneyid().equals(userJourneyId) || request.getTouserjourneyid().equals(userJourneyId)) {
                return request;
            }
        }
        return null;
    }

    /**
     * Builds and shows the popup for a whole user journey; fetchJourney reaches it with type
     * NEWJOURNEY and the first ride-sharing user journey of the path. Its addresses come from the
     * request that links that user journey to the user's own.
     */
    private void buildModalView(final UserJourney userJourney, final String myUserJourneyId, final FcmMessageType type, final String title, Journey journey) {
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.ridesharing_dynamic_dialog_view, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        final String ridesharingtype = userJourney.getRidesharingtype();

        if (title != null && !title.equals("")) {
            TextView titleView = popupView.findViewById(R.id.title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        User user = userJourney.getUser();
        TextView text = popupView.findViewById(R.id.text);
        String stringtext = activity.getResources().getString(com.calberio.core.R.string.startcarpoolingwith);
        String formatedText = String.format(stringtext, user.getAlias());
        text.setText(formatedText);

        UserRatingView userRatingView = popupView.findViewById(R.id.userRatingView);
        userRatingView.setLightUser(user);
        userRatingView.setUserTextColor(Color.BLACK);

        final CircularProgressBar circularProgressBar = (CircularProgressBar) popupView.findViewById(R.id.progressBarModal);
        // Without a linking request, both address fields are set to empty text rather than keeping
        // the layout's text.
        Request request = getRequest(myUserJourneyId, userJourney);
        if (request != null) {
            TextView from_text = (TextView) popupView.findViewById(R.id.from_text);
            from_text.setText(request.getFrom().getAddressString());

            TextView to_text = (TextView) popupView.findViewById(R.id.to_text);
            to_text.setText(request.getTo().getAddressString());
        } else {
            TextView from_text = (TextView) popupView.findViewById(R.id.from_text);
            from_text.setText("");

            TextView to_text = (TextView) popupView.findViewById(R.id.to_text);
            to_text.setText("");
        }

        // Flag 0 routes the dismissal to onPopupDismissed.
        popupWindow.setOnDismissListener(new DynamicRideShareReceiver.RideShareDismissListener(this, 0));


        if (type.equals(FcmMessageType.USERACCEPTED)) {
            popupView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton).setVisibility(View.GONE);
        }

        if (myUserJourneyId != null && !myUserJourneyId.isEmpty()) {
            View okButton = popupView.findViewById(R.id.modal_request_status).findViewById(R.id.okButton);
            // The ok click goes through acceptJourneyRequest, which can also show the passenger on
            // the map for a DRIVER acceptance.
            okButton.setOnClickListener(new RideShareClickListener(this, type, popupWindow, userJourney, myUserJourneyId, ridesharingtype));

            View noButton = popupView.findViewById(R.id.modal_request_status).findViewById(R.id.noButton);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every branch closes the popup; a new request first sends REFUSE for the user
                    // journey.
                    switch (type) {
                        case NEWJOURNEY:
                            popupWindow.dismiss();
                            break;
                        case NEWREQUEST:
                            sendRideSharingRequest(popupWindow, userJourney, myUserJourneyId, "REFUSE");
                            popupWindow.dismiss();
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }
            });

            circularProgressBar.setVisibility(View.VISIBLE);
            circularProgressBar.setProgressWithAnimation(0, MODALVIEWTIMER);
            // Uses the same 30000 ms timeout as the request popup: a NEWREQUEST popup still
            // showing is refused, and any other popup still showing is just closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        if (type == FcmMessageType.NEWREQUEST) {
                            sendRideSharingRequest(popupWindow, userJourney, myUserJourneyId, "REFUSE");
                        }
                        popupWindow.dismiss();
                    }
                }
            }, MODALVIEWTIMER);
        } else {
            popupView.findViewById(R.id.modal_request_status).setVisibility(View.GONE);
        }
        popupIsDismissed = false;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Sends the action s, ACCEPT or REFUSE, for this user journey against the user's own journey
     * id, then closes the popup whether the call fails or returns.
     */
    private void sendRideSharingRequest(final PopupWindow popupWindow, UserJourney userJourney, final String userJourneyId, final String s) {
        // The from and to position ids are passed as the position arguments of the request.
        Contents.get().getInstantService().sendRideSharingRequest(s, userJourney.getId(), userJourneyId, userJourney.getFrom().getPositionId(), userJourney.getTo().getPositionId())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        Timber.w(t);
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            // Only a MapNavigationActivity host refreshes its route, and only
                            // after the service accepted the answer.
                            if (activity instanceof MapNavigationActivity)
                                ((MapNavigationActivity) activity).updateRoute();
                        }
                        popupWindow.dismiss();
                    }
                });
    }

    /**
     * Makes the same call for a single request, keyed by the request's other user journey id and
     * the request's own from and to positions.
     */
    private void sendRideSharingRequest(final PopupWindow popupWindow, final Request request, final String userJourneyId, final String s) {
        Contents.get().getInstantService().sendRideSharingRequest(s, request.getOtheruserjourneyid(), userJourneyId, request.getFrom().getPositionId(), request.getTo().getPositionId())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // On failure the popup is left as it is; every caller closes it right
                        // after sending.
                        Timber.w(t);
                    }

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful() && activity instanceof MapNavigationActivity) {
                            ((MapNavigationActivity) activity).updateRoute();
                        }
                        popupWindow.dismiss();
                    }
                });
    }

}
