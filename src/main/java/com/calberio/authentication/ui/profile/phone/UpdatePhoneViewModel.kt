/*
 * Drives a phone-number change: it can prefill the number from the stored user, asks for a
 * validation code at most once per 30 seconds, confirms the entered code and then saves the number
 * through ChangePhoneUseCase. Results reach the UI as Event values on two LiveData streams, and
 * failures go through setError. requestCode must come before validate, because validate sends the
 * code held in the form. Each remote call runs through viewModelScope.task, which is given the
 * shared _loading state.
 */
package com.calberio.authentication.ui.profile.phone

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.domain.profile.ChangePhoneUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.authentication.ui.common.views.ValidationMode
import com.calberio.core.R as CoreR
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdatePhoneViewModel(
    private val publicProfile: GetUserUseCase,
    private val sendValidation: SendValidationCodeUseCase,
    private val validateCode: ConfirmValidationCodeUseCase,
    private val updateProfile: ChangePhoneUseCase,
    private val resources: Resources
) : BaseViewModel() {

    private val _codeSentEvent = MutableLiveData<Event<Unit>>()
    val codeSentEvent: LiveData<Event<Unit>>
        get() = _codeSentEvent

    private val _phoneValidatedEvent = MutableLiveData<Event<Unit>>()
    val phoneValidatedEvent: LiveData<Event<Unit>>
        get() = _phoneValidatedEvent

    val form = ChangePhoneForm()

    /**
     * Starting at zero means the first request always passes the wait check.
     */
    private var lastSentCodeAt = 0L

    // Minimum delay in milliseconds between two code requests
    private val waitAtLeast = 30_000

    /**
     * Read from the form on every access, so it always shows the form's current value.
     */
    val phone: String
        get() = form.toRequest().phone

    fun setPhone(number: String?) {
        if (number != null) {
            form.phone.data = number
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    // A user that is not UserInfo.Default makes this cast throw; runCatching
                    // absorbs the error and the field keeps its value.
                    val result = publicProfile(false).getOrNull() as UserInfo.Default?
                    result?.phone?.let {
                        form.phone.data = it
                    }
                }
            }
        }
    }

    fun setStep(step: ChangePhoneStep) {
        form.setStep(step)
    }

    fun requestCode() {
        // Without phone validation, an empty phone is saved directly
        if (resources.getString(R.string.validation_mode) != "PHONE" && phone.isEmpty()) {
            updateProfile()
            return
        }

        val currentTime = System.currentTimeMillis()
        // Example: a code sent at 100_000 blocks further requests until 130_000, so a request at
        // 120_000 returns without any feedback.
        if (currentTime < (lastSentCodeAt + waitAtLeast)) return

        // The time is recorded and the step changed before form validation, so a form that fails
        // validation still starts a new 30-second wait.
        lastSentCodeAt = System.currentTimeMillis()
        form.setStep(ChangePhoneStep.VALIDATE)

        if (!form.validate()) return

        viewModelScope.task(loading = _loading) {
            request { sendValidation(ValidationMode.PHONE, form.toRequest().phone) }
            success { _codeSentEvent.value = Event(Unit) }
            error {
                when (it.type) {
                    "PHONE_ALREADY_USED" -> setError(CoreR.string.user_phone_validation_phone_already_used)
                    "PHONE_INVALID" -> setError(CoreR.string.user_phone_validation_phone_error)
                    else -> setError(R.string.authentication_generic_error)
                }
            }
        }
    }

    fun validate() {
        if (!form.validate()) return

        viewModelScope.task(loading = _loading) {
            request {
                val request = form.toRequest()
                validateCode(ValidationMode.PHONE, request.phone, request.code!!)
            }
            success {
                // Saving happens only after the server accepts the code.
                updateProfile()
            }
            error {
                when (it.type) {
                    "INVALID_CODE" -> setError(CoreR.string.invalid_code)
                    else -> setError(R.string.authentication_generic_error)
                }
            }
        }
    }

    private fun updateProfile() {
        viewModelScope.task(loading = _loading) {
            // With an argument, this resolves to the ChangePhoneUseCase property, not to this
            // private function, which takes no parameters.
            request { updateProfile(phone) }
            success {
                _phoneValidatedEvent.value = Event(Unit)
            }
            error {
                setError(R.string.authentication_generic_error)
            }
        }
    }
}
