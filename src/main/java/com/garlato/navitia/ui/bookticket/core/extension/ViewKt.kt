/*
 * Extension functions on Android views that smoothly scroll a RecyclerView to an item, turn
 * EditText callbacks into lambdas, recolor drawables and text, hide the soft keyboard and set the
 * enabled flag down a view tree. The recoloring helpers mutate the drawable first, so the change
 * stays on this view and does not reach other views that share its constant state. They then
 * branch on the drawable's concrete type. For a StateListDrawable they read the container's
 * children, fill child 0 through an SRC_IN color filter and give child 1 a 4-pixel stroke. Each
 * function acts at once on the view it is called on, and the functions share no state.
 */
package com.garlato.navitia.ui.bookticket.core.extension

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garlato.navitia.sdk.engine.design.UIColor

fun RecyclerView.smoothScrollerTo(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START){
    val smoothScroller = object : LinearSmoothScroller(this.context){
        // Using the same snap mode on both axes lets one call serve both vertical and horizontal
        // lists.
        override fun getVerticalSnapPreference(): Int {
            return snapMode
        }

        override fun getHorizontalSnapPreference(): Int {
            return snapMode
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // This gives milliseconds per pixel, which comes to about 60 ms per inch. For example,
            // at 420 dpi it is about 0.143 ms per pixel; when the metrics are null it falls back
            // to 500 dpi, which gives 0.12 ms per pixel.
            return 60f / (displayMetrics?.densityDpi ?: 500)
        }
    }
    smoothScroller.targetPosition = position
    // With no layout manager attached, nothing scrolls.
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * The lambda must be crossinline because it is invoked from inside the anonymous TextWatcher, not
 * in the inline body itself.
 */
inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The Kotlin toString on a null Editable yields the text "null".
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Only the matching action id runs the lambda and consumes the event. Any other action returns
 * false, so the default editor handling still runs.
 */
fun EditText.onAction(id: Int = EditorInfo.IME_NULL, onAction: (v: View) -> Unit) {
    this.setOnEditorActionListener { v, actionId, _ ->
        if (actionId == id) {
            onAction.invoke(v)
            true
        } else {
            false
        }
    }
}

@Suppress("DEPRECATION")
fun ImageButton.colorize(colorEnabled: Int, colorDisabled: Int) {
    // ColorStateList takes the first state set that matches. The empty set matches anything, so it
    // must come last to act as the disabled fallback.
    this.imageTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            colorEnabled,
            colorDisabled
        )
    )
}

fun ImageView.drawableColor(color: Int) {
    when (drawable.mutate()) {
        is StateListDrawable -> {
            // The children are read from the shared container state, and the empty check below
            // leaves the drawable untouched when there are no children.
            val drawableContainer = drawable.constantState as DrawableContainer.DrawableContainerState
            if(drawableContainer.childCount == 0) return
            val states = drawableContainer.children

            val enabledState = (states[0] as GradientDrawable)
            val disabledState = (states[1] as GradientDrawable)

            disabledState.setStroke(4, color)
            enabledState.setColorFilter(
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            )
        }
        else -> {
            drawable.setColorFilter(
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            )
        }
    }
}

fun TextView.drawableColor(color: Int) {
    // compoundDrawables holds the start, top, end and bottom slots, and any empty slot is null and
    // skipped.
    for (compoundDrawable in compoundDrawables) compoundDrawable?.setColorFilter(
        PorterDuffColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
    )
}

fun View.background(color: Int) {
    // A null background skips every typed branch, so setBackgroundColor in the else branch
    // installs a plain color.
    when (background?.mutate()) {
        is ShapeDrawable -> {
            (background.mutate() as ShapeDrawable).paint.color = color
        }
        is GradientDrawable -> {
            (background.mutate() as GradientDrawable).setColor(color)
        }
        is ColorDrawable -> {
            (background.mutate() as ColorDrawable).color =
                color
        }
        is StateListDrawable -> {
            val drawableContainer = background.constantState as DrawableContainer.DrawableContainerState
            if(drawableContainer.childCount == 0) return
            val states = drawableContainer.children

            val enabledState = (states[0] as GradientDrawable)
            val disabledState = (states[1] as GradientDrawable)

            disabledState.setStroke(4, color)
            enabledState.setColorFilter(
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            )
        }
        else -> setBackgroundColor(color)
    }
}

fun View.strokeColor(color: Int) {
    // This requires a non-null background. Drawable types other than the two handled here are left
    // unchanged.
    when(background.mutate()){
        is GradientDrawable -> {
            val gradientDrawable = background.mutate() as GradientDrawable
            gradientDrawable.setStroke(4, color)
            // The text color is kept the same as the stroke color.
            if(this is TextView) setTextColor(color)
        }
        is StateListDrawable -> {
            val drawableContainer = background.constantState as DrawableContainer.DrawableContainerState
            if(drawableContainer.childCount == 0) return
            val states = drawableContainer.children

            val enabledState = (states[0] as GradientDrawable)
            val disabledState = (states[1] as GradientDrawable)

            disabledState.setStroke(4, color)
            enabledState.setColorFilter(
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            )

            if(this is TextView) {
                // Checked text takes the contrast value UIColor gives for this color, and every
                // other state uses the color itself.
                setTextColor(ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf()
                        ),
                    intArrayOf(UIColor.from(color).contrast,
                        color)))
            }
        }
    }
}

fun View.hideKeyboard(): Boolean {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // The result is true only when the keyboard was actually hidden for this view's window.
    return inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setEnabledRecursive(enabled: Boolean) {
    // A Toolbar and its whole subtree are skipped, so they keep their current enabled state.
    if(this is Toolbar) return
    isEnabled = enabled
    // Children are visited depth-first, each through a recursive call, and an empty ViewGroup only
    // gets its own flag set.
    if(this is ViewGroup) {
        var i = 0
        val count = childCount
        if(count > 0) {
            do {
                val child = getChildAt(i)
                child.setEnabledRecursive(enabled)
                i += 1
            } while(i < count)
            return
        }
    }
}
