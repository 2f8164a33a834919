/*
 * Forwards each ValueAnimator frame to one of two handlers, and the constructor used fixes which
 * one. The listener-first constructor sets mode 0 for the ViewPropertyAnimatorCompat path, and the
 * view-first constructor sets mode 1 for the StopsExpandableLayout size update. The listener is
 * stored untyped and cast back on every frame. Each constructor pairs the mode with exactly the
 * listener type that branch casts to.
 */
package app.ui.compat;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout;

import kotlin.jvm.functions.Function1;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    // 0: property animator listener, 1: stops layout size callback.
    public final int mode;
    public final View view;
    public final Object listener;

    /**
     * Sets mode 0 and stores a ViewPropertyAnimatorUpdateListener for the first branch.
     */
    public AnimatorUpdateDispatcher(ViewPropertyAnimatorUpdateListener listener, View view) {
        mode = 0;
        this.listener = listener;
        this.view = view;
    }

    /**
     * Sets mode 1 and stores a Function1, which the stops layout branch receives together with the
     * view and the animator.
     */
    public AnimatorUpdateDispatcher(View view, Function1 listener) {
        mode = 1;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) listener, view, animation);
                break;
            }

            default: {
                StopsExpandableLayout.onSizeAnimationUpdate(view, (Function1) listener, animation);
            }
        }
    }
}
