/*
 * Static wrappers that each make one Android graphics call on the object passed in.
 */
package app.graphics.helpers;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.graphics.RectF;

public final class GraphicsHelper {
    public static void setPreferredColorSpace(final BitmapFactory.Options options, final ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * clipOutRect excludes the rectangle, so later drawing lands only outside it, not inside.
     */
    public static void clipCanvasRect(final Canvas canvas, final RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void setFontVariation(final Paint paint, final String settings) {
        paint.setFontVariationSettings(settings);
    }
}
