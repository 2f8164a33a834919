/*
 * Renders EvidencesListContent from a fixed state, so the list can be shown without a view model.
 */
package com.calberio.android.eticketing.ui.evidences

import androidx.compose.runtime.Composable
import com.calberio.android.eticketing.data.evidences.EvidenceItem
import java.util.Date

internal object EvidencesListPreview {
    @JvmStatic
    @Composable
    fun invoke() {
        // The state holds one VALIDATED uploaded item built with the current Date(); the second
        // argument is null, and both callbacks are the no-op objects.
        EvidencesListContent(
            EvidencesListViewModel.EvidencesListState(
                evidences = listOf(
                    EvidenceItem.UploadedEvidenceItem(
                        "id",
                        "Piece identité",
                        "Comment",
                        1,
                        EvidenceItem.UploadedEvidenceItem.Status.VALIDATED,
                        "Description",
                        null,
                        Date(),
                    )
                )
            ),
            null,
            EvidenceItemClickLambda,
            EmptyEvidenceAction,
        )
    }
}
