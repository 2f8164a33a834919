/*
 * Turns a TransferParameters object into a DoubleFunction by choosing, through type, one of four
 * static Rgb functions that take those parameters and the input value. The parameters are held
 * from construction and passed unchanged to each evaluation, so one instance always applies the
 * same function.
 */
package functional.adapters;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParameterFunction implements DoubleFunction {
    // Selects which transfer function is applied.
    public final int type;
    public final TransferParameters transferParameters;

    public TransferParameterFunction(TransferParameters transferParameters, int i) {
        this.type = i;
        this.transferParameters = transferParameters;
    }

    @Override
    public final double invoke(double d) {
        int i = this.type;
        TransferParameters transferParameters = this.transferParameters;
        // Types 0, 1 and 2 select Rgb.i, Rgb.a and Rgb.d; any other value, such as 3 or 7, selects
        // Rgb.h.
        switch (i) {
            case 0:
                return Rgb.i(transferParameters, d);
            case 1:
                return Rgb.a(transferParameters, d);
            case 2:
                return Rgb.d(transferParameters, d);
            default:
                return Rgb.h(transferParameters, d);
        }
    }
}
