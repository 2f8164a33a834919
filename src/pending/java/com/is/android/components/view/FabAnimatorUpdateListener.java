/*
 * An animator update callback that, on each frame, hands the animator and the stored
 * FabBottomNavigationView to one of two static transforms, chosen by the type given at
 * construction.
 */
package com.is.android.components.view;

import android.animation.ValueAnimator;

public final class FabAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int transformType;
    public final FabBottomNavigationView fabView;

    public FabAnimatorUpdateListener(FabBottomNavigationView view, int type) {
        this.transformType = type;
        this.fabView = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int type = this.transformType;
        FabBottomNavigationView fabBottomNavigationView = this.fabView;
        // Type 0 selects applyAnimation; any other value selects applyTransformAnimation.
        switch (type) {
            case 0:
                FabBottomNavigationView.applyAnimation(fabBottomNavigationView, animation);
                return;
            default:
                FabBottomNavigationView$transform$1.applyTransformAnimation(fabBottomNavigationView, animation);
                return;
        }
    }
}
