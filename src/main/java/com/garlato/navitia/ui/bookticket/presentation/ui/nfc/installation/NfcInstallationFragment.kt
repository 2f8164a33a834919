/*
 * Runs the cardlet installation screen. When the view is created it styles the progress bar and
 * shows a tutorial pager, subscribes to the view model's failure, install and personalization
 * results, registers a listener and starts the install. An install result runs a chain of checks:
 * phone-state permission, NFC enabled, book service bound. Each call acts only on the first unmet
 * condition. Once binding is done, handleBindResult asks the view model for personalization, and
 * that answer opens the done screen. A failure stops the progress animation, shows a failure
 * message and goes to the error screen. onDestroyView releases the observers and the snackbar.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BindableFragment
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.ui.Dialogs
import com.garlato.navitia.ui.bookticket.core.ui.Snackbars
import com.garlato.navitia.ui.bookticket.databinding.FragmentNfcInstallationBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.NfcFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installationDone.NfcInstallationDoneFragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Fragment related to the installation of a cardlet
 * */
class NfcInstallationFragment : NfcFragment(), BindableFragment {

    /**
     * Injected in onAttach, so it is set before onViewCreated uses it. Reading it any earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var nfcInstallationViewModel: NfcInstallationViewModel

    /**
     * Keeps the last permission snackbar so onDestroyView can dismiss it. Each new snackbar
     * replaces the reference.
     */
    private var snackbar: Snackbar? = null
    private var _binding: FragmentNfcInstallationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Passed to the view model's broadcast registration. Every message is ignored.
     */
    private val installListener = object : InstallListener {
        override fun onMessage(message: String) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentNfcInstallationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferencesManager.fromPlayStore = true
        binding.apply {
            textViewInstallationTitle.setTextColor(colors.primaryColor.value)
            (progressbarInstallation.indeterminateDrawable as LayerDrawable).getDrawable(1).setTint(colors.primaryColor.value)
            viewpagerInstallation.adapter = NfcTutorialPagerAdapter(requireContext())
            // The adapter is set first so the indicator can read the page count.
            circleIndicatorInstallation.setViewPager(viewpagerInstallation)
            this@NfcInstallationFragment.observe(nfcInstallationViewModel.failure, ::handleFailure)
            this@NfcInstallationFragment.observe(nfcInstallationViewModel.isInstalled, ::handleInstallationResult)
            this@NfcInstallationFragment.observe(nfcInstallationViewModel.isPersonalized, ::handleIsPersonalized)
            // The listener is registered before install() starts, so install broadcasts can reach
            // it.
            nfcInstallationViewModel.registerInstallBroadcastParams(installListener)
            nfcInstallationViewModel.install()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Android delivers empty arrays when the request is interrupted, and nothing is
                // done then.
                if (permissions.isEmpty() || grantResults.isEmpty()) return
                // If no rationale is needed, a denial shows the mandatory-permission snackbar and
                // a grant re-enters the check chain. If a rationale is needed, the same
                // permissions are requested again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[0])) {
                    if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                        snackbar = Snackbars.mandatoryPermissionSnackbar(binding.installationFragmentView)
                    } else {
                        // With permission now granted, the chain moves on to the NFC and binding
                        // checks.
                        handleInstallationResult(true)
                    }
                } else {
                    requestPermissions(permissions, requestCode)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroyView() {
        // The view model also unregisters the install broadcast and unbinds the NFC service here.
        nfcInstallationViewModel.removeObservers(this)
        snackbar?.dismiss()
        super.onDestroyView()
        // The binding is cleared with the view; onBackPressed and the bind callbacks reach only
        // visible fragments, so they do not use it after onDestroyView.
        _binding = null
    }

    override fun onBackPressed() {
        // Back steps the tutorial back one page with animation. On the first page it does nothing.
        if (binding.viewpagerInstallation.currentItem > 0) {
            binding.viewpagerInstallation.setCurrentItem(binding.viewpagerInstallation.currentItem - 1, true)
        }
    }

    /**
     * Called when the binding is done
     * */
    override fun handleBindResult(result: Boolean) {
        // The answer arrives later through the isPersonalized LiveData, which leads to
        // handleIsPersonalized.
        nfcInstallationViewModel.isPersonalized()
    }

    override fun handleCardletFailedBeforeBind() {
        // A null failure means navigateToError receives a null code.
        handleFailure(null)
    }

    private fun handleFailure(failure: Failure?) {
        DebugTracer.error("Fail: $failure")
        terminateProgress()
        binding.textViewInstallationMessage.text = getString(R.string.installation_failed)
        navigateToError(failure?.code)
    }

    private fun handleInstallationResult(result: Boolean?) {
        // PermissionChecker reports an app-op denial separately from a normal denial, so both
        // cases can be told apart below.
        val permission = PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)
        when {
            // A runtime request cannot lift an app-op denial, so only the snackbar is shown.
            permission == PermissionChecker.PERMISSION_DENIED_APP_OP -> {
                snackbar = Snackbars.mandatoryPermissionSnackbar(binding.installationFragmentView)
            }
            permission == PermissionChecker.PERMISSION_DENIED -> {
                requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST_CODE)
            }
            // The branches are tested in order and only the first match runs. When every check
            // passes, nothing happens here.
            !nfcInstallationViewModel.isNfcEnabled() -> {
                Dialogs.nfcDialog(requireContext()).show()
            }
            !activityDelegate.bookServiceIsBound() -> {
                activityDelegate.bindBookService()
            }
        }
    }

    private fun handleIsPersonalized(isPersonalized: Boolean?) {
        // The book service is unbound before navigating. A null result is passed on as false.
        activityDelegate.unbindBookService()
        parentFragmentManager.navigateTo(requireView().parentId(), NfcInstallationDoneFragment.newInstance(isPersonalized ?: false))
    }

    private fun terminateProgress() {
        // The bar switches to determinate at 100 and is re-tinted to show completion.
        binding.progressbarInstallation.apply {
            isIndeterminate = false
            progress = 100
            (indeterminateDrawable as LayerDrawable).getDrawable(1).setTint(colors.primaryColor.value)
        }
    }

    companion object {

        const val TAG = "NfcInstallationFragment"
        /**
         * onRequestPermissionsResult matches this code. Any other code goes to super.
         */
        private const val PERMISSION_REQUEST_CODE = 876

        @JvmStatic
        fun newInstance() = NfcInstallationFragment()
    }
}
