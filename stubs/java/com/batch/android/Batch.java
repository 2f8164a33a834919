// Stand-in for the Batch SDK (com.batch.android; no registry serves it): keeps the configuration,
// the opt-in state and the user's tags and events in memory, and sends nothing.
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Batch {
    private static Config config;
    private static boolean optedOut;

    private Batch() {
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    public static Config getConfig() {
        return config;
    }

    public static void optIn(Context context) {
        optedOut = false;
    }

    public static void optOut(Context context) {
        optedOut = true;
    }

    public static boolean isOptedOut(Context context) {
        return optedOut;
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static final class User {
        /**
         * Drawn at random each time the class loads, whereas the Batch SDK keeps one installation
         * ID for the app across launches.
         */
        private static final String INSTALLATION_ID = UUID.randomUUID().toString();
        static final List<String> trackedEvents = new ArrayList<>();

        private User() {
        }

        public static String getInstallationID() {
            return INSTALLATION_ID;
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static void trackEvent(String event, String label, BatchEventData data) {
            if (!optedOut) {
                trackedEvents.add(event);
            }
        }
    }

    public static final class Push {
        static final List<android.os.Bundle> displayedNotifications = new ArrayList<>();

        private Push() {
        }

        public static void displayNotification(Context context, android.os.Bundle payload) {
            if (!optedOut) {
                displayedNotifications.add(payload);
            }
        }
    }

    public static final class Debug {
        private Debug() {
        }

        /**
         * Does nothing here, whereas the Batch SDK opens its debug screen.
         */
        public static void startDebugActivity(Context context) {
        }
    }
}
