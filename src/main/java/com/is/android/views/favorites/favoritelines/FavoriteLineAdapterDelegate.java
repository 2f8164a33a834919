/*
 * Binds favorite transit lines into RecyclerView rows through the AdapterDelegates library. The
 * delegate inflates one row layout and hands each IFavoriteLine, along with four click listeners,
 * to FavoriteLineHolder. The holder fills in the mode icon, the line badge and a title. It asks
 * the lines disruption manager for a status icon. When time-slot alerting is enabled, it also
 * looks the line up in the cached alerting subscriptions to show a bell icon and a days label.
 */
package com.is.android.views.favorites.favoritelines;

import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.calberio.instantbase.model.alerting.AlertingLineSchedules;
import com.calberio.instantbase.model.alerting.AlertingSchedule;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.Makeup;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.network.location.line.LineExtensionsKt;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.StringTools;
import com.is.android.views.disruptions.monitoring.MonitoringDaysSectionLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The four listeners given here are the same instances passed to every row on every bind.
 */
public class FavoriteLineAdapterDelegate extends AdapterDelegate<List<IFavoriteLine>> {
    private LayoutInflater inflater;
    private View.OnClickListener onFavoriteDisruptionsClickListener;
    private View.OnClickListener onFavoriteScheduleClickListener;
    private View.OnClickListener onFavoriteMenuClickListener;
    private View.OnClickListener onFavoriteMonitoringClickListener;

