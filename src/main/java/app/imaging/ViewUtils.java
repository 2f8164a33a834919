/*
 * Two small static wrappers over Android bitmap and view calls.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

public final class ViewUtils {

    /**
     * The null first argument fills the DisplayMetrics slot of this Bitmap overload, so the
     * bitmap's density is not set from any display.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void disableAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }
}
