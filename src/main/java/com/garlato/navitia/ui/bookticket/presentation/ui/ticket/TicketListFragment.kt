/*
 * Drives the ticket list screen: it gates ticket loading behind a configuration check, network,
 * NFC, phone-state permission and NFC agent checks, then binds a book service through the activity
 * delegate and shows the tickets the view model reads from the card. onResume runs the gates and
 * registers the NFC receiver and binds the service, and onPause undoes both, so each resume starts
 * from an unbound state. Once binding completes, handleBindResult re-runs the NFC and permission
 * checks and starts the card read. The view model's result and failure streams then switch the
 * layout between the ticket list and an error message. The shared `snackbar` field records that
 * the permission was refused without a rationale and decides whether later checks show the
 * permission error.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.ticket

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.compose.ui.unit.Dp
import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.engine.design.component.VerticalSpaceItemDecoration
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BindableFragment
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.extension.drawableColor
import com.garlato.navitia.ui.bookticket.core.ui.Dialogs
import com.garlato.navitia.ui.bookticket.core.ui.Snackbars
import com.garlato.navitia.ui.bookticket.databinding.FragmentTicketListBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.model.TicketModel
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.add.ProfileAddFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.create.ProfileCreateFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.adapter.TicketAdapter
import javax.inject.Inject

class TicketListFragment : BookTicketBaseFragment(), BindableFragment {
    private var _binding: FragmentTicketListBinding? = null

    @Inject
    lateinit var ticketListViewModel: TicketListViewModel
    /**
     * Read once when the fragment is constructed and may be null; every use goes through a safe
     * call, so a null delegate skips receiver, binding and finishing work.
     */
    private val ticketActivityDelegate = BookTicketUI.getInstance().ticketActivityDelegate
    /**
     * Cleared by the profile buttons before navigating away, so onResume does not bind the book
     * service while it is false; nothing shown here sets it back to true.
     */
    private var shouldLoadTickets = true
    /**
     * Non-null once the permission was denied with no rationale to show; later permission checks
     * only show the error text when this exists and is not on screen.
     */
    private var snackbar: Snackbar? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: FragmentTicketListBinding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onViewCreated and onResume read
        // `ticketListViewModel`.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentTicketListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(ViewToolbarBinding.bind(binding.root).toolbarDefault, getString(R.string.my_tickets))
        // Both sections stay hidden until handleResult or errorMessage makes them visible.
        binding.linearLayoutTicketListContent.forceGone()
        binding.linearLayoutTicketListActionButtons.forceGone()

        val textViewUsername = binding.textViewTicketListUserName
        if (ticketListViewModel.isUserKnown()) {
            textViewUsername.text = ticketListViewModel.getUserName()
            textViewUsername.visibility = View.VISIBLE
            textViewUsername.setTextColor(colors.primaryColor.value)
            textViewUsername.drawableColor(colors.primaryColor.value)
        } else {
            textViewUsername.forceGone()
        }

        val recyclerViewTicketList = binding.recyclerViewTicketList
        recyclerViewTicketList.adapter = TicketAdapter()
        // Adds an 8 dp vertical gap between ticket rows.
        recyclerViewTicketList.addItemDecoration(VerticalSpaceItemDecoration(Dp(8f)))

        val buttonProfile = binding.buttonTicketListProfile
        buttonProfile.setTextColor(colors.primaryColor.contrast)
        buttonProfile.backgroundColor(colors.primaryColor.value)
        buttonProfile.setOnClickListener {
            parentFragmentManager.let { manager ->
                shouldLoadTickets = false
                manager.navigateTo(view.parentId(), ProfileAddFragment.newInstance(true))
            }
        }

        val buttonAddProfile = binding.buttonTicketAddProfile
        buttonAddProfile.setTextColor(colors.primaryColor.contrast)
        buttonAddProfile.backgroundColor(colors.primaryColor.value)
        buttonAddProfile.setOnClickListener {
            parentFragmentManager.let { manager ->
                shouldLoadTickets = false
                manager.navigateTo(view.parentId(), ProfileCreateFragment.newInstance())
            }
        }

        val buttonShop = binding.buttonTicketListShop
        buttonShop.setTextColor(colors.primaryColor.contrast)
        buttonShop.backgroundColor(colors.primaryColor.value)
        buttonShop.setOnClickListener {
            parentFragmentManager.let {
                BookTicketUI.getInstance().openBookShopFromTickets()
            }
        }

        // Both streams are tied to this fragment's lifecycle and are detached again in
        // onDestroyView.
        observe(ticketListViewModel.failure, ::handleFailure)
        observe(ticketListViewModel.result, ::handleResult)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Any denied entry counts as a refusal, even if other permissions in the same
                // request were granted.
                if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    // A rationale means the user has not chosen "don't ask again", so the request
                    // is simply repeated; otherwise only the snackbar and the inline error text
                    // remain.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_PHONE_STATE)) {
                        requestPermissions(
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                PERMISSION_REQUEST_CODE
                        )
                    } else {
                        if (snackbar == null) {
                            snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
                        }
                        errorMessage(
                                "${getString(R.string.error_please_allow_the_app_for_calls_reason_tickets)} ${getString(R.string.error_please_allow_the_app_for_calls)}",
                                true
                        )
                    }
                }
            }
            else ->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked before the configuration gate, but only used after the NFC check below.
        val permissionCheck = PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)

        // Tickets are only handled for the ilevia configuration
        if (BookTicketUI.getInstance().configurationType != "ilevia") {
            return
        }
        // The dialog's callback calls onBackPressed, which finishes the activity only when the
        // back stack is empty.
        if (context?.hasNoNetworkConnectivity() == true) {
            Dialogs.networkDialog(requireContext()) {
                onBackPressed()
            }.show()
            return
        }
        if (BookTicketUI.getInstance().configurationType == "ilevia" && !ticketListViewModel.isNfcEnabled()) {
            Dialogs.nfcDialog(requireContext()).show()
            return
        }

        // Only the NFC-agent branch returns early; after either denied branch the code still
        // registers the receiver and may bind the service.
        permissionCheck.let {
            when (it) {
                PermissionChecker.PERMISSION_DENIED_APP_OP -> {
                    // Shows the error only when a permission snackbar already exists but is
                    // hidden, then replaces it with a fresh one.
                    if (snackbar != null && snackbar?.isShown == false) {
                        errorMessage(
                                "${getString(R.string.error_please_allow_the_app_for_calls_reason_tickets)} ${getString(R.string.error_please_allow_the_app_for_calls)}",
                                true
                        )
                        snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
                    }
                }
                PermissionChecker.PERMISSION_DENIED -> {
                    requestPermissions(
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            PERMISSION_REQUEST_CODE
                    )
                }
                else -> {
                    if (BookTicketUI.getInstance().configurationType == "ilevia" && !ticketListViewModel.isNfcAgentInstalled()) {
                        Dialogs.nfcAgentDialog(requireContext()).show()
                        return
                    }
                }
            }
        }

        // `== false` holds only for a non-null delegate that reports false, so a null delegate
        // skips both registration and binding.
        if (ticketActivityDelegate?.isNfcBroadcastReceiverRegistered() == false) {
            ticketActivityDelegate.registerNfcBroadcastReceiver()
        }

        if (ticketActivityDelegate?.bookServiceIsBound() == false && shouldLoadTickets) {
            ticketActivityDelegate.bindBookService()
        }
    }

    override fun onPause() {
        if (ticketActivityDelegate?.isNfcBroadcastReceiverRegistered() == true) {
            ticketActivityDelegate.unregisterNfcBroadcastReceiver()
        }
        // Unbinds on every pause, so the next onResume binds again if `shouldLoadTickets` is still
        // true.
        ticketActivityDelegate?.unbindBookService()
        super.onPause()
    }

    override fun onDestroyView() {
        // Observers are removed and the snackbar dismissed before the binding is cleared, so no
        // callback touches a null `_binding`.
        ticketListViewModel.removeObservers(this)
        snackbar?.dismiss()

        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed() {
        if (parentFragmentManager.backStackEntryCount == 0) {
            ticketActivityDelegate?.finishActivity()
        }
    }

    /**
     * Receives the outcome of binding the book service. A failed bind with an existing permission
     * snackbar only refreshes the error. Otherwise the NFC and permission checks run again, and
     * only a granted permission, an installed agent and a true `result` start the card read. With
     * no snackbar and `result` false, the path ends in the "Bind error" log.
     */
    override fun handleBindResult(result: Boolean) {
        val permissionCheck = PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)

        if (snackbar != null && !result) {
            snackbar?.let {
                if (!it.isShown) {
                    errorMessage(
                            "${getString(R.string.error_please_allow_the_app_for_calls_reason_tickets)} ${getString(R.string.error_please_allow_the_app_for_calls)}",
                            true
                    )
                    snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
                }
            }
        } else {

            if (BookTicketUI.getInstance().configurationType == "ilevia" && !ticketListViewModel.isNfcEnabled()) {
                Dialogs.nfcDialog(requireContext()).show()
                return
            }

            permissionCheck.let {
                when (it) {
                    PermissionChecker.PERMISSION_DENIED_APP_OP -> {
                        // Unlike the same branch in onResume, a null snackbar makes this false, so
                        // no error text appears until a snackbar exists.
                        if (snackbar?.isShown == false) {
                            errorMessage(
                                    "${getString(R.string.error_please_allow_the_app_for_calls_reason_tickets)} ${getString(R.string.error_please_allow_the_app_for_calls)}",
                                    true
                            )
                            snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
                        }
                    }
                    PermissionChecker.PERMISSION_DENIED -> {
                        requestPermissions(
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                PERMISSION_REQUEST_CODE
                        )
                    }
                    else -> {
                        if (BookTicketUI.getInstance().configurationType == "ilevia" && !ticketListViewModel.isNfcAgentInstalled()) {
                            Dialogs.nfcAgentDialog(requireContext()).show()
                            return
                        }

                        if (result) {
                            // The loading dialog is hidden by handleResult on a non-null model or
                            // by handleFailure.
                            showLoadingDialog()
                            ticketListViewModel.loadTicketsFormCard()
                        } else {
                            DebugTracer.error("Bind error")
                        }
                    }
                }
            }
        }
    }

    override fun handleCardletFailedBeforeBind() {
        // Not a permission error, so the user name and shop button stay visible.
        errorMessage("${getString(R.string.is_cardlet_installed_error)}")
    }

    private fun handleFailure(failure: Failure?) {
        DebugTracer.error("handleFailure: $failure")
        // The failure detail only goes to the log; the user sees a generic message.
        errorMessage(getString(R.string.an_error_occurred))
        hideLoadingDialog()
    }

    private fun handleResult(ticketModel: TicketModel?) {
        // A null model leaves the screen unchanged, and the loading dialog stays open.
        ticketModel?.let {
            val cardNumber = "${getString(R.string.pass_pass_card_number)}"

            binding.textViewTicketListCardNumber.text = SpannableString("$cardNumber ${it.cardNumber}").apply {
                // Only the label is bold: for a label of length 5, characters 0 to 4 are bold and
                // the space and card number after them stay regular.
                setSpan(StyleSpan(Typeface.BOLD), 0, cardNumber.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            binding.textViewTicketListCardNumber.forceVisible()
            binding.recyclerViewTicketList.forceVisible()
            // The cast holds because onViewCreated always installs a TicketAdapter.
            binding.recyclerViewTicketList.adapter.also {
                (it as TicketAdapter).update(ticketModel.tickets)
            }
            binding.textViewTicketListErrorMessageDescription.forceGone()
            binding.spaceTicketListErrorMessageTop.forceGone()
            binding.spaceTicketListErrorMessageBottom.forceGone()
            // The profile button is offered only for cards that are not personalized.
            if (it.personalized) {
                binding.buttonTicketListProfile.forceGone()
            } else {
                binding.buttonTicketListProfile.forceVisible()
            }
            binding.linearLayoutTicketListContent.forceVisible()
            binding.linearLayoutTicketListActionButtons.forceVisible()
            hideLoadingDialog()
        }
    }

    /**
     * Replaces the ticket list with the description text. Setting `permissionError` also hides the
     * user name and shop button, because nothing can be done until the permission is granted. The
     * loading dialog is not hidden here, so callers that showed it must hide it themselves.
     */
    private fun errorMessage(description: String, permissionError: Boolean = false) {
        if (permissionError) {
            binding.textViewTicketListUserName.forceGone()
            binding.buttonTicketListShop.forceGone()
        }
        binding.textViewTicketListCardNumber.forceGone()

        binding.textViewTicketListErrorMessageDescription.text = description

        binding.spaceTicketListErrorMessageTop.forceVisible()
        binding.spaceTicketListErrorMessageBottom.forceVisible()
        binding.recyclerViewTicketList.forceGone()
        binding.buttonTicketListProfile.forceGone()
        binding.linearLayoutTicketListContent.forceVisible()
        binding.linearLayoutTicketListActionButtons.forceVisible()
    }

    companion object {
        const val TAG = "TicketListFragment"
        /**
         * Matches the code passed to requestPermissions; results carrying any other code go to the
         * superclass.
         */
        private const val PERMISSION_REQUEST_CODE = 1028

        @JvmStatic
        fun newInstance() = TicketListFragment()
    }
}
