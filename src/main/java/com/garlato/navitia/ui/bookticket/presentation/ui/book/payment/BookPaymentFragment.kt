/*
 * Runs the payment step of ticket booking by showing a payment web page in a WebView and turning
 * where that page navigates into a purchase outcome. When the parent calls handleBindResult, the
 * view model's purchase call produces a URL and session id, which the WebView then loads.
 * Failures, token expiry and anonymous-account results come back through view model streams
 * observed in onViewCreated. In the configuration type the code checks, each navigated URL is
 * decoded into a Payment.Value. That value is handled at once while the app is resumed, or kept in
 * pendingReturnValue until onResume.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.payment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.garlato.navitia.sdk.data.partners.business.book.Payment
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.core.ui.CustomDialog
import com.garlato.navitia.ui.bookticket.core.ui.Dialogs
import com.garlato.navitia.ui.bookticket.databinding.FragmentBookPaymentBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBookBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BillingInfoModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookPaymentModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.BookFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.ticket.BookTicketLoaderFragment

import javax.inject.Inject

/**
 * Overrides BookFragment hooks (handleBindResult, resetShopData, onBackPressed) and uses its
 * dialogs, toolbar setup and colours.
 */
class BookPaymentFragment : BookFragment() {

    @Inject
    lateinit var bookPaymentViewModel: BookPaymentViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: FragmentBookPaymentBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays empty until a purchase result arrives, and is passed to the ticket loader on SUCCESS.
     */
    private var loadingSessionId: String = ""
    /**
     * Filled by decodeUrl while the app is not resumed, and cleared by handlePaymentReturnValue
     * when it is finally handled.
     */
    private var pendingReturnValue: Payment.Value? = null
    /**
     * Set by a payment ERROR. While it is true, every finished page clears the WebView history.
     */
    private var afterPaymentError: Boolean = false
    /**
     * Set by the refusal dialog's close action, so the reload it triggers makes the WebView
     * visible again and resets both flags.
     */
    private var reloadPaymentUrl: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, which reads bookPaymentViewModel.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentBookPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(ViewToolbarBookBinding.bind(binding.root), 1)
        // Without connectivity only the network dialog appears: no WebView client, observers or
        // loading dialog are set up.
        if ((context as Context).hasNoNetworkConnectivity()) {
            networkDialog()
        } else {
            (arguments?.get(WEBVIEW_STATE) as Bundle?)?.let {
                binding.webviewPayment.restoreState(it)
            }
            binding.webviewPayment.settings.javaScriptEnabled = true
            if (BookTicketUI.getInstance().configurationType == "ilevia") {
                // Checks each ACTION_DOWN before the page sees it; returning true swallows the
                // touch so the user cannot act on the page while offline or after offers time out.
                binding.webviewPayment.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (view.context.hasNoNetworkConnectivity()) {
                            networkDialog {
                                onBackPressed()
                            }
                            return@setOnTouchListener true
                        }
                        if (bookPaymentViewModel.hasOffersTimedOut()) {
                            timeOutDialog {
                                backToShop()
                            }
                            return@setOnTouchListener true
                        }
                    }
                    // False lets the WebView process the touch as usual.
                    false
                }
            }
            binding.webviewPayment.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Dismisses the loading dialog shown at the end of onViewCreated, on every
                    // page finish.
                    hideLoadingDialog()
                    if (BookTicketUI.getInstance().configurationType == "ilevia") {
                        if (afterPaymentError) {
                            // After a refused payment this keeps the error page out of the back
                            // history; visibility only returns once reloadPaymentUrl marks a
                            // reload.
                            binding.webviewPayment.clearHistory()
                            if (reloadPaymentUrl) {
                                binding.webviewPayment.isVisible = true
                                afterPaymentError = false
                                reloadPaymentUrl = false
                            }
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (BookTicketUI.getInstance().configurationType == "ilevia") {
                        // Decoding is only a side effect; the default return value still lets the
                        // WebView load the URL itself.
                        decodeUrl(request?.url.toString())
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Any error reported for a request ends the payment through the error dialog.
                    handleWebViewError()
                }
            }
            // Observers are registered only when the view was created with connectivity.
            observe(bookPaymentViewModel.failure, ::handleFailure)
            observe(bookPaymentViewModel.anonymousAccountResult, ::handleAnonymousAccountResult)
            observe(bookPaymentViewModel.logoutResult, ::handleLogoutResult)
            observe(bookPaymentViewModel.purchaseResult, ::handlePurchaseResult)
            showLoadingDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // A pending value is replayed only when connected; otherwise it waits for a later resume.
        if (context?.hasNetworkConnectivity() == true) {
            pendingReturnValue?.let {
                handlePaymentReturnValue(it)
            }
        }
    }

    override fun onDestroyView() {
        bookPaymentViewModel.removeObservers(this)
        // A plain client replaces the one whose callbacks read binding, which is nulled just
        // below.
        binding.webviewPayment.webViewClient = WebViewClient()
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed() {
        // In the checked configuration, back hides the page and asks for confirmation before
        // returning to the shop. Otherwise it steps back through the WebView history and leaves
        // the fragment only when there is none.
        if (BookTicketUI.getInstance().configurationType == "ilevia") {
            binding.webviewPayment.isVisible = false
            backDialog { backToShop() }
        } else {
            if (binding.webviewPayment.canGoBack()) {
                binding.webviewPayment.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun resetShopData() {
        // Resets the view model's shop state before the parent's reset.
        bookPaymentViewModel.resetShop()
        super.resetShopData()
    }

    override fun handleBindResult(result: Boolean) {
        // Both values come from newInstance arguments; the purchase answer arrives later via
        // purchaseResult.
        val model = requireArguments().get(BILLING_INFO) as BillingInfoModel
        val saveBillingInfo = requireArguments().get(SAVE_BILLING_INFO) as Boolean
        bookPaymentViewModel.purchase(
            model.civility,
            model.firstName,
            model.lastName,
            model.email,
            model.roadNumber,
            model.bisTer,
            model.streetType,
            model.roadName,
            model.addressSupplement,
            model.postalCode,
            model.city,
            saveBillingInfo
        )
    }

    private fun handleAnonymousAccountResult(result: Boolean?) {
        // Both null and false lead back to the shop.
        if (result == true) {
            onBackPressed()
        } else {
            backToShop()
        }
    }

    private fun handleFailure(failure: Failure?) {
        // An expired refresh token triggers a logout that feeds handleLogoutResult. Any other
        // failure, including the null passed by handlePurchaseResult, goes to handleWebViewError.
        if (failure?.code == ReturnCode.HOFUND_REFRESH_TOKEN) {
            bookPaymentViewModel.logoutBecauseTokenExpired()
        } else {
            handleWebViewError()
        }
    }

    private fun handleLogoutResult(result: Boolean?) {
        progressDialog?.dismiss()
        // Cancelling this dialog creates an anonymous account, whose result reaches
        // handleAnonymousAccountResult.
        dialog = Dialogs.accountDialog(
            context as Context,
            R.string.you_must_be_logged_in_because_of_token_expired,
            R.string.log_in,
            R.string.create_my_account
        ).apply {
            setOnCancelListener {
                bookPaymentViewModel.createAnonymousAccount()
            }
            show()
        }
    }

    private fun handlePurchaseResult(result: BookPaymentModel?) {
        if (result == null) {
            handleFailure(null)
        } else {
            // Stored before loading so a later SUCCESS can forward it.
            loadingSessionId = result.loadingSessionId
            binding.webviewPayment.loadUrl(result.url)
        }
    }

    private fun backToShop() {
        // Drops the view model's booking, invalidates the shop fragment found by its tag, then
        // clears the back stack to that tag.
        bookPaymentViewModel.drop()
        parentFragmentManager.findFragmentByTag("BookShopFragment").apply {
            this as BookShopFragment
            invalidate(true)
        }
        parentFragmentManager.clearBackStack("BookShopFragment", true)
    }

    private fun decodeUrl(url: String) {
        // The redirect resource means the user left the payment page
        val paymentReturnValue = if (url.contains("callresource?rsc=redirect")) {
            Payment.Value.CANCEL
        } else {
            Payment.decode(url)
        }
        // Handle it only while the app is in the foreground, otherwise keep it for later
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            handlePaymentReturnValue(paymentReturnValue)
        } else {
            pendingReturnValue = paymentReturnValue
        }
    }

    private fun handlePaymentReturnValue(returnValue: Payment.Value) {
        // Cleared first so a value handled now is not replayed by a later onResume.
        pendingReturnValue = null
        when (returnValue) {
            Payment.Value.CANCEL -> onBackPressed()
            Payment.Value.ERROR -> {
                binding.webviewPayment.forceGone()
                // Assigned only inside the configuration branch below.
                lateinit var primaryAction: () -> Unit
                // Closing the dialog reloads the view model's payment URL, or an empty string if
                // it has none, and marks the reload for onPageFinished.
                if (BookTicketUI.getInstance().configurationType == "ilevia") {
                    afterPaymentError = true
                    primaryAction = {
                        reloadPaymentUrl = true
                        binding.webviewPayment.loadUrl(bookPaymentViewModel.paymentUrl() ?: "")
                    }
                }
                CustomDialog.Builder(context as Context)
                    .icon(R.drawable.ic_payment_denied_circled)
                    .description(R.string.your_payment_has_been_refused)
                    .primaryButton(R.string.close)
                    .primaryAction {
                        primaryAction()
                    }
                    .build()
                    .show()
            }
            // PROCESSING is only logged; the page stays as it is.
            Payment.Value.PROCESSING -> Log.e("BookPaymentFragment", "PaymentReturnValue: $returnValue")
            Payment.Value.SUCCESS -> {
                // Both ids fall back to empty strings when newInstance was given none.
                val customerId = arguments?.getString(CUSTOMER_ID) ?: ""
                val transactionId = arguments?.getString(TRANSACTION_ID) ?: ""
                val configurationType = BookTicketUI.getInstance().configurationType
                if (configurationType == "ilevia") {
                    // Opens the ticket loader in this view's parent container with the ids and the
                    // stored session id.
                    parentFragmentManager.navigateTo(
                        requireView().parentId(),
                        BookTicketLoaderFragment.newInstance(customerId, transactionId, loadingSessionId)
                    )
                } else {
                    Log.e("BookPaymentFragment", "Unknown configuration type: $configurationType")
                }
            }
            else -> Log.e("BookPaymentFragment", "Unknown return value: $returnValue")
        }
    }

    private fun handleWebViewError() {
        // The checked configuration shows a cart-flush error and returns to the shop. Otherwise
        // the page is hidden and the dialog goes through onBackPressed, which may step back
        // through WebView history.
        if (BookTicketUI.getInstance().configurationType == "ilevia") {
            errorDialog(R.string.error_payment_flush_cart) {
                backToShop()
            }
        } else {
            binding.webviewPayment.forceGone()
            errorDialog(R.string.an_error_occurred) {
                onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Public keys; handleBindResult reads both through requireArguments.
         */
        const val BILLING_INFO = "billing_info"
        const val SAVE_BILLING_INFO = "save_billing_info"
        const val TAG = "BookPaymentFragment"
        private const val CUSTOMER_ID = "customer_id"
        private const val TRANSACTION_ID = "transaction_id"
        private const val WEBVIEW_STATE = "webview_state"

        /**
         * Everything is stored in arguments so it survives fragment recreation; webViewState stays
         * null unless a saved WebView state is passed.
         */
        @JvmStatic
        fun newInstance(
            billingInfoModel: BillingInfoModel,
            saveBillingInfo: Boolean,
            customerId: String = "",
            transactionId: String = "",
            webViewState: Bundle? = null
        ) = BookPaymentFragment().apply {
            arguments = bundleOf(
                BILLING_INFO to billingInfoModel,
                SAVE_BILLING_INFO to saveBillingInfo,
                CUSTOMER_ID to customerId,
                TRANSACTION_ID to transactionId,
                WEBVIEW_STATE to webViewState
            )
        }
    }
}
