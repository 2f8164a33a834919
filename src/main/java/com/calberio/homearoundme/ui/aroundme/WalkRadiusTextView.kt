/*
 * Inflates a card holding HTML text, and its companion builds one off-screen, sets the text and a
 * 15 dp corner radius, then measures, lays out and draws it into a bitmap. These steps must run in
 * this order, because layout uses the measured size and the bitmap takes that size.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.WalkRadiusTextBinding
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.dp2px

class WalkRadiusTextView(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private var binding: WalkRadiusTextBinding

    init {
        // Inflates into this card itself, so the binding below binds to this view as its root.
        View.inflate(context, R.layout.walk_radius_text, this)
        binding = WalkRadiusTextBinding.bind(this)
    }

    companion object {
        // Renders the view off-screen and returns it as a bitmap.
        fun getViewAsBitmap(
            context: Context,
            resources: Resources,
            text: String
        ): Bitmap {
            val view = WalkRadiusTextView(context, null)
            view.binding.walkText.displayHtmlText(text)
            view.binding.container.radius = context.dp2px(15).toFloat()

            // With no parent, rootView is the view itself, and wrap-content params let it size to
            // its text.
            val viewRoot = view.rootView
            viewRoot.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

            viewRoot.measure(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )

            // Places the view at the origin with its measured size, which draw relies on.
            viewRoot.layout(0, 0, viewRoot.measuredWidth, viewRoot.measuredHeight)

            val bitmap = Bitmap.createBitmap(viewRoot.measuredWidth, viewRoot.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            viewRoot.draw(canvas)
            return bitmap
        }
    }
}
