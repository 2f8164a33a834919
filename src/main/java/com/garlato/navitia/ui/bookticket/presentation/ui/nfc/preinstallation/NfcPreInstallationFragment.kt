/*
 * Guides the user through three setup stages before contactless tickets can be bought: granting
 * READ_PHONE_STATE, installing the NFC agent from the Play Store, and starting the SDK
 * installation. computeStep is the single switch point: it records currentStep, stops package
 * listening, hides the loading dialog and either redraws the indicators, image, description and
 * action button for a stage or opens the store. A granted permission leads to checkEligibility,
 * which shows the loading dialog and asks the view model. The observed eligibility result picks
 * the next stage, and a failure goes to the error screen. isReadyToGoToStore carries a pending
 * store visit across a permission request.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc.preinstallation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.nfc.NfcAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.clearBackStack
import com.garlato.navitia.ui.bookticket.core.extension.startInstalledAppDetailsActivity
import com.garlato.navitia.ui.bookticket.core.ui.Dialogs
import com.garlato.navitia.ui.bookticket.core.ui.Snackbars
import com.garlato.navitia.ui.bookticket.databinding.FragmentNfcPreinstallationBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.NfcFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.installation.NfcInstallationFragment
import javax.inject.Inject

/**
 * Screen to inform user about the different steps required to buy ticket with his phone.
 * Step 1 - Ask READ PHONE PERMISSION
 * Step 2 - Install NFC Agent
 * Step 3 - Launch the installation (SDK installation)
 */
