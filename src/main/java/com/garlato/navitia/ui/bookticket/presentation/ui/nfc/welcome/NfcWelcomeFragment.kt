/*
 * Shows the first NFC onboarding screen, tints its title, three numbered step badges and start
 * button with the primary color, and decides where the start button leads. A tap checks the
 * network, the NFC state and the phone-state permission in that order. Only when all three pass
 * does it show a loading dialog and ask NfcWelcomeViewModel for eligibility. The view model's
 * eligibility and failure LiveData, observed from onViewCreated, close the dialog and navigate to
 * a pre-installation step or to the error screen.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.welcome

import android.Manifest
import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.extension.permissionsGranted
import com.garlato.navitia.ui.bookticket.core.extension.strokeColor
import com.garlato.navitia.ui.bookticket.core.ui.Dialogs
import com.garlato.navitia.ui.bookticket.databinding.FragmentNfcWelcomeBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.NfcFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation.NfcPreInstallationFragment
import javax.inject.Inject

class NfcWelcomeFragment : NfcFragment() {

    companion object {
        const val TAG = "NfcWelcomeFragment"

        @JvmStatic
        fun newInstance(): NfcWelcomeFragment {
            return NfcWelcomeFragment()
        }
    }

    private var _binding: FragmentNfcWelcomeBinding? = null
    /**
     * Throws a cast exception when _binding is null, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding as FragmentNfcWelcomeBinding

    @Inject
    lateinit var nfcWelcomeViewModel: NfcWelcomeViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is injected here, before onViewCreated reads it.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentNfcWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            textViewNfcWelcomeTitle.setTextColor(colors.primaryColor.value)

            textViewNfcWelcomeIconstep1.apply {
                strokeColor(colors.primaryColor.value)
                setTextColor(colors.primaryColor.value)
                setText("1")
            }
            textViewNfcWelcomeIconstep2.apply {
                strokeColor(colors.primaryColor.value)
                setTextColor(colors.primaryColor.value)
                setText("2")
            }
            textViewNfcWelcomeIconstep3.apply {
                strokeColor(colors.primaryColor.value)
                setTextColor(colors.primaryColor.value)
                setText("3")
            }

            buttonNfcWelcomeStart.apply {
                backgroundColor(colors.primaryColor.value)
                setOnClickListener {
                    // Branches are tried top to bottom, so a missing connection is reported even
                    // if NFC is also off, and the permission is checked only once NFC is enabled.
                    when {
                        it.context.hasNoNetworkConnectivity() -> Dialogs.errorDialog(
                            it.context, R.string.it_seems_that_there_is_a_network_issue
                        ).show()
                        // A null default adapter means the device has no NFC hardware, which leads
                        // to the capability error; a present but disabled adapter shows the NFC
                        // dialog instead. Inside run, it still refers to the clicked view.
                        !nfcWelcomeViewModel.isNfcEnabled() -> NfcAdapter.getDefaultAdapter(activity)?.run {
                            Dialogs.nfcDialog(it.context).show()
                        } ?: navigateToError(ReturnCode.NFC_LIB_ELIGIBLITY_DEVICE_CAPABILITY)
                        // Without the phone-state permission the flow starts at pre-installation
                        // step 1.
                        !it.context.permissionsGranted(Manifest.permission.READ_PHONE_STATE) -> navigateToPreinstallation(
                            1
                        )
                        else -> {
                            showLoadingDialog()
                            nfcWelcomeViewModel.checkEligibility()
                        }
                    }
                }
            }
        }

        observe(nfcWelcomeViewModel.failure) { handleFailure(it) }
        observe(nfcWelcomeViewModel.eligibility) { handleEligibilityResult(it) }
    }

    override fun onDestroyView() {
        // Besides detaching this fragment's observers, this also unbinds the NFC service.
        nfcWelcomeViewModel.removeObservers(this)
        super.onDestroyView()
        _binding = null
    }

    private fun handleEligibilityResult(eligibility: Boolean?) {
        hideLoadingDialog()
        // The eligibility value itself is not used: an installed NFC agent sends the user to step
        // 3, otherwise to step 2.
        navigateToPreinstallation(if (nfcWelcomeViewModel.isNfcAgentInstalled()) 3 else 2)
    }

    private fun handleFailure(failure: Failure?) {
        hideLoadingDialog()
        // A null failure passes a null code to the error screen.
        navigateToError(failure?.code)
    }

    private fun navigateToPreinstallation(step: Int) {
        // requireView throws if the view is gone, so this must run while the fragment's view
        // exists.
        parentFragmentManager.navigateTo(requireView().parentId(), NfcPreInstallationFragment.newInstance(step))
    }
}
