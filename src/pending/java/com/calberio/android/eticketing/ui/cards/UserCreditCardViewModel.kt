package com.calberio.android.eticketing.ui.cards

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

/**
 * Credit card user view model
 */
class UserCreditCardViewModel(
    private val getCreditCards: GetSavedCardUseCase,
    private val deleteCard: DeleteCreditCardUseCase
) : ViewModel() {
    /**
     * View state
     */
    val viewState = ObservableField(RetrieveState.NODATA)

    /**
     * Credit card List
     */
    private val _creditCardList = MutableLiveData<List<FormCard>>()
    val creditCardList: LiveData<List<FormCard>> get() = _creditCardList

    /**
     * Delete card event
     */
    private val _deleteCardState = MutableLiveData<Event<Boolean>>()
    val deleteCardState = _deleteCardState as LiveData<Event<Boolean>>

    /**
     * Is Working
     */
    private val _isWorking = MutableLiveData<Boolean>()
    val isWorking: LiveData<Boolean>
        get() = _isWorking

    /**
     * Delete card
     */
    fun deleteCreditCard(card: FormCard) {
        viewModelScope.task(loading = _isWorking) {
            request {
                deleteCard(card.id)
            }
            success {
                // Wrapped in Event so the delete outcome can be handled once and not replayed to a
                // re-subscribing observer.
                _deleteCardState.value = Event(true)
                // After a successful delete the list is fetched again, so observers see the card
                // removed only once that second request succeeds.
                retrieveCreditCards()
            }
            error {
                _deleteCardState.value = Event(false)
            }
        }
    }

    /**
     * Retrieve the saved credit cards
     */
    fun retrieveCreditCards() {
        // Shares _isWorking with deleteCreditCard, so both requests drive the same loading
        // indicator.
        viewModelScope.task(loading = _isWorking) {
            request {
                getCreditCards()
            }
            success {
                // An empty result is reported as NODATA rather than DATA, letting the view show
                // its empty state.
                viewState.set(if (it.isEmpty()) RetrieveState.NODATA else RetrieveState.DATA)
                _creditCardList.value = it.map { card -> FormCard(card.id, card.scheme, card.expirationDate, card.knownDigits) }
            }
            // On failure the previous list is kept; only the view state changes to ERROR.
            error {
                viewState.set(RetrieveState.ERROR)
            }
        }
    }
}
