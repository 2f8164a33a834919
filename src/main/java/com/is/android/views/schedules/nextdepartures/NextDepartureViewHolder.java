/*
 * Binds one NextDepartures item into a list row. The row shows destination and subnetwork text, an
 * optional line icon, an optional accessibility icon and up to two departure slots. It also has
 * loading, loaded, empty and hidden-info states. bindView takes the first departure and then calls
 * setDestination, setLineIcon, buildFirstDeparture and buildSecondDeparture, which toggle
 * sub-views looked up once in the constructor. setDepartureTime fills both slots and switches on
 * the realtime code to show a live marker, a diversion layout, the end-of-service icon or a plain
 * time. Because rows are recycled, each state method sets the visibility of the views it governs.
 */
package com.is.android.views.schedules.nextdepartures;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.core.util.FormatTools;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.helper.ModesDrawableHelper;
import com.is.android.tools.Tools;

/**
 * Row holder whose sub-view references are resolved once at construction; its flags decide how
 * times are shown and whether the line icon is drawn.
 */
public class NextDepartureViewHolder extends RecyclerView.ViewHolder {
    /**
     * Seconds per minute, used both to convert the wait and as the minute count above which the
     * unit label is hidden.
     */
    private static final int ONEMINUTE = 60;

    private final View rootView;
    /**
     * When true, slots show a countdown in seconds or minutes and the departure-now banner may be
     * used; when false, slots show the scheduled hour text.
     */
    private boolean displayLastMinutes;
    private boolean showLine;
    private boolean showTrafficIcon;
    /**
     * Null unless showLine was true at construction or setShowLine(true) ran later.
     */
    private LineIconView lineIconView;
    private TextView destinationName;
    private TextView subNetworkName;
    private RelativeLayout departureNowContainer;
    private ViewGroup firstDepartureContainer;
    private ViewGroup secondDepartureContainer;
    private View nextButtonImage;
    private View diversion;
    private final LinearLayout containerViewInfo;
    private final RelativeLayout spinner;
    private final RelativeLayout noNextDepartures;
    private ImageView accessibilityImage;
    private ConstraintLayout mainContainer;

    /**
     * Takes every setting from the builder; of the looked-up views, only lineIconView and
     * accessibilityImage are later checked for null, so the layout must contain all the other ids.
     */
    public NextDepartureViewHolder(Builder builder) {
        super(builder.itemView);

        this.rootView = builder.itemView;
        this.displayLastMinutes = builder.displayLastMinutes;
        this.showLine = builder.showLine;
        this.showTrafficIcon = builder.showTrafficIcon;
        // The line icon view is looked up when showLine is set at build time or later through
        // setShowLine, so it stays null otherwise and every use checks for null.
        if (showLine) {
            lineIconView = itemView.findViewById(R.id.line_icon_view);
        }
        destinationName = itemView.findViewById(R.id.name);
        subNetworkName = itemView.findViewById(R.id.subnetwork);
        departureNowContainer = itemView.findViewById(R.id.container_departure_now);
        firstDepartureContainer = itemView.findViewById(R.id.container_departure1);
        secondDepartureContainer = itemView.findViewById(R.id.container_departure2);
        nextButtonImage = itemView.findViewById(R.id.nextButtonImage);
        diversion = itemView.findViewById(R.id.diversion);
        containerViewInfo = itemView.findViewById(R.id.container_info);
        spinner = itemView.findViewById(R.id.spinner);
        noNextDepartures = itemView.findViewById(R.id.no_next_departures_layout);
        accessibilityImage = itemView.findViewById(R.id.accessibility_info);
        mainContainer = itemView.findViewById(R.id.nextDepartures_item_container);
    }

    /**
     * Entry point used by the row click lambda; it forwards to notifyItemClick, which calls
     * onItemClick on interaction directly, so interaction must not be null.
     */
    public static void dispatchItemClick(NextDepartureInteraction interaction, NextDepartures nextDepartures, View v) {
        notifyItemClick(interaction, nextDepartures, v);
    }

