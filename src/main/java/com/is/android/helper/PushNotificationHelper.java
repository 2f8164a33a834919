/*
 * Turns the string data of a push message into a built Notification, and rebuilds an opening
 * Intent from the extras of a disruption notification. createNotificationFromData chooses the
 * channel from the message type and creates the default channel on demand through
 * createOrGetDefaultNotificationChannel. It then copies every data entry into the extras of the
 * tap intent and wraps that intent in a PendingIntent.
 */
package com.is.android.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.calberio.core.data.notification.NotificationChannelManager;
import com.calberio.design.R;
import com.calberio.log.Timber;
import com.is.android.ISApp;
import com.is.android.domain.network.NetworkIds;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.views.MainCalbeRio;

import java.util.Map;

public class PushNotificationHelper {

    /**
     * Extras key read by getIntentFromExtras; only the value DISRUPTION leads to an Intent there.
     */
    public static final String SECTION_FROM_EXTERNAL_KEY = "type";
    public static final String DISRUPTION = "DISRUPTION";

    /**
     * Returns null only when the default channel is needed but the NotificationManager is
     * unavailable. Every key and value in data must be a String, or the casts throw
     * ClassCastException.
     */
    public static Notification createNotificationFromData(Map<?, ?> data, FcmMessageType fcmMessageType) {

        final Context context = ISApp.getAppContext();

        final String title = (String) data.get("title");
        final String message = (String) data.get("message");
        final String url = (String) data.get("link");

        // On the network selected by NetworkIds.isStif, any message carrying a message_code is
        // treated as a disruption, whatever type was passed in.
        if (NetworkIds.isStif() && (data.get("message_code") != null)) {
            fcmMessageType = FcmMessageType.DISRUPTION;
        }

        final NotificationCompat.Builder notificationBuilder;
        if (fcmMessageType != null) {
            switch (fcmMessageType) {
                // The GIRO_PUSH_NOTIF and DISRUPTION channel ids are used as they are; these
                // branches do not create those channels.
                case GIRO_PUSH_NOTIF:
                    notificationBuilder = new NotificationCompat.Builder(context, "GIRO_PUSH_NOTIF");
                    break;
                case DISRUPTION:
                    notificationBuilder = new NotificationCompat.Builder(context, "DISRUPTION");
                    break;
                // Any other known type still posts on the default channel, after a warning is
                // logged.
                default:
                    if (createOrGetDefaultNotificationChannel(context)) {
                        notificationBuilder = new NotificationCompat.Builder(context, context.getString(NotificationChannelManager.getDEFAULT_CHANNEL_ID()));
                        Timber.w(new IllegalStateException("Unsupported notification type: " + fcmMessageType.name()));
                    } else {
                        return null;
                    }
            }
        } else {
            if (createOrGetDefaultNotificationChannel(context)) {
                notificationBuilder = new NotificationCompat.Builder(context, context.getString(NotificationChannelManager.getDEFAULT_CHANNEL_ID()));
            } else {
                return null;
            }
        }

        // The activity opened by a tap receives the whole payload as String extras.
        final Bundle b = new Bundle();
        for (Object str : data.keySet()) {
            final String key = (String) str;
            final String value = (String) data.get(key);
            b.putString(key, value);
        }
        final int notificationsIconId = R.drawable.notification_icon;

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);

        notificationBuilder.setSmallIcon(notificationsIconId);
        notificationBuilder.setColor(context.getResources().getColor(R.color.networkPrimaryColor));

        Intent resultIntent = new Intent(context.getPackageName() + ".MAIN");
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Falls back to an explicit intent for MainCalbeRio when nothing resolves the app's MAIN
        // action. Extras are added after this choice, so both paths get them.
        if (resultIntent.resolveActivity(context.getPackageManager()) == null) {
            resultIntent = new Intent(context, MainCalbeRio.class);
        }
        resultIntent.putExtras(b);

        // A non-empty link replaces the intent built above entirely, dropping its flags and
        // payload extras. The tap then opens the link in whichever activity handles it.
        if (!TextUtils.isEmpty(url)) {
            resultIntent = new Intent(Intent.ACTION_VIEW);
            resultIntent.addCategory(Intent.CATEGORY_DEFAULT);
            resultIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            resultIntent.setData(Uri.parse(url));
        }

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any existing PendingIntent that matches
        // this code and an equal intent, and extras are not part of that match, so taps deliver
        // the newest extras. FLAG_IMMUTABLE keeps the receiver from altering the intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        notificationBuilder.setContentIntent(resultPendingIntent);

        return notificationBuilder.build();
    }

    /**
     * Below Android O channels do not exist, so this returns true at once. From O on, it creates
     * the default channel with high importance when it is absent, and returns false only if the
     * NotificationManager service is unavailable.
     */
    private static boolean createOrGetDefaultNotificationChannel(Context appContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                String defaultChannelId = appContext.getString(NotificationChannelManager.getDEFAULT_CHANNEL_ID());
                String defaultChannelName = appContext.getString(NotificationChannelManager.getDEFAULT_CHANNEL_NAME());
                if (notificationManager.getNotificationChannel(defaultChannelId) == null) {
                    int defaultImportance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel(defaultChannelId, defaultChannelName, defaultImportance);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null unless the extras carry type DISRUPTION; extras must be non-null.
     */
    public static Intent getIntentFromExtras(Bundle extras) {
        final Context context = ISApp.getAppContext();

        Intent intent = null;

        final String section = extras.getString(SECTION_FROM_EXTERNAL_KEY);

        if (section != null) {
            if (section.equals(DISRUPTION)) {
                intent = new Intent(context.getPackageName() + ".MAIN");
                // The empty disruption_id is written before extras are merged, so a disruption_id
                // already in extras overrides it.
                intent.putExtra("disruption_id", "");
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent = new Intent(context, MainCalbeRio.class);
                }
                intent.putExtras(extras);
            }
        }

        return intent;
    }
}
