/*
 * Shows a password reset screen for an email and token passed in its arguments, and turns view
 * model events into navigation or alerts. onCreate copies both arguments into the Koin-provided
 * view model, or shows an expired-token toast and pops back when either one is missing.
 * onCreateView binds the layout to the view model, with this fragment as lifecycle owner.
 * onViewCreated observes three one-shot events: success replaces this screen with
 * PasswordChangedFragment, an error is mapped to a dialog message, and a contact event asks the
 * view model to show contacts.
 */
package com.`is`.android.views.passwordreset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.ErrorBody
import com.calberio.sdk.result.observeEvent
import com.`is`.android.databinding.ResetPasswordFragmentBinding
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordResetFragment : NavigationFragment() {

    private val viewModel: PasswordResetViewModel by viewModel()

    private var binding: ResetPasswordFragmentBinding? = null

    override fun hasToolbar(): ToolbarOptions? = ToolbarOptions()

    companion object {
        // The first two are matched against the code field of a 400 response body; the two public
        // keys name the arguments read in onCreate.
        private const val RESET_TOKEN_INVALID = "PASSWORD_RESET_TOKEN_INVALID"
        private const val PASSWORD_INVALID = "PASSWORD_INVALID"
        const val PASSWORD_REQUEST_EMAIL = "PASSWORD_REQUEST_EMAIL"
        const val PASSWORD_REQUEST_TOKEN = "PASSWORD_REQUEST_TOKEN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = arguments?.getString(PASSWORD_REQUEST_EMAIL)
        val token = arguments?.getString(PASSWORD_REQUEST_TOKEN)

        if (email != null && token != null) {
            viewModel.email = email
            viewModel.token = token
        } else {
            context?.let { Toast.makeText(it, R.string.password_token_expired_error, Toast.LENGTH_SHORT).show() }
            findNavController().popBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ResetPasswordFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@PasswordResetFragment.viewModel
            lifecycleOwner = this@PasswordResetFragment
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.passwordSuccessEvent.observeEvent(viewLifecycleOwner) {
            passwordSuccessfullyReset()
        }
        viewModel.passwordErrorEvent.observeEvent(viewLifecycleOwner) {
            serverResponseError(it)
        }
        viewModel.contactEvent.observeEvent(viewLifecycleOwner) { viewModel.displayContacts(requireActivity()) }
    }

    private fun passwordSuccessfullyReset() {
        findNavController().replace(PasswordChangedFragment())
    }

    private fun serverResponseError(error: Result.Error) {
        val errorMessage = when (error.code) {
            // A 400 response picks its message from the parsed body and returns from here, so the
            // alert after the when is not reached in this case.
            400 -> {
                // If the body cannot be parsed into ErrorBody, the generic data error alert is
                // shown.
                val errorBody: ErrorBody? = runCatching { Gson().fromJson(error.body, ErrorBody::class.java) }.getOrNull()
                return when (errorBody?.code) {
                    RESET_TOKEN_INVALID -> showDefaultErrorAlert(getString(R.string.password_token_expired_error))
                    PASSWORD_INVALID -> showDefaultErrorAlert(getString(R.string.password_invalid_error))
                    else -> showDefaultErrorAlert(getString(R.string.password_data_error))
                }
            }
            // For example, a 404 gives the user-not-found text, and any other code such as 500
            // gives the generic data error, both shown by the call below.
            404 -> getString(R.string.password_user_not_found_error)
            else -> getString(R.string.password_data_error)

        }
        showDefaultErrorAlert(errorMessage)
    }

    /**
     * Shows a dialog with the message and an OK button whose null listener only closes it;
     * requireContext means this must run while the fragment is attached.
     */
    private fun showDefaultErrorAlert(errorMessage: String) {
        MaterialAlertDialogBuilder(requireContext())
                .setMessage(errorMessage)
                .setPositiveButton(getString(R.string.KEY_OK), null)
                .create()
                .show()
    }
}
