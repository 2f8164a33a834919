/*
 * Runs the payment form inside a WebView and watches each navigation the page makes. A URL that
 * starts with the form's success, rejection or cancel address ends the payment; any other URL
 * loads normally. The form is read lazily from the arguments set by newInstance, so the fragment
 * must be created through it. An outcome is handed to the confirmation screen as a
 * PaymentResultStatus in its arguments.
 */
package com.calberio.android.eticketing.ui.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.PaymentResponseType
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The payment page: the payment form that the server gave (its HTML, or its address) in a web
 * view. Reaching the form's success or rejection address opens the confirmation with that outcome;
 * its cancel address goes back to the basket.
 */
class PaymentWebViewFragment : NavigationFragment() {

    private val form: PaymentForm by lazy { requireArguments().getParcelable(EXTRA_PAYMENT_FORM)!! }

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.mTicket_pages_buy_ticket))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning true stops the web view from loading the address; false lets it load.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    onPageRequested(request.url.toString())
            }
            when (form.mode) {
                // The HTML is loaded with the form URL as its base, so relative links in the page
                // resolve against that address.
                PaymentResponseType.HTML -> loadDataWithBaseURL(form.formUrl, form.htmlContent!!, "text/html", "UTF-8", null)
                PaymentResponseType.URL -> loadUrl(form.formUrl!!)
                // A form of unknown mode loads nothing and goes straight to a failure outcome.
                PaymentResponseType.UNKNOWN -> showOutcome(PaymentResultStatus.PAYMENT_FAILURE)
            }
        }

    /** True when the address ends the payment (the web view then loads nothing more). */
    internal fun onPageRequested(url: String): Boolean {
        // The order matters when addresses share a prefix: success is tested before rejection, and
        // rejection before cancel.
        when {
            form.successUrl.isPrefixOf(url) -> showOutcome(PaymentResultStatus.PAYMENT_SUCCESS)
            form.rejectedUrl.isPrefixOf(url) -> showOutcome(PaymentResultStatus.PAYMENT_FAILURE)
            form.cancelUrl.isPrefixOf(url) -> findNavController().popBack()
            else -> return false
        }
        return true
    }

    /**
     * A null or empty address matches no URL, so a form without, say, a cancel address never
     * triggers the cancel branch.
     */
    private fun String?.isPrefixOf(url: String) = !isNullOrEmpty() && url.startsWith(this)

    private fun showOutcome(status: PaymentResultStatus) {
        findNavController().navigate(
            PaymentConfirmationFragment(),
            bundleOf(PaymentConfirmationFragment.INTENT_PAYMENT_STATE to status)
        )
    }

    companion object {
        private const val EXTRA_PAYMENT_FORM = "payment_form"

        fun newInstance(form: PaymentForm) = PaymentWebViewFragment().apply {
            arguments = bundleOf(EXTRA_PAYMENT_FORM to form)
        }
    }
}
