/*
 * Turns an NFC failure code into an error screen model (icon plus message) and publishes it
 * through a LiveData that the view observes. computeErrorCode matches the code against ReturnCode
 * constants, groups codes that share a message, and passes the chosen text to
 * handleErrorCodeResult, the only place that writes result. Every branch uses the same drawable,
 * so only the title text changes. removeObservers detaches a lifecycle owner from both the base
 * view model and result, so callers should use it rather than clearing result alone.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseViewModel
import com.garlato.navitia.ui.bookticket.presentation.model.NfcErrorModel
import java.util.Locale
import javax.inject.Inject

/**
 * Built through injection with no arguments; all state lives in result, so each computeErrorCode
 * call fully replaces what the screen shows.
 */
class NfcErrorViewModel @Inject constructor(): BookTicketBaseViewModel() {

    /**
     * Holds only the latest error model: a new value replaces the old one and is redelivered to
     * observers that attach later.
     */
    internal val result = MutableLiveData<NfcErrorModel>()

    /**
     * Accepts a null code, which reaches the else branch; there code?.value gives null and the %d
     * conversion prints it as "null", so the screen shows the generic text followed by "(Code:
     * null)". Any code not listed below, such as one of numeric value 42, gives the generic text
     * with "(Code: 42)".
     */
    fun computeErrorCode(context: Context, code: FailureCode?) {
        // Branches are chosen by equality against the ReturnCode constants in order, and the first
        // match wins, so a code listed twice would only ever reach its first branch.
        when (code) {
            ReturnCode.NFC_LIB_NETWORK_ERROR,
            ReturnCode.NFC_LIB_GSM_NOT_CONNECTED,
            ReturnCode.NFC_LIB_DATA_NOT_CONNECTED -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.it_seems_that_there_is_a_network_issue)
            )

            ReturnCode.NFC_LIB_NFC_AGENT_NOT_INSTALLED -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.to_continue_please_download_add_on)
            )

            ReturnCode.NFC_LIB_NFC_AGENT_BAD_VERSION -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.please_update_add_on)
            )

            ReturnCode.NFC_LIB_ANDROID_VERSION_INCOMPATIBLE -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.android_version_not_compatible)
            )

            // The same message is also used by three other eligibility codes further down, so
            // editing this string resource changes both branches.
            ReturnCode.NFC_LIB_ELIGIBILITY_ERROR -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.your_phone_not_compatible)
            )

            ReturnCode.NFC_LIB_MISSING_PERMISSION -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.please_allow_app_call_permission)
            )

            ReturnCode.NFC_LIB_ICC_ABSENT -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.no_sim_card_detected)
            )

            // A busy NFC platform and a deactivated service are shown to the user as the same
            // unavailable state.
            ReturnCode.NFC_LIB_PF_NFC_BUSY,
            ReturnCode.NFC_LIB_ELIGIBLITY_DEACTIVATED_SERVICE -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.nfc_service_unavailable)
            )

            ReturnCode.NFC_LIB_ELIGIBLITY_NFC_UNAVAILABLE -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.sim_card_not_compatible_please_contact_operator)
            )

            ReturnCode.NFC_LIB_ELIGIBLITY_OPEN_MOBILE_API_UNSUPPORTED,
            ReturnCode.NFC_LIB_ELIGIBLITY_BLACK_LISTED,
            ReturnCode.NFC_LIB_ELIGIBLITY_DEVICE_CAPABILITY -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.your_phone_not_compatible)
            )

            ReturnCode.NFC_LIB_ELIGIBLITY_SE_UNAVAILABLE -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.conflict_with_existing_service)
            )

            ReturnCode.NFC_LIB_ELIGIBLITY_INCOMPATIBLE_SE -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.your_mobile_operator_not_compatible)
            )

            ReturnCode.NFC_LIB_ELIGIBLITY_MOBILE_SUBSCRIPTION_INCOMPATIBLE -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.your_mobile_subscription_not_compatible)
            )

            ReturnCode.NFC_LIB_ELIGIBLITY_SE_CAPABILITY -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(R.string.your_sim_card_will_be_updated_within_hours)
            )

            // For these instance states and MAX_ATTEMPT_REACHED, the code's numeric value is
            // passed as a format argument to the string resource, so that resource must contain a
            // matching placeholder, or the number will not appear.
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_INSTALLED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_PERSONALIZED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_TERMINATED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DEPLOYMENT_ENROLLED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DELETING,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_STOLEN,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_LOST,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_LOST_OR_STOLEN,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_CREATED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DELETED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_DELETING_FOR_UPGRADE,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_NOT_DEPLOYED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_INCOMPLETE_DEPLOYMENT,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_SUSPENDED,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_MISSING_MOBILE_ENVIRONMENT_COMPONENT,
            ReturnCode.NFC_LIB_SERVICE_NFC_INSTANCE_INCOMPLETE_TERMINATE,
            ReturnCode.MAX_ATTEMPT_REACHED -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                context.getString(
                    R.string.error_occurred_installation_failed_with_code, code.value
                )
            )

            else -> handleErrorCodeResult(
                R.drawable.ic_error_phone,
                String.format(
                    Locale.getDefault(),
                    "%s (Code: %d)",
                    context.getString(R.string.an_error_occurred),
                    code?.value
                )
            )
        }
    }

    /**
     * Calls the base class first, then removes the owner from result, so the owner stops receiving
     * error models once its lifecycle ends.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        result.removeObservers(owner)
    }

    /**
     * Setting value must happen on the main thread because LiveData.setValue requires it; no
     * caller passes description, so every model keeps the default one.
     */
    private fun handleErrorCodeResult(drawableResId: Int, title: String, description: String = "") {
        result.value = NfcErrorModel(drawableResId, title, description)
    }

}
