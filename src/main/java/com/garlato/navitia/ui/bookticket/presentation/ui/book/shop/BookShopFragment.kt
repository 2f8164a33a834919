/*
 * Runs the booking shop screen, where a radio group switches between tickets and subscriptions, a
 * recycler lists the categories from the injected BookShopViewModel, and a checkout bar shows the
 * cart total. The view model's loading, failure, result and itemToNotify streams drive the views
 * through the handle* observers. When configurationType is "ilevia", lifecycle callbacks, tab
 * switches and the checkout click first check network, NFC state and offer timeout. Bind results
 * from the base fragment decide between asking for READ_PHONE_STATE, showing an error or loading
 * items, and cart-change events from the event bus trigger a reload only between onStart and
 * onStop.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.bus.GetOfferAfterChangeInCartEvent
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceInvisible
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.safeGone
import com.garlato.navitia.sdk.engine.design.extension.safeVisible
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.exception.CcmAddSubscriptionToCartFailure
import com.garlato.navitia.ui.bookticket.core.exception.CcmAddTicketToCartFailure
import com.garlato.navitia.ui.bookticket.core.exception.CcmSvdFailure
import com.garlato.navitia.ui.bookticket.core.exception.HasOffersTimedOutFailure
import com.garlato.navitia.ui.bookticket.core.exception.LoadShopFailure
import com.garlato.navitia.ui.bookticket.core.exception.NetworkFailure
import com.garlato.navitia.ui.bookticket.core.exception.OffersSubscriptionUnavailableFailure
import com.garlato.navitia.ui.bookticket.core.exception.ParametersFailure
import com.garlato.navitia.ui.bookticket.core.extension.smoothScrollerTo
import com.garlato.navitia.ui.bookticket.core.extension.strokeColor
import com.garlato.navitia.ui.bookticket.core.ui.Dialogs
import com.garlato.navitia.ui.bookticket.core.ui.Snackbars
import com.garlato.navitia.ui.bookticket.databinding.FragmentBookShopBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopCategoryModel
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel
import com.garlato.navitia.ui.bookticket.presentation.ui.book.BookFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.adapter.BookShopAdapter
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * When invalidate is true, the first onViewCreated resets the shop and then clears the flag, so a
 * later view recreation of the same instance keeps the view model's data.
 */