    public FavoriteLineAdapterDelegate(LayoutInflater inflater, View.OnClickListener onFavoriteDisruptionsClickListener, View.OnClickListener onFavoriteScheduleClickListener,
                                       View.OnClickListener onFavoriteMenuClickListener,
                                       View.OnClickListener onFavoriteMonitoringClickListener) {
        this.inflater = inflater;
        this.onFavoriteDisruptionsClickListener = onFavoriteDisruptionsClickListener;
        this.onFavoriteScheduleClickListener = onFavoriteScheduleClickListener;
        this.onFavoriteMenuClickListener = onFavoriteMenuClickListener;
        this.onFavoriteMonitoringClickListener = onFavoriteMonitoringClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<IFavoriteLine> items, int i) {
        // Returning true means this delegate accepts every item at every position.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // lets the root's layout params be resolved.
        return new FavoriteLineHolder(inflater.inflate(R.layout.favorites_lines_item_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<IFavoriteLine> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        FavoriteLineHolder viewHolder = (FavoriteLineHolder) holder;

        IFavoriteLine favoriteItem = items.get(position);
        // A null entry is returned from without binding.
        if (favoriteItem == null) return;

        viewHolder.bindView(
                favoriteItem, onFavoriteMenuClickListener, onFavoriteDisruptionsClickListener,
                onFavoriteMonitoringClickListener, onFavoriteScheduleClickListener);

    }

    public static class FavoriteLineHolder extends RecyclerView.ViewHolder {
        View disruptionsLayout;
        ImageView disruptionsIcon;
        LineIconViewV2 lineIconViewV2;
        ModeIconView modeIconView;
        /**
         * Shows the line title chosen in bindView, not a stop name.
         */
        TextView stopName; // TODO fix name
        View menuView;
        View monitoringsLayout;
        ImageView monitoringIcon;
        TextView monitoringLabel;
        View schedulesLayout;


        public FavoriteLineHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Looks each child view up once per holder, so every later bind reuses these references
         * instead of searching the view tree.
         */
        private void initViews(View itemView) {
            menuView = itemView.findViewById(R.id.menu);
            modeIconView = itemView.findViewById(R.id.mode_icon_view);
            lineIconViewV2 = itemView.findViewById(R.id.line_icon_view);
            stopName = itemView.findViewById(R.id.stop_name);
            disruptionsLayout = itemView.findViewById(R.id.disruptions_layout);
            disruptionsIcon = itemView.findViewById(R.id.disruption_icon);


            monitoringsLayout = itemView.findViewById(R.id.monitorings_layout);
            monitoringIcon = itemView.findViewById(R.id.monitoring_icon);
            monitoringLabel = itemView.findViewById(R.id.monitoring_label);

            schedulesLayout = itemView.findViewById(R.id.schedules_layout);

        }

        /**
         * Builds the long name, then " - " and the subnetwork name when one exists, with a
         * grey_roadmap color call chained after the subnetwork part. For example, long name
         * "Central" and subnetwork "North" give "Central - North", while an empty subnetwork gives
         * just "Central".
         */
        private CharSequence getTitle(IFavoriteLine item) {
            Spannable line = null;
            if (StringTools.isNotEmpty(item.getlName())) {
                String tiret = StringTools.isNotEmpty(item.getSubnetworkName()) ? " - " : "";
                Makeup.PartialMakeup pm = Makeup.create().append(item.getlName()).append(tiret);
                if (StringTools.isNotEmpty(item.getSubnetworkName())) {
                    pm.append(item.getSubnetworkName()).color(stopName.getContext().getResources().getColor(R.color.grey_roadmap));
                }
                line = pm.apply();
            }
            // Stays null when the long name is empty, and setText(null) then shows empty text.
            return line;
        }

        /**
         * Returns null for no schedules and the section title of the single schedule's week string
         * for one. For several, it uses the "1111111" title only when the distinct week strings
         * include both "1111100" and "0000011"; otherwise it uses the first schedule's title.
         */
        private String getMonitoringLabel(List<AlertingSchedule> schedules) {
            String label = null;

            int size = schedules.size();
            switch (size) {
                case 0:
                    break;
                case 1:
                    label = MonitoringDaysSectionLayout.getSectionTitle(MonitoringDaysSectionLayout.toWeekString(schedules.get(0).getDays()));
                    break;
                default:
                    // MISE A JOUR POUR UNE DATE, 2 DATES, 3 DATES
                    Set<String> days = new HashSet<>();
                    // Collecting into a set drops duplicates. For example, schedules with
                    // "1111100", "0000011" and "1111100" leave two entries, which match the
                    // combined case.
                    for (AlertingSchedule s : schedules)
                        days.add(MonitoringDaysSectionLayout.toWeekString(s.getDays()));

                    // CHECKER SI PLUSIEURS SChEDULES CONTIENNENT LES JOURS DE LA SEMAINE ET LE WEEK-END => MISE A JOUR POUR TOUS LES JOURS
                    if (days.contains("1111100") && days.contains("0000011"))
                        label = MonitoringDaysSectionLayout.getSectionTitle("1111111");
                    else
                        label = MonitoringDaysSectionLayout.getSectionTitle(MonitoringDaysSectionLayout.toWeekString(schedules.get(0).getDays()));
            }
            return label;
        }

        /**
         * Besides returning the drawable, this sets the disruption icon's content description. The
         * caller must therefore apply the returned resource to that same icon. A line with no
         * disruption gets ic_valid.
         */
        private int getDisruptionIconResId(String lineId) {

            Disruption disruption = Contents.get().getLinesDisruptionManager().getSpecificHighestPriorityDisruptionByLineId(lineId);

            if(disruption == null) {
                disruptionsIcon.setContentDescription(itemView.getResources().getString(com.calberio.core.R.string.line_no_disruption));
                return com.calberio.design.R.drawable.ic_valid;
            }

            disruptionsIcon.setContentDescription(itemView.getResources().getString(com.calberio.core.R.string.line_disruption));
            return DisruptionExtKt.getDrawable(disruption);
        }

        public void bindView(final IFavoriteLine favoriteLine, View.OnClickListener onFavoriteMenuClickListener, View.OnClickListener onDisruptionsClickListener,
                             View.OnClickListener onMonitoringClickListener, View.OnClickListener onScheduleClickListener) {


            modeIconView.build(Modes.Companion.fromEnum(favoriteLine.getMode().name()));
            // Joins the mode name and short name for accessibility. For example, a mode named BUS
            // with short name 12 reads "BUS 12".
            modeIconView.setContentDescription(favoriteLine.getMode().name() + " " + favoriteLine.getsName());

            // Line icon
            final int lineColor = StringsKt.parseColor(favoriteLine.getColor(), Color.parseColor("#E0E0E0"));
            // The second argument of each parseColor call is the fallback passed in: light grey
            // for the badge background and black for its text.
            final int textColor = StringsKt.parseColor(favoriteLine.getTextColor(), Color.BLACK);

            // The badge receives the line id, both colors, the short name and the image name with
            // its timestamp.
            lineIconViewV2.build(favoriteLine.getId(), lineColor, textColor, favoriteLine.getsName(), favoriteLine.getImageTimestamp(), favoriteLine.getImageName());

            String lineNameFromMode = LineExtensionsKt.buildLineNameFromMode(favoriteLine.getMode().name(), favoriteLine.getsName(), stopName.getContext());
            // A name built from the mode is preferred, and getTitle is used only when that returns
            // null.
            if (lineNameFromMode != null) {
                stopName.setText(lineNameFromMode);
            } else {
                stopName.setText(getTitle(favoriteLine));
            }

            // Disruption status
            int drawableResId = getDisruptionIconResId(favoriteLine.getId());
            // The resource comes from getDisruptionIconResId, which has already set the matching
            // content description.
            disruptionsIcon.setImageResource(drawableResId);

            // Monitoring status

            boolean isLocalFeatureActivated = AlertingCompat.hasTimeSlotAlertingEnabled();
            // Rows hide or show the whole monitoring area together, so its listener, label and
            // icon are only touched while it is visible.
            if (isLocalFeatureActivated) {
                // Show the layout
                monitoringsLayout.setVisibility(View.VISIBLE);
                monitoringsLayout.setOnClickListener(onMonitoringClickListener);

                List<AlertingLineSchedules> monitorings = AlertingCompat.getCachedSubscriptionsLineSchedules();
                AlertingLineSchedules monitoringLine = null;

                // check if the line of the favorite has a monitoring

                for (AlertingLineSchedules monitoring : monitorings) {
                    // Ids are compared ignoring case, and the loop stops at the first matching
                    // subscription.
                    if (monitoring.getLine().getId().equalsIgnoreCase(favoriteLine.getId())) {
                        monitoringLine = monitoring;
                        // Copies the favorite's subnetwork, colors, mode and names onto the cached
                        // subscription's Line object itself, so other code reading that cache sees
                        // these values.
                        Line line = monitoringLine.getLine();
                        line.setSubnetworkname(favoriteLine.getSubnetworkName());
                        line.setColor(favoriteLine.getColor());
                        line.setTextcolor(favoriteLine.getTextColor());
                        line.setColor(favoriteLine.getColor());
                        if (favoriteLine.getMode() != null) line.setMode(favoriteLine.getMode().name());
                        line.setSname(favoriteLine.getsName());
                        line.setLname(favoriteLine.getlName());

                        break;
                    }
                }

                if (monitoringLine != null) {
                    monitoringLabel.setText(getMonitoringLabel(monitoringLine.getSchedules()));
                    monitoringIcon.setImageResource(com.calberio.design.R.drawable.ic_notifications_on);
                } else {
                    // Clearing the label and switching to the off icon matter because holders are
                    // recycled. Without this, a row could keep a previous line's monitoring state.
                    monitoringLabel.setText("");
                    monitoringIcon.setImageResource(com.calberio.design.R.drawable.ic_notifications_off);
                }
            } else {
                // GONE removes the area from layout entirely, so it takes no space in the row.
                monitoringsLayout.setVisibility(View.GONE);
            }

            // These listeners are set on every bind, like the monitoring one above.
            menuView.setOnClickListener(onFavoriteMenuClickListener);
            disruptionsLayout.setOnClickListener(onDisruptionsClickListener);
            schedulesLayout.setOnClickListener(onScheduleClickListener);
        }
        
    }

}
