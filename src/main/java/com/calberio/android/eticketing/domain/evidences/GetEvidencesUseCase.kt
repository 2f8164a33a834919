/*
 * Fetches the uploaded evidence for a sub-network from the ticket repository and maps the result's
 * payload into a list of uploaded evidence items with the response's toEvidenceItems conversion.
 */
package com.calberio.android.eticketing.domain.evidences

import com.calberio.android.eticketing.data.evidences.EvidenceItem
import com.calberio.android.eticketing.data.evidences.toEvidenceItems
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map

class GetEvidencesUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(
        subNetworkId: String,
        refresh: Boolean
    ): Result<List<EvidenceItem.UploadedEvidenceItem>> {
        // The refresh flag is passed through unchanged, so the repository alone decides how it
        // affects fetching.
        return repo.getEvidences(
            subNetworkId = subNetworkId,
            refresh = refresh
        ).map { uploadedEvidencesResponse ->
            uploadedEvidencesResponse.toEvidenceItems()
        }
    }
}
