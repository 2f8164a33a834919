/*
 * Shows a line's alert time slots for editing, split into a weekdays section and a weekend
 * section. Arguments set by newInstance are read in onCreate, onCreateView binds the container,
 * and onViewCreated then fills it with the two sections and builds the toolbar header, so
 * arguments and container must exist before that step. The two sections share their schedule lists
 * crosswise, each holding the other's list as its second list. When a section reports that a
 * removal left the line with status None, the fragment removes the line from favorites and
 * navigates back once that request stops loading.
 */
package com.is.android.views.disruptions.monitoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.core.R;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.feature.interop.instantbase.alerting.LineSubscriptionsStatus;
import com.calberio.instantbase.model.alerting.AlertingLineSchedules;
import com.calberio.instantbase.model.alerting.AlertingSchedule;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.favorites.domain.favorites.FavoritesManagerImpl;
import com.is.android.tools.StringTools;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class EditTrafficMonitoringFragment extends NavigationFragment {

    public static final String EXTRA_TRAFFIC_MONITORINGS = "extra_traffic_monitorings";
    public static final String EXTRA_LINE = "extra_line";
    public static final String EXTRA_FAVORITE_LINE_ID = "extra_favorite_line_id";

    private AlertingLineSchedules trafficMonitorings;
    private Line line;
    private List<MonitoringDaysSection> monitoringDaysSections;
    private ViewGroup rootLayout;
    private LineIconView lineIconView;
    /**
     * Starts empty, so a toolbar requested before the header is built gets an empty title and no
     * logo.
     */
    private String title = "";
    private String favoriteLineId;
    /**
     * Resolved through Koin only on the first getValue call.
     */
    private Lazy<FavoritesManagerImpl> favoriteManager = KoinJavaComponent.<FavoritesManagerImpl>inject(FavoritesManagerImpl.class);

    public EditTrafficMonitoringFragment() {
        setNavigationEventsEnabled(true);
    }

    /**
     * Keeps the schedules whose seven-character day string equals daysCode; a null or empty
     * container gives a new empty list. Example: a schedule whose string is "0000011" is kept for
     * daysCode "0000011" and dropped for "1111100".
     */
    private static List<AlertingSchedule> filterTrafficMonitorings(String daysCode, AlertingLineSchedules all) {
        List<AlertingSchedule> result = new ArrayList<>();
        if (all != null && !all.getSchedules().isEmpty()) {
            for (AlertingSchedule trafficMonitoring : all.getSchedules()) {
                String days = MonitoringDaysSectionLayout.toWeekString(trafficMonitoring.getDays());
                // A schedule with all seven days set goes into the weekdays section only, so it is
                // held in one list and sent once on update.
                if (Objects.equals(days, daysCode)
                        || (Objects.equals(days, "1111111") && Objects.equals(daysCode, "1111100"))) {
                    result.add(trafficMonitoring);
                }
            }
            return result;
        } else return result;
    }

    private boolean initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            trafficMonitorings = bundle.getParcelable(EXTRA_TRAFFIC_MONITORINGS);
            line = bundle.getParcelable(EXTRA_LINE);
            favoriteLineId = bundle.getString(EXTRA_FAVORITE_LINE_ID);
        }
        return trafficMonitorings != null && !trafficMonitorings.getSchedules().isEmpty();
    }

    private void initLayout() {
        // Clearing first keeps a recreated view from stacking a second pair of sections under the
        // first.
        rootLayout.removeAllViews();

        List<AlertingSchedule> week = filterTrafficMonitorings("1111100", trafficMonitorings);
        List<AlertingSchedule> weekEnds = filterTrafficMonitorings("0000011", trafficMonitorings);

        // Both sections report removals to the same handler.
        MonitoringDaysSection.Listener sectionListener = this::onRemoveFavoriteStatusResult;

        monitoringDaysSections = new ArrayList<>();
        // The same list objects are passed to both sections, swapped, so a schedule this section
        // adds to week is also part of the weekend section's other list and is sent with that
        // section's updates.
        monitoringDaysSections.add(new MonitoringDaysSection(getActivity(), "1111100", line, week, weekEnds).addListener(sectionListener));
        monitoringDaysSections.add(new MonitoringDaysSection(getActivity(), "0000011", line, weekEnds, week).addListener(sectionListener));

        for (MonitoringDaysSection monitoringDaysSection : monitoringDaysSections) {
            // Sections are added to the container in list order, weekdays first.
            monitoringDaysSection.initSection(rootLayout);
        }
    }

    private void onResourceResult(@Nullable Resource resource) {
        // Any non-loading state, success or error alike, closes the screen; null and LOADING
        // updates are ignored.
        if (resource != null && resource.status != Status.LOADING)
            findNavController().popBack();
    }

    private void onRemoveFavoriteStatusResult(@Nullable String lineId, @NonNull LineSubscriptionsStatus status) {
        // Favorite removal runs only when the section reports None after deleting a slot; the
        // observer follows the view lifecycle, so late results after the view is gone are not
        // delivered.
        if (status == LineSubscriptionsStatus.None) {
            favoriteManager.getValue()
                    .removeFavoriteLine(lineId, favoriteLineId)
                    .observe(getViewLifecycleOwner(), EditTrafficMonitoringFragment.this::onResourceResult);
        }
    }

    public static EditTrafficMonitoringFragment newInstance(@NonNull AlertingLineSchedules trafficMonitorings, @NonNull Line line, @NonNull String favoriteLineId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_TRAFFIC_MONITORINGS, trafficMonitorings);
        bundle.putParcelable(EXTRA_LINE, line);
        bundle.putString(EXTRA_FAVORITE_LINE_ID, favoriteLineId);
        EditTrafficMonitoringFragment fragment = new EditTrafficMonitoringFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setToolBarHeader(Context context) {
        // Title order: upper-cased subnetwork name, else operator name, else capitalized mode
        // name, else the generic edit string; a subnetwork "tram" gives "TRAM". The icon is built
        // only when a line exists.
        if (line != null) {
            lineIconView = new LineIconView(context);
            lineIconView.build(line);
            if (StringTools.isNotEmpty(line.getSubnetworkname())) {
                title = line.getSubnetworkname().toUpperCase();
            } else if (StringTools.isNotEmpty(line.getOperatorname())) {
                title = line.getOperatorname();
            } else if (StringTools.isNotEmpty(line.getMode())) {
                final Modes mode = Modes.Companion.fromEnumNullable(line.getMode());
                title = ModesKt.getCapitalizedModeName(mode, context.getResources());
            } else {
                title = context.getString(R.string.edit_traffic_monitoring_time_slot);
            }
        } else {
            title = context.getResources().getString(R.string.edit_traffic_monitoring_time_slot);
        }
        updateNavComponent(new ToolbarOptions.Builder()
                .setLogoView(lineIconView, "")
                .setTitle(title)
                .build(), null);
    }

    @Override
    public ToolbarOptions hasToolbar() {
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.setTitle(title);
        if (lineIconView != null) {
            // line is non-null here because lineIconView is only created when line is set; with
            // title "TRAM" and sname "2" the logo text is "TRAM 2".
            builder.setLogoView(lineIconView, String.format("%s %s", title, line.getSname()));
        }
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.is.android.R.layout.edit_traffic_monitoring_fragment, container, false);
        rootLayout = (ViewGroup) view.findViewById(com.is.android.R.id.content_edit_traffic_monitoring);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
        // The header runs after the sections and reads the line loaded in onCreate.
        setToolBarHeader(view.getContext());
    }
}
