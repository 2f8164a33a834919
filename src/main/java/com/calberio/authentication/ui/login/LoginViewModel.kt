/*
 * Drives the login screen: it validates the form, calls the login use case with a provider string
 * from resources, then loads a profile before reporting success. doLogin is the only public entry
 * point. A successful login chains into one of two profile loads, picked by a boolean resource.
 * Each profile load posts userIsLogged and sends a local "INTENT_USER_CONNECTED" broadcast.
 * Failures go through handleLoginError, which maps HTTP-style codes to messages and, on 404, can
 * retry through the social login path that leads to registration.
 */
package com.calberio.authentication.ui.login

import android.content.Context
import android.content.Intent
import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calberio.authentication.R
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.login.LoginUserWithSocialUseCase
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.RegisterUser
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.getSafeString

class LoginViewModel(
    private val login: LoginUserUseCase,
    private val loginWithSocial: LoginUserWithSocialUseCase,
    private val getProfile: GetUserUseCase,
    private val getRideSharingProfile: GetRideSharingUserUseCase,
    private val resources: Resources,
    private val applicationContext: Context
) : BaseViewModel() {

    /**
     * Both login requests read username and password from this form, so they send whatever it
     * holds when the request runs.
     */
    val form = LoginUserForm()

    private val _userIsLogged = MediatorLiveData<Unit>()
    /**
     * Fires only for a 400 error whose type is "PASSWORD_COMPLEXITY_ISSUE", together with the
     * too-short-password message.
     */
    private val _tooShortPasswordEvent = MediatorLiveData<Event<Unit>>()
    private val _finaliseRegistrationEvent = MutableLiveData<Event<RegisterUser>>()

    val finaliseRegistrationEvent: LiveData<Event<RegisterUser>>
        get() = _finaliseRegistrationEvent
    val tooShortPasswordEvent: LiveData<Event<Unit>>
        get() = _tooShortPasswordEvent
    val userIsLogged: LiveData<Unit>
        get() = _userIsLogged

    /**
     * The social fallback calls this without a provider, so a second 404 ends at the generic error
     * instead of starting another social login.
     */
    private fun handleLoginError(error: Result.Error, provider: String? = null) {
        when (error.code) {
            // Unknown account: fall back to the social provider registration when one is given
            404 -> {
                if (provider != null) loginWithSocialProvider(provider)
                else setError(R.string.authentication_generic_error)
            }

            400 -> {
                // For example, code 400 with type "PASSWORD_COMPLEXITY_ISSUE" emits the event and
                // the too-short message, while any other 400 shows the invalid-login message.
                if (error.type == "PASSWORD_COMPLEXITY_ISSUE") {
                    _tooShortPasswordEvent.value = Event(Unit)
                    setError(R.string.authentication_password_too_short_message)
                } else setError(com.calberio.core.R.string.error_connection_invalid_login)
            }

            401 -> setError(R.string.authentication_password_user_disabled)
            403 -> setError(R.string.authentication_password_penalty_duration_not_over)

            else -> setError(R.string.authentication_generic_error)
        }
    }

    /**
     * A failure here shows the generic error even though the credentials were already accepted.
     */
    private fun loadProfile() {
        viewModelScope.task {
            request { getProfile(true) }
            error {
                setError(R.string.authentication_generic_error)
            }
            success {
                _userIsLogged.postValue(Unit)
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("INTENT_USER_CONNECTED"))
            }
        }
    }

    /**
     * Same flow as loadProfile, but it requests the ride-sharing profile.
     */
    private fun loadRideSharingProfile() {
        viewModelScope.task {
            request { getRideSharingProfile(true) }
            error {
                setError(R.string.authentication_generic_error)
            }
            success {
                _userIsLogged.postValue(Unit)
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("INTENT_USER_CONNECTED"))
            }
        }
    }

    private fun loginWithSocialProvider(socialType: String) {
        viewModelScope.task {
            request {
                loginWithSocial(form.username.data, form.password.data, socialType)
            }
            // The RegisterUser from the social login is passed on so the screen can finish
            // registration.
            success { _finaliseRegistrationEvent.value = Event(it) }
            error { handleLoginError(it) }
        }
    }

    fun doLogin() {
        // An invalid form returns before the working state is set or any request starts.
        if (!form.validate()) return

        setIsWorking(com.calberio.core.R.string.attempt_login)

        viewModelScope.task(loading = _loading) {
            // The same provider string is sent with the credentials and later passed to
            // handleLoginError, where it enables the 404 fallback.
            val socialType = resources.getSafeString(R.string.login_provider)
            request {
                login(
                    form.username.data,
                    form.password.data,
                    socialType
                )
            }
            success {
                // The has_ridesharing_features resource decides which profile is loaded before the
                // user counts as logged in.
                if (resources.getBoolean(com.calberio.repository.core.R.bool.has_ridesharing_features)) loadRideSharingProfile()
                else loadProfile()
            }
            error {
                handleLoginError(it, socialType)
            }
        }
    }
}
