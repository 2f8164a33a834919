/*
 * Shows the user's identity-document status and lets the user upload a new image from the device.
 * The view model's status is bound to the layout, and the status is fetched each time the view is
 * created. Picking a file reads its bytes, wraps them as a multipart part and passes them to the
 * view model. A successful upload shows a toast and fetches the status again.
 */
package com.calberio.authentication.ui.profile.display

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.calberio.authentication.R
import com.calberio.authentication.databinding.AuthenticationUserDocumentFragmentBinding
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's identity document: its check status, and the upload of a new one picked from the
 * device; after an upload the status is read again.
 */
class UserDocumentFragment : NavigationFragment() {

    private val viewModel: UserDocumentViewModel by viewModel()

    /**
     * Nullable because the fragment outlives its view. It is set in `onCreateView` and cleared in
     * `onDestroyView`.
     */
    private var binding: AuthenticationUserDocumentFragmentBinding? = null

    /**
     * Registered as a field so it exists before the fragment starts. A cancelled pick gives a null
     * uri and is ignored.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { upload(it) }
    }

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.user_documents))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthenticationUserDocumentFragmentBinding.inflate(inflater, container, false).also {
            // Lets LiveData-backed expressions in the layout follow the view's lifecycle.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only image types are offered in the picker.
        binding?.uploadButton?.setOnClickListener { pickDocument.launch("image/*") }
        viewModel.userDocumentStatus.observe(viewLifecycleOwner) { binding?.setData(it) }
        viewModel.onUploadSuccess.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.user_identity_proof_added, Toast.LENGTH_SHORT).show()
            // Fetches the status again after each upload so the new check state is shown.
            viewModel.fetchUserDocumentStatus()
        }
        viewModel.onError.observeEvent(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.user_identity_proof_error, Toast.LENGTH_SHORT).show()
        }
        // Runs on every view creation, including returning from the back stack.
        viewModel.fetchUserDocumentStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun upload(uri: Uri) {
        val resolver = requireContext().contentResolver
        // Reads the whole file into memory. If the stream cannot be opened, the method returns and
        // nothing is uploaded.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // An unknown or unparsable MIME type leaves the body with no media type.
        val body = bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
        // The form field is always "document". The file name is the uri's last path segment, or
        // "document" when there is none.
        viewModel.uploadUserDocument(MultipartBody.Part.createFormData("document", uri.lastPathSegment ?: "document", body))
    }

    companion object {
        fun newInstance() = UserDocumentFragment()
    }
}