class BookShopFragment(private var invalidate: Boolean = false) :
    BookFragment() {

    /**
     * Set in onCreateView and cleared only in onDestroy, so it stays non-null between
     * onDestroyView and onDestroy.
     */
    private var _binding: FragmentBookShopBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy.
     */
    internal val binding get() = _binding!!

    /**
     * Filled in onAttach, so it is ready before onCreateView and onViewCreated use it.
     */
    @Inject
    lateinit var bookShopViewModel: BookShopViewModel

    /**
     * Holds the mandatory-permission snackbar, and whether it is null changes the branch
     * handleBindResult takes. onDestroyView dismisses it.
     */
    private var snackbar: Snackbar? = null

    // region life cycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentBookShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reset runs once per instance because the flag is cleared right after.
        if (invalidate) {
            bookShopViewModel.resetShop()
            invalidate = false
        }

        // view binding
        val bookSopBinding = ViewToolbarBinding.bind(binding.root)
        // The toolbar binding is bound to the same root view, so the toolbar is part of this
        // fragment's layout.
        setupToolbar(
            bookSopBinding.toolbarDefault,
            getString(R.string.shop),
        )

        binding.radioButtonBookShopTickets.apply {
            // Both tabs stay disabled until handleTickets first enables them, so the user cannot
            // switch tabs before a result arrives.
            isEnabled = false
            strokeColor(colors.primaryColor.value)

            // Only the tickets tab refreshes the checkout bar when its checked state changes,
            // while the subscriptions tab only updates its typeface.
            setOnCheckedChangeListener { button, isChecked ->
                updateCart()
                button.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        binding.radioButtonBookShopSubscriptions.apply {
            isEnabled = false
            strokeColor(colors.primaryColor.value)

            setOnCheckedChangeListener { button, isChecked ->
                button.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

        // The tab is checked before the group listener below is attached, so this initial check
        // runs the button's own listener (bold text and updateCart) but not loadTickets.
        binding.radioButtonBookShopTickets.isChecked = true
        bookShopViewModel.ticketType = Product.TypeTicket.TICKET
        // After either tab's load starts, shouldShowTimeoutDialog runs so an expired "ilevia"
        // offer session is reported right away.
        binding.radioGroupBookShop.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.radioButtonBookShopTickets.id) {
                loadTickets()
            } else if (checkedId == binding.radioButtonBookShopSubscriptions.id) {
                loadSubscriptions()
            }

            shouldShowTimeoutDialog()
        }

        binding.textViewShopErrorMessage.forceGone()

        // advanced view binding
        binding.swipeRefreshLayoutBookShop.apply {
            setColorSchemeColors(colors.primaryColor.value)
            // A load starts here only when bind() returns false. When it returns true, this
            // listener starts no load.
            setOnRefreshListener {
                if (!bind()) {
                    bookShopViewModel.loadShopItems()
                }
            }
        }

        binding.recyclerViewBookShop.apply {
            // With no item animator, the per-item updates from handleTicketEvent redraw in place
            // without animation.
            itemAnimator = null
            // The callback lets the adapter ask the recycler for a smooth scroll to a given
            // position.
            adapter = BookShopAdapter(bookShopViewModel, object : BookShopAdapter.BookShopAdapterCallback {
                override fun scrollTo(position: Int) {
                    this@apply.smoothScrollerTo(position)
                }
            })
        }

        binding.linearLayoutShopCheckout.apply {
            backgroundColor(colors.primaryColor.value)
            // The checkout bar stays hidden until updateCart finds cart items.
            visibility = View.GONE

            setOnClickListener {
                // Other configurations go straight to pre-order validation. For "ilevia" the order
                // is network check, then offer timeout, then validation.
                if (BookTicketUI.getInstance().configurationType != "ilevia") {
                    bookShopViewModel.validPreOrder(this@BookShopFragment)
                    return@setOnClickListener
                }

                if (view.context!!.hasNoNetworkConnectivity()) {
                    networkDialog()
                    return@setOnClickListener
                }

                if (bookShopViewModel.hasOffersTimedOut()) {
                    // On timeout the list is hidden while the dialog shows, and no pre-order is
                    // made.
                    timeOutDialog {
                        binding.recyclerViewBookShop.forceInvisible()
                    }
                    return@setOnClickListener
                }

                bookShopViewModel.validPreOrder(this@BookShopFragment)
            }
        }

        // view model binding
        observe(bookShopViewModel.loading, ::handleLoading)
        // Each stream maps to one handler, so the handlers run again whenever the view model
        // posts.
        observe(bookShopViewModel.failure, ::handleFailure)
        observe(bookShopViewModel.result,
            ::handleTickets
        )

        observe(bookShopViewModel.itemToNotify, ::handleTicketEvent)

        // Three starting cases. An empty result under "ilevia" only shows the loading dialog, and
        // no load starts here. A cached result (for example when the view is recreated from the
        // back stack) just shows the list without reloading. Any other empty result starts a shop
        // load.
        if (bookShopViewModel.result.value.isNullOrEmpty() && BookTicketUI.getInstance().configurationType == "ilevia") {
            showLoadingDialog()
        } else if (!bookShopViewModel.result.value.isNullOrEmpty()) {
            binding.recyclerViewBookShop.forceVisible()
        } else {
            bookShopViewModel.loadShopItems()
        }
    }

    /**
     * When any permission was denied, the request is repeated if a rationale should be shown.
     * Otherwise the snackbar is created once and an error combining the reason and the instruction
     * replaces the list. A result where everything was granted does nothing here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_PHONE_STATE
                        )
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            PERMISSION_REQUEST_CODE
                        )
                    } else {
                        if (snackbar == null) {
                            snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
                        }
                        errorMessage("${getString(R.string.error_please_allow_the_app_for_calls_reason_shop)} ${getString(
                                R.string.error_please_allow_the_app_for_calls
                            )}")
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        // The loading dialog is shown again if a load was still running while the fragment was
        // stopped.
        if (bookShopViewModel.loading.value == true) {
            showLoadingDialog()
        }
        // Registration here and unregistration in onStop limit cart-change events to the started
        // state.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            // When offline, the early return also skips the loading-dialog check at the end of
            // this method.
            if (it.hasNoNetworkConnectivity()) {
                errorMessage(getString(R.string.network_error_swipe_to_refresh))
                return
            }
        }

        if (BookTicketUI.getInstance().configurationType != "ilevia") {
            updateCart()
        } else {
            // The "ilevia" checks run in priority order: NFC disabled, then NFC agent missing,
            // then offers timed out. Only when all pass is the cart refreshed. Each dialog is
            // posted to the view's queue, so it shows after onResume returns.
            if (!bookShopViewModel.isNfcEnabled()) {
                view!!.post {
                    nfcDialog()
                }
            } else if (!bookShopViewModel.isNfcAgentInstalled()) {
                view!!.post {
                    Dialogs.nfcAgentDialog(context!!).show()
                }
            } else if (bookShopViewModel.hasOffersTimedOut()) {
                view!!.post {
                    // hadSession becomes true only after handleTickets has run, so a timeout
                    // before any result was shown opens no dialog here.
                    if (hadSession) {
                        timeOutDialog {
                            binding.recyclerViewBookShop.forceInvisible()
                        }
                    }
                }
            } else {
                updateCart()
            }
        }

        if (bookShopViewModel.loading.value == true) {
            showLoadingDialog()
        }
    }

    override fun onStop() {
        // The subscriber is removed before the base onStop runs.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Observers are removed here because the handlers touch views that go away with the view.
        bookShopViewModel.removeObservers(this)
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onBackPressed() {
        BookTicketUI.getInstance().activityDelegate.handleBookShopDismiss()
    }

    override fun resetShopData() {
        // The view model is reset before the base class does its own reset.
        bookShopViewModel.resetShop()
        super.resetShopData()
    }

    // endregion

    // region event bus
    @Subscribe
    fun getOfferEventMainThread(event: GetOfferAfterChangeInCartEvent) {
        DebugTracer.error("getOfferEventMainThread: ${event.productList}")
        if (event.productList.isNotEmpty()) {
            activity?.runOnUiThread { bookShopViewModel.loadShopItems() }
        }
    }
    // endregion

    // region manage shop items

    fun refresh() {
        // true forces a reload instead of reusing loaded data.
        bookShopViewModel.loadShopItems(true)
    }

    /**
     * Set by invalidate, passed to loadShopItems on a successful bind, and cleared when
     * handleTickets receives a result.
     */
    private var forceLoad = false
    /**
     * Set to true by the first result, and used in onResume to decide whether a timed-out session
     * deserves a dialog.
     */
    private var hadSession = false
    fun invalidate(emptyList: Boolean = false) {
        forceLoad = true
        bookShopViewModel.invalidate(emptyList)
    }

    // endregion

    override fun handleBindResult(result: Boolean) {
        val permissionCheck = PermissionChecker.checkSelfPermission(
            requireActivity(), Manifest.permission.READ_PHONE_STATE
        )

        // Branches are tried in order. For example, a failed bind while a snackbar exists and is
        // shown does nothing. If that snackbar is hidden, the error is shown and a new snackbar
        // replaces it. A permission blocked by app ops gives the error regardless of result, a
        // plain denial asks for the permission, any other failed bind shows a generic error, and
        // success hides the error and loads with forceLoad.
        when {
            snackbar != null && !result -> {
                if (!snackbar!!.isShown) {
                    errorMessage(getString(R.string.error_please_allow_the_app_for_calls_reason_tickets) + " " + getString(
                        R.string.error_please_allow_the_app_for_calls
                    ))
                    snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
                }
            }
            permissionCheck == PermissionChecker.PERMISSION_DENIED_APP_OP -> {
                errorMessage(getString(R.string.error_please_allow_the_app_for_calls_reason_tickets) + " " + getString(
                    R.string.error_please_allow_the_app_for_calls
                ))
                snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
            }
            permissionCheck == PermissionChecker.PERMISSION_DENIED -> {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    PERMISSION_REQUEST_CODE
                )
            }
            !result -> {
                errorMessage(getString(R.string.an_error_occurred))
            }
            else -> {
                binding.textViewShopErrorMessage.forceGone()
                bookShopViewModel.loadShopItems(forceLoad)
            }
        }
    }

    override fun handleCardletFailedBeforeBind() {
        // Cardlet failures before binding replace the list with an error text instead of a dialog.
        errorMessage(this.getString(R.string.is_cardlet_installed_error))
    }

    //region observers

    internal fun handleFailure(failure: Failure?) {
        // Network-like failures use errorMessage, which re-enables swipe-to-refresh for a retry.
        // Cart additions and parameter errors use a dialog. CcmSvdFailure also resets the shop. A
        // null failure matches no is-branch, so it falls to the else branch, which logs "generic
        // failure: null" and shows the generic dialog.
        when (failure) {
            is HasOffersTimedOutFailure -> {
                timeOutDialog {
                    binding.recyclerViewBookShop.forceInvisible()
                }
            }
            is NetworkFailure -> errorMessage(getString(R.string.network_error_swipe_to_refresh))
            is LoadShopFailure -> errorMessage(getString(R.string.network_error_swipe_to_refresh))
            is OffersSubscriptionUnavailableFailure -> errorMessage(
                String.format(
                    Locale.ENGLISH,
                    "%s...\n%s",
                    getString(R.string.oops),
                    getString(R.string.there_is_no_subscription_available_in_m_ticket)
                )
            )
            is CcmAddTicketToCartFailure ->
                errorDialog(getString(R.string.ticket_addition_failed))
            is CcmAddSubscriptionToCartFailure ->
                errorDialog(getString(R.string.subscription_addition_failed))
            is CcmSvdFailure -> {
                bookShopViewModel.resetShop()
                errorMessage(getString(R.string.network_error_swipe_to_refresh))
            }
            is ParametersFailure -> {
                errorDialog(getString(R.string.an_error_occurred))
            }
            else -> {
                DebugTracer.error("generic failure: $failure")
                errorDialog(getString(R.string.an_error_occurred))
            }
        }
    }

    internal fun handleLoading(loading: Boolean?) {
        // While loading, swipe-to-refresh is disabled and the error text is hidden, so only the
        // loading dialog shows progress. A value of false or null just hides it.
        if (loading == true) {
            binding.swipeRefreshLayoutBookShop.apply {
                isEnabled = false
                isRefreshing = false
            }
            binding.textViewShopErrorMessage.safeGone()
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    internal fun handleTicketEvent(shopItem: BookShopItemModel?) {
        // A null item from the stream is ignored.
        if (shopItem == null) {
            return
        }

        (binding.recyclerViewBookShop.adapter as BookShopAdapter).update(shopItem)

        binding.swipeRefreshLayoutBookShop.apply {
            isEnabled = false
            isRefreshing = false
        }

        // The checkout total follows the changed item.
        updateCart()

        dialog?.dismiss()
        hideLoadingDialog()
    }

    internal fun handleTickets(shopItems: List<BookShopCategoryModel>?) {
        // A null list is logged as -1 items.
        DebugTracer.debug("handleTickets: ${shopItems?.size ?: -1} item(s)")
        forceLoad = false
        hadSession = true
        binding.radioButtonBookShopTickets.isEnabled = true
        binding.radioButtonBookShopSubscriptions.isEnabled = true
        binding.textViewShopErrorMessage.safeGone()
        with(binding.recyclerViewBookShop) {
            (adapter as BookShopAdapter).update(shopItems ?: emptyList())
            bookShopViewModel.items().forEach {
                (adapter as BookShopAdapter).update(it)
            }
            // Only a non-null empty list hides the recycler. With null, isEmpty() yields null, so
            // the recycler becomes visible with an empty adapter.
            if (shopItems?.isEmpty() == true) {
                forceInvisible()
            } else {
                forceVisible()
            }
        }

        dialog?.dismiss()
        hideLoadingDialog()
    }
    //endregion

    //region child dialog

    private fun anonymousDialog() {
        // The loading dialog and any current dialog are cleared before dialog is replaced by the
        // account dialog.
        hideLoadingDialog()
        dialog?.dismiss()

        dialog = Dialogs.accountDialog(
            context!!,
            R.string.you_must_be_logged_in_to_view_subscriptions,
            R.string.log_in,
            R.string.create_my_account
        ).also { it.show() }
    }

    //endregion

    //region show/hide

    private fun errorMessage(description: String) {
        // Shows the message in place of the list and checkout bar, and enables swipe-to-refresh so
        // the user can retry.
        binding.textViewShopErrorMessage.apply {
            text = description
            safeVisible()
        }

        binding.swipeRefreshLayoutBookShop.apply {
            isEnabled = true
            isRefreshing = false
        }

        binding.recyclerViewBookShop.safeGone()
        binding.linearLayoutShopCheckout.safeGone()

        dialog?.dismiss()
        hideLoadingDialog()
    }

    private fun loadSubscriptions() {
        // On an "ilevia" timeout or an unknown user, the tickets tab is checked again. check()
        // fires the group listener, which runs loadTickets.
        if (BookTicketUI.getInstance().configurationType == "ilevia" && bookShopViewModel.hasOffersTimedOut()) {
            binding.radioButtonBookShopSubscriptions.typeface = Typeface.DEFAULT
            binding.radioGroupBookShop.check(binding.radioButtonBookShopTickets.id)
            timeOutDialog {
                binding.recyclerViewBookShop.forceInvisible()
            }
            return
        }

        if (!bookShopViewModel.isUserKnown()) {
            binding.radioButtonBookShopSubscriptions.typeface = Typeface.DEFAULT
            binding.radioGroupBookShop.check(binding.radioButtonBookShopTickets.id)
            anonymousDialog()
            return
        }

        // The type is set to MEMBERSHIP before the network check, so it changes even when offline.
        bookShopViewModel.ticketType = Product.TypeTicket.MEMBERSHIP

        if (context?.hasNoNetworkConnectivity() == true) {
            errorMessage(getString(R.string.network_error_swipe_to_refresh))
        } else {
            bookShopViewModel.loadSubscriptions()
        }
    }

    private fun loadTickets() {
        // The ticket type is switched before the network check, so it changes even when offline.
        bookShopViewModel.ticketType = Product.TypeTicket.TICKET
        if (context?.hasNoNetworkConnectivity() == true) {
            errorMessage(getString(R.string.network_error_swipe_to_refresh))
        } else {
            bookShopViewModel.loadTickets()
        }
    }

    private fun shouldShowTimeoutDialog(action: () -> Unit = {}): Boolean {
        // Runs action, then shows the timeout dialog with the list hidden, and returns true.
        // Outside "ilevia", or before a timeout, it returns false and action does not run.
        return if (BookTicketUI.getInstance().configurationType == "ilevia" && bookShopViewModel.hasOffersTimedOut()) {
            action()
            timeOutDialog {
                binding.recyclerViewBookShop.forceInvisible()
            }
            true
        } else {
            false
        }
    }

    private fun updateCart() {
        // The bar is hidden when the cart is empty. Otherwise it shows the formatted total, and an
        // empty string when totalPrice() is null.
        with(binding.linearLayoutShopCheckout) {
            if (bookShopViewModel.items().isEmpty()) {
                forceGone()
            } else {
                binding.textViewBookShopTotalPurchaseAmount.text =
                    bookShopViewModel.totalPrice()?.pretty() ?: ""
                forceVisible()
            }
        }
    }

    //endregion

    companion object {
        const val TAG = "BookShopFragment"

        /**
         * Must match the code checked in onRequestPermissionsResult. Other codes go to the base
         * class.
         */
        private const val PERMISSION_REQUEST_CODE = 1027

        @JvmStatic
        @JvmOverloads
        fun newInstance(invalidate: Boolean = false) = BookShopFragment(invalidate)
    }
}
