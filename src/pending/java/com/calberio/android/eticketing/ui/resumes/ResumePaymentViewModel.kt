package com.calberio.android.eticketing.ui.resumes

import android.content.res.Resources
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.payment.BillingAdress
import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.domain.GetBillingAddressUseCase
import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.domain.RequestPaymentUseCase
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.SavedCardRequest
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.lyra.LyraSDK
import com.calberio.sdk.result.Event
import com.calberio.sdk.tools.Formats
import org.koin.core.component.inject

class ResumePaymentViewModel(
    stateDelegate: TicketingStateDelegate,
    private val getBillingAddress: GetBillingAddressUseCase,
    private val resources: Resources,
    val lyraSDK: LyraSDK?
) :
    TicketingBaseViewModel(stateDelegate) {

    lateinit var basket: BuyBasket
    private val deleteCard: DeleteCreditCardUseCase by inject()
    private val getCards: GetSavedCardUseCase by inject()
    private val getPaymentForm: RequestPaymentUseCase by inject()
    var items: List<ResumeProductModelView> = emptyList()
        private set

    val enableOneClick = ObservableBoolean(false)
    val acceptConditions = ObservableBoolean(false)
    var selectedCard: FormCard? = null

    private var totalPrice: Int = 0
    private val _creditCardList = MutableLiveData<List<FormCard>>()
    private val _paymentFormEvent = MutableLiveData<Event<PaymentForm>>()
    private val _billingAddress = MutableLiveData<BillingAdress>()
    private val _isFormValid = MutableLiveData<Boolean>()

    val creditCardList: LiveData<List<FormCard>> = _creditCardList
    val paymentFormEvent: LiveData<Event<PaymentForm>> = _paymentFormEvent
    val billingAddress: LiveData<BillingAdress> = _billingAddress

    private val currency = "EUR"

    var totalPriceValue = ObservableField<String>()
        private set

    init {
        initBase()
        // Runs once at construction so isFormValid has a value before any change; the callback
        // then recomputes it on every toggle of acceptConditions.
        checkFormStatus()
        acceptConditions.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                checkFormStatus()
            }
        })
    }

    /**
     * Must be called before purchase(); sets the basket, the formatted total and the display rows
     * together.
     */
    fun initWith(basket: BuyBasket) {
        this.basket = basket
        setTotalPrice(basket.price)
        items = basket.items.map { item ->
            ResumeProductModelView(item)
        }
    }

    fun isFormValid(): LiveData<Boolean> = _isFormValid

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        // No-op
    }

    fun purchase() {
        // Requires initWith to have run first; basket is lateinit and throws if it was never set.
        val items = basket.items.map { PurchaseItem(it.id, it.providerId, it.quantity, it.originDestination.toODPurchasePair()) }
        val token = selectedCard?.let { SavedCardRequest(it.id, it.expirationDate, it.knownDigits, it.scheme) }
        // Sends the price from initWith, not a sum of the items, and a null token when no saved
        // card is selected.
        sendPurchaseRequest(PurchaseRequest(items, totalPrice, enableOneClick.get(), token, getUserId()?.toString()))
    }

    private fun setTotalPrice(value: Int) {
        totalPrice = value
        // totalPrice keeps the raw Int sent in the request, while totalPriceValue holds only the
        // EUR text for display.
        totalPriceValue.set(Formats.formatPrice(value, currency, true))
    }

    fun stopLoading() {
        mutableLoading.postValue(false)
    }

    fun deleteCreditCards(creditCardId: String) {
        viewModelScope.task(loading = mutableLoading) {
            request { deleteCard(creditCardId) }
            success {
                fetchCreditCardsList()
            }
            // Retry repeats the delete with the same card id; a successful delete reloads the card
            // list.
            error { e ->
                processServerError(e, retry = { deleteCreditCards(creditCardId) }, handler = {
                    setDismissableError(it)
                })
            }
        }
    }

     fun fetchBillingAddress() {
        viewModelScope.task {
            request { getBillingAddress() }
            success {
                _billingAddress.value = it
                checkFormStatus()
            }
        }
    }

     fun fetchCreditCardsList() {
        viewModelScope.task(loading = mutableLoading) {
            request { getCards() }
            success {
                // The refreshed list may no longer hold the previously chosen card (for example
                // after a delete), so the selection is cleared instead of keeping a stale id.
                selectedCard = null
                _creditCardList.value = it.map { card -> FormCard(card.id, card.scheme, card.expirationDate, card.knownDigits) }
            }
            error { e ->
                processServerError(e, retry = { fetchCreditCardsList() }, handler = {
                    setDismissableError(it)
                })
            }
        }
    }

    private fun checkFormStatus() {

        // When billing addresses are enabled, the form is valid only once a fetched address
        // reports isValid() and the conditions are accepted; before the address arrives the value
        // is null, so the form stays invalid.
        if (resources.getBoolean(R.bool.eticketing_has_billing_address)) {
            _isFormValid.value = _billingAddress.value?.isValid == true
                    && acceptConditions.get()
        } else {
            _isFormValid.value = acceptConditions.get()
        }
    }

    private fun sendPurchaseRequest(request: PurchaseRequest) {
        viewModelScope.task(loading = mutableLoading) {
            request { getPaymentForm(request) }
            success {
                // The success handler's loading reset would end the spinner here, so when a token
                // comes back and the Lyra SDK is present, loading is posted back on to keep it
                // visible while the card form opens; stopLoading() turns it off afterwards.
                if (it.token != null && lyraSDK != null) {
                    mutableLoading.postValue(true)
                }

                // Wrapped in Event so an observer handles each payment form once, even after
                // re-subscribing.
                _paymentFormEvent.value = Event(it)
            }
            error { e ->
                processServerError(e, retry = { sendPurchaseRequest(request) }, handler = {
                    setDismissableError(it)
                })
            }
        }
    }
}
