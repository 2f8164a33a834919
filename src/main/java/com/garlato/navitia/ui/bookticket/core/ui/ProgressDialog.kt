/*
 * A dialog that shows the dialog_progress layout with no title, transparent background or dimming.
 * The back key and outside touches cannot close it, so it stays until code dismisses it.
 */
package com.garlato.navitia.ui.bookticket.core.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.garlato.navitia.ui.bookticket.R

internal class ProgressDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_progress)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        window?.setDimAmount(0f)
    }
}
