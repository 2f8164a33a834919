/*
 * Adds a click listener that drops repeat taps within a time window, and a Snackbar text colour
 * setter that returns the Snackbar for chaining.
 */
package com.calberio.core.util.views

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

fun View.setOnClickListenerDebounced(waitMillis: Long = 1000L, block: (view: View) -> Unit) {
    var lastClick = 0L
    this.setOnClickListener {
        val now = System.currentTimeMillis()
        // lastClick is set after block finishes, so with 1000 ms a click that ends at 5010 blocks
        // taps until after 6010.
        if (now > lastClick + waitMillis) {
            block(it)
            lastClick = System.currentTimeMillis()
        }
    }
}

fun Snackbar.withTextColor(@ColorInt color: Int): Snackbar {
    // Throws if snackbar_text is absent.
    val textView: TextView = view.findViewById<TextView>(R.id.snackbar_text)!!
    textView.setTextColor(color)
    return this
}
