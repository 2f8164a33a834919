/*
 * Collects the front and back files of an identity proof and sends them. Each picker shows the
 * chosen file's name and gives its uri to the view model. The send button starts disabled and is
 * enabled only by the view model's `enableValidation` event. On success a toast is shown and the
 * screen is popped. A file that is too large or a failed send each shows its own toast.
 */
package com.calberio.authentication.ui.profile.documents

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AddIdentityProofFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The identity proof of the profile's documents: a file for the front and one for the back of the
 * document, picked from the device, then sent.
 */
class AddIdentityProofFragment : CoreFragment<AddIdentityProofFragmentBinding, AddIdentityProofViewModel>() {

    override val viewModel: AddIdentityProofViewModel by viewModel()

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.add_identity_proof_title))

    /**
     * A cancelled pick gives null and changes nothing, so an earlier choice stays.
     */
    private val pickFront = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            // Shows only the uri's last path segment, which may not be the file's display name.
            binding.frontEditText.setText(it.lastPathSegment)
            viewModel.setFrontProof(it)
        }
    }

    private val pickBack = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            binding.backEditText.setText(it.lastPathSegment)
            viewModel.setBackProof(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddIdentityProofFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled on every view creation. Once enabled, this fragment never disables it again.
        binding.validate.isEnabled = false
        binding.frontEditText.setOnClickListener { pickFront.launch("*/*") }
        binding.backEditText.setOnClickListener { pickBack.launch("*/*") }
        // The context is passed along with the call.
        binding.validate.setOnClickListener { viewModel.sendProof(requireContext()) }
    }

    override fun AddIdentityProofViewModel.registerUI() {
        loading.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        enableValidation.observeEvent(viewLifecycleOwner) { binding.validate.isEnabled = true }
        // Too large and a general error show different messages.
        errorFileTooLarge.observeEvent(viewLifecycleOwner) { toast(R.string.user_file_too_big) }
        error.observeEvent(viewLifecycleOwner) { toast(R.string.user_identity_proof_error) }
        proofSent.observeEvent(viewLifecycleOwner) {
            toast(R.string.user_identity_proof_added)
            // Leaves the screen only after the success toast is shown.
            findNavController().popBack()
        }
    }

    /**
     * Skipped when the fragment has no context, for example after it is detached.
     */
    private fun toast(message: Int) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