    /**
     * Chooses between the banner and the first slot. With isDepartureNow true, displayLastMinutes
     * true and realtime 1, the banner is shown and the slot hidden; with realtime 4, the slot is
     * shown and setDepartureTime hands off to endService.
     */
    private void buildFirstDeparture(Context context, NextDeparture firstDeparture) {
        // realtime 4 means the service has ended
        boolean departureNow = firstDeparture.isDepartureNow() && displayLastMinutes && firstDeparture.getRealtime() != 4;
        // The empty-state layout left from an earlier bind of this recycled row is hidden once a
        // departure exists.
        noNextDepartures.setVisibility(View.GONE);
        if (departureNow) {
            setIconDepartureNow(firstDeparture);
            // The banner path never reaches setDepartureTime, so the row-level diversion marker is
            // cleared here instead.
            diversion.setVisibility(View.GONE);
            departureNowContainer.setVisibility(View.VISIBLE);
            firstDepartureContainer.setVisibility(View.GONE);
        } else {
            departureNowContainer.setVisibility(View.GONE);
            View imageView = firstDepartureContainer.findViewById(R.id.round_next_departure);
            // The first slot gets its own round background, distinct from the one
            // buildSecondDeparture sets on the second slot.
            imageView.setBackgroundResource(R.drawable.nextroundbottom);
            firstDepartureContainer.setVisibility(View.VISIBLE);
            setDepartureTime(context, firstDepartureContainer, firstDeparture);
        }
    }

