package com.calberio.authentication.tools

import android.widget.TextView
import com.calberio.authentication.R
import com.calberio.model.authentication.data.profile.StatusKyc

/**
 * Binding adapters of the user's identity document screen: the title and the description of the
 * document's check status (none for a status with no document).
 */
object AuthenticationUserProfileBindingAdapters {

    @JvmStatic
    fun setAuthDocumentStatusTitle(view: TextView, status: StatusKyc?) {
        view.text = when (status) {
            StatusKyc.VALIDATED -> view.context.getString(R.string.user_identity_proof_ok)
            StatusKyc.IN_VALIDATION -> view.context.getString(R.string.user_identity_proof_pending)
            StatusKyc.REFUSED -> view.context.getString(R.string.user_identity_proof_refused)
            StatusKyc.ANY, null -> ""
        }
    }

    @JvmStatic
    fun setAuthDocumentStatusDescription(view: TextView, status: StatusKyc?) {
        view.text = when (status) {
            StatusKyc.VALIDATED -> view.context.getString(R.string.user_identity_proof_ok_description)
            StatusKyc.IN_VALIDATION -> view.context.getString(R.string.user_identity_proof_pending_description)
            StatusKyc.REFUSED, StatusKyc.ANY, null -> ""
        }
    }
}
