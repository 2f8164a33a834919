/*
 * Holds the password reset form state and sends the reset request. The view binds the observable
 * flags and password and calls the click handlers; a valid password starts a coroutine that calls
 * the reset use case with email and token, then reports through the success or error event. All
 * such coroutines share parentJob, which onCleared cancels.
 */
package com.`is`.android.views.passwordreset

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.domain.usecases.PasswordResetUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PasswordResetViewModel(
    dispatcherProvider: CoroutinesDispatcherProvider,
    val displayContacts: DisplayContactsPickerUseCase,
    private val resetPassword: PasswordResetUseCase
) : ViewModel() {
    private val parentJob = Job()
    /**
     * The main dispatcher matters because the coroutine assigns LiveData values directly, which is
     * only allowed on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.main + parentJob)

    val loadingState = ObservableBoolean(false)
    val passwordVisible = ObservableBoolean(false)
    val alertVisible = ObservableBoolean(false)

    /**
     * Both must be assigned before a valid password is submitted; reading either unset throws
     * UninitializedPropertyAccessException inside the coroutine.
     */
    lateinit var email: String
    lateinit var token: String
    var password: String = ""

    private val _passwordSuccessEvent = MutableLiveData<Event<Unit>>()
    val passwordSuccessEvent: LiveData<Event<Unit>>
        get() = _passwordSuccessEvent

    private val _passwordErrorEvent = MutableLiveData<Event<Result.Error>>()
    val passwordErrorEvent: LiveData<Event<Result.Error>>
        get() = _passwordErrorEvent

    private val _contactEvent = MutableLiveData<Event<Unit>>()
    val contactEvent: LiveData<Event<Unit>>
        get() = _contactEvent

    private fun requestResetPassword(password: String) = scope.launch {
        loadingState.set(true)
        val resetPasswordRequest = resetPassword(email,
            ResetPasswordRequest(
                password = password, token = token
            )
        )
        // A result that is neither Success nor Error posts no event, but loading still ends below.
        if (resetPasswordRequest is Result.Success<*>) {
            _passwordSuccessEvent.value = Event(Unit)
        } else if(resetPasswordRequest is Result.Error){
            _passwordErrorEvent.value = Event(resetPasswordRequest)
        }
        loadingState.set(false)
    }

    override fun onCleared() {
        // Cancelling stops an in-flight reset, so no event is posted and loadingState is not reset
        // after the view model is gone.
        parentJob.cancel()
        super.onCleared()
    }

    fun onContactUsClicked() {
        _contactEvent.value = Event(Unit)
    }
    fun onPasswordVisibleClicked(){
        passwordVisible.set(passwordVisible.get().not())
    }
    fun onValidateClicked(){
        // Passwords shorter than 6 characters show the alert instead of being sent
        if(password.length < 6){
            alertVisible.set(true)
        } else {
            // Clearing the alert first means a valid retry hides a warning left from a short
            // password.
            alertVisible.set(false)
            requestResetPassword(password)
        }
    }
}
