/*
 * Screen for changing the password that binds a handler into the layout. It pops back on
 * navigation when the handler's callback runs or when the view model reports a successful change.
 * The view model comes from Koin, and a default ToolbarOptions gives the screen a toolbar.
 */
package com.calberio.authentication.ui.profile.password

import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationChangePasswordFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordFragment : AuthenticationBaseFragment<AuthenticationChangePasswordFragmentBinding, UpdatePasswordViewModel>(
    R.layout.authentication_change_password_fragment
) {

    override val viewModel: UpdatePasswordViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions? = ToolbarOptions()

    private val handler = ChangePasswordHandler {
        findNavController().popBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setHandler(handler)
    }

    /**
     * Observed with viewLifecycleOwner, so the success event is handled only while the view
     * exists.
     */
    override fun UpdatePasswordViewModel.registerUI() {
        passwordChangedEvent.observeEvent(viewLifecycleOwner) {
            findNavController().popBack()
        }
    }
}
