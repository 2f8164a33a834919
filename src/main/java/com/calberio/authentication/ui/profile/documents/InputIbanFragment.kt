/*
 * Edits the IBAN and its holder address: IBAN, street address, postal code, city and country.
 * Every text change is pushed to the view model. The view model decides through `enableValidation`
 * whether the confirm button is enabled. Confirming calls `sendIban`. On success the screen is
 * popped, and on error a generic toast is shown.
 */
package com.calberio.authentication.ui.profile.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.calberio.authentication.R
import com.calberio.authentication.databinding.InputIbanFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The IBAN of the profile's documents with its holder address; sent once every field is filled.
 */
class InputIbanFragment : CoreFragment<InputIbanFragmentBinding, InputIbanViewModel>() {

    override val viewModel: InputIbanViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.user_my_iban))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputIbanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled until the view model's first `enableValidation` event says otherwise.
        binding.confirm.isEnabled = false
        // Each edit sends the full current text, or null if the editable is null, so the view
        // model always holds the latest value of every field.
        binding.ibanInputText.doAfterTextChanged { viewModel.updateIban(it?.toString()) }
        binding.inputAddress.doAfterTextChanged { viewModel.updateAddress(it?.toString()) }
        binding.postalCodeInputText.doAfterTextChanged { viewModel.updatePostCode(it?.toString()) }
        binding.cityInputText.doAfterTextChanged { viewModel.updateCity(it?.toString()) }
        binding.countryInputText.doAfterTextChanged { viewModel.updateCountry(it?.toString()) }
        binding.confirm.setOnClickListener { viewModel.sendIban() }
    }

    override fun InputIbanViewModel.registerUI() {
        loading.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        // The event carries a boolean, so the button can be disabled again, for example when a
        // field is cleared.
        enableValidation.observeEvent(viewLifecycleOwner) { binding.confirm.isEnabled = it }
        // Leaves the screen once the IBAN is saved.
        savedIban.observeEvent(viewLifecycleOwner) { findNavController().popBack() }
        error.observeEvent(viewLifecycleOwner) {
            // Every error shows the same generic message from the core resources.
            context?.let { Toast.makeText(it, com.calberio.core.R.string.error_generic, Toast.LENGTH_SHORT).show() }
        }
    }
}
