/*
 * Drives an OpenID login screen by reading a saved configuration to expose the authorize and
 * redirect URLs for a web view. When doLogin receives the redirect URL, it runs the login use case
 * and, on success, fetches the user profile. Loading state and one-shot events for failure or
 * completed login are published as LiveData, and a failure in either step raises the same
 * loginError event.
 */
package com.calberio.authentication.ui.openid.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.authentication.domain.openid.OpenIdLoginUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event

class OpenIdLoginViewModel(
    private val handle: SavedStateHandle,
    private val login: OpenIdLoginUseCase,
    private val getUser: GetUserUseCase,
) : ViewModel() {

    val workingText: Int = R.string.authentication_login_waiting

    /**
     * Returns null when the handle has no entry under this key, which leaves both URLs below null.
     */
    private val config by lazy {
        handle.get<AuthenticationConfiguration>("SSO_CONFIG")
    }

    val webViewUrl = config?.authorizeUri
    val redirectUrl = config?.redirectUri

    private val _loading = MediatorLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = _loading

    private val _loginError = MediatorLiveData<Event<Unit>>()
    private val _userLoggedIn = MediatorLiveData<Event<Unit>>()

    fun doLogin(redirectUrl: String) {
        viewModelScope.task(loading = _loading) {
            request { login(config?.type ?: "", redirectUrl) }
            success { loadProfile() }
            error { _loginError.value = Event(Unit) }
        }
    }

    val loginError: LiveData<Event<Unit>>
        get() = _loginError

    val userLoggedIn: LiveData<Event<Unit>>
        get() = _userLoggedIn

    fun loadProfile() {
        // No loading source is passed here, so the loading flag tracks only the login request and
        // not this profile fetch.
        viewModelScope.task<UserInfo.Default> {
            request { getUser(true) }
            success { _userLoggedIn.postValue(Event(Unit)) }
            error { _loginError.value = Event(Unit) }
        }
    }

    companion object
}
