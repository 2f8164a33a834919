/*
 * Checks the device for four signs and returns them fixed in a MefianceResult: emulator from build
 * text, root from an su path or test-keys tags, debug from the app's debuggable flag or ADB being
 * on, unusual from a missing or "unknown" manufacturer. The checks run on each mefiance() call, so
 * a later change needs a new call.
 */
package com.gallavik.toolbox.spirtechmodule.utils.security.mefiance;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

/**
 * Looks at the device for signs that it is an emulator, rooted, set up for debugging or not a
 * common device, from its build fields, the files of the su binary and the developer settings.
 */
class DefaultSuspiciousDog extends SuspiciousDog {

    /**
     * Existence alone counts as su; the last path is an app package rather than a binary.
     */
    private static final String[] kSuPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private final Context mContext;

    DefaultSuspiciousDog(Context applicationContext) {
        mContext = applicationContext;
    }

    @Override
    public MefianceResult mefiance() {
        // Any one match is enough, and the matches are case-sensitive, so "Emulator" counts only
        // with that capital letter.
        final boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
        boolean su = false;
        // Once one path exists, the short-circuit skips checking the rest.
        for (String path : kSuPaths) su = su || new File(path).exists();
        final boolean root = su || (Build.TAGS != null && Build.TAGS.contains("test-keys"));
        final boolean debug = (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                || Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        final boolean unusual = Build.MANUFACTURER == null || Build.MANUFACTURER.isEmpty()
                || "unknown".equalsIgnoreCase(Build.MANUFACTURER);
        // The answers are captured finals, so each getter repeats this call's result without
        // looking again.
        return new MefianceResult() {
            @Override
            public boolean smellsLikeEmulator() {
                return emulator;
            }

            @Override
            public boolean smellsLikeRoot() {
                return root;
            }

            @Override
            public boolean smellsLikeDebugConfiguration() {
                return debug;
            }

            @Override
            public boolean smellsLikeUnusualDevice() {
                return unusual;
            }
        };
    }
}
