package com.calberio.core.feature.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event

/**
 * The code a user types to validate a vehicle, and the event sent once the entry is done.
 */
interface CodeValidationInterface {
    val doneEnteringCodeEvent: MutableLiveData<Event<Unit>>
    var code: String
}
