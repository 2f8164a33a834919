/*
 * Runs the change-password flow: it validates the form, then calls the use case with the old and
 * new passwords. On success it emits a one-shot event for the screen, and on failure it sets an
 * error message. _loading tracks the running task.
 */
package com.calberio.authentication.ui.profile.password

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.domain.profile.ChangePasswordUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.R
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

class UpdatePasswordViewModel(private val changePassword: ChangePasswordUseCase, res: Resources) : BaseViewModel() {

    val form = ChangePasswordForm(res)

    private val _passwordChangedEvent = MutableLiveData<Event<Unit>>()
    val passwordChangedEvent: LiveData<Event<Unit>>
        get() = _passwordChangedEvent

    fun change() {
        // When validation fails, no request is made and the form fields hold the error messages.
        if (form.validate()) {
            viewModelScope.task(loading = _loading) {
                request {
                    // The confirm field is checked only locally and is not sent.
                    changePassword(form.oldPassword.data, form.newPassword.data)
                }

                success {
                    _passwordChangedEvent.value = Event(Unit)
                }

                error {
                    // A 400 code is shown as a wrong current password, and any other error gets
                    // the generic message.
                    if (it.code == 400) setError(R.string.user_profile_password_current_error)
                    else setError(R.string.user_profile_update_generic_error)
                }
            }
        }
    }
}
