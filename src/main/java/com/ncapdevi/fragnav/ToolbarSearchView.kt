/*
 * Shows a search field over the NavController's collapsing toolbar with a circular reveal, and
 * removes it with the reverse animation. setToolbarSearchView sizes the field and wires its back
 * and clear buttons. It also adds a text watcher that forwards each change to searchListener, adds
 * the field as the layout's last child and plays the reveal. The keyboard is shown and the field
 * focused once that reveal ends. hideToolbarSearchView empties the field, hides the keyboard,
 * plays the shrink and detaches the view when it ends.
 */
package com.ncapdevi.fragnav

import android.animation.Animator
import android.animation.AnimatorSet
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.`is`.android.sharedextensions.dp2px
import com.ncapdevi.fragnav.databinding.ToolbarSearchBinding
import kotlin.math.hypot

fun NavController.setToolbarSearchView(
    searchBinding: ToolbarSearchBinding,
    searchListener: (CharSequence) -> Unit,
    searchAlwaysVisible: Boolean,
    navigationClickListener: View.OnClickListener?
) {
    // Without a collapsing toolbar layout there is nowhere to put the field, so nothing is set up.
    val toolbarLayout = collapsingToolbarLayout ?: return
    val searchView = searchBinding.root
    searchView.layoutParams = CollapsingToolbarLayout.LayoutParams(
        CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
        CollapsingToolbarLayout.LayoutParams.MATCH_PARENT
    ).apply {
        // 8dp side margins; top and bottom keep the values of the freshly made params.
        val margin = activity.dp2px(8)
        setMargins(margin, topMargin, margin, bottomMargin)
        gravity = Gravity.CENTER_VERTICAL
    }
    searchBinding.backButton.setOnClickListener {
        // A field that is always visible is not closed by its back button; the click goes to the
        // navigation listener instead, and does nothing if none was given.
        if (searchAlwaysVisible) {
            navigationClickListener?.onClick(it)
        } else {
            hideToolbarSearchView(searchBinding)
        }
    }
    searchBinding.clear.apply {
        // Starts hidden; onTextChanged shows it once the field holds any text.
        visibility = View.GONE
        setOnClickListener { clearSearchText(searchBinding, it) }
    }
    searchBinding.searchEditText.addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires for every change, including the setText("") done by the clear button and
                // by hideToolbarSearchView, so the listener also receives empty text in those
                // cases.
                searchListener.invoke(s.toString())
                searchBinding.clear.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        }
    )
    // Being last, it is drawn on top of the toolbar's other children.
    toolbarLayout.addView(searchBinding.root, toolbarLayout.childCount) // add to end of layout
    val revealAnimSet = getCircularRevealAnimatorSet(searchBinding.root, toolbarLayout, true)
    revealAnimSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
            // do nothing
        }

        override fun onAnimationEnd(animator: Animator) {
            // Keyboard and focus wait until the reveal is complete.
            ViewCompat.getWindowInsetsController(searchBinding.searchEditText)?.show(WindowInsetsCompat.Type.ime())
            searchBinding.searchEditText.requestFocus()
        }

        override fun onAnimationCancel(animator: Animator) {
            // do nothing
        }

        override fun onAnimationStart(animator: Animator) {
            // do nothing
        }
    })
    revealAnimSet.start()
}

/** Empties the search field (the clear button's click). */
@JvmName("a")
fun clearSearchText(searchBinding: ToolbarSearchBinding, view: View) {
    searchBinding.searchEditText.setText("")
}

fun NavController.hideToolbarSearchView(searchBinding: ToolbarSearchBinding) {
    val toolbarLayout = collapsingToolbarLayout ?: return
    // A field that was never added, or has already been removed, is left alone.
    if (!searchBinding.root.isAttachedToWindow) return
    searchBinding.searchEditText.setText("")
    ViewCompat.getWindowInsetsController(searchBinding.searchEditText)?.hide(WindowInsetsCompat.Type.ime())
    val revealAnimSet = getCircularRevealAnimatorSet(searchBinding.root, toolbarLayout, false)
    revealAnimSet.addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                // do nothing
            }

            override fun onAnimationEnd(animator: Animator) {
                // Removal waits for the shrink to finish, so the field stays on screen while it
                // animates out.
                toolbarLayout.removeView(searchBinding.root)
            }

            override fun onAnimationCancel(animator: Animator) {
                // do nothing
            }

            override fun onAnimationStart(animator: Animator) {
                // do nothing
            }
        }
    )
    revealAnimSet.start()
}

private fun getCircularRevealAnimatorSet(
    circularRevealFrameLayout: CircularRevealFrameLayout,
    toolbarLayout: CollapsingToolbarLayout,
    isShowingView: Boolean
): AnimatorSet {
    // The circle is centred 28dp in from the right edge, at half the layout's height.
    val x = (toolbarLayout.width - circularRevealFrameLayout.context.dp2px(28)).toFloat()
    val y = (toolbarLayout.height / 2).toFloat()
    // The centre lies inside the layout, so this radius reaches every corner. For a 1080x168
    // layout it is hypot(1080, 84), about 1083, while the farthest corner is less than 1080 across
    // and 84 down from the centre.
    val maxRadius = hypot(
        toolbarLayout.width.toDouble(),
        (toolbarLayout.height / 2).toDouble()
    ).toFloat() // start/end radius depends on whether we're hiding or showing the layout
    val animator = if (isShowingView) {
        CircularRevealCompat.createCircularReveal(circularRevealFrameLayout, x, y, 0f, maxRadius)
    } else {
        CircularRevealCompat.createCircularReveal(circularRevealFrameLayout, x, y, maxRadius, 0f)
    }
    val revealAnimSet = AnimatorSet()
    // when entering, the circle radius animates from 0 to the full radius,
    // when exiting, it does the opposite and animates from the full radius to 0.
    revealAnimSet.addListener(CircularRevealCompat.createCircularRevealListener(circularRevealFrameLayout))
    revealAnimSet.playTogether(animator)
    revealAnimSet.duration = 300L

    return revealAnimSet
}
