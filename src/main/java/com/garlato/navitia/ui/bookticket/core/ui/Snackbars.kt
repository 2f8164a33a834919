/*
 * Builds and immediately shows an indefinite snackbar saying a permission is mandatory. Its
 * Settings action opens the app's system details screen through an extension function on the
 * clicked view's context.
 */
package com.garlato.navitia.ui.bookticket.core.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.extension.startInstalledAppDetailsActivity

internal object Snackbars {
    fun mandatoryPermissionSnackbar(view: View, ) =
        Snackbar.make(view, R.string.permission_is_mandatory, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.settings) { it.context.startInstalledAppDetailsActivity() }
            .setActionTextColor(Color.LTGRAY)
            .apply { this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 4 }
            .also { it.show() }
}
