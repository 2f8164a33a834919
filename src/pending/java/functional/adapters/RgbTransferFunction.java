/*
 * Binds an Rgb instance into a DoubleFunction, letting a single-argument double function call one
 * of two static Rgb methods on that color space.
 */
package functional.adapters;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    // Selects which transfer function is applied.
    public final int type;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.type = i;
        this.rgb = rgb;
    }

    @Override
    public final double invoke(double d) {
        int i = this.type;
        Rgb rgb = this.rgb;
        // Type 0 uses Rgb.c and every other value uses Rgb.e, each given the stored rgb first and
        // the input d second.
        switch (i) {
            case 0:
                return Rgb.c(rgb, d);
            default:
                return Rgb.e(rgb, d);
        }
    }
}
