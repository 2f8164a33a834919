/*
 * Tracks one evidence file through size checking and upload. setEvidence must run first. It
 * measures the chosen content by reading it, then either stores the Uri in addState or flags an
 * error. uploadEvidence reads that stored Uri and passes it to the upload use case, together with
 * the sub-network id from saved state. It reports loading, then success or error, through
 * uploadState.
 */
package com.calberio.android.eticketing.ui.evidences

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.domain.evidences.UploadEvidenceUseCase
import com.calberio.core.util.FileUtils
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AddEvidenceViewModel(
    private val handle: SavedStateHandle,
    val uploadProof: UploadEvidenceUseCase
) : ViewModel() {
    // 2 Mo
    val maximumFileSize = 2_097_152L

    val subNetworkId: String = handle.get<String>("ETICKETING_ARG_MODE") ?: ""

    data class AddEvidenceState(
        val uri: Uri? = null,
        val error: Boolean = false
    )

    val addState = MutableStateFlow(AddEvidenceState())

    data class UploadEvidenceState(
        val loading: Boolean = false,
        val success: Boolean = false,
        val error: Boolean = false
    )

    val uploadState = MutableStateFlow(UploadEvidenceState())

    fun setEvidence(context: Context, uri: Uri) {
        var fileSize = 0L
        context.contentResolver?.openInputStream(uri)?.use { inputStream ->
            val buffer = ByteArray(8192)
            var read = inputStream.read(buffer)
            // Reading stops once the count passes the cap, so a large file is not read to its end;
            // a 5 MB file stops just past 2 MB.
            while (read != -1 && fileSize <= maximumFileSize) {
                fileSize += read
                read = inputStream.read(buffer)
            }
        }
        /**
         * If no stream is returned, fileSize stays 0 and the Uri is accepted; a file of exactly
         * the cap also passes.
         */
        addState.value = if (fileSize > maximumFileSize) {
            AddEvidenceState(error = true)
        } else {
            AddEvidenceState(uri = uri)
        }
    }

    fun uploadEvidence(id: String, productId: String?, context: Context) {
        // Returns without uploading when no Uri is stored, which includes after a size error.
        val evidenceUri = addState.value.uri ?: return
        viewModelScope.launch {
            uploadState.value = UploadEvidenceState(loading = true)
            uploadState.value = when (uploadProof(
                subNetworkId,
                id,
                productId,
                FileUtils.getFileName(context, evidenceUri).orEmpty(),
                evidenceUri,
                context.contentResolver
            )) {
                is Result.Success -> UploadEvidenceState(success = true)
                is Result.Error -> UploadEvidenceState(error = true)
            }
        }
    }
}
