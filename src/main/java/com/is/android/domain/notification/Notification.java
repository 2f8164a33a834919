/*
 * Holds one notification: an id, a creation time, a read flag, a string map of payload values and
 * the sending user. Display text, the image URL and the launch intent are all worked out from that
 * payload. Most getters read keys from data, so data must be set before any of them is called. The
 * type parsed from the "type" key drives getMessage, getIntent and hasActivity. The alias and the
 * image URL fall back to the sender when the payload lacks them.
 */
package com.is.android.domain.notification;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.calberio.core.R;
import com.calberio.instantbase.model.user.User;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.tools.date.DateTools;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class Notification {

    public String id;
    public long created;
    public boolean read;
    public Map<String, String > data;
    public User sender;

    /**
     * Copies the argument, not this object, and only shallowly: the new instance shares the same
     * data map and sender object, so a change to one map shows in the other.
     */
    public Notification copy(Notification value) {
        Notification copy = new Notification();
        copy.id = value.id;
        copy.created = value.created;
        copy.read = value.read;
        copy.data = value.data;
        copy.sender = value.sender;
        return copy;
    }

    public String getDate(Context context) {
        // Notifications created today show a relative time. Older ones use a date-time pattern
        // from resources, chosen by the device's 24-hour setting and formatted in the default
        // locale.
        if (DateUtils.isToday(created)) {
            return DateTools.getFormattedTimeAgo(created, context);
        } else {
            int resourceId;
            if (DateFormat.is24HourFormat(context)) {
                resourceId = R.string.notification_date_time_format_24_hours;
            } else {
                resourceId = R.string.notification_date_time_format_12_hours;
            }
            return new SimpleDateFormat(context.getString(resourceId), Locale.getDefault()).format(created);
        }
    }

    public String getFrom() {
        return data.get("from");
    }

    public String getImageUrl() {
        return data.containsKey("userimageurl") ? data.get("userimageurl") : getSender().getImageUrl();
    }

    public Intent getIntent(Context context) {
        return getType().getIntent(context, data);
    }
    public String getMessage(Context context) {
        String msg = null;
        // With a positive nbRequests, a plural resource is used: the count picks the plural form
        // and is also passed as the second format argument, after the alias. Otherwise the plain
        // string gets only the alias. Types whose message id is R.string.nothing leave msg null,
        // so callers can receive null.
        if (getNbRequests() > 0) {
            if (getType().getMessageNotificationId() != R.string.nothing) {
                msg = context.getResources().getQuantityString(getType().getMessageNotificationId(),
                        getNbRequests(), getUserAlias(), getNbRequests());
            }
        } else {
            if (getType().getMessageNotificationId() != R.string.nothing) {
                msg = context.getResources().getString(getType().getMessageNotificationId(), getUserAlias());
            }
        }

        return msg;
    }

    public int getNbRequests() {
        // A missing key counts as zero, and a value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        String nbRequestsStr = data.get("nbRequests");
        if (nbRequestsStr == null) {
            return 0;
        } else {
            return Integer.parseInt(nbRequestsStr);
        }
    }

    public User getSender() {
        return sender;
    }

    public String getTo() {
        return data.get("to");
    }

    public FcmMessageType getType() {
        return FcmMessageType.fromEnum(data.get("type"));
    }

    public String getUserAlias() {
        return data.containsKey("useralias") ? data.get("useralias") : getSender().getAlias();
    }

    public boolean hasActivity() {
        return getType().hasActivity();
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
