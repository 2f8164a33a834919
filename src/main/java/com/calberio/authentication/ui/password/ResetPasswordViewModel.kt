/*
 * Drives the password reset screen. It validates the form, then sends the email, the new password
 * and the token read from the saved state. Success fires `passwordResetEvent` once. Any failure
 * shows one fixed message through the base class's error.
 */
package com.calberio.authentication.ui.password

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.domain.password.SetNewPasswordUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.R
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

/**
 * Sets the new password of a reset link: the link brings the account's "email" and the reset
 * "token" in the saved state.
 */
class ResetPasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val setNewPasswordUseCase: SetNewPasswordUseCase,
    resources: Resources,
) : BaseViewModel() {

    val form = ResetPasswordForm(resources)

    private val _passwordResetEvent = MutableLiveData<Event<Unit>>()
    val passwordResetEvent: LiveData<Event<Unit>> get() = _passwordResetEvent

    /**
     * `hideError` runs first, so a message left from an earlier attempt is cleared even when the
     * new input is invalid.
     */
    fun doReset() {
        hideError()
        if (!form.validate()) return
        // `_loading` is passed in to track the request while it runs.
        viewModelScope.task<Unit>(loading = _loading) {
            request {
                // A missing "email" or "token" argument is sent as an empty string, not null.
                setNewPasswordUseCase(
                    savedStateHandle.get<String>("email").orEmpty(),
                    form.password.data,
                    savedStateHandle.get<String>("token").orEmpty(),
                )
            }
            success { _passwordResetEvent.value = Event(Unit) }
            // Every failure maps to the same message, whatever its cause.
            error { setError(R.string.forgot_password_error_ws_message) }
        }
    }
}
