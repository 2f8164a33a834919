/*
 * Runs the phone validation step. Tapping the country code input hides the keyboard and opens a
 * dialog listing the label of every CountryCode. The chosen entry is written to
 * viewModel.form.phone.country. The listener is created when the fragment is built and attached in
 * onViewCreated.
 */
package com.calberio.authentication.ui.register.validate

import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationCreatePhoneFragmentBinding
import com.calberio.authentication.ui.common.views.CountryCode
import com.calberio.authentication.ui.register.RegisterBaseFragment
import com.calberio.authentication.ui.register.RegistrationStep
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.ToolbarOptions

internal class PhoneFragment :
    RegisterBaseFragment<AuthenticationCreatePhoneFragmentBinding>(R.layout.authentication_create_phone_fragment) {

    override val step: RegistrationStep = RegistrationStep.VALIDATE
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.countryCodeInput.setOnClickListener(phoneListener)
    }

    private val phoneListener = View.OnClickListener {
        KeyboardTools.hideKeyboard(activity)
        // Each slot holds the label of the CountryCode at the same index, so the dialog's item id
        // maps straight back to it. For example, id 2 picks values()[2].
        val choices: Array<CharSequence?> = arrayOfNulls(CountryCode.values().size)
        for (i in CountryCode.values().indices) {
            val countryCode = CountryCode.values()[i]
            choices[i] = countryCode.getLabel(it.context)
        }

        val dialogBuilder = MaterialAlertDialogBuilder(it.context)
        // Tapping an item sets the form's country from the tapped index, and the list closes.
        dialogBuilder.setTitle(com.calberio.core.R.string.country_code)
            .setItems(choices) { _, id ->
                viewModel.form.phone.country.set(CountryCode.values()[id])
            }
        dialogBuilder.create().show()
    }
}
