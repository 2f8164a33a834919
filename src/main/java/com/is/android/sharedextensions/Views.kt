/*
 * Extension helpers for views: showing and hiding with an optional alpha fade, a one-shot pre-draw
 * callback, inflation, searching a view tree by tag or class, dp and sp to pixel conversion, a
 * debug layout-name tag and constraint updates with an optional transition. Each finder builds a
 * processor that collects matches and hands it to a LayoutTraverser, which calls the processor for
 * every node it visits. The list is read only after traversal returns. visible, invisible and gone
 * drive the same per-view animator, and hide applies the new visibility only once the fade ends.
 */
package com.`is`.android.sharedextensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.calberio.log.Timber
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.`is`.android.sharedextensions.sharedextensionsandroid.R

object Views {

    /**
     * Matches non-null tags by equals. Ancestors reached as ViewParent are never matched; a
     * warning is logged instead.
     */
    class FinderByTag(private val searchTag: Any) : LayoutTraverser.Processor {
        val views: MutableList<View> = mutableListOf()

        override fun process(view: View) {
            val tag = view.tag
            if (tag != null && tag == searchTag) {
                views.add(view)
            }
        }

        override fun process(view: ViewParent) = Timber.w(Exception("Cannot find parent tag in ViewParent class"))
    }

    class FinderByType<T : View>(private val type: Class<T>) : LayoutTraverser.Processor {
        val views: MutableList<T> = mutableListOf()

        override fun process(view: View) {
            if (type.isInstance(view)) {
                // The unchecked cast is backed by the isInstance test just above.
                views.add(view as T)
            }
        }

        override fun process(view: ViewParent) {
            if (type.isInstance(view)) {
                views.add(view as T)
            }
        }
    }

    /**
     * Built only through build(), so every traverser has a processor. The traverser holds no state
     * of its own between calls.
     */
    class LayoutTraverser private constructor(private val processor: Processor) {

        interface Processor {
            fun process(view: View)
            fun process(view: ViewParent)
        }

        /**
         * Depth-first pre-order over descendants; root itself is not processed. Example: root with
         * children A (a ViewGroup holding B) and C visits A, B, C.
         */
        fun traverse(root: ViewGroup) {
            for (i in 0 until root.childCount) {
                val view: View = root.getChildAt(i)
                processor.process(view)
                if (view is ViewGroup) {
                    traverse(view)
                }
            }
        }

        /**
         * Walks upward starting at root's parent, so root is excluded. It stops at a null parent
         * or at the first parent that is not a ViewGroup, after processing that parent.
         */
        fun traverseParent(root: ViewGroup) {
            val view: ViewParent? = root.parent

            if (view != null) {
                processor.process(view)
                if (view is ViewGroup) {
                    traverseParent(view)
                }
            }
        }

        companion object {
            fun build(processor: Processor) = LayoutTraverser(processor)
        }
    }
}

/**
 * View control functions
 */
@SuppressLint("Recycle")
fun <T : View> T.visible(
        animate: Boolean = false,
        duration: Long = 300,
        startDelay: Long = 0,
        toAlpha: Float = 1f,
        endAction: (T) -> Unit = {}) {
    // setListener replaces any listener left by an earlier hide on the same view, so a pending
    // hide will no longer apply its visibility. Visibility is set at animation start, so the view
    // stays hidden during startDelay and is shown while alpha rises.
    if (animate) {
        this.animate()
                .alpha(toAlpha)
                .setStartDelay(startDelay)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        endAction(this@visible)
                    }
                })
    } else {
        // Alpha is left unchanged here, so a view faded to 0 earlier stays transparent.
        visibility = View.VISIBLE
    }
}

fun <T : View> T.invisible(
        animate: Boolean = false,
        duration: Long = 300,
        startDelay: Long = 0,
        endAction: (T) -> Unit = {}) {
    hide(View.INVISIBLE, animate, duration, startDelay, endAction = endAction)
}

fun <T : View> T.gone(
        animate: Boolean = false,
        duration: Long = 300,
        startDelay: Long = 0,
        endAction: (T) -> Unit = {}) {
    hide(View.GONE, animate, duration, startDelay, endAction = endAction)
}

fun View.visibleOrGone(show: Boolean, animate: Boolean = false) {
    if (show) visible(animate)
    else gone(animate)
}

fun View.visibleOrInvisible(show: Boolean, animate: Boolean = false) {
    if (show) visible(animate)
    else invisible(animate)
}

/**
 * Visibility changes only after the fade, so the view stays laid out while it fades. Alpha remains
 * at toAlpha afterwards.
 */
private fun <T : View> T.hide(hidingStrategy: Int, animate: Boolean = false, duration: Long, startDelay: Long, toAlpha: Float = 0f, endAction: (T) -> Unit = {}) {
    if (animate) {
        this.animate().alpha(toAlpha)
                .setStartDelay(startDelay)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = hidingStrategy
                        endAction(this@hide)
                    }
                })
    } else {
        visibility = hidingStrategy
    }
}

