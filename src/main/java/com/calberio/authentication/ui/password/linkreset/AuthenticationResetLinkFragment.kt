/*
 * Shows the forgotten-password screen and closes it once a reset succeeds. The view model is
 * created with saved state seeded from the fragment arguments. The help text comes from the
 * "message_hint" argument when one is given. When the view model emits its reset event, the
 * fragment shows a confirmation alert and navigates back.
 */
package com.calberio.authentication.ui.password.linkreset

import android.os.Bundle
import android.view.View
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationForgetPasswordFragmentBinding
import com.calberio.authentication.ui.common.AuthenticationBaseFragment
import com.calberio.core.R as CoreR
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class AuthenticationResetLinkFragment : AuthenticationBaseFragment<AuthenticationForgetPasswordFragmentBinding, ResetPasswordLinkViewModel>(R.layout.authentication_forget_password_fragment) {
    // The view model's saved state is seeded from the fragment arguments
    override val viewModel: ResetPasswordLinkViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootScrollView.setBottomScrollingInsets()
        // If the arguments are null or have no "message_hint" string, the core default reset
        // message is used instead.
        binding.resetHelp.text = arguments?.getString("message_hint") ?: getString(CoreR.string.reset_password_message)
    }

    override fun ResetPasswordLinkViewModel.registerUI() {
        resetPasswordEvent.observeEvent(viewLifecycleOwner) {
            // When the fragment has no activity, no alert is built, but the pop below still runs.
            activity?.alert(null) {
                setMessageResource(CoreR.string.reset_password_ok_message)
                positiveButton(android.R.string.ok) {
                    it.dismiss()
                }
            }?.show()
            // Navigation pops back right after show() is called, without waiting for the user to
            // tap OK.
            findNavController().popBack()
        }
    }

    companion object
}
