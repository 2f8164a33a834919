/*
 * Runs the social-pricing step of profile creation: a yes/no radio choice, an amount field shown
 * only for "yes", and a certification switch. Every change to these inputs reruns validateForm,
 * which recolours the create button and reports whether the form may proceed. A valid click makes
 * processValidation store the answers in PreferencesManager. It then either asks the injected view
 * model to create the profile from values saved by earlier steps, or moves on to the proof screen.
 * The view model's failure and profileCreation streams close the loading dialog and then show an
 * error or open the preview with the computed age.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.profile.allowance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.widget.doOnTextChanged
import com.google.android.material.snackbar.Snackbar
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.design.extension.observe
import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat
import com.garlato.navitia.sdk.engine.toolbox.io.Failure
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BindableFragment
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.extension.hideKeyboard
import com.garlato.navitia.ui.bookticket.databinding.FragmentProfileAllowanceHouseholdBinding
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.preview.ProfilePreviewFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.profile.proof.ProofAddFragment
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.Years

class HouseholdAllowanceFragment : BookTicketBaseFragment(), BindableFragment {

    companion object {
        const val TAG = "ProfileHouseholdAllowanceFragment"
        @JvmStatic
        fun newInstance(): HouseholdAllowanceFragment = HouseholdAllowanceFragment()
    }

    /**
     * Filled in onAttach, before onViewCreated subscribes to its streams.
     */
    @Inject
    lateinit var householdAllowanceViewModel: HouseholdAllowanceViewModel

    private var _binding: FragmentProfileAllowanceHouseholdBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BookTicketUI.getInstance().bookTicketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setStatusBarColor(colors.primaryColor.darken)
        _binding = FragmentProfileAllowanceHouseholdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(ViewToolbarBinding.bind(binding.root).toolbarDefault, getString(R.string.profile))

        // Changing the answer toggles the amount fields and unchecks the certification switch.
        // When the switch was on, this fires its listener and re-runs validateForm, so the user
        // must certify again for the new answer.
        binding.radioGroupProfileAllowancePricing.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_button_profile_allowance_pricing_yes -> {
                    toggleIfSocialPricingRequested(true)
                }
                R.id.radio_button_profile_allowance_pricing_no -> {
                    toggleIfSocialPricingRequested(false)
                }
            }

            binding.switchMaterialProfileAllowanceCertification.isChecked = false
            binding.editTextProfileAllowanceHouseholdAmount.clearFocus()
            requireView().hideKeyboard()
        }

        binding.editTextProfileAllowanceHouseholdAmount.doOnTextChanged { _, _, _, _ ->
            validateForm()
        }

        binding.switchMaterialProfileAllowanceCertification.setOnCheckedChangeListener { _, _ ->
            validateForm()
        }

        binding.buttonProfileAllowanceCreate.apply {
            // The button starts grey and stays clickable; validateForm recolours it, and a click
            // validates again before acting.
            backgroundColor(requireContext().getColorCompat(android.R.color.darker_gray))
            setOnClickListener {
                if (validateForm()) {
                    processValidation()
                } else {
                    showErrorMessage(R.string.verify_entries_try_again_later)
                }
            }
        }

        observe(householdAllowanceViewModel.failure, this::handleFailure)
        observe(householdAllowanceViewModel.profileCreation, this::handleProfileCreationResult)
    }

    /**
     * Binding results are ignored on this screen.
     */
    override fun handleBindResult(result: Boolean) = Unit

    override fun handleCardletFailedBeforeBind() {
        showErrorMessage(R.string.is_cardlet_installed_error)
    }

    /**
     * A null failure is logged the same way, and the user sees the same "not created" message as
     * for a false creation result.
     */
    private fun handleFailure(failure: Failure?) {
        DebugTracer.error("Fail: $failure")
        DebugTracer.error("Unknown error code ${failure?.code}")

        hideLoadingDialog()
        showErrorMessage(R.string.your_profile_has_not_been_created)
    }

    private fun handleProfileCreationResult(isCreated: Boolean) {
        hideLoadingDialog()
        if (isCreated) {
            navigateToPreview()
        } else {
            showErrorMessage(R.string.your_profile_has_not_been_created)
        }
    }

    private fun navigateToPreview() {
        // The birth date is stored as text in "dd MM yyyy" form, for example "05 03 1990".
        val birthDate = SimpleDateFormat("dd MM yyyy", Locale.getDefault())
            .parse(PreferencesManager.profileCreateBirthDate)?.time

        // Counts whole years only: a birth date of 05 03 1990 and a current date of 04 03 2024
        // give 33, not 34.
        val age = Years.yearsBetween(DateTime(birthDate), DateTime.now()).years

        parentFragmentManager.navigateTo(
            requireView().parentId(),
            ProfilePreviewFragment.newInstance(age)
        )
    }

    private fun navigateToProofAdd() {
        parentFragmentManager.navigateTo(requireView().parentId(), ProofAddFragment.newInstance())
    }

    private fun processValidation() {
        // Read straight from the radio group; processValidation runs only after validateForm
        // returned true.
        val hasSocialPricing =
            binding.radioGroupProfileAllowancePricing.checkedRadioButtonId == R.id.radio_button_profile_allowance_pricing_yes

        PreferencesManager.profileCreateBenefitFromSocialPricing = hasSocialPricing

        if (hasSocialPricing) {
            // Parsing cannot fail at this point, because validateForm only passes "yes" when
            // toFloatOrNull yields a value above zero.
            PreferencesManager.profileCreateHouseholdAllowance = binding
                .editTextProfileAllowanceHouseholdAmount.text.toString().toFloat()
        }

        // The profile is created directly only when no ID proof, no residence proof and no social
        // pricing are needed; any one of them leads to the proof screen.
        if (!PreferencesManager.profileCreateRequiresId && !PreferencesManager.profileCreateRequiresResidence && !hasSocialPricing) {
            showLoadingDialog()
            // The address is rebuilt entirely from fields saved by the earlier profile steps.
            val address = Address(
                number = PreferencesManager.profileCreateRoadNumber,
                bisTer = PreferencesManager.profileCreateBisTer,
                streetType = PreferencesManager.profileCreateStreetType,
                roadName = PreferencesManager.profileCreateRoadName,
                supplement = PreferencesManager.profileCreateSupplement,
                postalCode = PreferencesManager.profileCreatePostalCode,
                city = PreferencesManager.profileCreateCity
            )

            // Unlike navigateToPreview, this expects the stored date to parse to a non-null Date.
            val birthDate = SimpleDateFormat("dd MM yyyy", Locale.getDefault())
                .parse(PreferencesManager.profileCreateBirthDate)!!

            val civility = PreferencesManager.profileCreateCivility
            // The stored civility text is matched against the enum names; any other text maps to
            // Civility.Unknown.
            householdAllowanceViewModel.createProfile(
                if (civility == Civility.Mr.name) Civility.Mr else if (civility == Civility.Mrs.name) Civility.Mrs else Civility.Unknown,
                PreferencesManager.profileCreateLastName,
                PreferencesManager.profileCreateFirstName,
                birthDate,
                PreferencesManager.profileCreatePhone,
                address
            )
        } else {
            navigateToProofAdd()
        }
    }

    /**
     * -1 is the default and selects the generic error string; any other id is shown as given.
     */
    private fun showErrorMessage(@StringRes resourceId: Int = -1) = Snackbar.make(
        view as View,
        if (resourceId == -1) R.string.an_error_occurred else resourceId,
        Snackbar.LENGTH_LONG
    ).show()

    private fun toggleIfSocialPricingRequested(requested: Boolean) {
        binding.apply {
            if (requested) {
                textViewProfileAllowanceHouseholdAmount.forceVisible()
                linearLayoutProfileAllowanceHouseholdAmount.forceVisible()
            } else {
                textViewProfileAllowanceHouseholdAmount.forceGone()
                linearLayoutProfileAllowanceHouseholdAmount.forceGone()
            }
        }
    }

    /**
     * Returns true only when the switch is checked and either "yes" has a positive amount or "no"
     * is selected. With "yes" and the amount "0" or "abc", the value becomes 0 and fails; "12.5"
     * passes. With no radio selected, both branches fail.
     */
    private fun validateForm(): Boolean = binding.let {
        val canValidateFromCheckedCertification = it.switchMaterialProfileAllowanceCertification.isChecked

        val hasSocialPricing = it.radioGroupProfileAllowancePricing.checkedRadioButtonId == R.id.radio_button_profile_allowance_pricing_yes
        // The amount is only parsed once the certification switch is checked
        val canValidateFromSocialPricingRadioGroup = canValidateFromCheckedCertification && if (hasSocialPricing) {
            it.editTextProfileAllowanceHouseholdAmount.text.isNotEmpty() && (it.editTextProfileAllowanceHouseholdAmount.text.toString().toFloatOrNull() ?: 0f) > 0
        } else {
            // Checking "no" explicitly keeps the result false while no answer has been picked.
            it.radioGroupProfileAllowancePricing.checkedRadioButtonId == R.id.radio_button_profile_allowance_pricing_no
        }

        // canValidateFromSocialPricingRadioGroup already includes the certification check, so this
        // condition equals it alone.
        when (canValidateFromCheckedCertification && canValidateFromSocialPricingRadioGroup) {
            true -> {
                binding.buttonProfileAllowanceCreate.apply {
                    // Enabled look comes from the theme's primary colours.
                    setTextColor(colors.primaryColor.contrast)
                    backgroundColor(colors.primaryColor.value)
                }
                true
            }
            false -> {
                binding.buttonProfileAllowanceCreate.apply {
                    // Only the background returns to grey; the text colour keeps whatever was last
                    // set.
                    backgroundColor(requireContext().getColorCompat(android.R.color.darker_gray))
                }
                false
            }
        }
    }

}