/**
 * Runs action on the next pre-draw pass, then unregisters itself. If the captured observer is no
 * longer alive, the view's current observer is used to remove the listener. Returning true lets
 * that frame draw.
 */
fun View.doOnPreDraw(action: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            } else {
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    })
}

/**
 * Passing this as parent lets the layout's root params be resolved. With attachToRoot false the
 * inflated view itself is returned.
 */
fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/**
 * Finders
 */

fun ViewGroup.find(tag: Any): List<View> =
        Views.FinderByTag(tag).apply {
            // apply returns the finder, whose list is filled by the time views is read.
            Views.LayoutTraverser.build(this).traverse(this@find)
        }.views

fun <T : View> ViewGroup.find(type: Class<T>): List<T> =
        Views.FinderByType(type).apply {
            Views.LayoutTraverser.build(this).traverse(this@find)
        }.views

fun <T : View> ViewGroup.findParent(type: Class<T>): List<T> =
        Views.FinderByType(type).apply {
            Views.LayoutTraverser.build(this).traverseParent(this@findParent)
        }.views

/**
 * Return @resources.getDimensionPixelOffset(R.dimen.xxx)
 */
fun Context.dp2pxFromRes(res: Int) = resources.getDimensionPixelOffset(res)

/**
 * Returns 0 when the fragment has no context.
 */
fun Fragment.dp2pxFromRes(res: Int) = context?.resources?.getDimensionPixelOffset(res) ?: 0

fun Activity.dp2pxFromRes(res: Int) = resources.getDimensionPixelOffset(res)

/**
 * Return pixel size from dp
 */
fun Context.dp2px(dp: Int) = internalDp2px(dp)

fun Context.dp2px(dp: Float) = internalDp2px(dp)

/**
 * Returns 0 when the fragment has no context.
 */
fun Fragment.dp2px(dp: Int) = context?.internalDp2px(dp) ?: 0

fun Fragment.dp2px(dp: Float) = context?.internalDp2px(dp) ?: 0

fun Activity.dp2px(dp: Int) = internalDp2px(dp)

fun Activity.dp2px(dp: Float) = internalDp2px(dp)


fun Context.sp2px(sp: Int) = internalSp2px(sp)

/**
 * Returns a Float, not rounded, unlike the dp versions.
 */
private fun Context.internalSp2px(dp: Int) = dp * resources.displayMetrics.scaledDensity

/**
 * Scales by densityDpi / 160 and truncates. Example: 24 dp at 480 dpi gives 24 * 3 = 72 px.
 */
private fun Context.internalDp2px(dp: Int) = (dp * (resources.displayMetrics.densityDpi / 160f)).toInt()

private fun Context.internalDp2px(dp: Float) = (dp * (resources.displayMetrics.densityDpi / 160f)).toInt()

/**
 * Debug function that stores the layout file name (derived from the binding class name,
 * lower case with underscores) as a tag on the view
 */
fun View.markLayoutHint(layoutBindingClassName: String?) {
    // Example: "ItemUserRowBinding" becomes "ItemUserRow", then "item_user_row.xml". Every
    // occurrence of "Binding" is removed, and no underscore goes before the first character.
    val name = if (layoutBindingClassName != null) {
        layoutBindingClassName.replace("Binding", "").let { clearName ->
            val builder = StringBuilder()
            for (i in 0 until clearName.length) {
                val currentChar = clearName[i]
                if (Character.isUpperCase(currentChar) && builder.isNotEmpty()) {
                    builder.append("_")
                }
                builder.append(Character.toLowerCase(currentChar))
            }
            builder.append(".xml").toString()
        }
    } else {
        "Unknown layout"
    }

    // A keyed tag leaves the view's plain tag, which find(tag) compares, untouched.
    setTag(R.id.hint_layout_name, name)
}

fun ConstraintLayout.updateConstraints(
        animationDuration: Long? = null,
        transitionListener: Transition.TransitionListener? = null,
        transition: TransitionSet = AutoTransition(),
        connects: (ConstraintSet) -> Unit
) {
    // connects edits a copy of the current constraints. The layout changes only at applyTo.
    val set = ConstraintSet()
    set.clone(this)
    connects(set)

    // The passed transition itself is changed by setDuration and addListener. Reusing one set
    // across calls therefore adds another listener each time.
    animationDuration?.let {
        val autoTransition = transition
            .setDuration(it)
        transitionListener?.let { listener ->
            autoTransition.addListener(listener)
        }
        // Must run before applyTo so the transition captures the layout's state before the change.
        TransitionManager.beginDelayedTransition(this, autoTransition)
    }

    set.applyTo(this)
}
