/*
 * Shows and hides a full-screen primary action panel over a coordinator layout, running a circular
 * reveal on a temporary frame that is added to the stored container and removed when the reveal
 * ends. initWithViews must run first to store the container; until then add and remove calls only
 * log a warning and return. Open, opening and closing flags make overlapping calls return early. A
 * separate coroutine job plays delayed pulse animations on given views, and endAnimation cancels
 * it.
 */
package com.calberio.instantbase.rocket

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.animation.doOnEnd
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.calberio.design.R.attr
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RocketViewImpl : RocketView {
    /**
     * Each is set before its animator starts and cleared only in that animator's end callback, so
     * a repeat call during the animation returns early.
     */
    private var isRemovingPrimaryAction: Boolean = false
    private var isAddingPrimaryAction: Boolean = false
    private var job: Job? = null
    /**
     * Stays null until the first open finishes; the checks compare with true, so null counts as
     * closed.
     */
    var primaryActionViewOpened: Boolean? = null

    private var containerRocket: RocketPrimaryContainer? = null
    /**
     * True only during the first two of the three pulses; startAnimation returns early while it is
     * set.
     */
    private var isAnimating: Boolean = false

    companion object

    /**
     * A new frame is built on each call; being clickable and focusable, it takes touches instead
     * of the views beneath it while it covers the container, and the elevation lifts it above its
     * siblings.
     */
    private fun getPrimaryActionView(context: Context): CircularRevealFrameLayout {
        return CircularRevealFrameLayout(context).apply {
            id = R.id.circularRevealPrimaryActionsFrameLayout
            layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
            )
            isFocusable = true
            isClickable = true
            setBackgroundColor(
                context.getCompatColor(com.calberio.design.R.color.white)
            )
            ViewCompat.setElevation(
                this,
                context.dp2pxFromRes(R.dimen.primary_action_view_elevation).toFloat()
            )
        }
    }

    // Outline shadow colors only exist from Android P; a null attribute clears the shadow.
    private fun View.setShadowColor(
        @AttrRes primaryColor: Int?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            with(
                if (primaryColor == null)
                    Color.TRANSPARENT
                else
                    context.getThemeColor(
                        primaryColor
                    )
            ) {
                outlineAmbientShadowColor = this
                outlineSpotShadowColor = this
            }
        }
    }

    override fun addPrimaryActionView(context: Context, rocketLayout: CoordinatorLayout) {
        // Any running pulse job is cancelled before the panel opens.
        endAnimation()

        // A local copy lets the null check smart-cast the mutable property.
        val containerRocket = containerRocket

        if (containerRocket == null) {
            Timber.w(IllegalAccessException("Nothing happened ? It seems like you forgot to call RocketViewImpl#initWithButton on Activity#onCreate() "))
            return
        }

        // Starting the reveal animator on a detached view is skipped and logged instead.
        if (!containerRocket.frameContainer.isAttachedToWindow) {
            Timber.w(IllegalStateException("Cannot start this animator on a detached view!"))
            return
        }

        if (primaryActionViewOpened == true || isAddingPrimaryAction) {
            Timber.w(IllegalAccessException("The hub is already opened"))
            return
        }
        isAddingPrimaryAction = true

        // Hidden for the length of the reveal and shown again in the end callback.
        rocketLayout.invisible()

        // The shadow is cleared while open; removePrimaryActionView and initWithViews set it
        // again.
        containerRocket.primaryBottomBarButton.setShadowColor(null)
        containerRocket.primaryBottomBarIcon.apply {
            imageTintList =
                context.getThemeColorStateList(attr.networkTertiaryColor)
            RocketActionAnimator.launchSpaceShip(this)
        }

        val primaryActionView = getPrimaryActionView(context)
        containerRocket.frameContainer.addView(primaryActionView)

        // true selects the opening reveal; removePrimaryActionView passes false.
        RocketActionAnimator.getCircularRevealAnimatorSet(
            primaryActionView,
            containerRocket.frameContainer,
            true
        )
            .apply {
                doOnEnd {
                    containerRocket
                        .frameContainer.removeView(primaryActionView)
                    rocketLayout.visible()
                    // Set only when the reveal ends; a second open call during the animation is
                    // blocked by the adding flag instead.
                    primaryActionViewOpened = true
                    isAddingPrimaryAction = false
                }
            }
            .start()
    }

    override fun endAnimation() {
        // Cancelling makes the job's finally block clear the flag, but that runs later, so the
        // flag is also cleared here right away.
        job?.cancel()
        job = null
        isAnimating = false
    }

    override fun initWithViews(containerRocket: RocketPrimaryContainer) {
        // The container is stored only after its button shadow is set.
        containerRocket.primaryBottomBarButton.setShadowColor(attr.networkTertiaryColor)
        this.containerRocket = containerRocket
    }

    override fun isAnimationOngoing() = isAnimating

    override fun removePrimaryActionView(context: Context, withAnimation: Boolean) {
        val containerRocket = containerRocket

        if (containerRocket == null) {
            Timber.w(IllegalAccessException("Nothing happened ? It seems like you forgot to call RocketViewImpl#initWithButton on Activity#onCreate() "))
            return
        }

        // A null state is refused as well, so closing before any open logs a warning.
        if (primaryActionViewOpened != true) {
            Timber.w(IllegalAccessException("You cannot close the hub since it's not opened"))
            return
        }

        if (isRemovingPrimaryAction) {
            // Logged at debug level, unlike the other guards, which warn.
            Timber.d(IllegalAccessException("The hub is already closing"))
            return
        }
        isRemovingPrimaryAction = true

        containerRocket.primaryBottomBarButton.setShadowColor(attr.networkTertiaryColor)
        containerRocket.primaryBottomBarIcon.apply {
            imageTintList =
                context.getCompatColorList(com.calberio.design.R.color.primaryBottomBarIconTint)
            RocketActionAnimator.resetSpaceShipPosition(this)
        }

        val primaryActionView = getPrimaryActionView(context)
        containerRocket
            .frameContainer
            .addView(primaryActionView)

        // Without animation the frame is added and removed at once, and the state changes before
        // this method returns.
        if (withAnimation) {
            val animatorSet =
                RocketActionAnimator.getCircularRevealAnimatorSet(
                    primaryActionView,
                    containerRocket.frameContainer,
                    false
                )

            animatorSet
                .apply {
                    doOnEnd {
                        containerRocket
                            .frameContainer
                            .removeView(primaryActionView)
                        primaryActionViewOpened = false
                        isRemovingPrimaryAction = false
                    }
                }
                .start()
        } else {
            containerRocket
                .frameContainer
                .removeView(primaryActionView)
            primaryActionViewOpened = false
            isRemovingPrimaryAction = false
        }
    }

    override fun startAnimation(scope: LifecycleCoroutineScope, views: List<View>) {
        // Guards against stacking jobs; a job in its initial 1500 ms delay has not set the
        // flag yet, so a second call made then cancels it before replacing job.
        if (isAnimating) return
        job?.cancel()
        job =
            scope.launchWhenResumed {
                delay(1500)
                // Three pulses; the flag drops before the last one starts.
                try {
                    repeat(3) {
                        // For it = 0, 1, 2 the flag becomes true, true, false, so a new
                        // startAnimation call is accepted during the last pulse.
                        isAnimating = it < 2
                        val milliSeconds = RocketActionAnimator.pulseAnimate(views)
                        // Waits for the pulse length returned plus a 200 ms gap; a 600 ms pulse
                        // gives an 800 ms wait.
                        delay(milliSeconds + 200)
                    }
                } finally {
                    // Also runs when endAnimation or the scope cancels the job mid-pulse, so the
                    // flag never stays set after the job ends.
                    isAnimating = false
                }
            }
    }
}
