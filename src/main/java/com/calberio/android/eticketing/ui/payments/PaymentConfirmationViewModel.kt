/*
 * Holds the payment status and derives the title, description and button-label string resources
 * from it. It also turns a click into one of two events that the fragment observes. Every status
 * other than PAYMENT_SUCCESS gets the error strings and the back-to-payment event.
 */
package com.calberio.android.eticketing.ui.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.sdk.result.Event

class PaymentConfirmationViewModel : ViewModel() {
    /**
     * Defaults to failure until the fragment overwrites it in onCreate. The getters below read it
     * on every access, so a later change affects the next read.
     */
    var state: PaymentResultStatus = PaymentResultStatus.PAYMENT_FAILURE
    val title: Int
        get() {
            return when (state) {
                PaymentResultStatus.PAYMENT_SUCCESS -> R.string.mTicket_payment_success_title
                else -> R.string.mTicket_payment_error_title
            }
        }
    val textDesc: Int
        get() {
            return when (state) {
                PaymentResultStatus.PAYMENT_SUCCESS -> R.string.mTicket_payment_success_subtitle
                else -> R.string.mTicket_payment_error_subtitle
            }
        }
    val textBtn: Int
        get() {
            return when (state) {
                PaymentResultStatus.PAYMENT_SUCCESS -> R.string.mTicket_payment_success_next_btn
                else -> R.string.mTicket_payment_error_next_btn
            }
        }

    /**
     * Each click posts a fresh Event(Unit).
     */
    private val _backToPaymentAction = MutableLiveData<Event<Unit>>()
    val backToPaymentAction: LiveData<Event<Unit>> get() = _backToPaymentAction
    private val _backToMainTicketAction = MutableLiveData<Event<Unit>>()
    val backToMainTicketAction: LiveData<Event<Unit>> get() = _backToMainTicketAction

    /**
     * For example, PAYMENT_SUCCESS posts backToMainTicketAction, which leads the fragment to call
     * paymentCompleted. PAYMENT_FAILURE posts backToPaymentAction, which leads to popBack.
     */
    fun onClick() {
        when (state) {
            PaymentResultStatus.PAYMENT_SUCCESS ->
                _backToMainTicketAction.value = Event(Unit)
            else -> {
                _backToPaymentAction.value = Event(Unit)
            }
        }
    }
}
