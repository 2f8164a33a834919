/*
 * Holds a color int and a type for a Lottie value callback, and builds the per-frame value by
 * passing both the color and the frame info to one of three ISLottieAnimationView color-filter
 * factories.
 */
package lottie.callbacks;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.calberio.design.ui.ISLottieAnimationView;

public final class AnimationValueCallback implements SimpleLottieValueCallback {
    public final int color;
    // Selects which filter factory is used.
    public final int type;

    /**
     * The color comes first and the type second, so new AnimationValueCallback(c, 1) yields
     * translucent filters of color c.
     */
    public AnimationValueCallback(int i, int i2) {
        this.type = i2;
        this.color = i;
    }

    public final Object computeFrameValue(LottieFrameInfo lottieFrameInfo) {
        int i = this.type;
        int i2 = this.color;
        // Type 0 gives the tint filter and 1 the translucent filter; any other value, including 2
        // or a negative number, gives the overlay filter.
        switch (i) {
            case 0:
                return ISLottieAnimationView.createTintColorFilter(i2, lottieFrameInfo);
            case 1:
                return ISLottieAnimationView.createTranslucentColorFilter(i2, lottieFrameInfo);
            default:
                return ISLottieAnimationView.createOverlayColorFilter(i2, lottieFrameInfo);
        }
    }
}
