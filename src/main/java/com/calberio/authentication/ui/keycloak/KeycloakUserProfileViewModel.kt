/*
 * Picks the keycloak account page for the given mode and pairs it with the user's access token.
 * Both go out through `urlToLoad` as a one-shot event. The work starts once, when the view model
 * is created. It loads the settings and, on success, reads the locally stored token. If the
 * settings fail, an error text goes to `onError` and no URL is sent.
 */
package com.calberio.authentication.ui.keycloak

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.domain.keycloak.GetSettingsUseCase
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.sdk.result.Event
import com.dropbox.android.external.store4.get
import kotlinx.coroutines.launch

/**
 * Opens the keycloak account page of the mode (profile or password) in the web view, signed with
 * the user's access token.
 */
class KeycloakUserProfileViewModel(
    private val mode: KeycloakProfileMode,
    private val getSettings: GetSettingsUseCase,
    private val tokenRepository: TokenRepository,
) : ViewModel() {

    /**
     * Wrapped in `Event` so a screen that is recreated does not load the page a second time.
     */
    private val _urlToLoad = MutableLiveData<Event<Pair<String, String>>>()

    /**
     * The page to load and the access token to send with it.
     */
    val urlToLoad: LiveData<Event<Pair<String, String>>> get() = _urlToLoad

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError

    /**
     * Runs once per view model instance, so rotating the screen does not fetch the settings again.
     */
    init {
        viewModelScope.launch {
            // On an error, the full text is sent when there is one. Otherwise the exception's
            // localized message is sent, or an empty string if that is null.
            when (val settings = getSettings()) {
                is Result.Success -> {
                    // The `when` lists each mode with no else branch, so adding a mode forces a
                    // URL choice here.
                    val url = when (mode) {
                        KeycloakProfileMode.USER_PROFILE_EDIT -> settings.data.accountUrl
                        KeycloakProfileMode.PASSWORD_EDIT -> settings.data.passwordUrl
                    }
                    // If reading the token fails, `runCatching` gives null instead of throwing,
                    // and the page is still opened.
                    val token = runCatching { tokenRepository.userToken.get(local()).orNull() }.getOrNull()
                    // With no token, the pair carries an empty access token rather than null.
                    _urlToLoad.value = Event(url to token?.accessToken.orEmpty())
                }
                is Result.Error -> _onError.value = Event(settings.full ?: settings.exception.localizedMessage.orEmpty())
            }
        }
    }
}
