/*
 * Static wrappers over two platform calls: reading this app's recorded process exit reasons, and
 * switching the light appearance of the navigation or status bars on a given
 * WindowInsetsController. The methods hold no state and can be called in any order.
 */
package app.ui.compat;

import android.app.ActivityManager;
import android.view.WindowInsetsController;

import java.util.List;

public final class SystemBarsHelper {

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package name means the caller's own package, and pid 0 with a limit of 0 asks for
        // every recorded exit of any process.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // The flag is passed as both value and mask, so only that bit is turned on and the other
        // appearance bits stay as they are.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // A value of 0 under a mask of just this flag clears that one bit and leaves the status
        // bar flag untouched.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
