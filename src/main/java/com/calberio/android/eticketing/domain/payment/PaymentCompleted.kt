/*
 * Exposes a payment-completed signal: trigger posts a fresh Event wrapping Unit, and observers
 * read it through the read-only LiveData view.
 */
package com.calberio.android.eticketing.domain.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calberio.feature.interop.bilettique.IPaymentCompleted
import com.calberio.sdk.result.Event

class PaymentCompleted : IPaymentCompleted {

    private val _liveData = MutableLiveData<Event<Unit>>()
    override val liveData: LiveData<Event<Unit>> = _liveData

    fun trigger() {
        // Setting value directly must happen on the main thread.
        _liveData.value = Event(Unit)
    }
}
