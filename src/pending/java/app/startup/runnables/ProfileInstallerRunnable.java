/*
 * Runs one of two ProfileInstallerInitializer static steps for a stored Context when executed, so
 * the step can be handed to an executor or handler as a plain Runnable.
 */
package app.startup.runnables;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ProfileInstallerRunnable implements Runnable {
    // Selects which initializer step run() performs.
    public final int type;
    public final Context context;

    public ProfileInstallerRunnable(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.type;
        Context context = this.context;
        // Only type 0 reaches b; every other value, for example 1 or 5, falls to the default and
        // runs c with the same context.
        switch (i) {
            case 0:
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ProfileInstallerInitializer.c(context);
                return;
        }
    }
}