class NfcPreInstallationFragment : NfcFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so click listeners and observers must only run while the view exists.
     */
    private var _binding: FragmentNfcPreinstallationBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled by field injection in onAttach, so it is ready before onViewCreated registers
     * observers on it.
     */
    @Inject
    lateinit var nfcPreInstallationViewModel: NfcPreInstallationViewModel

    /**
     * Holds only the latest snackbar so onDestroyView can dismiss it; each new snackbar overwrites
     * the reference.
     */
    private var snackbar : Snackbar? = null

    /**
     * Current step of the installation. Values come from [Step] enumeration.
     */
    @Step
    private var currentStep = 0

    /**
     * Whether the store should be opened once the eligibility has been checked.
     */
    private var isReadyToGoToStore = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on every attach, before any view callback reads the view model.
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set the status bar color matching the primary color.
        setStatusBarColor(colors.primaryColor.darken)
        // Inflate the layout for this fragment
        _binding = FragmentNfcPreinstallationBinding.inflate(inflater, container, false)
        // The view is reachable only through _binding, which onDestroyView clears.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hardcoded the steps numbers to not print localized numbers
        binding.textViewPreinstallationStep1.text = "1"
        binding.textViewPreinstallationStep2.text = "2"
        binding.textViewPreinstallationStep3.text = "3"

        // Update primaryColor on UI
        binding.buttonPreinstallationAction.backgroundColor(colors.primaryColor.value)

        // Observers are registered before computeStep runs, so eligibility results and failures
        // from any later checkEligibility call reach this screen; onDestroyView removes them.
        observe(nfcPreInstallationViewModel.failure, ::handleFailure)
        observe(nfcPreInstallationViewModel.eligibility, ::handleEligibilityResult)

        // Check which step is the current one
        computeStep(arguments?.getInt(STEP, Step.PERMISSION) ?: Step.PERMISSION)
    }

    /**
     * Only PERMISSION_REQUEST_CODE is handled here; every requestPermissions call in this class
     * uses that code with READ_PHONE_STATE alone.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Any result with no denied entry is treated as granted, and eligibility is
                // checked so handleEligibilityResult can move to the next stage.
                if (!grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    checkEligibility()
                } else {
                    // If the system still allows a rationale, the user can be asked again, so the
                    // same request is repeated at once. Otherwise further requests will not show a
                    // dialog, so the screen returns to step 1 and the mandatory-permission
                    // snackbar is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[0])) {
                        requestPermissions(permissions, requestCode)
                    } else {
                        computeStep(Step.PERMISSION)
                        snackbar = Snackbars.mandatoryPermissionSnackbar(binding.constraintLayoutPreinstallation)
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()

        // If we are on the first step check if the permission has been granted in order to check for eligibility again
        if (currentStep == Step.PERMISSION) {
            // The user may have granted the permission in system settings, for example after
            // stepPermission opened the app details page. Returning to the screen then re-checks
            // eligibility, but only while still on step 1.
            if (PermissionChecker.checkSelfPermission(requireActivity(),Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
                checkEligibility()
            }
        }
    }

    override fun onDestroyView() {
        // Observers are removed and the snackbar is dismissed while the binding is still valid;
        // the binding is cleared last, after super.
        nfcPreInstallationViewModel.removeObservers(this)
        snackbar?.dismiss()
        super.onDestroyView()
        _binding = null
    }


    /**
     * Manage NFC eligibility result.
     * It compute automatically the step of installation.
     * @param eligible Define if the user can do the installation or not.
     * @see Step
     */
    private fun handleEligibilityResult(eligible : Boolean?) {
        // Priority order: a pending store visit wins, then an installed agent leads to LAUNCH,
        // otherwise NFC_AGENT. Example: on step 2 the user taps the store button without the
        // permission, which sets isReadyToGoToStore. Granting it runs checkEligibility, the result
        // arrives here, and STORE opens the Play Store.
        computeStep(
                if (isReadyToGoToStore) Step.STORE
                else if (nfcPreInstallationViewModel.isNfcAgentInstalled()) Step.LAUNCH
                else Step.NFC_AGENT
        )
    }

    /**
     * Handle the [Failure] from NFC SDK and navigate to the error screen.
     * @param failure Error from the SDK.
     */
    private fun handleFailure(failure: Failure?) {
        // Closes the dialog opened by checkEligibility before leaving; a null failure passes a
        // null code to navigateToError.
        hideLoadingDialog()
        navigateToError(failure?.code)
    }

    /**
     * Configure step 1, ask permission.
     */
    private fun stepPermission() {
        // Update step indicators
        binding.textViewPreinstallationStep1.isActivated = false
        // Step 1 is current: it is tinted primary with primary text and is not activated, while
        // steps 2 and 3 are dark grey.
        binding.textViewPreinstallationStep1.backgroundColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep1.setTextColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep2.isActivated = false
        binding.textViewPreinstallationStep2.backgroundColor(Color.DKGRAY)
        binding.textViewPreinstallationStep2.setTextColor(Color.DKGRAY)
        binding.textViewPreinstallationStep3.isActivated = false
        binding.textViewPreinstallationStep3.backgroundColor(Color.DKGRAY)
        binding.textViewPreinstallationStep3.setTextColor(Color.DKGRAY)

        // Update link to be grey
        binding.viewPreinstallationStep1tostep2.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorGrey))
        binding.viewPreinstallationStep2tostep3.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorGrey))

        // Update image
        val drawableEnd = ContextCompat.getDrawable(requireContext(),R.drawable.ic_preinstallation_permission)
        // getDrawable may return null, in which case the previous image stays in place.
        drawableEnd?.let { drawable ->
            drawable.setTint(colors.primaryColor.value)
            binding.imageViewPreinstallationIcon.setImageDrawable(drawable)
        }

        // Update description
        val builder = SpannableStringBuilder(getString(R.string.preinstallation_ask_permission))
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textViewPreinstallationDescription.text = getString(R.string.preinstallation_ask_permission_end, builder.toString())

        // Configure button text and behaviour
        binding.buttonPreinstallationAction.apply {
            visibility = View.VISIBLE
            text = getString(R.string.show_permission)
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            setOnClickListener {
                // PERMISSION_DENIED_APP_OP cannot be fixed through the request dialog, so the app
                // details settings page is opened instead and onResume re-checks when the user
                // returns. A plain denial shows the request dialog; a grant goes straight to the
                // eligibility check.
                when (PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)) {
                    PermissionChecker.PERMISSION_DENIED_APP_OP -> it.context.startInstalledAppDetailsActivity()
                    PackageManager.PERMISSION_DENIED -> requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST_CODE)
                    else -> checkEligibility()
                }
            }
        }
    }

    /**
     * Configure step 2, install NFC Agent.
     */
    private fun stepNfcAgent() {
        // Update step indicators
        binding.textViewPreinstallationStep1.isActivated = true
        // Step 1 is activated with contrast text to mark it done, step 2 is the current
        // primary-tinted step, and step 3 stays dark grey.
        binding.textViewPreinstallationStep1.backgroundColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep1.setTextColor(colors.primaryColor.contrast)
        binding.textViewPreinstallationStep2.isActivated = false
        binding.textViewPreinstallationStep2.backgroundColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep2.setTextColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep3.isActivated = false
        binding.textViewPreinstallationStep3.backgroundColor(Color.DKGRAY)
        binding.textViewPreinstallationStep3.setTextColor(Color.DKGRAY)

        // Update link between step 1 and step 2 to the custom primary color
        binding.viewPreinstallationStep1tostep2.background = ColorDrawable(colors.primaryColor.value)
        binding.viewPreinstallationStep2tostep3.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorGrey))

        // Update image
        val drawableEnd = ContextCompat.getDrawable(requireContext(),R.drawable.ic_preinstallation_download)
        drawableEnd?.let { drawable ->
            drawable.setTint(colors.primaryColor.value)
            binding.imageViewPreinstallationIcon.setImageDrawable(drawable)
        }

        // Update description
        val builder = SpannableStringBuilder(getString(R.string.contactless_ticket))
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textViewPreinstallationDescription.text = getString(R.string.to_make_purchase_need, builder.toString())

        // Configure button text and behaviour
        val drawableStart = ContextCompat.getDrawable(requireContext(),R.drawable.ic_preinstallation_googleplay)
        // Tinted with the contrast color so the Play Store icon reads against the primary button
        // background.
        drawableStart?.setTint(colors.primaryColor.contrast)
        binding.buttonPreinstallationAction.apply {
            forceVisible()
            text = getString(R.string.go_to_google_playstore)
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, null, null)

            setOnClickListener {
                val permissionCheck = PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)
                // Checks run in order: network first, then a permission blocked by app-op
                // (snackbar only), then a plain denial, then the store.
                if (it.context.hasNoNetworkConnectivity()) Dialogs.errorDialog(it.context, R.string.it_seems_that_there_is_a_network_issue).show()
                else if (permissionCheck == PermissionChecker.PERMISSION_DENIED_APP_OP) {
                    snackbar = Snackbars.mandatoryPermissionSnackbar(binding.constraintLayoutPreinstallation)
                } else if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST_CODE)
                    // Set after the request so that, once it is granted, handleEligibilityResult
                    // routes to STORE instead of redrawing step 2; goToPlayStore clears it.
                    isReadyToGoToStore = true
                } else {
                    goToPlayStore()
                }
            }
        }
    }

    /**
     * Configure step 3, launch the installation.
     */
    private fun stepLaunch() {
        // Update step indicators
        binding.textViewPreinstallationStep1.isActivated = true
        // Steps 1 and 2 are activated as done, step 3 is the current primary-tinted step, and both
        // links use the primary color.
        binding.textViewPreinstallationStep1.backgroundColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep1.setTextColor(colors.primaryColor.contrast)
        binding.textViewPreinstallationStep2.isActivated = true
        binding.textViewPreinstallationStep2.backgroundColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep2.setTextColor(colors.primaryColor.contrast)
        binding.textViewPreinstallationStep3.isActivated = false
        binding.textViewPreinstallationStep3.backgroundColor(colors.primaryColor.value)
        binding.textViewPreinstallationStep3.setTextColor(colors.primaryColor.value)

        // Update links between steps to the custom primary color
        binding.viewPreinstallationStep1tostep2.background = ColorDrawable(colors.primaryColor.value)
        binding.viewPreinstallationStep2tostep3.background = ColorDrawable(colors.primaryColor.value)

        // Update image
        val drawableEnd = ContextCompat.getDrawable(requireContext(),R.drawable.ic_preinstallation_start)
        drawableEnd?.let { drawable ->
            drawable.setTint(colors.primaryColor.value)
            binding.imageViewPreinstallationIcon.setImageDrawable(drawable)
        }

        // Update description
        val builder = SpannableStringBuilder(getString(R.string.install_service_end))
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textViewPreinstallationDescription.text = getString(R.string.install_service, builder.toString())

        // Configure button text and behaviour
        binding.buttonPreinstallationAction.apply {
            visibility = View.VISIBLE
            text = getString(R.string.launch_the_installation)
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            setOnClickListener {
                val permissionCheck = PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)
                // The when branches are tried top to bottom, so network and NFC problems are
                // reported before permission problems, and navigation happens only when all checks
                // pass.
                when {
                    it.context.hasNoNetworkConnectivity() -> Dialogs.errorDialog(it.context, R.string.it_seems_that_there_is_a_network_issue).show()
                    !nfcPreInstallationViewModel.isNfcEnabled() -> {
                        // A present adapter with NFC off lets the user enable it through a dialog.
                        // No adapter means the device lacks NFC, so the back stack is cleared up
                        // to this screen's tag and the device-capability error is shown.
                        if (NfcAdapter.getDefaultAdapter(activity) != null) {
                            Dialogs.nfcDialog(it.context).show()
                        } else {
                            parentFragmentManager.clearBackStack(simpleTag)
                            navigateToError(ReturnCode.NFC_LIB_ELIGIBLITY_DEVICE_CAPABILITY)
                        }
                    }
                    permissionCheck == PermissionChecker.PERMISSION_DENIED_APP_OP -> {
                        snackbar = Snackbars.mandatoryPermissionSnackbar(requireView())
                    }
                    permissionCheck == PackageManager.PERMISSION_DENIED -> {
                        // After a grant, onRequestPermissionsResult runs the eligibility check,
                        // which redraws the stage; the user then taps again to continue.
                        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST_CODE)
                    }
                    else -> {
                        // Replaces content in the container that holds this fragment's view, using
                        // the parent id of that view.
                        parentFragmentManager.navigateTo(this@NfcPreInstallationFragment.requireView().parentId(), NfcInstallationFragment.newInstance())
                    }
                }
            }
        }
    }

    // region userTask

    /**
     * Open the play store to download NFC Agent application.
     */
    private fun goToPlayStore() {
        // Cleared first so the next eligibility result does not send the user back to the store
        // again.
        isReadyToGoToStore = false
        // Listening starts before the store opens so the agent's installation can be detected;
        // computeStep stops listening again on the next stage change.
        BookTicketUI.getInstance().activityDelegate.startListeningForPackageAdded()
        BookTicketUI.getInstance().activityDelegate.openPlayStore()
    }

    private fun computeStep(@Step step : Int) {
        // Every stage change resets fromPlayStore and stops the package listener. For STORE the
        // listener is stopped here and restarted by goToPlayStore, so the stop must come first.
        PreferencesManager.fromPlayStore = false
        BookTicketUI.getInstance().activityDelegate.stopListeningForPackageAdded()
        hideLoadingDialog()
        // A value outside Step matches no branch: currentStep changes but the UI keeps its
        // previous stage.
        currentStep = step
        when (currentStep) {
            Step.PERMISSION -> stepPermission()
            Step.NFC_AGENT -> stepNfcAgent()
            Step.LAUNCH -> stepLaunch()
            Step.STORE -> goToPlayStore()
        }
    }

    /**
     * Call the SDK eligibility.
     */
    private fun checkEligibility() {
        // The loading dialog is closed by computeStep once a result arrives, or by handleFailure.
        showLoadingDialog()
        nfcPreInstallationViewModel.checkEligibility()
    }
    // endregion

    @IntDef(Step.PERMISSION, Step.NFC_AGENT, Step.LAUNCH, Step.STORE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Step {
        /**
         * Values run 1 to 4; the initial currentStep of 0 matches none of them until onViewCreated
         * calls computeStep.
         */
        companion object {
            /** 1 - Ask user for his permission **/
            const val PERMISSION = 1
            /** 2 - Install NFC Agent **/
            const val NFC_AGENT = 2
            /** 3 - Do the installation **/
            const val LAUNCH = 3
            /** Step 4 - Go to Play Store **/
            const val STORE = 4
        }
    }

    companion object {
        const val TAG = "NfcPreInstallationFragment"
        /**
         * Argument key read in onViewCreated; a missing argument falls back to Step.PERMISSION.
         */
        private const val STEP = "step"

        /** Request code to ask READ PHONE PERMISSION  **/
        private const val PERMISSION_REQUEST_CODE = 765

        /**
         * Create a new instance of [NfcPreInstallationFragment].
         * @return New instance of [NfcPreInstallationFragment].
         */
        @JvmStatic
        fun newInstance(@Step step : Int) = NfcPreInstallationFragment().apply {
            // The step is stored in fragment arguments, which the framework keeps when it
            // recreates the fragment, so the start stage survives recreation.
            arguments = bundleOf(STEP to step)
        }
    }

}
