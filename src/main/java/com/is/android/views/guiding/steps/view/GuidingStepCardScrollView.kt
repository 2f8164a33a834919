/*
 * Shows a guiding step card in a NestedScrollView whose content opens with a header space, sized
 * so only a strip of the card is visible at first. Construction inflates an internal layout and
 * binds it; every later child is moved into that layout, buttons to the header space and others to
 * the card root. Layout sizes the header once, and touches over the header are mostly passed on
 * rather than scrolling the card.
 */
package com.`is`.android.views.guiding.steps.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.databinding.GuidingStepCardScrollviewInternalBinding
import com.`is`.android.sharedextensions.toPx

class GuidingStepCardScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Height of the card strip kept visible under the header.
     */
    private val childCardMinHeight by lazy { 100.toPx() }
    private val drawingRect = Rect()
    /**
     * Stays false until the header gets a positive height, so each onLayout before that registers
     * another sizing pass.
     */
    private var dumbHeaderSpaceInitialized = false

    private lateinit var binding: GuidingStepCardScrollviewInternalBinding

    /**
     * Inflating calls addView, which must pass straight to super before binding exists, so the
     * inflated root needs the guidingStepInternalParentLayout id; reading the lateinit binding
     * earlier would throw.
     */
    init {
        inflateInternalLayout()
        binding = GuidingStepCardScrollviewInternalBinding.bind(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!dumbHeaderSpaceInitialized) {
            val vto = this.viewTreeObserver
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.apply {
                        // The header space fills the parent except for the minimal visible card height
                        guidingStepInternalDumbHeaderSpace.layoutParams =
                            guidingStepInternalDumbHeaderSpace.layoutParams?.apply {
                                // Example: an 1800 px parent and a 300 px strip give a 1500 px
                                // header.
                                height = ((this@GuidingStepCardScrollView.parent as? View)?.height
                                    ?: 0) - childCardMinHeight
                            }
                        Timber.d(
                            "doOnPreDraw: layoutParams.height = ${guidingStepInternalDumbHeaderSpace.layoutParams.height}" +
                                " | guidingStepInternalLayoutCardRoot.height: ${guidingStepInternalLayoutCardRoot.height}"
                        )
                        // A height of zero or less, e.g. from an unmeasured parent, keeps the flag
                        // false so a later layout retries.
                        dumbHeaderSpaceInitialized =
                            guidingStepInternalDumbHeaderSpace.layoutParams.height > 0
                    }.also {
                        // If the captured observer is no longer alive, the listener is removed
                        // from the current one.
                        if (vto.isAlive) {
                            vto.removeOnPreDrawListener(this)
                        } else {
                            viewTreeObserver.removeOnPreDrawListener(this)
                        }
                    }
                    return true
                }
            })
        }
        super.onLayout(changed, l, t, r, b)
    }

    private fun inflateInternalLayout() {
        inflate(context, R.layout.guiding_step_card_scrollview_internal, this)
    }

    /**
     * At scroll 0 only the strip shows and each scrolled pixel reveals one more, so scrollY 400
     * with a 300 px strip gives 700.
     */
    fun getCurrentCardVisibleHeight() =
        scrollY + childCardMinHeight


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Move events always reach super, so a drag keeps scrolling across the header; other
        // events over it are not consumed.
        if (ev.action != MotionEvent.ACTION_MOVE && shouldIgnoreEvent(ev)) return false
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (shouldIgnoreEvent(ev)) return false
        return super.onInterceptTouchEvent(ev)
    }

    fun shouldIgnoreEvent(ev: MotionEvent): Boolean =
        isPositionInViewBounds(
            this,
            binding.guidingStepInternalDumbHeaderSpace,
            ev.x.toInt(),
            ev.y.toInt()
        )

    /**
     * getDrawingRect gives the header's rect at its own origin, not its place in the parent, so
     * the header is taken to start at the content top; subtracting scrollY maps it to touch
     * coordinates, e.g. 1500 px scrolled by 400 covers y -400 to 1100.
     */
    private fun isPositionInViewBounds(
        scrollScrollView: GuidingStepCardScrollView,
        view: View, x: Int, y: Int
    ): Boolean {
        view.getDrawingRect(drawingRect)
        drawingRect.offset(0, -scrollScrollView.scrollY)
        return drawingRect.contains(x, y)
    }

    private fun isRealContent(child: View?) =
        !(child?.id == R.id.guidingStepInternalParentLayout)

    /**
     * All addView overloads route alike: only the internal root reaches super, keeping
     * NestedScrollView at its single allowed child, while MaterialButtons go to the header space
     * and other views to the card root.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (isRealContent(child)) return if (child is MaterialButton)
            binding.guidingStepInternalDumbHeaderSpace.addView(child, index, params)
        else binding.guidingStepInternalLayoutCardRoot.addView(child, index, params)
        super.addView(child, index, params)
    }

    override fun addView(child: View) {
        if (isRealContent(child)) return if (child is MaterialButton)
            binding.guidingStepInternalDumbHeaderSpace.addView(child)
        else binding.guidingStepInternalLayoutCardRoot.addView(child)
        super.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        if (isRealContent(child)) return if (child is MaterialButton)
            binding.guidingStepInternalDumbHeaderSpace.addView(child, index)
        else binding.guidingStepInternalLayoutCardRoot.addView(child, index)
        super.addView(child, index)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (isRealContent(child)) return if (child is MaterialButton)
            binding.guidingStepInternalDumbHeaderSpace.addView(child, width, height)
        else binding.guidingStepInternalLayoutCardRoot.addView(child, width, height)
        super.addView(child, width, height)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (isRealContent(child)) return if (child is MaterialButton)
            binding.guidingStepInternalDumbHeaderSpace.addView(child, params)
        else binding.guidingStepInternalLayoutCardRoot.addView(child, params)
        super.addView(child, params)
    }
}
