/*
 * Fills an animated-header alert binding with the generic error title and the message about
 * changed layouts. Both texts are set from string resources each time the object is invoked.
 */
package com.`is`.android.views

import com.calberio.core.R
import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding

internal object ErrorAlertBindingInit : (AlertDialogWithAnimHeaderBinding) -> Unit {
    override fun invoke(paulAlert: AlertDialogWithAnimHeaderBinding) {
        with(paulAlert) {
            title.setText(R.string.maas_generic_error_alert_title)
            body.setText(R.string.layouts_changed_message)
        }
    }
}
