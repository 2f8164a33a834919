/*
 * Holds an entered code string and a LiveData event stream for signalling that code entry is
 * finished.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.CodeValidationInterface
import com.calberio.sdk.result.Event

class CodeValidationImpl : CodeValidationInterface {
    override val doneEnteringCodeEvent = MutableLiveData<Event<Unit>>()
    override var code: String = ""
}
