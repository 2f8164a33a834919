/*
 * Supplies the PdfViewState for a schedules screen through an invoke operator, so an instance is
 * called like a function; as written it always returns a state marked unavailable.
 */
package com.calberio.feature.schedules.common.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calberio.feature.schedules.common.components.PdfViewState
import com.calberio.feature.schedules.common.domain.DownloadPdfFileUseCase
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import kotlinx.coroutines.flow.MutableStateFlow

class PdfViewStateDefaultProvider(
    private val lineRepository: FavoriteLineRepository,
    private val downloadFile: DownloadPdfFileUseCase,
) {
    operator fun invoke(
        state: () -> MutableStateFlow<PdfViewState>,
        activity: FragmentActivity,
        fragment: Fragment,
    ) : PdfViewState {
        // The result is the same whatever state, activity or fragment is passed.
        return PdfViewState(available = false)
    }
}
