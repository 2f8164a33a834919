/*
 * Binds one other ride-sharing participant into a list row: name, circle-cropped photo, a dial
 * button, and an action button whose label, icon, enabled state and dialog message follow the
 * request status. Tapping the action button opens a confirmation dialog run by the inner
 * UserJourneyActionListener. The dialog shows a countdown bar and sends a PICKUP or COMPLETE
 * ride-sharing request when OK is pressed, or when the 30-second timer ends while the dialog is
 * still open. A successful response is posted on the default EventBus; a failure shows an error
 * toast.
 */
package com.is.android.views.userjourneys.navigation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.user.User;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.user.profile.UserView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ComposeStringHelpers;

public class UserNavigationViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Countdown length in milliseconds, used both for the progress bar animation and for the
	 * delayed auto-confirm, so the two end together.
	 */
	private static final Long MODALVIEWTIMER = 30000L;

	private ImageView photo;
	private TextView name;
	private TextView status;
	private LinearLayout contactButton;
	private LinearLayout rideInButton;
	private TextView rideInText;

	public UserNavigationViewHolder(View view) {
		super(view);
		photo = (ImageView) view.findViewById(R.id.user_photo);
		name = (TextView) view.findViewById(R.id.user_nom);
		contactButton = (LinearLayout) view.findViewById(R.id.contactButton);
		rideInButton = (LinearLayout) view.findViewById(R.id.rideInButton);
		rideInText = (TextView) view.findViewById(R.id.rideInText);
		status = (TextView) view.findViewById(R.id.user_state);
	}

	/**
	 * Multiplies the HSV value by 0.8 and keeps hue and saturation, so a value of 1.0 becomes 0.8.
	 */
	private static int darkenColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[2] *= 0.8f;
		return Color.HSVToColor(hsv);
	}

	/**
	 * Halves saturation and multiplies value by 1.5. HSVToColor clamps out-of-range values, so a
	 * value of 0.8 gives 1.0, not 1.2.
	 */
	private static int lightenColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[1] *= 0.5f;
		hsv[2] *= 1.5f;
		return Color.HSVToColor(hsv);
	}

	/**
	 * True when the other side has reported pickup: a DRIVER sees PASSENGER_PICKED_UP, and a
	 * PASSENGER sees DRIVER_PICKED_UP. Both arguments must be non-null.
	 */
	private boolean otherUserPickup(String userType, String lastRequestStatus) {
		return (userType.equals("DRIVER") && lastRequestStatus.equals("PASSENGER_PICKED_UP"))
			|| (userType.equals("PASSENGER") && lastRequestStatus.equals("DRIVER_PICKED_UP"));
	}

	/**
	 * True when the status matches this user's own type, meaning this user has already reported
	 * pickup.
	 */
	private boolean pickUpClicked(String userType, String lastRequestStatus) {
		return (userType.equals("DRIVER") && lastRequestStatus.equals("DRIVER_PICKED_UP"))
			|| (userType.equals("PASSENGER") && lastRequestStatus.equals("PASSENGER_PICKED_UP"));
	}

	/**
	 * Shows and enables the button, attaches a new listener that carries the given dialog message
	 * and this row's request and user, then hides the status text. Callers that need a visible
	 * status or a disabled button must set it after this call.
	 */
	private void rideInButtonVisible(Context context, UserNavigation userNavigation, int actionMessage) {
		rideInButton.setVisibility(View.VISIBLE);
		rideInButton.setEnabled(true);
		rideInButton.setOnClickListener(new UserJourneyActionListener(
			context,
			actionMessage,
			userNavigation.getRequest(),
			userNavigation.getUser()
		));
		status.setVisibility(View.INVISIBLE);
	}

	/**
	 * Status branches are tested in order and the first match wins. A non-empty status that
	 * matches none of them leaves the button, icon and status views as an earlier bind left them.
	 */
	public void bindView(final Context context, final UserNavigation userNavigation, String rideSharingType) {

		final User user = userNavigation.getUser();

		name.setText(user.getAlias());

		final ImageRequest request = new ImageRequest.Builder(context)
				.target(photo)
				.transformations(new CircleCropTransformation())
				.data(user.getImageUrl())
				.build();

		ComposeStringHelpers.enqueueImage(request, request);

		contactButton.setOnClickListener(new View.OnClickListener() {

			// Read once when the row is bound, so the dialer gets the number this user had at bind
			// time.
			private String userPhone = user.getPhone();

			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userPhone));
				try {
					v.getContext().startActivity(callIntent);
				} catch (ActivityNotFoundException e) {
					// No dialer app is installed on this device; nothing to open.
				}
			}
		});
		rideInButton.setEnabled(true);

		// The dialog message defaults to the passenger pickup text; "DRIVER".equals keeps a null
		// rideSharingType on that default.
		int confirmActionMessage = com.calberio.core.R.string.pickup_passenger;

		if ("DRIVER".equals(rideSharingType)) {
			confirmActionMessage = com.calberio.core.R.string.pickup_driver;
		}

		String lastRequestStatus = userNavigation.getRequestStatus();

		if (!TextUtils.isEmpty(lastRequestStatus)) {

			// ACCEPTED with no known location is checked before the general ACCEPTED case. The
			// status is made visible again after rideInButtonVisible hid it.
			if (lastRequestStatus.equals("ACCEPTED") && userNavigation.getLocation() == null){
				rideInButtonVisible(context, userNavigation, confirmActionMessage);
				status.setVisibility(View.VISIBLE);
				status.setText(com.calberio.core.R.string.user_not_yet_gone);
			} else if (lastRequestStatus.equals("ACCEPTED") || otherUserPickup(rideSharingType, lastRequestStatus)) {
				rideInText.setText(com.calberio.core.R.string.pickup);
				rideInButtonVisible(context, userNavigation, confirmActionMessage);

				// The departure time is shown only to passengers, and only when the ETA setting is
				// on.
				if (Parameters.isShowingETA(context) && rideSharingType.equals("PASSENGER")) {
					status.setVisibility(View.VISIBLE);
					status.setText(context.getString(com.calberio.core.R.string.user_navigation_status_text, userNavigation.getRequest().getDepartureDateTimeFormatted()));
				}
			} else if (pickUpClicked(rideSharingType, lastRequestStatus)) {
				// This user has already reported pickup, so the row shows a waiting icon and a
				// disabled button until the other side confirms.
				rideInText.setText(com.calberio.core.R.string.waiting_confirmation);
				((ImageView) rideInButton.findViewById(R.id.rideInIcon)).setImageResource(R.drawable.ic_incar_waiting);
				rideInButtonVisible(context, userNavigation, confirmActionMessage);
				// Must come after rideInButtonVisible, which re-enables the button.
				rideInButton.setEnabled(false);
			} else if (lastRequestStatus.equals("BOTH_PICKED_UP")) {
				// With both sides aboard, the button ends the journey and uses the finish
				// confirmation message instead of the pickup one.
				rideInText.setText(com.calberio.core.R.string.end_journey);
				((ImageView) rideInButton.findViewById(R.id.rideInIcon)).setImageResource(R.drawable.ic_done_black_24dp);
				rideInButtonVisible(context, userNavigation, com.calberio.core.R.string.finished_journey_confirmation);
			} else if (lastRequestStatus.equals("COMPLETED")) {
				((ImageView) rideInButton.findViewById(R.id.rideInIcon)).setImageResource(R.drawable.ic_done_black_24dp);
				rideInText.setText(com.calberio.core.R.string.journey_over);
				rideInButtonVisible(context, userNavigation, confirmActionMessage);
				rideInButton.setEnabled(false);
			}
		} else {
			status.setVisibility(View.VISIBLE);
			status.setText(com.calberio.core.R.string.user_not_yet_gone);
			rideInButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Each bind creates a new instance, which copies the request's journey ids and status and the
	 * user's alias and image URL. A status change therefore takes effect only when the row is
	 * bound again.
	 */
	public class UserJourneyActionListener implements View.OnClickListener {
		private final Context context;
		private final int finalMessageId;
		private String fromUserJourneyId;
		private String toUserJourneyId;
		private String lastRequestStatus;
		private EventBus bus = EventBus.getDefault();
		private String userAlias;
		private String userImageUrl;
		/**
		 * Set by the dialog's dismiss listener and reset in onClick before the timer starts. The
		 * timer reads it so that no request is sent after the dialog has closed.
		 */
		private boolean popupIsDismissed;

		public UserJourneyActionListener(Context context, int finalMessageId, Request request, User user) {
			this.context = context;
			this.finalMessageId = finalMessageId;
			this.fromUserJourneyId = request.getFromuserjourneyid();
			this.toUserJourneyId = request.getTouserjourneyid();
			userAlias = user.getAlias();
			userImageUrl = user.getImageUrl();
			lastRequestStatus = request.getStatus();
		}

		/**
		 * Sends COMPLETE for this from/to journey pair with empty trailing arguments. No progress
		 * dialog is involved, so the callback receives null.
		 */
		private void finishRideSharing() {
			Contents
				.get()
				.getInstantService()
				.sendRideSharingRequest("COMPLETE", fromUserJourneyId, toUserJourneyId, "", "")
				.enqueue(callbackRideSharingAction(null, "COMPLETE"));
		}

		/**
		 * BOTH_PICKED_UP or COMPLETED sends COMPLETE, and any other status sends PICKUP.
		 * Dismissing afterwards fires the dismiss listener, which sets popupIsDismissed, so the
		 * pending timer does not send a second request.
		 */
		private void confirmAction(AlertDialog dialog, View rootView) {
			if ( lastRequestStatus.equals("BOTH_PICKED_UP") || lastRequestStatus.equals("COMPLETED")) {
				finishRideSharing();
			} else {
				pickupRideSharing();
			}
			dialog.dismiss();
		}

		/**
		 * Closing through the No button also fires the dismiss listener, so the timer sends
		 * nothing.
		 */
		public static void dismissDialog(AlertDialog dialog, View rootView) {
			dialog.dismiss();
		}

		private void onPopupDismissedByUser(DialogInterface dialog) {
			popupIsDismissed = true;
		}

		/**
		 * Static forwarders taking the listener as their first argument; each one delegates to the
		 * matching private handler.
		 */
		public static void markPopupDismissed(UserJourneyActionListener listener, DialogInterface dialog) {
			listener.onPopupDismissedByUser(dialog);
		}

		public static void handleActionClick(UserJourneyActionListener listener, AlertDialog dialog, View view) {
			listener.confirmAction(dialog, view);
		}

		/**
		 * Runs when the countdown ends. If the user has not closed the dialog and it is still
		 * showing, it takes the same action as OK.
		 */
		private void dismissIfNotPopupDismissed(AlertDialog dialog) {
			if (!popupIsDismissed && dialog.isShowing())
			{
				if ( lastRequestStatus.equals("BOTH_PICKED_UP") || lastRequestStatus.equals("COMPLETED")) {
					finishRideSharing();
				} else {
					pickupRideSharing();
				}

				dialog.dismiss();
			}
		}

		private void pickupRideSharing() {
			Contents
				.get()
				.getInstantService()
				.sendRideSharingRequest("PICKUP", fromUserJourneyId, toUserJourneyId, "", "")
				.enqueue(callbackRideSharingAction(null, "PICKUP"));
		}

		/**
		 * On a 2xx response, closes the progress dialog when one is given and posts a success
		 * event carrying the action and both journey ids. A non-2xx response or a transport
		 * failure only shows a generic error toast.
		 */
		public Callback<Object> callbackRideSharingAction(final ProgressDialog dialog, final String action) {

			return new Callback<Object>() {

				@Override
				public void onFailure(Call<Object> call, Throwable error) {
					Tools.toast(context, context.getString(com.calberio.core.R.string.error));
				}

				@Override
				public void onResponse(Call<Object> call, Response<Object> response) {
					if (response.isSuccessful()) {
						if (dialog != null) {
							dialog.dismiss();
						}
						bus.post(new UserNavigationRideSharingRequestActionSuccess(action, fromUserJourneyId, toUserJourneyId));
					} else {
						Tools.toast(context, context.getString(com.calberio.core.R.string.error));
					}
				}
			};
		}

		/**
		 * Each tap builds a new dialog and schedules a new timer.
		 */
		@Override
		public void onClick(final View v) {

			final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
			View rootView = LayoutInflater.from(context).inflate(R.layout.userjourney_action_dialog, null);
			builder.setView(rootView);

			// MaterialAlertDialogBuilder.create returns an AlertDialog, so the casts below hold.
			final Dialog dialog = builder.create();

			((TextView) rootView.findViewById(R.id.title)).setText(context.getString(finalMessageId, userAlias));

			UserView user = (UserView) rootView.findViewById(R.id.userView);
			user.setUser(userAlias, userImageUrl);
			user.setUserTextColor(Color.BLACK);

			CircularProgressBar cpb = (CircularProgressBar) rootView.findViewById(R.id.progressBarModal);
			int color = Tools.color(com.calberio.design.R.color.networkSecondaryColor);
			// The bar's progress uses a darker shade of the network colour, and its background
			// uses a lighter one.
			int colorProgress = darkenColor(color);
			cpb.setBackgroundColor(lightenColor(color));
			cpb.setProgressBarColor(colorProgress);

			rootView.findViewById(R.id.okButton).setOnClickListener((view) -> confirmAction((AlertDialog) dialog, view));
			rootView.findViewById(R.id.noButton).setOnClickListener((view) -> dismissDialog((AlertDialog) dialog, view));

			dialog.setOnDismissListener((dialog1) -> onPopupDismissedByUser(dialog1));

			// Reset here because the flag is still set from any earlier dialog shown by this same
			// listener.
			popupIsDismissed = false;
			cpb.setProgressWithAnimation(0, MODALVIEWTIMER);
			// Handler() uses the looper of the calling thread, which is the UI thread during
			// onClick, so the auto-confirm runs there.
			new Handler().postDelayed(() -> dismissIfNotPopupDismissed((AlertDialog) dialog), MODALVIEWTIMER);

			dialog.show();
		}
	}
}
