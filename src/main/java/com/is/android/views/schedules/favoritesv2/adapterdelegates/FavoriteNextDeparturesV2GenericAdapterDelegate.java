/*
 * Binds one list row per favorite schedule, filling a shared row layout either as a stop-area
 * favorite or as a line favorite with its next departures. onCreateViewHolder inflates the row,
 * and the holder wires row and menu clicks to the listener. onBindViewHolder stores the favorite
 * type on the holder and passes the row's views to the static bindFavoriteNextDeparture, which
 * picks buildStopArea or buildLineFavorite. For lines, addNextDeparturesInfo turns the response's
 * first stop area into adapter items, caps the direct items with getFilteredNextDepartureAdapter,
 * and inflates one child view per item into the real-time container. The last-minutes flag is
 * static, so all instances share it.
 */
package com.is.android.views.schedules.favoritesv2.adapterdelegates;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2FragmentViewModel;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeHolder;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;
import com.is.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory;

import java.util.ArrayList;
import java.util.List;

public class FavoriteNextDeparturesV2GenericAdapterDelegate extends AbsListItemAdapterDelegate<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures, FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures, FavoriteNextDeparturesV2GenericAdapterDelegate.FavoriteNextDeparturesV2Holder> {

    /**
     * Maximum number of NextDepartureDirectAdapterItem entries that
     * getFilteredNextDepartureAdapter keeps; items of other kinds are neither counted nor dropped.
     */
    private static final int THRESHOLD_ND_DIRECT_TO_DISPLAY = 4;
    /**
     * Static so the static binding methods can use it without an instance; only
     * addNextDeparturesInfo calls it.
     */
    private final static NextDepartureAdapterItemFactory nextDepartureAdapterItemFactory = new NextDepartureAdapterItemFactory();

    /**
     * Static and shared by every delegate instance, because the static binding code reads it. It
     * is passed to the item factory and to NextDepartureViewHolder, and the constructor resets it
     * to true.
     */
    private static boolean displayLastMinutes = true;

    private LayoutInflater inflater;
    private OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener;

    public FavoriteNextDeparturesV2GenericAdapterDelegate(LayoutInflater inflater,
                                                          OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener) {
        this.inflater = inflater;
        this.onFavoriteNextDepartureItemListener = onFavoriteNextDepartureItemListener;
        // Creating any new delegate resets the shared flag to true, overriding a value set earlier
        // through another instance.
        displayLastMinutes = true;
    }

    /**
     * Used when a response exists but hasResult() is false, so the container shows a placeholder
     * instead of staying empty. A null inflate result adds nothing.
     */
    private static void addEmptyNextDeparturePlaceHolder(LayoutInflater inflater, LinearLayout viewGroup) {
        View itemView = inflater.inflate(R.layout.favorite_next_departures_empty_item, viewGroup, false);
        if (itemView != null) {
            itemView.setBackgroundColor(Color.TRANSPARENT);
            viewGroup.addView(itemView);
        }
    }

