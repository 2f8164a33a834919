/*
 * Builds and shows ready-made alert dialogs as extension functions on Context, each one a single
 * call to paulAlert. Every call passes three lambdas in the same order: one that receives `it` and
 * calls a style function such as features, error or notLogged; one that fills title and body; and
 * one that adds buttons and options. The result of show() is returned as a DialogInterface so
 * callers can dismiss it later. Button actions either call the caller's positiveBlock and
 * negativeBlock or dismiss the dialog directly.
 */
package com.calberio.core.util.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import com.calberio.core.R
import com.calberio.design.ui.paulAlert
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.capitalized
import com.`is`.android.sharedextensions.linkifyHtml
import java.util.Locale

/**
 * Asks the user to accept an operator's terms. The body names the operator, and when brand.gtuUrl
 * is set the terms text links to that URL.
 */
fun Context.showActivateProviderAlert(
    brand: AppNetwork.Operator,
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit
): DialogInterface {
    return paulAlert(context = this, {
        features(it)
    }, {
        title.setText(R.string.maas_no_technical_account_alert_title)
        val linkText = getString(R.string.maas_no_technical_account_alert_description_cgu)
        // The body is the description formatted with brand.name, then a space, then the terms link
        // text passed through linkifyHtml.
        val text = "${
            String.format(
                getString(R.string.maas_no_technical_account_alert_description),
                brand.name
            )
        } ${linkText.linkifyHtml()}"
        // Makes the terms-of-use part of the text point to the operator's URL
        val spannable: CharSequence = brand.gtuUrl?.let {
            // The span starts at the first place linkText occurs in text and runs for
            // linkText.length characters. When gtuUrl is null, the plain string is used and no
            // span is added.
            SpannableStringBuilder(text).apply {
                setSpan(
                    URLSpan(it),
                    text.indexOf(linkText),
                    linkText.length + text.indexOf(linkText),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } ?: text
        body.setText(spannable)
        // A tap anywhere on the body opens gtuUrl with ACTION_VIEW. When gtuUrl is null, the tap
        // does nothing.
        body.setOnClickListener {
            if (brand.gtuUrl != null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(brand.gtuUrl)))
            }
        }
    }, {
        positiveButton(R.string.accept) { positiveBlock() }
        negativeButton(android.R.string.cancel) { negativeBlock() }
    }).show()
}

/**
 * Has only a close button and is set non-cancelable, so the user closes it with that button.
 */
fun Context.showConcurrentBookingAlert(): DialogInterface {
    return paulAlert(this, {
        error(it)
    }, {
        title.text = getString(R.string.maas_concurrent_booking_alert_title)
        body.text = getString(R.string.maas_concurrent_booking_alert_body)
    }, {
        // The close label is lowercased in the default locale and then passed to capitalized. The
        // label shown therefore does not depend on the case stored in the string resource.
        positiveButton(getString(R.string.close).lowercase(Locale.getDefault()).capitalized()) {
            it.dismiss()
        }
        isCancelable = false
    }).show()
}

/**
 * negativeBlock defaults to an empty lambda, so callers that only care about acceptance can leave
 * it out.
 */
fun Context.showCreditCardRequiredAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = {}
): DialogInterface {
    return paulAlert(this, {
        alert(it)
    }, {
        title.text = getString(R.string.maas_no_credit_card_alert_title)
        body.text = getString(R.string.maas_no_credit_card_alert_body)
    }, {
        negativeButton(android.R.string.cancel) {
            negativeBlock()
        }
        positiveButton(R.string.maas_provider_alert_positive_button) { positiveBlock() }
    }).show()
}

/**
 * The cancel and positive buttons only call the callbacks this function receives.
 */
fun Context.showLinkToServicesNeededAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit
): DialogInterface {
    return paulAlert(
        context = this,
        {
            notLinked(it)
        }, {
            title.text = getString(R.string.maas_provider_alert_title)
            body.text = getString(R.string.maas_provider_alert_body)
        }, {
            negativeButton(android.R.string.cancel) { negativeBlock() }
            positiveButton(R.string.maas_provider_alert_positive_button) { positiveBlock() }
        }).show()
}

/**
 * Offers sign-up. The positive button calls positiveBlock and cancel calls negativeBlock, which
 * defaults to doing nothing.
 */
fun Context.showLoginNeededAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = {}
): DialogInterface {
    return paulAlert(
        context = this,
        {
            notLogged(it)
        }, {
            title.text = getString(R.string.signup_alert_title)
            body.text = getString(R.string.signup_alert_body)
        }, {
            negativeButton(android.R.string.cancel) { negativeBlock() }
            positiveButton(R.string.signup_alert_positive_button) { positiveBlock() }
        }).show()
}

/**
 * Uses the same positive button text as the provider and credit card alerts, with the
 * phone-specific title and body.
 */
fun Context.showSetPhoneNeededAlert(
    positiveBlock: () -> Unit,
    negativeBlock: () -> Unit = {}
): DialogInterface {
    return paulAlert(context = this, {
        missingPhone(it)
    }, {
        title.text = getString(R.string.maas_set_phone_alert_title)
        body.text = getString(R.string.maas_set_phone_alert_body)
    }, {
        negativeButton(android.R.string.cancel) { negativeBlock() }
        positiveButton(R.string.maas_provider_alert_positive_button) { positiveBlock() }
    }).show()
}

/**
 * Shares its title and close button with showUnavailableServiceAlert and differs only in its body
 * message. positiveBlock runs when close is tapped.
 */
fun Context.showUnavailableBookingAlert(
    positiveBlock: () -> Unit
): DialogInterface {
    return paulAlert(this, {
        error(it)
    }, {
        title.text = getString(R.string.error_generic)
        body.text = getString(R.string.currently_impossible_consult_booking_error_message)
    }, {
        positiveButton(R.string.close) { positiveBlock() }
    }).show()
}

fun Context.showUnavailableServiceAlert(
    positiveBlock: () -> Unit
): DialogInterface {
    return paulAlert(this, {
        error(it)
    }, {
        title.text = getString(R.string.error_generic)
        body.text = getString(R.string.currently_impossible_use_service_error_message)
    }, {
        positiveButton(R.string.close) { positiveBlock() }
    }).show()
}

/**
 * Built the same way as showConcurrentBookingAlert: a close button that dismisses the dialog and
 * isCancelable set to false. It differs in the location style and text.
 */
fun Context.showUserLocationInvalidAlert(): DialogInterface {
    return paulAlert(this, {
        loadingLocation(it)
    }, {
        title.text = getString(R.string.maas_location_required_alert_title)
        body.text = getString(R.string.maas_current_location_too_far_alert_body)
    }, {
        positiveButton(getString(R.string.close).lowercase(Locale.getDefault()).capitalized()) {
            it.dismiss()
        }
        isCancelable = false
    }).show()
}
