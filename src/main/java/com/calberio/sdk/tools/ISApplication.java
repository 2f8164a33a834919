package com.calberio.sdk.tools;

import android.content.Context;

import com.calberio.core.util.configuration.LocaleHelper;

import java.util.Locale;

/**
 * Application-wide helpers that need only a context.
 */
public final class ISApplication {

    private ISApplication() {
    }

    /**
     * The locale the user chose in the app, else the device's.
     */
    public static Locale getCurrentLocale(Context context) {
        return LocaleHelper.INSTANCE.getCurrentLocale(context);
    }
}