    /**
     * Uses the favorite's direction type name, or OUTWARD when it has none, and the line id, or
     * null when there is no line, to ask the factory for items from the first stop area only. Each
     * item kind gets its own holder, which builds and binds a child view. An item of any other
     * kind leaves itemView null and is skipped.
     */
    private static void addNextDeparturesInfo(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDepartures, LinearLayout viewGroup, LayoutInflater inflater) {
        String direction = favoriteSchedule.getDirection() != null ? favoriteSchedule.getDirection().getType().name() : ISDestination.Direction.OUTWARD.name();
        String line = favoriteSchedule.getLine() != null ? favoriteSchedule.getLine().getId() : null;
        // Guards the get(0) below; with no stop areas nothing is added, and the container stays
        // visible but empty because the caller has already shown it.
        if (nextDepartures.getStopAreas().isEmpty()) return;

        for (NextDepartureAdapterInterface ndai : getFilteredNextDepartureAdapter(nextDepartureAdapterItemFactory.getAdapterItems(nextDepartures.getStopAreas().get(0), line, displayLastMinutes, direction))) {

            View itemView = null;
            if (ndai instanceof NextDepartureDirectAdapterItem) {
                NextDepartureDirectAdapterItem nextDepartureDirectAdapterItem = (NextDepartureDirectAdapterItem) ndai;
                NextDepartureDirectHolder nextDepartureDirectHolder = new NextDepartureDirectHolder(inflater, viewGroup);
                nextDepartureDirectHolder.bindView(nextDepartureDirectAdapterItem);
                itemView = nextDepartureDirectHolder.itemView;
            } else if (ndai instanceof NextDepartureDirectionTimeAdapterItem) {
                NextDepartureDirectionTimeAdapterItem nextDepartureDirectionTimeAdapterItem = (NextDepartureDirectionTimeAdapterItem) ndai;
                NextDepartureDirectionTimeHolder holder = new NextDepartureDirectionTimeHolder(inflater, viewGroup, null);
                holder.bindView(nextDepartureDirectionTimeAdapterItem);
                itemView = holder.itemView;
            } else if (ndai instanceof NextDepartureDisplayTimeAdapterItem) {
                NextDepartureDisplayTimeAdapterItem nextDepartureDisplayTimeAdapterItem = (NextDepartureDisplayTimeAdapterItem) ndai;
                // Time items use the older NextDepartureViewHolder on a freshly inflated row, with
                // the line shown, the traffic icon hidden and the shared last-minutes flag
                // applied.
                NextDepartureViewHolder nextDepartureViewHolder = new NextDepartureViewHolder.Builder(inflater.inflate(R.layout.nextdepartures_item, viewGroup, false))
                        .showLine(true)
                        .displayLastMinutes(displayLastMinutes)
                        .showTrafficIcon(false)
                        .build();
                NextDepartures itemNextDepartures = nextDepartureDisplayTimeAdapterItem.getNextDepartures();
                nextDepartureViewHolder.bindView(inflater.getContext(), itemNextDepartures);
                // Keeps the start, top and end padding and only replaces the bottom padding with 4
                // dp converted to pixels for the current context.
                ViewCompat.setPaddingRelative(nextDepartureViewHolder.itemView,
                        ViewCompat.getPaddingStart(nextDepartureViewHolder.itemView),
                        nextDepartureViewHolder.itemView.getPaddingTop(),
                        ViewCompat.getPaddingEnd(nextDepartureViewHolder.itemView),
                        (int) Tools.convertDpToPixel(4, inflater.getContext()));
                itemView = nextDepartureViewHolder.itemView;
            }

            // Each child's background is cleared to transparent before it is appended, so the
            // children stack in factory order.
            if (itemView != null) {
                itemView.setBackgroundColor(Color.TRANSPARENT);
                viewGroup.addView(itemView);
            }
        }
    }

    /**
     * Public and static so the same binding can run on any set of views, not only this delegate's
     * holder. A stop-area favorite whose stop area is null changes no view at all, so a recycled
     * row keeps whatever the previous bind left in it.
     */
    public static void bindFavoriteNextDeparture(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDepartures, String disruptionsCategory, String disruptionsCriticity,
                                                 ModeIconView modeIconView,
                                                 LineInfoLayout lineInfoLayout,
                                                 TextView stopName, TextView toLabel, TextView toValue, LinearLayout realTimeLayout, ImageView favoritesStopArea, TextView cityStopArea, Group showSchedule, View menu, LayoutInflater inflater) {

        boolean isStopArea = favoriteSchedule.getFavoriteType() == FavoriteType.STOPAREA;
        if (isStopArea) {
            if (favoriteSchedule.getStopArea() != null) {
                toLabel.setVisibility(View.GONE);
                toValue.setVisibility(View.GONE);
                buildStopArea(favoritesStopArea, cityStopArea, favoriteSchedule, realTimeLayout, stopName, lineInfoLayout, modeIconView, showSchedule, menu);
            }
        } else {
            buildLineFavorite(favoriteSchedule, nextDepartures, disruptionsCategory, disruptionsCriticity, modeIconView, lineInfoLayout, stopName, toLabel, toValue, realTimeLayout, inflater, favoritesStopArea, cityStopArea, showSchedule, menu);
        }

    }

