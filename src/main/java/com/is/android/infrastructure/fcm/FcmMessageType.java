/*
 * Enumerates push message types by the string the server sends. Each constant ties that string to
 * a message string resource, a notification text resource, an activity to open and a section
 * number. fromEnum maps a received type string to its constant, and getIntent builds the Intent
 * that opens that constant's activity with the message data as extras.
 */
package com.is.android.infrastructure.fcm;

import android.content.Context;
import android.content.Intent;

import com.calberio.core.R;
import com.calberio.log.Timber;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;

import java.util.Map;

public enum FcmMessageType {
    NEWREQUEST("NEWREQUEST", R.string.newrequest, WaitingRoomActivity.class, 1),
    /**
     * NEWREQUESTS is the only type whose activity is MainCalbeRio, so it is the only one whose
     * intent gets the section extra and CLEAR_TOP. Its notification text is a plurals resource.
     */
    NEWREQUESTS("NEWREQUESTS", R.string.newrequests, R.plurals.newrequests_notification, MainCalbeRio.class, 1),
    USERACCEPTED("USERACCEPTED", R.string.accepted_request, R.string.accepted_request_notification, WaitingRoomActivity.class, 1),
    USERREFUSED("USERREFUSED", R.string.refused_request, R.string.refused_request_notification, WaitingRoomActivity.class, 1),
    USERCANCELED("USERCANCELED", R.string.canceled_request, R.string.canceled_request_notification, WaitingRoomActivity.class, 1),
    DRIVERSTARTED("DRIVERSTARTED", R.string.driver_started_journey_notification, R.string.driver_started_journey_notification, WaitingRoomActivity.class, 1),
    /**
     * Types with a null activity produce an empty Intent from getIntent.
     */
    UPDATEPOSITION("UPDATEPOSITION", R.string.nothing, null, 1),
    NEWJOURNEY("NEWJOURNEY", R.string.newroute, null, 1),
    PASSENGERSTARTED("PASSENGERSTARTED", R.string.passenger_started_notification, R.string.passenger_started_notification, WaitingRoomActivity.class, 1),
    JOURNEYSTARTING("JOURNEYSTARTING", R.string.journey_starting, WaitingRoomActivity.class, 1),
    PICKEDUP("PICKEDUP", R.string.nothing, null, 1),
    INCAR("INCAR", R.string.nothing, null, 1),
    OUTCAR("OUTCAR", R.string.nothing, null, 1),
    GIRO_PUSH_NOTIF("GIRO_PUSH_NOTIF", R.string.nothing, null, -1),
    DISRUPTION("DISRUPTION", R.string.nothing, null, -1),
    /**
     * MAAS_BOOKING alone has -1 in place of a string resource id for its message.
     */
    MAAS_BOOKING("MAAS_BOOKING", -1, null, -1),
    UNKNOWN("UNKNOWN", R.string.nothing, null, 1);

    private String type;
    private int messageId;
    private int messageNotificationId;
    /**
     * Sent to MainCalbeRio as the MainCalbeRio.fragment.type extra; it is -1 for GIRO_PUSH_NOTIF,
     * DISRUPTION and MAAS_BOOKING, and 1 for every other type.
     */
    private int section;
    private Class activity;

    /**
     * Reuses messageId as the notification text.
     */
    FcmMessageType(String type, int messageId, Class activity, int section) {
        this.type = type;
        this.messageId = messageId;
        this.messageNotificationId = messageId;
        this.activity = activity;
        this.section = section;
    }

    FcmMessageType(String type, int messageId, int messageNotificationId, Class activity, int section) {
        this.type = type;
        this.messageId = messageId;
        this.messageNotificationId = messageNotificationId;
        this.activity = activity;
        this.section = section;
    }

    /**
     * Scans the constants in order; a null or unmatched value gives UNKNOWN. For example,
     * "PICKEDUP" gives PICKEDUP, but "pickedup" gives UNKNOWN because equals is case-sensitive.
     */
    public static FcmMessageType fromEnum(String value) {
        try {
            for (FcmMessageType fcmMessageType : values()) {
                if (fcmMessageType.getType().equals(value)) {
                    return fcmMessageType;
                }
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        return UNKNOWN;
    }

    public Intent getIntent(Context context, Map<String, String> data) {
        if (hasActivity()) {
            Intent intent = new Intent(context, activity);

            if (activity.equals(MainCalbeRio.class)) {
                intent.putExtra("MainCalbeRio.fragment.type", section);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            // Every data entry becomes a String extra. These are added after the section, so a
            // data key named MainCalbeRio.fragment.type overrides it.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }

            return intent;
        }
        return new Intent();
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageNotificationId() {
        return messageNotificationId;
    }

    public String getType() {
        return type;
    }

    public boolean hasActivity() {
        return activity != null;
    }
}
