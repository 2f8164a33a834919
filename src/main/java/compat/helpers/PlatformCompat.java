/*
 * Holds static one-line wrappers around platform calls, two setting JobInfo.Builder constraints,
 * one setting StaticLayout.Builder justification and one waiting on a Process; each forwards its
 * arguments unchanged to the single call it wraps.
 */
package compat.helpers;

import android.app.job.JobInfo;
import android.text.StaticLayout;

import java.util.concurrent.TimeUnit;

public final class PlatformCompat {
    public static void applyJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }

    /**
     * Blocks until the process exits or 300 units of the given TimeUnit pass, whichever comes
     * first, so TimeUnit.SECONDS gives a 300-second limit; interruption while waiting throws
     * InterruptedException.
     */
    public static void waitForProcess(Process process, TimeUnit timeUnit) throws InterruptedException {
        process.waitFor(300, timeUnit);
    }
}