    /**
     * Reads index 1 of the departures list, relying on bindView having checked that the list is
     * non-null.
     */
    private void buildSecondDeparture(Context context, NextDepartures nextSchedule) {
        if (nextSchedule.getNextdepartures().size() > 1) {
            NextDeparture secondDeparture = nextSchedule.getNextdepartures().get(1);
            if (secondDeparture == null) {
                // A null element hides the slot with GONE, which collapses its space.
                secondDepartureContainer.setVisibility(View.GONE);
            } else {
                View imageView = secondDepartureContainer.findViewById(R.id.round_next_departure);
                imageView.setBackgroundResource(R.drawable.nextsecondroundbottom);
                secondDepartureContainer.setVisibility(View.VISIBLE);
                setDepartureTime(context, secondDepartureContainer, secondDeparture);
            }
        } else {
            // With at most one departure the slot is INVISIBLE, so it keeps its space and the row
            // layout does not shift.
            secondDepartureContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * End-of-service state for one slot: shows the end icon and hides the round time badge and
     * diverted layout in that slot, then clears the row-level banner, spinner and empty state.
     */
    private void endService(ViewGroup departureContainer) {
        noNextDepartures.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        departureContainer.findViewById(R.id.ic_end_departures).setVisibility(View.VISIBLE);
        departureContainer.findViewById(R.id.diverted_layout).setVisibility(View.GONE);
        departureContainer.findViewById(R.id.round_next_departure).setVisibility(View.GONE);
    }

    private static void notifyItemClick(NextDepartureInteraction interaction, NextDepartures nextSchedule, View imageView) {
        interaction.onItemClick(nextSchedule);
    }

    /**
     * Empty state: only the no-departures layout stays visible; both slots, the banner and the
     * spinner are hidden.
     */
    private void noDepartures() {
        noNextDepartures.setVisibility(View.VISIBLE);
        firstDepartureContainer.setVisibility(View.GONE);
        secondDepartureContainer.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
    }

    /**
     * Unknown values, "NO" and null all hide the icon; "YES" and "PARTIAL" set an image and make
     * the view visible.
     */
    private void setAccessibilityIcon(String accessibility) {
        if (accessibility != null) {
            switch (accessibility) {
                case "YES":
                    accessibilityImage.setImageResource(R.drawable.ic_route_wheelchair);
                    accessibilityImage.setVisibility(View.VISIBLE);
                    break;
                case "PARTIAL":
                    accessibilityImage.setImageResource(R.drawable.ic_route_wheelchair_partial);
                    accessibilityImage.setVisibility(View.VISIBLE);
                    break;
                case "NO":
                    accessibilityImage.setVisibility(View.GONE);
                    break;
                default:
                    accessibilityImage.setVisibility(View.GONE);
                    break;
            }
        } else {
            accessibilityImage.setVisibility(View.GONE);
        }
    }


    /**
     * Fills one slot from a departure. Realtime 1 shows and starts the live animation, 2 shows the
     * diversion layout, 4 the end-of-service icon, and any other value a plain time. Codes 2 and 4
     * return before the badge and time text are written.
     */
    private void setDepartureTime(Context context, ViewGroup departureContainer, NextDeparture schedule) {
        ImageView realtime = departureContainer.findViewById(R.id.realtime);
        switch (schedule.getRealtime()){
            case 1:
                diversion.setVisibility(View.GONE);
                departureContainer.findViewById(R.id.ic_end_departures).setVisibility(View.GONE);
                departureContainer.findViewById(R.id.diverted_layout).setVisibility(View.GONE);
                realtime.setVisibility(View.VISIBLE);
                // The animation starts only when a drawable is set, and the cast expects that
                // drawable to be an AnimationDrawable.
                if (realtime.getDrawable() != null) {
                    ((AnimationDrawable) realtime.getDrawable()).start();
                }
                break;
            case 2:
                diversion.setVisibility(View.VISIBLE);
                diversion(departureContainer);
                return;
            case 4:
                diversion.setVisibility(View.GONE);
                endService(departureContainer);
                return;
            default:
                diversion.setVisibility(View.GONE);
                realtime.setVisibility(View.INVISIBLE);
                departureContainer.findViewById(R.id.ic_end_departures).setVisibility(View.GONE);
                departureContainer.findViewById(R.id.diverted_layout).setVisibility(View.GONE);
                break;
        }
        // Reached only for realtime 1 and the default case, so the badge is shown again after an
        // earlier diversion or end-of-service bind hid it.
        departureContainer.findViewById(R.id.round_next_departure).setVisibility(View.VISIBLE);
        TextView departureUnit = departureContainer.findViewById(R.id.departure_unit);
        departureUnit.setVisibility(View.VISIBLE);
        // Below 60 seconds the value stays in seconds (45 % 60 = 45). Otherwise integer division
        // turns it into whole minutes (150 / 60 = 2, dropping the 30 leftover seconds).
        int departuretime = schedule.getDeparturewait() < ONEMINUTE ? schedule.getDeparturewait() % ONEMINUTE : schedule.getDeparturewait() / ONEMINUTE;
        if (schedule.getDeparturewait() < ONEMINUTE) {
            departureUnit.setText(context.getResources().getString(com.calberio.core.R.string.sec));
        } else {
            departureUnit.setText(context.getResources().getString(com.calberio.core.R.string.min));
        }

        // Hides the unit for waits above 60 minutes (3700 seconds gives 61) and whenever hours are
        // shown instead of countdowns.
        if (departuretime > ONEMINUTE || !displayLastMinutes) {
            departureUnit.setVisibility(View.INVISIBLE);
        }

        TextView departureTimeText = departureContainer.findViewById(R.id.departure_time_text);
        // Countdown mode formats the computed number together with the hour suffix string;
        // otherwise the departure's own hour text is shown unchanged.
        if (displayLastMinutes) {
            departureTimeText.setText(FormatTools.formatNextDepartureFormat(departuretime, ISApp.getAppContext().getString(com.calberio.core.R.string.suffix_unit_hour)));
        } else {
            departureTimeText.setText(schedule.getDepartureHour());
        }
    }

    /**
     * Destination text falls back in this order: the first departure's destination display, then
     * the item's destination display, then "-". A null item also gives "-".
     */
    private void setDestination(NextDepartures schedule) {
        String destinationDisplay;
        if (schedule != null) {
            if (schedule.getNextdepartures() != null && !schedule.getNextdepartures().isEmpty()) {
                destinationDisplay = schedule.getNextdepartures().get(0).getDestinationdisplay();
            } else if (!TextUtils.isEmpty(schedule.getDestdisplay())) {
                destinationDisplay = schedule.getDestdisplay();
            } else {
                destinationDisplay = "-";
            }
        } else {
            destinationDisplay = "-";
        }
        destinationName.setText(destinationDisplay);
        // The subnetwork name is shown only when a destination display exists; otherwise it is
        // hidden.
        if (schedule != null && schedule.getSubnetworkname() != null && !TextUtils.isEmpty(schedule.getDestdisplay())) {
            String subNetwork = schedule.getSubnetworkname();
            subNetworkName.setVisibility(View.VISIBLE);
            subNetworkName.setText(subNetwork);
        } else {
            subNetworkName.setVisibility(View.GONE);
        }
    }

    private void setIconDepartureNow(NextDeparture nextdeparture) {
        // mutate() gives this background its own drawable state, so the color filter does not tint
        // other views that share the same drawable.
        int color = Tools.color(com.calberio.design.R.color.networkPrimaryColor);
        if (departureNowContainer.getBackground() != null) {
            departureNowContainer.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        ImageView departureNowImageView = departureNowContainer.findViewById(R.id.bus_now);
        int icon = ModesDrawableHelper.getDepartureNowIcon(nextdeparture.getLinemode());
        // A value of -1 means the mode has no icon; the previous image is kept and no animation
        // starts.
        if (icon != -1) {
            departureNowImageView.setImageResource(icon);
            Animation anim = AnimationUtils.loadAnimation(ISApp.getAppContext(), R.anim.anim_tween);
            departureNowImageView.startAnimation(anim);
        }
        // The image is tinted white whether or not a new image was set above.
        Tools.colorImage(departureNowImageView, Color.WHITE);
    }

    /**
     * Item-based variant used for the empty state, and it accepts a null item. With a null or
     * empty line id, the icon is cleared and left visible but not built.
     */
    private void setLineIcon(NextDepartures nextSchedule) {
        if (showLine && lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.VISIBLE);
            String lineId = (nextSchedule != null ? nextSchedule.getLineid() : null);
            if (lineId != null && !lineId.equals("")) {
                lineIconView.build(lineId);
                lineIconView.showTrafficIcon(showTrafficIcon);
                lineIconView.invalidate();
            }
        } else if (lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds without the accessibility icon or click handling. With departures, the first one
     * drives the line icon and both slots; otherwise the empty state is shown and the next arrow
     * becomes invisible.
     */
    public void bindView(Context context, NextDepartures nextSchedule) {
        if (nextSchedule != null && nextSchedule.getNextdepartures() != null && !nextSchedule.getNextdepartures().isEmpty()) {
            NextDeparture firstDeparture = nextSchedule.getNextdepartures().get(0);
            setDestination(nextSchedule);
            setLineIcon(firstDeparture);
            buildFirstDeparture(context, firstDeparture);
            buildSecondDeparture(context, nextSchedule);
            nextButtonImage.setVisibility(View.VISIBLE);
        } else {
            setDestination(nextSchedule);
            setLineIcon(nextSchedule);
            noDepartures();
            nextButtonImage.setVisibility(View.INVISIBLE);
        }
    }

    public void bindView(Context context, NextDepartures nextSchedule, boolean hideAction, final NextDepartureInteraction interaction) {
        // The listener is cleared first, so a recycled row never keeps a previous item's listener,
        // including when this item has no departures.
        this.rootView.setOnClickListener(null);
        if (nextSchedule != null && nextSchedule.getNextdepartures() != null && !nextSchedule.getNextdepartures().isEmpty()) {
            NextDeparture firstDeparture = nextSchedule.getNextdepartures().get(0);
            setDestination(nextSchedule);
            if(accessibilityImage != null){
                // The icon is shown only when the "pref_display_all_accessibilities" preference is
                // true; an unset preference counts as false.
                if(!PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).getBoolean("pref_display_all_accessibilities", false)) {
                    accessibilityImage.setVisibility(View.GONE);
                } else {
                    setAccessibilityIcon(nextSchedule.getWheelchairBoarding());
                }
            }
            setLineIcon(firstDeparture);
            buildFirstDeparture(context, firstDeparture);
            buildSecondDeparture(context, nextSchedule);
            nextButtonImage.setVisibility(View.VISIBLE);
            // The listener is set only when actions are allowed; otherwise it stays cleared.
            if (!hideAction) {
                this.rootView.setOnClickListener(v -> dispatchItemClick(interaction, nextSchedule, v));
            }
        } else {
            setDestination(nextSchedule);
            setLineIcon(nextSchedule);
            noDepartures();
            nextButtonImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Diversion state for one slot: shows the diverted layout, hides the end icon and time badge
     * there, and clears the banner, spinner and empty state.
     */
    public void diversion(ViewGroup departureContainer) {
        noNextDepartures.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        departureContainer.findViewById(R.id.ic_end_departures).setVisibility(View.GONE);
        departureContainer.findViewById(R.id.round_next_departure).setVisibility(View.GONE);
        departureContainer.findViewById(R.id.diverted_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole info container; loaded and loading make it visible again.
     */
    public void hideBubbleDeparture() {
        containerViewInfo.setVisibility(View.GONE);
    }

    /**
     * Shows the info container with nothing in it: slots, banner and spinner are hidden until a
     * later bindView restores the slots.
     */
    public void loaded() {
        containerViewInfo.setVisibility(View.VISIBLE);
        firstDepartureContainer.setVisibility(View.GONE);
        secondDepartureContainer.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
    }

    /**
     * Loading state: the info container and spinner are shown, while the slots and banner are
     * hidden.
     */
    public void loading() {
        containerViewInfo.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        firstDepartureContainer.setVisibility(View.GONE);
        secondDepartureContainer.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
    }

    public void removeBackground() {
        // Makes the row container transparent; nothing in this class restores the earlier
        // background.
        mainContainer.setBackgroundColor(ISApp.getAppContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Affects only later binds; the row as currently drawn is not updated.
     */
    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }

    /**
     * Looks the icon view up lazily when turned on. Turning it off keeps the reference, so the
     * next setLineIcon call can clear and hide the icon.
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        if (showLine && lineIconView == null) {
            lineIconView = itemView.findViewById(R.id.line_icon_view);
        }
    }

    /**
     * Departure-based variant used when departures exist. It passes the departure to build, needs
     * a non-null departure, and, unlike the item-based variant, invalidates after hiding.
     */
    private void setLineIcon(NextDeparture nextDeparture) {
        if (showLine && lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.VISIBLE);
            String lineId = nextDeparture.getLineid();
            if (lineId != null && !lineId.equals("")) {
                lineIconView.build(nextDeparture, lineId);
                lineIconView.showTrafficIcon(showTrafficIcon);
                lineIconView.invalidate();
            }
        } else if (lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.GONE);
            lineIconView.invalidate();
        }
    }

    /**
     * Fluent builder; each flag stays false until its setter is called.
     */
    public static class Builder {

        private View itemView;
        private boolean displayLastMinutes;
        private boolean showLine;
        private boolean showTrafficIcon;

        public Builder(View rootView) {
            this.itemView = rootView;
        }

        public NextDepartureViewHolder build() {
            return new NextDepartureViewHolder(this);
        }

        public Builder displayLastMinutes(boolean v) {
            displayLastMinutes = v;
            return this;
        }

        public Builder showLine(boolean v) {
            showLine = v;
            return this;
        }

        public Builder showTrafficIcon(boolean v){
            showTrafficIcon = v;
            return this;
        }

    }

    /**
     * Callback for a row click; it receives the whole item rather than the clicked view.
     */
    public interface NextDepartureInteraction {
        void onItemClick(NextDepartures nextSchedule);
    }

}
