/*
 * Extension functions on View that handle visibility changes, height-based expand and collapse
 * animations, rotation, scale and translation effects, the soft keyboard, and background or stroke
 * tinting. For expand and collapse, a transform lambda rewrites layoutParams.height on every
 * frame. The lambda-based playAnimation passes it to createAnimation, which wraps it in an
 * anonymous Animation and starts it on the view. showAnim and hideAnim instead load an XML
 * animation through the resource-based playAnimation and change visibility around it. Completion
 * callbacks are forwarded from each animation's listener, and INTERPOLATE_TIME_LIMIT marks the
 * final frame.
 */
package com.garlato.navitia.sdk.engine.design.extension

import android.animation.Animator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.garlato.navitia.sdk.engine.design.R
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer

fun View.backgroundColor(color: Int) {
    // With no background drawable a plain color is set; otherwise the existing drawable is tinted
    // so its shape is kept, using a SRC_ATOP color filter on API 21 exactly and a tint list on
    // every other level.
    if (background == null) {
        setBackgroundColor(color)
    } else {
        when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP -> {
                background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(color)
            }
        }
    }
}

/*
* Expand a view to a null size, usually use with a 'hide' living data
* about the margin, because if this view has margin bottom/top above 0
* the result visual will be bad (due to the transparent margin serve
* as background). Please use the [hideAnim] bellow or the animation will
* failed.
* @param duration animation duration time
*/
fun View.collapse(duration: Int = 200, onAnimEnd: () -> Unit = {}) {
    // isShown is false when this view or any ancestor is not visible, so there is nothing to
    // shrink; the callback still runs so the caller's continuation is not lost.
    if (isShown.not()) {
        onAnimEnd.invoke()
        return
    }

    // Margins are only logged; the animation still proceeds unchanged.
    if ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 > 0 || (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 > 0) {
        DebugTracer.error("Expand View with margins may cause visual defect")
    }

    // Example: with a measured height of 120px, a frame at interpolatedTime 0.25 sets height 120 -
    // 30 = 90.
    val initialHeight = measuredHeight
    val transform: (View, Float, Transformation?) -> Unit = { _, interpolatedTime, _ ->
        if (interpolatedTime == INTERPOLATE_TIME_LIMIT) {
            // The last frame hides the view instead of setting height 0, so layoutParams.height
            // keeps the value from the previous frame.
            forceGone()
        } else {
            layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            requestLayout()
        }
    }
    playAnimation(transform, duration, onAnimEnd = onAnimEnd)
}


fun View.createAnimation(transform: View.(Float, Transformation?) -> Unit, duration: Int = 0, onAnimRepeat: () -> Unit = {}, onAnimStart: () -> Unit = {}, onAnimEnd: () -> Unit = {}): Animation {
    // applyTransformation forwards every frame to transform with this view as receiver, so the
    // lambda can read and change the view's layout params directly.
    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            transform(this@createAnimation, interpolatedTime, t)
        }
    }

    // A duration of zero or less leaves the Animation's default duration in place.
    if (duration > 0) {
        animation.duration = duration.toLong()
    }

    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            onAnimRepeat.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimEnd.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            onAnimStart.invoke()
        }
    })
    return animation
}

/*
* Expand a view from null size, usually use with a 'show' living data
* about the margin, because if this view has margin bottom/top above 0
* the result visual will be bad (due to the transparent margin serve
* as background). Please use the [showAnim] bellow or the animation will
* failed.
* @param duration animation duration time
*/
fun View.expand(duration: Int = 200, onAnimEnd: () -> Unit = {}) {
    // Already visible on screen, so the callback runs at once and nothing is animated.
    if (isShown) {
        onAnimEnd.invoke()
        return
    }

    if ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 > 0 || (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 > 0) {
        DebugTracer.error("Expand View with margins may cause visual defect")
    }

    // The cast throws when the view has no parent, so expand needs an attached view.
    val parent = this.parent as View
    // Measuring at the parent's exact width with an unbounded height gives the natural
    // wrap-content height the view grows to.
    this.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val finalHeight = this.measuredHeight

    // Negative heights such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) clamp to 0. Example: from 0
    // to a final height of 200, the frame at 0.5 sets 100.
    val initialHeight = Math.max(0, layoutParams.height)

    // Visibility is set before the animation starts so the view is laid out and drawn while its
    // height grows.
    forceVisible()

    val transform: (View, Float, Transformation?) -> Unit = { _, interpolatedTime, _ ->
        layoutParams.height =
            if (interpolatedTime == INTERPOLATE_TIME_LIMIT) {
                // The last frame switches to WRAP_CONTENT, so later content changes can resize the
                // view instead of it staying fixed at the measured pixel height.
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                initialHeight + ((finalHeight - initialHeight) * interpolatedTime).toInt()
            }
        requestLayout()
    }
    playAnimation(transform, duration, onAnimEnd = onAnimEnd)
}

