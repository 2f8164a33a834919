package com.is.android.views.disruptions.monitoring;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calberio.design.tools.AlertBuilder;
import com.calberio.design.tools.DialogsKt;
import com.calberio.instantbase.model.alerting.AlertingSchedule;
import com.is.android.ISApp;
import com.is.android.R;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * Vertical list of one day-pattern section: a header, one row per time slot, and an "add" row
 * shown only while fewer than two slots exist. Slot and switch events are forwarded to the
 * MonitoringDaysSection set in configureSectionLayout, so that must be called before any
 * interaction.
 */
public class MonitoringDaysSectionLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private MonitoringDaysSection monitoringDaysSection;
    private String days;
    private List<AlertingSchedule> trafficMonitorings;

    View sectionHeader;
    TextView sectionHeaderTitle;
    SwitchCompat sectionHeaderSwitch;

    View addTimeSlotView;

    public MonitoringDaysSectionLayout (Context context) {
        super(context);
        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(com.calberio.design.R.drawable.divider));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Rebuilds every child from scratch, so it can be called again for the same view. The slot
     * list is kept by reference, so deletions here change the section's own list.
     */
    public void configureSectionLayout(MonitoringDaysSection section) {
        this.monitoringDaysSection = section;
        this.days = section.getDays();
        this.trafficMonitorings = section.getTrafficMonitorings();

        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        sectionHeader = inflater.inflate(R.layout.edit_traffic_monitoring_section_header_layout, this, false);

        sectionHeaderTitle = sectionHeader.findViewById(R.id.title);
        sectionHeaderSwitch =  sectionHeader.findViewById(R.id.switchCompat);

        // The header switch is hidden but still kept in sync with the slots, and
        // isSectionSwitchChecked reads it.
        sectionHeaderSwitch.setVisibility(GONE);
        sectionHeaderTitle.setText(getSectionTitle(days));
        updateSectionSwitchState();
        addView(sectionHeader);

        for (AlertingSchedule trafficMonitoring : trafficMonitorings) {
            addTimeSlotView(inflater, trafficMonitoring);
        }
        // Cleared after removeAllViews so that addCreateTimeSlotViewIfNeeded adds a fresh row
        // instead of keeping a pointer to a detached view.
        addTimeSlotView = null;
        addCreateTimeSlotViewIfNeeded();
    }

    private void addCreateTimeSlotViewIfNeeded() {

        // With two slots there is no add row. The non-null check stops a second add row appearing
        // after repeated deletions, because a row added earlier is never removed here.
        if (trafficMonitorings.size() >= 2 || addTimeSlotView != null) {
            return;
        }

        addTimeSlotView = LayoutInflater.from(getContext()).inflate(R.layout.edit_traffic_monitoring_add_time_slot_layout, this, false);
        addTimeSlotView.setOnClickListener(v -> this.startNewTimeSlotPicking(v));
        addView(addTimeSlotView);
    }

    private void startNewTimeSlotPicking(View v) {
        // A null schedule means a new slot is being created rather than an existing one edited.
        monitoringDaysSection.startPickingTimeSlot(null);
    }

    public boolean isSectionSwitchChecked() {
        return sectionHeaderSwitch.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        monitoringDaysSection.onTimeSlotSwitchCheckedChanged(isChecked);
    }

    private void addTimeSlotView(LayoutInflater inflater, AlertingSchedule trafficMonitoring) {
        View timeSlotView = inflater.inflate(R.layout.edit_traffic_monitoring_time_slot_layout,this,false);

        ImageButton deleteTimeSlot = timeSlotView.findViewById(R.id.delete);
        TextView timeSlotRange = timeSlotView.findViewById(R.id.text);
        LinearLayout timeSlotLayout = timeSlotView.findViewById(R.id.time_slot_linear_layout);

        timeSlotRange.setText(getResources().getString(com.calberio.core.R.string.alerting_subscriptions_time_range, trafficMonitoring.getStartTime(), trafficMonitoring.getEndTime()));
        timeSlotLayout.setOnClickListener(v-> startEditingTimeSlot(trafficMonitoring, v));

        addView(timeSlotView);
        deleteTimeSlot.setOnClickListener(v-> this.onDeleteTimeSlot(timeSlotView, trafficMonitoring, v));
    }

    private void startEditingTimeSlot(AlertingSchedule trafficMonitoring, View v) {
        monitoringDaysSection.startPickingTimeSlot(trafficMonitoring);
    }

    private static Unit ignoreDialogCancel(DialogInterface dialog) {
        return Unit.INSTANCE;
    }

    private Unit removeTimeSlotOnConfirm(View timeSlotView, AlertingSchedule trafficMonitoring, DialogInterface dialog) {
        deleteTimeSlot(timeSlotView, trafficMonitoring);
        return Unit.INSTANCE;
    }

    /**
     * The index is found before removal, matching on start and end time, because the callback
     * needs the slot's former position. If nothing matches, the index ends up equal to the list
     * size.
     */
    private void deleteTimeSlot(View timeSlotView, AlertingSchedule trafficMonitoring) {
        int deleteIndex = 0;
        removeView(timeSlotView);
        for (AlertingSchedule item: trafficMonitorings){
            if (Objects.equals(item.getStartTime(), trafficMonitoring.getStartTime()) && Objects.equals(item.getEndTime(), trafficMonitoring.getEndTime())) {
                break;
            }
            deleteIndex++;
        }
        // This removes using the object's equals, which may not be the time-based match used for
        // the index.
        trafficMonitorings.remove(trafficMonitoring);
        // After this removal the list can be empty, which turns the switch off and brings back the
        // add row.
        updateSectionSwitchState();
        addCreateTimeSlotViewIfNeeded();
        monitoringDaysSection.onTrafficMonitoringRemoved(trafficMonitoring, deleteIndex);
    }

    private void onDeleteTimeSlot(View timeSlotView, AlertingSchedule trafficMonitoring, View v) {
        // Removing the last time slot asks for confirmation first
        if(trafficMonitorings.size() == 1) {
            // Deletion happens only if the dialog is confirmed. Cancel leaves both the view and
            // the list as they were.
            DialogsKt.alert(getContext(), null, (builder) -> this.showDeleteLastSlotWarning(timeSlotView, trafficMonitoring, builder)).show();
        } else {
            deleteTimeSlot(timeSlotView, trafficMonitoring);
        }
    }

    private Unit showDeleteLastSlotWarning(View timeSlotView, AlertingSchedule trafficMonitoring, AlertBuilder<?> builder) {
        builder.setTitleResource(com.calberio.core.R.string.delete);
        builder.setMessageResource(com.calberio.core.R.string.alerting_deleting_last_time_slot_warning);
        builder.positiveButton(android.R.string.yes, (dialog) -> removeTimeSlotOnConfirm(timeSlotView, trafficMonitoring, dialog));
        builder.negativeButton(android.R.string.cancel, (dialog) -> ignoreDialogCancel(dialog));
        return Unit.INSTANCE;
    }

    // One "0"/"1" character per day, Monday first
    public static String toWeekString(List<AlertingSchedule.Day> days) {
        String [] weekArray = new String []  {"0", "0", "0", "0", "0", "0", "0"};

        for (AlertingSchedule.Day day: days) {

            switch (day) {
                case MONDAY:
                    weekArray[0] = "1";
                    break;
                case TUESDAY:
                    weekArray[1] = "1";
                    break;
                case WEDNESDAY:
                    weekArray[2] = "1";
                    break;
                case THURSDAY:
                    weekArray[3] = "1";
                    break;
                case FRIDAY:
                    weekArray[4] = "1";
                    break;
                case SATURDAY:
                    weekArray[5] = "1";
                    break;
                case SUNDAY:
                    weekArray[6] = "1";
                    break;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            sb.append(weekArray[i]);
        }
        return sb.toString();
    }

    /**
     * Only the exact patterns for all days, weekdays and weekend get a title. Any other pattern
     * gives an empty string. A null days value throws.
     */
    public static String getSectionTitle(String days) {
        if (days.equals("1111111")){
            return ISApp.getAppContext().getString(com.calberio.core.R.string.edit_traffic_monitoring_time_slot_title_all_days);
        } else if (days.equals("1111100")) {
            return ISApp.getAppContext().getString(com.calberio.core.R.string.edit_traffic_monitoring_time_slot_title_week_day);
        } else{
            return days.equals("0000011")
                    ? ISApp.getAppContext().getString(com.calberio.core.R.string.edit_traffic_monitoring_time_slot_title_week_end)
                    : "";
        }
    }

    private void updateSectionSwitchState() {
        // The listener is detached while setChecked runs so that syncing from data does not report
        // a user change to the section.
        sectionHeaderSwitch.setOnCheckedChangeListener(null);
        boolean anyActive = false;
        for (AlertingSchedule item: trafficMonitorings) {
            if (item.isActive()) {
                anyActive = true;
                break;
            }
        }
        sectionHeaderSwitch.setChecked(anyActive);
        sectionHeaderSwitch.setOnCheckedChangeListener(this);
    }

}
