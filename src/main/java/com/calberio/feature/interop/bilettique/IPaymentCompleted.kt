/*
 * Exposes each completed payment as a LiveData of one-shot Events.
 */
package com.calberio.feature.interop.bilettique

import androidx.lifecycle.LiveData
import com.calberio.sdk.result.Event

/**
 * Signals each completed payment.
 */
interface IPaymentCompleted {
    val liveData: LiveData<Event<Unit>>
}
