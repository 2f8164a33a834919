package com.calberio.authentication.ui.profile.phone

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationChangePhoneFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.authentication.ui.common.views.CountryCode
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The phone change of the profile: the new number, to which a code is sent; with a phone
 * validation mode the code step follows, otherwise the number is saved at once.
 */
internal class UpdatePhoneFragment :
    AuthenticationBaseFragment<AuthenticationChangePhoneFragmentBinding, UpdatePhoneViewModel>(R.layout.authentication_change_phone_fragment) {

    override val viewModel: UpdatePhoneViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.countryCodeInput.setOnClickListener(countryCodeListener)
    }

    override fun UpdatePhoneViewModel.registerUI() {
        // A missing number argument makes the view model read the stored user's phone.
        setPhone(arguments?.getString(PHONE))
        setStep(ChangePhoneStep.VALIDATE)
        codeSentEvent.observeEvent(viewLifecycleOwner) { setStep(ChangePhoneStep.CODE) }
        phoneValidatedEvent.observeEvent(viewLifecycleOwner) { findNavController().popBack() }
    }

    /** The country code picker, as in the registration's phone step. */
    private val countryCodeListener = View.OnClickListener {
        KeyboardTools.hideKeyboard(activity)
        val choices: Array<CharSequence?> = CountryCode.values().map { code -> code.getLabel(it.context) }.toTypedArray()
        MaterialAlertDialogBuilder(it.context)
            .setTitle(com.calberio.core.R.string.country_code)
            .setItems(choices) { _, id -> viewModel.form.phone.country.set(CountryCode.values()[id]) }
            .create()
            .show()
    }

    companion object {
        private const val PHONE = "phone"

        fun newInstance(phone: String?): UpdatePhoneFragment = UpdatePhoneFragment().apply {
            arguments = bundleOf(PHONE to phone)
        }
    }
}
