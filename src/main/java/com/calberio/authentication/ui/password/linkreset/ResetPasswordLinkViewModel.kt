/*
 * Holds the reset-link form and runs the reset use case for it. The email field is prefilled from
 * the saved-state "email" entry. A success emits an event that the fragment observes, and a
 * failure sets an error message chosen by its code.
 */
package com.calberio.authentication.ui.password.linkreset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.domain.password.ResetPasswordUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.R
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import org.koin.core.component.KoinComponent

class ResetPasswordLinkViewModel(private val handle: SavedStateHandle, private val reset: ResetPasswordUseCase) : BaseViewModel(), KoinComponent {
    val form = ChangePasswordForm()
    val resetPasswordEvent: LiveData<Event<Unit>> get() = _resetPasswordEvent
    private val _resetPasswordEvent = MutableLiveData<Event<Unit>>()

    init {
        // When no "email" entry exists, the field starts empty.
        form.email.content.set(handle.get<String>("email") ?: "")
    }

    fun doReset() {
        // When the form fails validation, no request is started.
        if (!form.validate()) return
        viewModelScope.task<Unit> {
            request {
                reset(form.toRequest())
            }
            success {
                _loading.value = true
                _resetPasswordEvent.value = Event(Unit)
            }
            error {
                _loading.value = false
                // A 404 response maps to the not-found message; any other error code gets the
                // generic message.
                if (it.code == 404) setError(R.string.forgot_password_mobile_or_email_not_found)
                else setError(R.string.forgot_password_error_ws_message)
            }
        }
    }

    companion object
}
