/*
 * Builds a permission-required Snackbar that stays on screen indefinitely, shows it at once and
 * returns it. Its Settings action calls startInstalledAppDetailsActivity on the context of the
 * clicked view.
 */
package com.garlato.navitia.sdk.engine.design.component

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.engine.design.R
import com.garlato.navitia.sdk.engine.toolbox.extension.startInstalledAppDetailsActivity

object Snackbars {
    fun mandatoryPermission(view: View): Snackbar =
            Snackbar.make(view, R.string.permission_is_mandatory, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.settings) {
                        it.context
                                .startInstalledAppDetailsActivity()
                    }
                    .setActionTextColor(Color.LTGRAY)
                    .apply {
                        // Lets the message wrap to four lines. The safe call skips this step if
                        // the text view is not found.
                        this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 4
                        // The Snackbar is shown here, so callers get one that is already visible.
                        show()
                    }
}
