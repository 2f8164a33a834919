/*
 * Adapts a fixed double parameter and a type selector to DoubleFunction, so a color-space caller
 * can evaluate one of two static Rgb functions as a single-argument function of d.
 */
package functional.adapters;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbDoubleFunction implements DoubleFunction {
    // Selects which transfer function is applied.
    public final int type;
    public final double parameter;

    public RgbDoubleFunction(double d, int i) {
        this.type = i;
        this.parameter = d;
    }

    @Override
    public final double invoke(double d) {
        int i = this.type;
        double d2 = this.parameter;
        // Type 0 calls Rgb.b and any other value calls Rgb.g; in both the stored parameter is the
        // first argument and the input d the second.
        switch (i) {
            case 0:
                return Rgb.b(d2, d);
            default:
                return Rgb.g(d2, d);
        }
    }
}
