package com.gallavik.toolbox.spirtechmodule.utils;

import android.content.Context;

import com.gallavik.toolbox.spirtechmodule.utils.factory.SafeStorage;
import com.gallavik.toolbox.spirtechmodule.utils.provider.PrefsDataProvider;

/**
 * The card libraries' one preference store: a basic PrefsDataProvider, initialized with the
 * first context given. getInstance() without a context returns null until then.
 */
public class sPrefs {

    private static PrefsDataProvider sInstance;

    public static synchronized PrefsDataProvider getInstance(Context context) {
        if (sInstance == null)
            sInstance = SafeStorage.createPrefsDataProvider(SafeStorage.FactorySource.BASIC).initialize(context);
        return sInstance;
    }

    public static PrefsDataProvider getInstance() {
        return sInstance;
    }
}