    /**
     * Requires a non-null line, since getLine().getMode() is dereferenced at once. The line's
     * color and text color are parsed with black and white passed to parseColor as defaults.
     */
    private static void buildLineFavorite(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDepartures, String disruptionsCategory, String disruptionsCriticity, ModeIconView modeIconView, LineInfoLayout lineInfoLayout, TextView stopName, TextView toLabel, TextView toValue, LinearLayout realTimeLayout, LayoutInflater inflater, ImageView favoritesStopArea, TextView cityStopArea, Group showSchedule, View menu) {
        favoritesStopArea.setVisibility(View.GONE);
        cityStopArea.setVisibility(View.GONE);
        modeIconView.setVisibility(View.VISIBLE);
        Modes mode = Modes.Companion.fromEnumNullable(favoriteSchedule.getLine().getMode().name());
        if (mode != null) {
            modeIconView.build(mode);
        }
        ISLine line = favoriteSchedule.getLine();
        lineInfoLayout.build(line.getId(),
                StringsKt.parseColor(line.getColor(), Color.BLACK),
                StringsKt.parseColor(line.getTextColor(), Color.WHITE),
                line.getsName(), line.getImageTimestamp(),
                line.getImageName(), disruptionsCategory, disruptionsCriticity, false);
        lineInfoLayout.setVisibility(View.VISIBLE);

        // The stop label is chosen in priority order: the stop area name, then the stop point name
        // for LINE_STOPPOINT_DIRECTION when it is non-empty, then the from-stop-area name for
        // LINE_STOPAREA_TO_STOPAREA, otherwise an empty string. The same value feeds the menu's
        // content description.
        String direction = "";
        if (favoriteSchedule.getStopArea() != null) {
            direction = favoriteSchedule.getStopArea().getName();
        } else if (favoriteSchedule.getFavoriteType() == FavoriteType.LINE_STOPPOINT_DIRECTION &&
                favoriteSchedule.getStopPoint() != null &&
                StringTools.isNotEmpty(favoriteSchedule.getStopPoint().getName())) {
            direction = favoriteSchedule.getStopPoint().getName();
        } else if (favoriteSchedule.getFavoriteType() == FavoriteType.LINE_STOPAREA_TO_STOPAREA &&
                favoriteSchedule.getFromStopArea() != null) {
            direction = favoriteSchedule.getFromStopArea().getName();
        }
        stopName.setText(direction);

        // Both views are shown first and hidden again when there is no destination, so a recycled
        // row hidden by a previous bind is restored.
        toLabel.setVisibility(View.VISIBLE);
        toValue.setVisibility(View.VISIBLE);
        if (favoriteSchedule.getToStopArea() != null &&
                StringTools.isNotEmpty(favoriteSchedule.getToStopArea().getName())) {
            // The label is the localized "to" string with a colon appended, and the value is the
            // destination stop area's name.
            toLabel.setText(toLabel.getContext().getString(com.calberio.core.R.string.to) + ":");
            toValue.setText(favoriteSchedule.getToStopArea().getName());
        } else {
            toLabel.setVisibility(View.GONE);
            toValue.setVisibility(View.GONE);
        }

        // Rows are recycled, so old children must be removed or departures from earlier binds
        // would pile up.
        realTimeLayout.removeAllViews();
        // Three states: a response with results lists departures, a response without results shows
        // the placeholder, and a null response hides the container.
        if (nextDepartures != null && nextDepartures.hasResult()) {
            realTimeLayout.setVisibility(View.VISIBLE);
            addNextDeparturesInfo(favoriteSchedule, nextDepartures, realTimeLayout, inflater);
        } else if (nextDepartures != null) {
            realTimeLayout.setVisibility(View.VISIBLE);
            addEmptyNextDeparturePlaceHolder(inflater, realTimeLayout);
        } else {
            realTimeLayout.setVisibility(View.GONE);
        }
        // The show-schedule group appears only when no response was given, the same case in which
        // the real-time container is hidden.
        showSchedule.setVisibility(nextDepartures == null ? View.VISIBLE : View.GONE);
        menu.setContentDescription(menu.getContext().getString(com.calberio.core.R.string.favorite_line_options, line.getId(), direction));
    }

