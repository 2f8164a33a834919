/*
 * Binds one row of a journeys list in one of three shapes, fixed when the holder is built: a day
 * header, a month header or a journey row. The constructor looks up only the views that the chosen
 * shape has, so bindItem must branch on the same viewType, and the fields of the other shapes stay
 * null. A journey row shows its hour, origin, destination and a driver or passenger icon loaded
 * through Coil. It then passes to the driver or passenger request code, which shows a "nobody"
 * message, a multimodal flow layout, or one inflated avatar view per request appended to
 * iconsAreas. A null journey gives the "no journey" placeholder for a row, and a date from
 * DateTools.getNowDateAsString for a day header.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.user.User;
import com.is.android.R;
import com.is.android.components.layouts.modeline.MultimodalFlowLayout;
import com.is.android.components.layouts.modeline.MultimodalItem;
import com.is.android.components.view.transformations.CoilCircleBorderTransformation;
import com.is.android.tools.Tools;
import com.is.android.tools.date.DateTools;
import com.is.android.views.ridesharing.MultimodalFlowLayoutItemFactory;

import java.util.List;

import me.grantland.widget.AutofitHelper;

public class UserJourneyViewHolder extends RecyclerView.ViewHolder {

    // 1: day header, 2: month header, any other value: journey row
    private int viewType;

    /**
     * Set only when viewType is 1; null for the other shapes.
     */
    private TextView dayOfMonth;
    /**
     * Set only when viewType is 2; null for the other shapes.
     */
    private TextView monthText;
    /**
     * The fields from here down are set only for journey rows and stay null for both header
     * shapes.
     */
    private TextView hour;
    private TextView origin;
    private TextView destination;
    private ImageView typeUserJourney;
    private TextView typeName;
    private View requests;
    private LinearLayout iconsAreas;
    private MultimodalFlowLayout multimodalFlowLayout;
    private View userJourney;
    private View noUserJourney;

    /**
     * The mHeaderDisplay argument becomes the view type: 1 gives a day header, 2 gives a month
     * header, and any other value gives a journey row.
     */
    public UserJourneyViewHolder(View itemView, int mHeaderDisplay) {
        super(itemView);
        viewType = mHeaderDisplay;
        if (viewType == 1) {
            dayOfMonth = itemView.findViewById(R.id.dayOfMonth);
            // AutofitHelper resizes the header text to fit the view's width.
            AutofitHelper.create(dayOfMonth);
        } else if (viewType == 2) {
            monthText = itemView.findViewById(R.id.monthText);
            AutofitHelper.create(monthText);
        } else {
            // default view
            hour = itemView.findViewById(R.id.hours);
            origin = itemView.findViewById(R.id.from);
            destination = itemView.findViewById(R.id.to);
            typeUserJourney = itemView.findViewById(R.id.type);
            typeName = itemView.findViewById(R.id.typeName);
            requests = itemView.findViewById(R.id.requests_area);
            iconsAreas = itemView.findViewById(R.id.icons_area);
            multimodalFlowLayout = itemView.findViewById(R.id.multimodal_flow_layout);
            userJourney = itemView.findViewById(R.id.userjourney);
            noUserJourney = itemView.findViewById(R.id.no_userjourney);
        }
    }

    /**
     * A holder is reused across binds, so each branch resets the visibility and contents that an
     * earlier bind may have changed.
     */
    public void bindItem(final Context context, @Nullable UserJourney userjourney) {
        // Substitutes an empty journey so that the DateTools calls below always receive a non-null
        // journey, even for a null item.
        final UserJourney safeJourney = userjourney == null ? new UserJourney() : userjourney;

        // With no journey there is no departure string, so a date from DateTools stands in; a day
        // header then shows that date.
        final String departure = userjourney == null ? DateTools.getNowDateAsString(safeJourney) : userjourney.getDeparture();
        // Both colours are computed for every view type, although each branch uses at most one of
        // them.
        final int hourColorTextView = getHourColorTextView(departure, safeJourney);
        final int headerColorTextView = getHeaderColorTextView(departure, safeJourney);

        if (viewType == 1) {
            dayOfMonth.setText(DateTools.getReadableDateAsString(context, departure, safeJourney, false));
            dayOfMonth.setTextColor(Tools.color(headerColorTextView));
        } else if (viewType == 2) {
            // A null item leaves the month text as it was from the previous bind.
            if (userjourney != null) {
                monthText.setText(userjourney.getMonthText());
            }
        } else {
            if (userjourney == null) {
                noDepartureToday();
            } else {
                // Both visibilities are set because noDepartureToday may have hidden the journey
                // block during an earlier bind of this holder.
                userJourney.setVisibility(View.VISIBLE);
                noUserJourney.setVisibility(View.GONE);
                hour.setText(DateTools.getHours(departure, safeJourney));
                hour.setTextColor(Tools.color(hourColorTextView));
                origin.setText(userjourney.getDisplayFrom());
                destination.setText(userjourney.getDisplayTo());

                int pictoBorderLeftJourney;
                int stringId;

                // Any type other than "DRIVER" gets the passenger icon and label.
                if (userjourney.getRidesharingtype().equals("DRIVER")) {
                    pictoBorderLeftJourney = R.drawable.ic_driver;
                    stringId = com.calberio.core.R.string.ridesharing_driver;
                } else {
                    pictoBorderLeftJourney = R.drawable.ic_passenger;
                    stringId = com.calberio.core.R.string.ridesharing_passenger;
                }

                typeName.setText(typeName.getResources().getString(stringId));

                final ImageRequest request = new ImageRequest.Builder(context)
                        .data(pictoBorderLeftJourney)
                        .target(typeUserJourney)
                        .build();
                // Coil loads the drawable resource into the ImageView asynchronously.
                Coil.imageLoader(request.getContext()).enqueue(request);

                // A type that is neither "DRIVER" nor "PASSENGER" shows the passenger icon but
                // leaves the requests area as an earlier bind left it.
                if (userjourney.getRidesharingtype().equals("DRIVER")) {
                    requestsAreaDriver(context, userjourney);
                } else if (userjourney.getRidesharingtype().equals("PASSENGER")) {
                    requestsAreaPassenger(context, userjourney);
                }
            }
        }
    }

    /**
     * Header colour: a past date gives the "day before" colour, today gives the day colour, and a
     * later date gives black.
     */
    private int getHeaderColorTextView(final String departure, final UserJourney userjourney) {
        if (DateTools.beforeToday(departure, userjourney == null ? new UserJourney() : userjourney))
            return R.color.journey_hour_day_before;
        else if (DateTools.isToday(departure, userjourney == null ? new UserJourney() : userjourney)) {
            return R.color.journey_hour_day;
        } else {
            return com.calberio.design.R.color.black;
        }
    }

    /**
     * Follows the same rule as the header colour, except that a journey today that isJourneyGrey
     * also takes the "day before" colour. For example, a journey at a later hour today that is
     * greyed shows in the past colour, not the day colour.
     */
    private int getHourColorTextView(final String departure, final UserJourney userjourney) {
        if (DateTools.beforeToday(departure, userjourney)) {
            return R.color.journey_hour_day_before;
        } else if (DateTools.isToday(departure, userjourney)) {
            if (userjourney.isJourneyGrey()) {
                return R.color.journey_hour_day_before;
            } else {
                return R.color.journey_hour_day;
            }
        } else {
            return com.calberio.design.R.color.black;
        }
    }

    /**
     * Swaps the journey block for the "no journey" view inside the same row.
     */
    private void noDepartureToday() {
        userJourney.setVisibility(View.GONE);
        noUserJourney.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the "no driver" text, removes the avatars from earlier binds and hides the flow
     * layout, leaving only the message visible.
     */
    private void noDriverInRequest() {
        ((TextView) requests.findViewById(R.id.noPassengerDriverText)).setText(requests.getResources().getString(com.calberio.core.R.string.user_journey_no_driver));
        requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.VISIBLE);
        if (iconsAreas != null) {
            iconsAreas.removeAllViews();
        }
        multimodalFlowLayout.setVisibility(View.GONE);
    }

    /**
     * The passenger counterpart of noDriverInRequest: it shows the "no passenger" text instead.
     */
    private void noPassengerInRequest() {
        ((TextView) requests.findViewById(R.id.noPassengerDriverText)).setText(requests.getResources().getString(com.calberio.core.R.string.user_journey_no_passenger));
        requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.VISIBLE);
        if (iconsAreas != null) {
            iconsAreas.removeAllViews();
        }
        multimodalFlowLayout.setVisibility(View.GONE);
    }

    /**
     * A driver row uses every request from getRequests. A null or empty list, or requests without
     * other users, gives the "no passenger" message.
     */
    private void requestsAreaDriver(Context context, UserJourney userjourney) {
        List<Request> requests = userjourney.getRequests();
        if (requests == null || requests.isEmpty() || !userjourney.requestsHaveOtherUsers()) {
            noPassengerInRequest();
        } else {
            // Hides a message that an earlier bind may have shown, and clears old avatars before
            // any new ones are added.
            this.requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.GONE);
            iconsAreas.removeAllViews();
            if (userjourney.isMultimodal()) {
                showMultiModalFlowLayout(userjourney);
            } else {
                showRequests(context, requests);
            }
        }
    }

    /**
     * A passenger row uses only getAliveRequests, and with none it shows the "no driver" message.
     */
    private void requestsAreaPassenger(Context context, UserJourney userjourney) {
        List<Request> requests = userjourney.getAliveRequests();
        if (requests == null || requests.isEmpty() || !userjourney.requestsHaveOtherUsers()) {
            noDriverInRequest();
        } else {
            this.requests.findViewById(R.id.noPassengerDriverText).setVisibility(View.GONE);
            iconsAreas.removeAllViews();
            if (userjourney.isMultimodal()) {
                showMultiModalFlowLayout(userjourney);
            } else {
                showRequests(context, requests);
            }
        }
    }

    /**
     * A multimodal journey replaces the avatar row with the flow layout.
     */
    private void showMultiModalFlowLayout(UserJourney userjourney) {
        multimodalFlowLayout.setVisibility(View.VISIBLE);
        iconsAreas.setVisibility(View.GONE);
        // The flow layout is cleared before build so that items from a recycled bind are not kept.
        multimodalFlowLayout.clear();
        multimodalFlowLayout.setVisibility(View.VISIBLE);

        final List<MultimodalItem> multimodalItems = new MultimodalFlowLayoutItemFactory().getMultimodalItems(userjourney);
        multimodalFlowLayout.build(multimodalItems);
    }

    /**
     * Maps each request status to one colour and icon. DRIVER_PICKED_UP, BOTH_PICKED_UP,
     * PASSENGER_PICKED_UP, COMPLETED and ACCEPTED give a green check; PENDING gives an orange
     * error icon; CANCELED and REFUSED give a red cancel icon. Any other status adds no view. The
     * same colour draws the avatar's circle border, 8 wide, and tints the status icon.
     */
    private void showRequests(final Context context, final List<Request> requests) {
        multimodalFlowLayout.setVisibility(View.GONE);
        iconsAreas.setVisibility(View.VISIBLE);
        for (final Request request : requests) {
            final User user = request.getOtherUser();
            View v;
            switch (request.getStatus()) {
                case "DRIVER_PICKED_UP":
                case "BOTH_PICKED_UP":
                case "PASSENGER_PICKED_UP":
                case "COMPLETED":
                case "ACCEPTED":
                    // Inflating with a null parent drops the root layout params from the XML;
                    // addUserInArea sets them through userLayoutParams.
                    v = LayoutInflater.from(context).inflate(R.layout.userjourney_user_resume_view, null);
                    int colorAccepted = Tools.color(R.color.light_green);
                    CoilCircleBorderTransformation transformationCoilAccepted = new CoilCircleBorderTransformation(colorAccepted, 8);

                    ((ImageView) v.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_check_circle_black_24dp);
                    ((ImageView) v.findViewById(R.id.status_icon)).setColorFilter(colorAccepted);
                    addUserInArea(user, v, transformationCoilAccepted);
                    break;
                case "PENDING":
                    v = LayoutInflater.from(context).inflate(R.layout.userjourney_user_resume_view, null);
                    int colorPending = Tools.color(com.calberio.design.R.color.is_orange);
                    CoilCircleBorderTransformation transformationCoilPending = new CoilCircleBorderTransformation(colorPending, 8);

                    ((ImageView) v.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_error_black_24dp);
                    ((ImageView) v.findViewById(R.id.status_icon)).setColorFilter(colorPending);
                    addUserInArea(user, v, transformationCoilPending);
                    break;
                case "CANCELED":
                case "REFUSED":
                    v = LayoutInflater.from(context).inflate(R.layout.userjourney_user_resume_view, null);
                    int colorCanceled = Tools.color(com.calberio.design.R.color.is_red);
                    CoilCircleBorderTransformation transformationCoilCanceled = new CoilCircleBorderTransformation(colorCanceled, 8);

                    ((ImageView) v.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_cancel_black_24dp);
                    ((ImageView) v.findViewById(R.id.status_icon)).setColorFilter(colorCanceled);
                    addUserInArea(user, v, transformationCoilCanceled);
                    break;
            }
        }
    }

    /**
     * Coil loads the other user's image URL into the avatar with the circle-border transformation
     * and falls back to the grey default user drawable on error. The alias fills the name, and the
     * view is then appended to iconsAreas, so the avatars appear in request order.
     */
    private void addUserInArea(final User user, final View v, final CoilCircleBorderTransformation transformation) {
        final ImageRequest requestUser = new ImageRequest.Builder(v.getContext())
                .data(user.getImageUrl())
                .error(R.drawable.ic_user_default_grey)
                .transformations(transformation)
                .target((ImageView) v.findViewById(R.id.user_image))
                .build();
        Coil.imageLoader(requestUser.getContext()).enqueue(requestUser);

        ((TextView) v.findViewById(R.id.name)).setText(user.getAlias());
        v.setLayoutParams(userLayoutParams());

        iconsAreas.addView(v);
    }

    /**
     * Each avatar wraps its content and gets the basic margin on its left and right sides.
     */
    private ViewGroup.LayoutParams userLayoutParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = Tools.dimen(R.dimen.basic_margin_view);
        lp.leftMargin = Tools.dimen(R.dimen.basic_margin_view);
        return lp;
    }
}
