/*
 * Drives one day-group section of the edit screen: it builds its layout and turns user actions
 * (switch toggle, time pick, slot removal) into AlertingCompat calls while a transparent progress
 * dialog is shown. Each call's success or failure callback hides the dialog and, where the local
 * list changed or must be rolled back, reconfigures the layout from this object. A pick on an
 * existing slot edits it in place and sends it along with the other section's list; a pick without
 * a slot creates a new schedule for this section's days. Removal results go to the registered
 * listener.
 */
package com.is.android.views.disruptions.monitoring;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.calberio.feature.interop.instantbase.alerting.LineSubscriptionsStatus;
import com.calberio.instantbase.model.alerting.AlertingSchedule;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.tools.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class MonitoringDaysSection implements TrafficMonitoringTimePickerHelper.TimePickListener {

    private Context context;
    private String days;
    private MonitoringDaysSectionLayout monitoringDaysSectionLayout;
    /**
     * Shared by reference with the other section, which holds it as its own otherMonitorings; adds
     * and reinsertions here change what that section sends.
     */
    private List<AlertingSchedule> trafficMonitorings;
    private List<AlertingSchedule> otherMonitorings;
    private Line line;
    private ProgressDialog transparentProgressDialog;
    private TrafficMonitoringTimePickerHelper trafficMonitoringTimePickerHelper;
    private Listener listener;

    public MonitoringDaysSection() {
    }

    /**
     * Only one listener is kept; a later call replaces it. Returning this allows chaining at
     * construction.
     */
    public MonitoringDaysSection addListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        void onSubscriptionRemoved(String lineId, LineSubscriptionsStatus status);
    }

    public MonitoringDaysSection(final Context context, String days, Line line,
                                 List<AlertingSchedule> trafficMonitorings, List<AlertingSchedule> otherMonitorings) {
        this.context = context;
        this.days = days;
        this.line = line;
        this.trafficMonitorings = trafficMonitorings;
        this.otherMonitorings = otherMonitorings;
        trafficMonitoringTimePickerHelper = new TrafficMonitoringTimePickerHelper();
    }

    public String getDays() {
        return days;
    }

    public List<AlertingSchedule> getTrafficMonitorings() {
        return trafficMonitorings;
    }

    /**
     * Must run before any callback that reconfigures the layout, since those use the layout
     * created here.
     */
    public void initSection(ViewGroup rootLayout) {
        monitoringDaysSectionLayout = new MonitoringDaysSectionLayout(context);
        monitoringDaysSectionLayout.configureSectionLayout(this);
        rootLayout.addView(monitoringDaysSectionLayout);
    }

    private static String getDailyTime(Calendar calendar) {
        // Locale.US keeps ASCII digits; a calendar at 7:05 PM gives "19:05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }

    private static AlertingSchedule getNewTrafficMonitoring(String daysCode) {
        List<AlertingSchedule.Day> newDays = new ArrayList<>();
        // Each '1' at index i adds Day.values()[i], so "0000011" adds the sixth and seventh
        // constants; the code must not be longer than the Day enum.
        for (int i = 0; i < daysCode.length(); i++) {
            if (daysCode.charAt(i) == '1') {
                newDays.add(AlertingSchedule.Day.values()[i]);
            }
        }
        return new AlertingSchedule(newDays, null, null, true);
    }

    public void onTimeSlotSwitchCheckedChanged(boolean isChecked) {
        // A null or empty list does nothing and shows no progress.
        if (trafficMonitorings != null && !trafficMonitorings.isEmpty()) {
            toggleTransparentProgress(true);
            AlertingCompat.toggleLineSubscriptionsStatus(line.getId(),
                    isChecked,
                    trafficMonitorings,
                    this::handleTimeSlotSwitchSucceeded,
                    this::handleTimeSlotSwitchFailed);
        }
    }

    private Unit handleTimeSlotSwitchSucceeded() {
        toggleTransparentProgress(false);
        return null;
    }

    private Unit handleTimeSlotSwitchFailed(Exception ex) {
        toggleTransparentProgress(false);
        // Rebuilds the layout from this object's unchanged schedules after the failed toggle.
        monitoringDaysSectionLayout.configureSectionLayout(this);
        return null;
    }

    @Override
    public void onTimeSlotValuePicked(AlertingSchedule alertingSchedule, Calendar startTime, Calendar endTime) {
        boolean isNewTrafficMonitoring = false;
        // A null schedule marks a new slot for this section's day code.
        if (alertingSchedule == null) {
            alertingSchedule = getNewTrafficMonitoring(days);
            isNewTrafficMonitoring = true;
        }
        final String oldStartTime = alertingSchedule.getStartTime();
        final String oldEndTime = alertingSchedule.getEndTime();
        // The new times are written into the schedule before the request so the update carries
        // them; the update failure handler restores the old values.
        alertingSchedule.setStartTime(getDailyTime(startTime));
        alertingSchedule.setEndTime(getDailyTime(endTime));
        toggleTransparentProgress(true);
        final AlertingSchedule pickedSchedule = alertingSchedule;
        if (isNewTrafficMonitoring) {
            AlertingCompat.addSubscriptionForLine(line,
                    alertingSchedule,
                    false,
                    () -> handleTimeSlotAddSucceeded(pickedSchedule),
                    this::handleTimeSlotAddFailed);
        } else {
            // The other section's schedules are sent in the same update.
            List<AlertingSchedule> trafficMonitoringWithOther = new ArrayList<>();
            trafficMonitoringWithOther.addAll(trafficMonitorings);
            trafficMonitoringWithOther.addAll(otherMonitorings);
            AlertingCompat.updateSubscriptionForLine(line,
                    trafficMonitoringWithOther,
                    () -> handleTimeSlotUpdateSucceeded(pickedSchedule),
                    ex -> {
                        pickedSchedule.setStartTime(oldStartTime);
                        pickedSchedule.setEndTime(oldEndTime);
                        return handleTimeSlotPickFailed(ex);
                    });
        }
    }

    private Unit handleTimeSlotAddSucceeded(AlertingSchedule schedule){
        onTrafficMonitoringAddUpdateApiSuccess(true, schedule);
        return null;
    }

    private Unit handleTimeSlotAddFailed(Exception ex) {
        toggleTransparentProgress(false);
        return null;
    }

    private Unit handleTimeSlotUpdateSucceeded(AlertingSchedule schedule) {
        onTrafficMonitoringAddUpdateApiSuccess(false, schedule);
        return null;
    }

    private Unit handleTimeSlotPickFailed(Exception ex) {
        toggleTransparentProgress(false);
        return null;
    }

    public void onTrafficMonitoringRemoved(AlertingSchedule alertingSchedule, int position) {
        toggleTransparentProgress(true);
        AlertingCompat.removeSubscriptionForLineId(line.getId(),
                alertingSchedule,
                this::handleTrafficMonitoringRemoveSucceeded,
                ex -> handleTrafficMonitoringRemoveFailed(position, alertingSchedule, ex));
    }

    private Unit handleTrafficMonitoringRemoveSucceeded(LineSubscriptionsStatus status) {
        toggleTransparentProgress(false);
        if(listener != null){
            listener.onSubscriptionRemoved(line.getId(), status);
        }
        return null;
    }

    private Unit handleTrafficMonitoringRemoveFailed(int ex, AlertingSchedule alertingSchedule, Exception ex2) {
        // The int parameter is an index: the schedule goes back at that index before the layout is
        // rebuilt.
        trafficMonitorings.add(ex, alertingSchedule);
        monitoringDaysSectionLayout.configureSectionLayout(this);
        toggleTransparentProgress(false);
        return null;
    }

    private void onTrafficMonitoringAddUpdateApiSuccess(boolean isAdd, AlertingSchedule alertingSchedule) {
        boolean subscriptionInactive = false;
        // The scan runs before the add, so only existing slots are checked. If any is inactive,
        // the whole set is switched back on through onTimeSlotSwitchCheckedChanged(true), which
        // keeps the progress dialog up until its own callbacks hide it.
        for (AlertingSchedule trafficMonitoring : trafficMonitorings) {
            if (!trafficMonitoring.isActive()) {
                subscriptionInactive = true;
                break;
            }
        }
        if (isAdd) {
            trafficMonitorings.add(alertingSchedule);
        }
        monitoringDaysSectionLayout.configureSectionLayout(this);
        if (subscriptionInactive) {
            onTimeSlotSwitchCheckedChanged(true);
        } else {
            toggleTransparentProgress(false);
        }
    }

    @Override
    public void startPickingTimeSlot(AlertingSchedule alertingSchedule) {
        // context must be a FragmentActivity or the cast fails; the fragment passes getActivity().
        trafficMonitoringTimePickerHelper.pickTimeSlotStart(((FragmentActivity) context).getSupportFragmentManager(), alertingSchedule, this);
    }

    public void toggleTransparentProgress(boolean isVisible) {
        if (isVisible) {
            // The dialog is created once and reused; hiding before any show does nothing.
            if (transparentProgressDialog == null) transparentProgressDialog = Tools.createTransparentProgressDialog(context);
            transparentProgressDialog.show();
        } else if (transparentProgressDialog != null) {
            transparentProgressDialog.dismiss();
        }
    }
}