    /**
     * Stop-area rows hide the mode icon, line info and real-time container, and show the stop-area
     * icon plus the city when it is non-empty.
     */
    private static void buildStopArea(ImageView favoritesStopArea, TextView cityStopArea, IFavoriteSchedule favoriteSchedule, LinearLayout realTimeLayout, TextView stopName, LineInfoLayout lineInfoLayout, ModeIconView modeIconView, Group showSchedule, View menu) {
        String stopLabel;
        modeIconView.setVisibility(View.GONE);
        favoritesStopArea.setVisibility(View.VISIBLE);
        // The city is read before the null check on the stop area below, so a null stop area
        // throws here; callers reach this only after checking it. A stop area with no city hides
        // the city view.
        if (!StringTools.isEmpty(favoriteSchedule.getStopArea().getCity())) {
            cityStopArea.setText(favoriteSchedule.getStopArea().getCity());
            cityStopArea.setVisibility(View.VISIBLE);
        } else {
            cityStopArea.setVisibility(View.GONE);
        }

        realTimeLayout.setVisibility(View.GONE);
        lineInfoLayout.setVisibility(View.GONE);

        // The label, or an empty string, is also put into the menu's content description.
        if (favoriteSchedule.getStopArea() != null) {
            stopLabel = favoriteSchedule.getStopArea().getName();
        } else {
            stopLabel = "";
        }

        stopName.setText(stopLabel);

        showSchedule.setVisibility(View.VISIBLE);
        menu.setContentDescription(menu.getContext().getString(com.calberio.core.R.string.favorite_stop_options, stopLabel));
    }

    /**
     * Copies the list in order and drops direct items past the threshold. For example, with items
     * D D T D D D the counter reaches 1, 2, 3, 4, 5, 6 on the D items; the fifth and sixth fail
     * the check, giving D D T D D. The input list is never modified.
     */
    public static List<NextDepartureAdapterInterface> getFilteredNextDepartureAdapter(List<NextDepartureAdapterInterface> nextDepartureAdapterItems) {
        int displayed = 0;
        ArrayList<NextDepartureAdapterInterface> arrayList = new ArrayList<>();
        for (NextDepartureAdapterInterface adapterInterface : nextDepartureAdapterItems) {
            if (adapterInterface instanceof NextDepartureDirectAdapterItem) {
                if (++displayed <= THRESHOLD_ND_DIRECT_TO_DISPLAY) {
                    arrayList.add(adapterInterface);
                }
            } else {
                arrayList.add(adapterInterface);
            }
        }
        return arrayList;
    }

    /**
     * Reads the static flag, so every instance returns the same value.
     */
    public boolean isDisplayLastMinutes() {
        return displayLastMinutes;
    }

    /**
     * Returns true for every item, so this delegate handles each item of this type at any
     * position.
     */
    @Override
    public boolean isForViewType(@NonNull FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item, @NonNull List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        return true;
    }