fun View.forceGone() {
    visibility = View.GONE
}

fun View.forceInvisible() {
    visibility = View.INVISIBLE
}

fun View.forceVisible() {
    visibility = View.VISIBLE
}

fun View.halfRotate(isStartPosition: Boolean) {
    animate().let {
        // The targets are absolute angles, so repeated calls with the same flag end at the same
        // rotation rather than adding up.
        it.rotation(if (isStartPosition) -180f else 0f)
        it.setDuration(200)
        it.interpolator = LinearInterpolator()
        it.start()
    }
}

@JvmOverloads
fun View.hideAnim(animRes: Int = R.anim.fade_out_short, onAnimEnd: () -> Unit = {}) {
    // Unlike collapse, nothing happens and onAnimEnd is not invoked when the view is already
    // hidden.
    if (isShown.not()) return
    // The view becomes GONE only after the fade finishes, so it stays visible for the whole
    // animation.
    playAnimation(animRes, onAnimEnd = {
        visibility = View.GONE
        onAnimEnd.invoke()
    })
}

fun View.hideKeyboard(): Boolean {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The cast throws if the parent is null or is not a ViewGroup.
 */
fun View.parentId() = (parent as ViewGroup).id

fun View.playAnimation(animRes: Int, onAnimRepeat: () -> Unit = {}, onAnimStart: () -> Unit = {}, onAnimEnd: () -> Unit = {}) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            onAnimRepeat.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimEnd.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            onAnimStart.invoke()
        }
    })
    startAnimation(animation)
}

/**
 * Create an anonymous animation with given params
 * @param transform the animation transformer, called with the current interpolatedTime
 */
fun View.playAnimation(transform: View.(Float, Transformation?) -> Unit, duration: Int = 0, onAnimRepeat: () -> Unit = {}, onAnimStart: () -> Unit = {}, onAnimEnd: () -> Unit = {}) {
    val animation = createAnimation(transform, duration, onAnimRepeat, onAnimStart, onAnimEnd)
    startAnimation(animation)
}

fun View.post(action: View.() -> Unit) {
    // The action is queued through the view's own post and later run with this view as receiver.
    this.post {
        this.let(action)
    }
}

fun View.reverse() {
    // The view is disabled and any running Animation is cleared. Example: rotation 0 turns to
    // -180, and rotation -180 turns back to 0. Nothing here enables the view again.
    isEnabled = false
    clearAnimation()
    animate().let {
        it.rotation(if (rotation >= 0) -180f else 0f)
        it.setDuration(200)
        it.interpolator = LinearInterpolator()
        it.start()
    }
}

fun View.safeGone() {
    // These checks use isShown, which also depends on ancestors, so safeVisible sets VISIBLE on a
    // view that is already VISIBLE but has a hidden parent.
    if (isShown) forceGone()
}

fun View.safeInvisible() {
    if (isShown) forceInvisible()
}

fun View.safeVisible() {
    if (isShown.not()) forceVisible()
}

fun View.scaleAndTranslateY(onAnimEnd: () -> Unit = {}) {
    // The animator starts on its own at the next frame. The listener detaches itself at the end so
    // later animate() calls, which reuse the same animator, do not fire this callback again.
    animate().let {
        it.duration = 200
        it.translationY(15f)
        it.scaleX(0.9f)
        it.scaleY(0.9f)
        it.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                it.setListener(null)
                onAnimEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }
}

