package com.calberio.android.eticketing.ui.evidences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.evidences.EvidenceItem
import com.calberio.android.eticketing.domain.evidences.GetEvidencesUseCase
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class EvidencesListViewModel(
    stateDelegate: TicketingStateDelegate,
    private val handle: SavedStateHandle,
    val getEvidences: GetEvidencesUseCase,
) : TicketingBaseViewModel(stateDelegate) {

    /**
     * A missing mode argument becomes an empty sub-network id, which is still passed to the use
     * case.
     */
    val subNetworkId: String = handle.get<String>("ETICKETING_ARG_MODE") ?: ""
    val buyItem: BuyItem? = handle.get<BuyItem>("buyItem")

    private val _state = MutableStateFlow(EvidencesListState())
    val state: MutableStateFlow<EvidencesListState> = _state

    init {
        initBase()
    }

    /**
     * Replaces each required evidence with the most recent uploaded evidence sharing its id, if any.
     */
    fun buildEvidences(
        requiredEvidences: List<EvidenceItem.MissingEvidenceItem>?,
        uploadedEvidences: List<EvidenceItem.UploadedEvidenceItem>,
    ): List<EvidenceItem> {
        // Result keeps the order of the required list. When there is no required list (null), the
        // uploaded evidences are returned as they came. An empty required list gives an empty
        // result even if uploads exist.
        val result = requiredEvidences
            ?.map { requiredItem ->
                uploadedEvidences
                    .sortedByDescending { it.creation }
                    .find { it.id == requiredItem.id }
                    ?: requiredItem
            }
            ?: uploadedEvidences
        return result
    }

    fun getEvidences(isRefreshing: Boolean = true) {
        viewModelScope.launch {
            // A pull-to-refresh shows only the refreshing flag, while a first load shows the
            // loading flag. Either way the previous evidences and error are dropped.
            _state.value = EvidencesListState(!isRefreshing, isRefreshing)
            when (val result = getEvidences.invoke(subNetworkId, true)) {
                is Result.Success -> {
                    // The use case result is cast unchecked; elements are assumed to be uploaded
                    // evidences.
                    val uploadedEvidences = (result.data as List<EvidenceItem.UploadedEvidenceItem>)
                    val missingEvidences = buyItem?.requiredEvidences
                    val evidences = buildEvidences(missingEvidences, uploadedEvidences)
                    // An empty list is shown as an error message whose action retries the load.
                    _state.value = if (evidences.isEmpty()) {
                        EvidencesListState(
                            error = EticketMessage(
                                title = R.string.mticket_product_evidence_empty_title,
                                message = R.string.mticket_product_evidence_empty_message,
                            ) {
                                // The retry uses the default, so it runs as a refresh, not a full
                                // load.
                                getEvidences()
                            },
                        )
                    } else {
                        EvidencesListState(
                            evidences = evidences,
                        )
                    }
                }
                is Result.Error -> processServerError(result, { getEvidences(true) }) {
                    _state.value = EvidencesListState(error = it)
                }
            }
        }
    }

    /**
     * With the service up, this reloads with the full loading state. Otherwise the evidences
     * already shown decide what setServiceDown receives.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        if (eticketStatus?.isUp() == true) {
            getEvidences(false)
        } else {
            setServiceDown(_state.value.evidences.isNotEmpty())
        }
    }

    data class EvidencesListState(
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val error: EticketMessage? = null,
        val evidences: List<EvidenceItem> = emptyList(),
    )
}
