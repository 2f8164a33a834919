/*
 * Screen for changing the user's address, with its view model supplied by Koin. Tapping cancel and
 * the view model's address-changed event both leave the screen the same way, by popping the
 * navigation back stack.
 */
package com.calberio.authentication.ui.profile.address

import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationChangeAddressFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeAddressFragment : AuthenticationBaseFragment<AuthenticationChangeAddressFragmentBinding, ChangeAddressViewModel>(
    R.layout.authentication_change_address_fragment
) {

    override val viewModel: ChangeAddressViewModel by viewModel()

    override fun hasToolbar() = ToolbarOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel discards the form without calling the view model.
        binding.btnCancel.setOnClickListener {
            findNavController().popBack()
        }
    }

    override fun ChangeAddressViewModel.registerUI() {
        // Observing with viewLifecycleOwner scopes this handler to the fragment's view lifecycle,
        // not to the fragment itself.
        addressChangedEvent.observeEvent(viewLifecycleOwner) {
            findNavController().popBack()
        }
    }
}
