/*
 * Lets one listener class serve several value animators by fixing, per instance, the branch taken
 * on every frame; OfflineBannerView uses kind 0 for its back-online color fade.
 */
package com.is.android.components.view.offline;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

import com.is.android.views.MainCalbeRio;
import com.is.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterItemBoxExpandable;

/**
 * Dispatches animation updates by kind: 0 sets the banner background color, 1 forwards to
 * MainCalbeRio, any other kind to TimelineFooterItemBoxExpandable. The target type must match
 * the kind.
 */
public final class AnimatorUpdateRouter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateRouter(final Object o, final int kind) {
        super();
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            // The animated value is the boxed int color from an ArgbEvaluator; rootLayout is
            // package-private, so this class must stay in OfflineBannerView's package.
            case 0: {
                ((OfflineBannerView) this.target).rootLayout.setBackgroundColor((int) valueAnimator.getAnimatedValue());
                return;
            }
            case 1: {
                MainCalbeRio.animateFrameBackground((MainCalbeRio) this.target, valueAnimator);
                return;
            }
            // Any kind other than 0 or 1 casts the target to GradientDrawable, so that is the
            // object to pass.
            default: {
                TimelineFooterItemBoxExpandable.onColorAnimationUpdate((GradientDrawable) this.target, valueAnimator);
                return;
            }
        }
    }
}