fun View.scaleRelativeToOffset(rawInterpolation: Int, minOffset: Int, maxOffset: Int) {
    when {
        // The scale grows linearly across the range. Example: min 0, max 100 and raw 25 give 0.25.
        // The second branch is reached only when raw is above maxOffset, which gives full size;
        // values below minOffset give 0, and scaleY follows scaleX.
        rawInterpolation in minOffset..maxOffset -> scaleX = (rawInterpolation - minOffset).toFloat() / (maxOffset - minOffset).toFloat()
        rawInterpolation > minOffset -> scaleX = 1f
        else -> scaleX = 0f
    }
    scaleY = scaleX
}

fun View.setEnabledRecursive(enabled: Boolean) {
    // A Toolbar and all its children are left untouched; other groups are walked depth-first.
    if (this is Toolbar) return
    isEnabled = enabled
    if (this is ViewGroup) {
        val size: Int = childCount
        if (size > 0) {
            for (item in 0 until size) {
                getChildAt(item).setEnabledRecursive(enabled)
            }
        }
    }
}

@JvmOverloads
fun View.showAnim(animRes: Int = R.anim.fade_in_short, onAnimEnd: () -> Unit = {}) {
    // The call returns early, without invoking the callback, when the view is already shown;
    // otherwise it becomes VISIBLE before the fade-in so the animation is drawn.
    if (isShown) return
    visibility = View.VISIBLE
    playAnimation(animRes, onAnimEnd = onAnimEnd)
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun View.strokeColor(color: Int, handleTextColor: Boolean = true) {
    // mutate lets the color changes stay on this view instead of reaching other views that share
    // the drawable's state.
    val background = background.mutate()

    when {
        background is GradientDrawable -> {
            // A plain shape gets a 4px stroke in the given color. Background types other than
            // GradientDrawable and StateListDrawable are left unchanged.
            background.setStroke(4, color)
            if (handleTextColor) (this as? TextView)?.setTextColor(color)
        }
        background is StateListDrawable -> {

            val drawableContainerState = background.constantState as DrawableContainer.DrawableContainerState
            val backgrounds = drawableContainerState.children

            // The first child is treated as the fill and the second as the stroke, and each is
            // unwrapped to its first layer when it is a LayerDrawable.
            if (drawableContainerState.childCount < 2) return

            // handle background
            val backgroundDrawable = if (backgrounds.first() is LayerDrawable) {
                (backgrounds.first() as LayerDrawable).let {
                    it.findDrawableByLayerId(it.getId(0))
                }
            } else {
                backgrounds.first()
            } as GradientDrawable

            // handle stroke
            val strokeDrawable = if (backgrounds[1] is LayerDrawable) {
                (backgrounds[1] as LayerDrawable).let {
                    it.findDrawableByLayerId(it.getId(0))
                }
            } else {
                backgrounds[1]
            } as GradientDrawable

            strokeDrawable.setStroke(4, color)
            // SRC_IN paints the fill drawable entirely in the given color.
            backgroundDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

            // In the checked state the text uses UIColor.from(color).contrast; in every other
            // state it uses the given color.
            if (handleTextColor) (this as? TextView)?.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(UIColor.from(color).contrast, color)))
        }
    }
}

fun View.translateXRelativeToOffset(rawInterpolation: Int, minOffset: Int, maxOffset: Int) {
    when {
        // Example: width 300, min 0, max 100 and raw 25 give 300 - 75 = 225. Values above
        // maxOffset set 0, and values below minOffset push the view a full width to the right.
        rawInterpolation in minOffset..maxOffset -> translationX =
            width - (rawInterpolation - minOffset).toFloat() / (maxOffset - minOffset).toFloat() * width
        rawInterpolation > maxOffset -> translationX = 0f
        else -> translationX = width.toFloat()
    }
}

/**
 * interpolatedTime reaches this value only on the final frame of an Animation.
 */
private const val INTERPOLATE_TIME_LIMIT = 1f
