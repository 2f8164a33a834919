/*
 * Static helpers that build fixed one-shot vibrations (25 ms tap, 300 ms long) at the device
 * default amplitude, and overwrite a Configuration's whole colorMode value in place.
 */
package app.util.device;

import android.content.res.Configuration;
import android.os.VibrationEffect;

public final class DeviceEffectsHelper {

    public static VibrationEffect createShortTapVibration() {
        return VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect createLongVibration() {
        return VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

}
