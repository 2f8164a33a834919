/*
 * Shows a titleless loading spinner that the user cannot dismiss, over a transparent window with
 * no dimming. All setup happens in onCreate: it inflates the view binding, locks cancellation,
 * clears the window styling, then tints the frame background and the spinner. The caller has to
 * dismiss the dialog in code.
 */
package com.garlato.navitia.sdk.engine.design.component

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Window

import com.garlato.navitia.sdk.engine.design.R
import com.garlato.navitia.sdk.engine.design.databinding.DialogProgressBinding
import com.garlato.navitia.sdk.engine.design.extension.colorAtop
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat

class ProgressDialog(context: Context) : Dialog(context) {

    /**
     * Assigned only in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogProgressBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Neither an outside touch nor the back key closes the dialog, so only dismiss() or
        // cancel() ends it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            // The transparent window background and zero dim amount leave the frame's own
            // background as the only visible surface.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.0f)
        }

        // mutate() makes the drawable hold its own state, so recolouring it does not change other
        // views that share it. Drawable types outside the three handled branches keep their
        // original colour.
        when (val drawable = binding.frameLayoutDialogProgress.background.mutate()) {
            is ShapeDrawable -> drawable.paint.color = context.getColorCompat(R.color.loadingBackground)
            is GradientDrawable -> drawable.setColor(context.getColorCompat(R.color.loadingBackground))
            is ColorDrawable -> drawable.color = context.getColorCompat(R.color.loadingBackground)
        }

        binding.progressBarDialog.indeterminateDrawable.colorAtop(android.R.color.white)
    }
}
