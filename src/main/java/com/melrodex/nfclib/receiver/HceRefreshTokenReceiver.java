/*
 * Base receiver for HCE token broadcasts. Subclasses must handle expiry and may override the
 * refresh callback. onReceive reads the service id and then dispatches on the intent action.
 */
package com.melrodex.nfclib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public abstract class HceRefreshTokenReceiver extends BroadcastReceiver {

    public static final String ACTION_HCE_TOKEN_REFRESHED = "com.melrodex.nfcagent.ACTION_HCE_TOKEN_REFRESHED";
    public static final String ACTION_HCE_TOKEN_EXPIRED = "com.melrodex.nfcagent.ACTION_HCE_TOKEN_EXPIRED";


    public static final String EXTRA_EXPIRATION_TIMESTAMP="expirDate";
    public static final String EXTRA_SERVICE_ID="serviceID";

    public abstract void onTokenExpired(Context context, int serviceId);

    /**
     * Does nothing by default, so subclasses only override it if they need the new expiry date.
     */
    public void onTokenRefreshed(Context context, int serviceId, Date date) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        long timestamp;

        if (intent == null) {
            return;
        }

        // Both actions share this id, which is -1 when the extra is absent.
        int serviceId = intent.getIntExtra(EXTRA_SERVICE_ID, -1);

        if (ACTION_HCE_TOKEN_REFRESHED.equals(intent.getAction())) {

            // The value is passed to Date(long), so it is milliseconds since the epoch.
            timestamp = intent.getLongExtra(EXTRA_EXPIRATION_TIMESTAMP, 0);
            // A missing or non-positive timestamp skips the refresh callback entirely.
            if (timestamp > 0) {
                onTokenRefreshed(context, serviceId, new Date(timestamp));
            }

        }

        // This is a separate check, but an intent has one action, so at most one callback runs.
        if (ACTION_HCE_TOKEN_EXPIRED.equals(intent.getAction())) {
            onTokenExpired(context, serviceId);
        }

    }

}