    /**
     * An instance method that writes the static field, so it affects every delegate. Rows already
     * on screen keep their old rendering until they are bound again.
     */
    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        FavoriteNextDeparturesV2GenericAdapterDelegate.displayLastMinutes = displayLastMinutes;
    }

    /**
     * Payloads are ignored, so each bind redraws the whole row. The favorite type is stored on the
     * holder before binding, so click routing matches the item now shown.
     */
    @Override
    public void onBindViewHolder(@NonNull FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures scheduleWithNextDepartures, @NonNull FavoriteNextDeparturesV2Holder holder, @NonNull List<Object> payloads) {
        IFavoriteSchedule favoriteSchedule = scheduleWithNextDepartures.getFavoriteSchedule();

        holder.setFavoriteType(favoriteSchedule.getFavoriteType());
        FavoriteNextDeparturesV2GenericAdapterDelegate.bindFavoriteNextDeparture(
                favoriteSchedule,
                scheduleWithNextDepartures.getNextDeparture(),
                scheduleWithNextDepartures.getDisruptionCategory(),
                scheduleWithNextDepartures.getDisruptionCriticity(),
                holder.modeIconView, holder.lineInfoLayout, holder.stopName, holder.toLabel, holder.toValue, holder.realTimeLayout, holder.favoritesStopArea, holder.cityStopArea, holder.showSchedule, holder.menu, inflater);
    }

    @NonNull
    @Override
    public FavoriteNextDeparturesV2Holder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Every holder gets the same listener given to the constructor.
        return new FavoriteNextDeparturesV2Holder(inflater.inflate(R.layout.favorites_next_departures_v2_generic_item, parent, false), onFavoriteNextDepartureItemListener);
    }

    /**
     * Looks up the row's child views once, at creation. The fields are package-private so the
     * delegate can pass them straight to the static binder.
     */
    public static class FavoriteNextDeparturesV2Holder extends RecyclerView.ViewHolder {

        ModeIconView modeIconView;
        LineInfoLayout lineInfoLayout;
        TextView stopName;
        View menu;
        TextView toLabel;
        TextView toValue;
        LinearLayout realTimeLayout;
        ImageView favoritesStopArea;
        TextView cityStopArea;
        Group showSchedule;
        /**
         * Set on each bind and null before the first one; until then onItemClick ignores clicks.
         */
        private FavoriteType favoriteType;

        public FavoriteNextDeparturesV2Holder(View itemView, OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener) {
            super(itemView);
            initViews(itemView);
            // Listeners are attached once per holder and read the position at click time, so a
            // recycled row reports its current position.
            menu.setOnClickListener(v -> onMenuClick(onFavoriteNextDepartureItemListener, v));
            itemView.setOnClickListener(v -> onItemClick(onFavoriteNextDepartureItemListener, v));
        }

        private void initViews(View itemView) {
            modeIconView = itemView.findViewById(R.id.mode_icon_view);
            lineInfoLayout = itemView.findViewById(R.id.line_info_layout);
            stopName = itemView.findViewById(R.id.stop_name);
            menu = itemView.findViewById(R.id.menu);
            toLabel = itemView.findViewById(R.id.to_label);
            toValue = itemView.findViewById(R.id.to_value);
            realTimeLayout = itemView.findViewById(R.id.realtime_layout);
            favoritesStopArea = itemView.findViewById(R.id.favoriteStopArea);
            cityStopArea = itemView.findViewById(R.id.cityStopArea);
            showSchedule = itemView.findViewById(R.id.showScheduleGroup);
        }

        private void onMenuClick(OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener, View view) {
            // NO_POSITION is returned when the holder no longer maps to an adapter item, for
            // example after removal before layout. Such clicks are logged and dropped.
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                Timber.w(new IllegalArgumentException("Wrong position from the adapter"), "Adapter position {} is not a valid", position);
                return;
            }
            onFavoriteNextDepartureItemListener.onFavoriteNextDepartureItemMenuOnClick(view, position);
        }

        private void onItemClick(OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener, View view) {
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                Timber.w(new IllegalArgumentException("Wrong position from the adapter"), "Adapter position {} is not a valid", position);
                return;
            }
            // Stop-area favorites go to the stop-area callback and every other type goes to the
            // generic item callback.
            if (favoriteType != null) {
                if (favoriteType == FavoriteType.STOPAREA) {
                    onFavoriteNextDepartureItemListener.onFavoriteNextDepartureStopAreaItemOnClick(view, position);
                } else {
                    onFavoriteNextDepartureItemListener.onFavoriteNextDepartureItemOnClick(view, position);
                }
            }
        }

        public void setFavoriteType(FavoriteType favoriteType) {
            this.favoriteType = favoriteType;
        }
    }

    /**
     * Each callback receives the clicked view and the holder's absolute adapter position, which is
     * never NO_POSITION.
     */
    public interface OnFavoriteNextDepartureItemListener {
        void onFavoriteNextDepartureItemOnClick(View view, int position);

        void onFavoriteNextDepartureStopAreaItemOnClick(View view, int position);

        void onFavoriteNextDepartureItemMenuOnClick(View view, int position);
    }
}
