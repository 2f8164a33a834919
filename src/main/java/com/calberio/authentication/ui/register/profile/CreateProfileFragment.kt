/*
 * Runs the profile step of registration. It shows or hides the email, privacy, age verification
 * and legal mention views based on the validation mode and boolean resources. It opens the terms
 * and privacy links through an ACTION_VIEW intent and sets up the birthdate field. onViewCreated
 * calls the base class first, so that binding and viewModel are ready, then sets visibility, then
 * calls initBindings. Tapping the birthdate text opens a date picker. The picked date goes to the
 * view model and then appears as formatted text.
 */
package com.calberio.authentication.ui.register.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.calberio.authentication.R
import com.calberio.authentication.data.register.profile.AdditionalUserFields
import com.calberio.authentication.databinding.AuthenticationCreateProfileFragmentBinding
import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.calberio.authentication.ui.register.RegistrationViewModel
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.date.datePicker
import com.ncapdevi.fragnav.ToolbarOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CreateProfileFragment :
    RegisterBaseFragment<AuthenticationCreateProfileFragmentBinding>(R.layout.authentication_create_profile_fragment) {

    override val step: RegistrationStep = RegistrationStep.PROFILE

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The email input is visible only in PHONE validation mode and stays hidden in every other
        // mode.
        binding.emailInputLayout.isVisible = viewModel.mode == ValidationMode.PHONE

        binding.cguText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.cguUrl)))
        }

        // One resource flag controls both the checkbox and its text, so they are always shown or
        // hidden together.
        val hasPrivacy = view.context.resources.getBoolean(com.calberio.core.R.bool.has_privacy)
        binding.privacyCheck.isVisible = hasPrivacy
        binding.privacyText.isVisible = hasPrivacy
        binding.privacyText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.privacyUrl)))
        }

        // This flag comes from the core module's resources, not this module's, and likewise
        // toggles the checkbox and its label together.
        val hasAgeVerification = view.context.resources
            .getBoolean(com.`is`.android.R.bool.has_age_verification_on_register)
        binding.ageVerificationCheck.isVisible = hasAgeVerification
        binding.ageVerificationText.isVisible = hasAgeVerification

        val hasMentionLegales = view.context.resources
            .getBoolean(com.`is`.android.R.bool.has_mentions_legales_on_register)
        binding.mentionsLegales.isVisible = hasMentionLegales

        // Runs last, once the base class has set up binding and viewModel.
        initBindings(viewModel)
    }

    /**
     * The result fills the format argument of the hint string. Required fields get an empty suffix
     * and optional ones get the localized "optional" label.
     */
    private fun getOptionalOrRequiredString(required: Boolean): String = when (required) {
        true -> ""
        false -> getString(R.string.authentication_optional)
    }

    private fun initBindings(viewModel: RegistrationViewModel) {
        // The field shows only when BIRTHDATE is among the additional fields. The hint is set
        // either way.
        binding.birthdateInputText.isVisible =
            viewModel.additionalFields.contains(AdditionalUserFields.BIRTHDATE)
        binding.birthdateInputText.hint = getString(
            R.string.authentication_birthdate,
            getOptionalOrRequiredString(viewModel.requiredFields.contains(AdditionalUserFields.BIRTHDATE))
        )
        binding.birthdateText.setOnClickListener { setupBirthDatePicker() }
    }

    private fun setupBirthDatePicker() {
        // The picker always opens on today's date, not on a date picked earlier.
        datePicker(
            requireContext(),
            currentDate = Date()
        ) {
            // The picked time in milliseconds is saved to the view model before the text is
            // updated.
            viewModel.updateBirthdate(it.time)
            // The shown text uses the date_format_ymd pattern in the current app locale, with
            // Locale.FRANCE passed as the last argument to attemptFormat.
            binding.birthdateText.setText(
                LocaleHelper.attemptFormat(
                    it.time,
                    SimpleDateFormat(getString(com.calberio.core.R.string.date_format_ymd), LocaleHelper.getCurrentLocale(requireContext())),
                    Locale.FRANCE
                ))
        }
    }
}
