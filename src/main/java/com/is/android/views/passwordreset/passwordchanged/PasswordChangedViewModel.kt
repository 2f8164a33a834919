/*
 * Publishes each connect click as a new Event on connectAction, which outside code can observe but
 * not set.
 */
package com.`is`.android.views.passwordreset.passwordchanged

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.Event

class PasswordChangedViewModel : ViewModel() {

    private val _connectAction = MutableLiveData<Event<Unit>>()
    val connectAction: LiveData<Event<Unit>> get() = _connectAction

    fun onConnectClicked() {
        // LiveData's value setter must run on the main thread.
        _connectAction.value = Event(Unit)
    }
}
