/*
 * Drives a web-view login. At creation it loads a configuration and emits its authorization URL
 * for the view to open. The view passes each navigation URL to shouldOverrideUrlLoading. A
 * redirect URL leads to auth, which posts its code and then calls checkAccount. A "storeweb" URL
 * first refreshes the user token and then calls checkAccount. checkAccount ends in one of three
 * ways: a connected broadcast plus an exit event, a new URL for the web view, or an error message.
 */
package com.calberio.authentication.ui.keycloak

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.authentication.domain.keycloak.GetConfigurationUseCase
import com.calberio.authentication.domain.keycloak.PostAuthCodeUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.result.branch
import com.calberio.log.Timber
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.repository.core.data.CheckAccountException
import com.calberio.repository.core.data.CheckAccountRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import java.net.URLDecoder
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

class KeycloakAuthViewModel(
    private val getConfiguration : GetConfigurationUseCase,
    private val postAuthCode     : PostAuthCodeUseCase,
    private val localBroadcastManager: LocalBroadcastManager,
    private val checkAccountRepository : CheckAccountRepository,
    private val tokenRepository : TokenRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     * Assigned only when the init request succeeds, so shouldOverrideUrlLoading and auth throw
     * UninitializedPropertyAccessException if called before then or after a configuration failure.
     */
    lateinit var configuration : Configuration

    private val _webUrlEvent        = MediatorLiveData<Event<String>>()
    private val _exitViewEvent      = MediatorLiveData<Event<Unit>>()
    private val _onError            = MediatorLiveData<Event<String>>()
    private val _loading            = MutableLiveData<Boolean>()

    init {
        // On success the authorization URL becomes the first web URL event; on failure the error's
        // full text is shown, falling back to its localized message.
        viewModelScope.task {
            request {
                getConfiguration()
            }
            success { config ->
                configuration = config
                _webUrlEvent.value = Event(config.authorizationUrl)
            }
            error {
                _onError.value = Event(it.full ?: it.localizedMessage)
            }
        }

    }

    private fun checkAccount() {
        // Runs on the computation dispatcher, so every update here uses postValue. On success it
        // clears loading, then broadcasts the connected intent, then asks the view to close.
        viewModelScope.launch(dispatcherProvider.computation) {
            checkAccountRepository.checkAccount().branch(
                { _ ->
                    _loading.postValue(false)
                    localBroadcastManager.sendBroadcast(Intent("INTENT_USER_CONNECTED"))
                    _exitViewEvent.postValue(Event(Unit))
                },
                { error ->
                    when (error.code) {
                        // A 403 carrying a CheckAccountException URL sends the user to that page
                        // in the web view. Without that URL, loading is cleared and the error shown.
                        403 -> {
                            (error.exception as? CheckAccountException)?.url?.let { url -> postUrl(url) }
                                ?: run {
                                    _loading.postValue(false)
                                    _onError.postValue(Event(error.full ?: error.localizedMessage))
                                }
                        }
                        else -> {
                            // clearToken launches its own coroutine and is not awaited, so the
                            // error below can reach the view before the tokens are cleared.
                            clearToken()
                            _loading.postValue(false)
                            _onError.postValue(Event(error.full ?: error.localizedMessage))
                        }
                    }
                }
            )
        }
    }

    private fun clearToken() {
        viewModelScope.launch(dispatcherProvider.computation) {
            val userToken = tokenRepository.userToken
            userToken.clearAll()
        }
    }

    /**
     * Used by the 403 branch: it clears loading and hands the URL to the web view instead of
     * showing an error.
     */
    private fun postUrl(url: String) {
        _loading.postValue(false)
        _webUrlEvent.postValue(Event(url))
    }

    private fun refreshAndCheckAccount() {
        viewModelScope.launch(dispatcherProvider.computation) {
            try {
                // Reads the refresh token from the locally stored user token and fetches a fresh
                // one with it. Any exception from the read or the refresh lands in the generic
                // catch below.
                tokenRepository
                    .userToken
                    .fresh(tokenRepository.userToken.get(local()).requireData().refreshToken)

                // checkAccount starts its own coroutine, so this one finishes without waiting for
                // the account check.
                checkAccount()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not reported to the user as an
                // error.
                throw e
            } catch (e: Exception) {
                Timber.d(e)
                _loading.postValue(false)
                // An exception with no message yields an empty error string.
                _onError.postValue(Event(e.localizedMessage.orEmpty()))
            }
        }
    }

    /**
     * val webUrlEvent
     * String : URL to webView
     */
    val webUrlEvent: LiveData<Event<String>>
        get() = _webUrlEvent

    /**
     * val exitViewEvent
     * Unit : Tell to View to close
     */
    val exitViewEvent: LiveData<Event<Unit>>
        get() = _exitViewEvent

    /**
     * val onError
     * String : error message to show to user
     */
    val onError: LiveData<Event<String>>
        get() = _onError

    /**
     * Set true only on the "storeweb" path. It is cleared on each outcome of the refresh and
     * account check, but auth never touches it.
     */
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Returns true when the URL was handled here, so the web view should not load it itself.
     */
    fun shouldOverrideUrlLoading(urlParam: String): Boolean {
        urlParam.let { url ->

            when {
                // Branches are checked in order, so a redirect URL whose code cannot be read never
                // reaches the "storeweb" check.
                url.contains(configuration.redirectUrl) -> {
                    try {
                        val uri = Uri.parse(url)
                        // A missing code parameter makes getQueryParameter return null and decode
                        // throw. The exception is logged and the method returns false.
                        val code = URLDecoder.decode(uri.getQueryParameter("code"), "UTF-8")
                        auth(code)
                        return true
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }
                url.contains("storeweb") -> {
                    _loading.postValue(true)
                    refreshAndCheckAccount()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Posts the code together with the configuration's code verifier. Success goes on to the
     * account check, and failure emits the error text.
     */
    fun auth(code : String) {
        viewModelScope.task {
            request {
                postAuthCode(code, configuration.codeVerifier)
            }
            success {
                checkAccount()
            }
            error {
                _onError.value = Event(it.full ?: it.localizedMessage)
            }
        }
    }
}
