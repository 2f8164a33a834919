package com.calberio.instantbase.rocket

import android.animation.AnimatorSet
import android.view.View
import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealWidget
import kotlin.math.hypot

/**
 * Animations of the rocket button of the bottom bar: the icon taking off when the hub opens, the
 * reveal of the hub from the bottom of the screen, and the pulse that draws the eye to the button.
 */
object RocketActionAnimator {
    private const val REVEAL_DURATION = 400L
    private const val PULSE_DURATION = 600L
    private const val PULSE_SCALE = 1.2f

    /** The icon flies up out of the bar. */
    @JvmStatic
    fun launchSpaceShip(view: View) {
        view.animate().translationY(-view.height.toFloat()).setDuration(REVEAL_DURATION).start()
    }

    /** The icon comes back to its place in the bar. */
    @JvmStatic
    fun resetSpaceShipPosition(view: View) {
        view.animate().translationY(0f).setDuration(REVEAL_DURATION).start()
    }

    /**
     * A circle centred at the bottom middle of the container grows over the whole container when
     * opening, and shrinks back to nothing when closing. The caller starts the set.
     */
    @JvmStatic
    fun <T> getCircularRevealAnimatorSet(view: T, container: View, open: Boolean): AnimatorSet
            where T : View, T : CircularRevealWidget {
        val centerX = container.width / 2f
        val centerY = container.height.toFloat()
        val radius = hypot(centerX, centerY)
        val reveal = CircularRevealCompat.createCircularReveal(
            view,
            centerX,
            centerY,
            if (open) 0f else radius,
            if (open) radius else 0f
        )
        return AnimatorSet().apply {
            play(reveal)
            duration = REVEAL_DURATION
        }
    }

    /** Every view grows a little and shrinks back; returns how long the pulse lasts, in ms. */
    @JvmStatic
    fun pulseAnimate(views: List<View>): Long {
        views.forEach { view ->
            view.animate().scaleX(PULSE_SCALE).scaleY(PULSE_SCALE).setDuration(PULSE_DURATION / 2)
                .withEndAction {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_DURATION / 2).start()
                }
                .start()
        }
        return PULSE_DURATION
    }

    /** Stops a pulse under way and puts the view back to its size. */
    @JvmStatic
    fun resetPulse(view: View) {
        view.animate().cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
