package com.calberio.android.eticketing.domain.evidences

import android.content.ContentResolver
import android.net.Uri
import android.util.Base64

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.NoDataException

class UploadEvidenceUseCase(private val repo: TicketRepository) {

    /**
     * The whole file is read into memory before encoding, so memory use grows with file size.
     */
    suspend operator fun invoke(
        subNetworkId: String,
        id: String,
        productId: String,
        filename: String,
        uri: Uri,
        contentResolver: ContentResolver
    ): Result<Unit> {
        // Any exception while reading or uploading is caught and returned as an error result
        // rather than thrown.
        return runCatching {
            // A null stream from the resolver ends early with a NoDataException error instead of
            // uploading an empty file.
            val encodedFile = contentResolver.openInputStream(uri)?.use { stream ->
                Base64.encodeToString(stream.readBytes(), Base64.NO_WRAP)
            } ?: return Result.error(NoDataException())
            repo.createEvidence(
                subNetworkId = subNetworkId,
                id = id,
                productId = productId,
                data = encodedFile,
                filename = filename
            )
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                Result.error(it)
            }
        )
    }
}
