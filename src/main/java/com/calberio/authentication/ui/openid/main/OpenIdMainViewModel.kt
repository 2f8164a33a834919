/*
 * Holds the OpenID screen state. It fetches the authentication options once at creation and caches
 * them for the login button. Results go out as LiveData: loading is a plain flag, while errors and
 * the chosen provider are wrapped in Event so each is consumed once. The chosen provider is the
 * first cached option. If nothing is cached when the user asks, a fresh load runs in waiting mode
 * and emits the first result itself.
 */
package com.calberio.authentication.ui.openid.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.authentication.data.openid.AuthenticationOpenIdActionHandler
import com.calberio.authentication.data.openid.OpenIdAction
import com.calberio.authentication.data.openid.OpenIdConfigError
import com.calberio.authentication.domain.config.GetAuthOptionsUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException

internal class OpenIdMainViewModel constructor(
    private val config: GetAuthOptionsUseCase,
    private val actionHandler: AuthenticationOpenIdActionHandler
) : ViewModel() {

    /**
     * Replaced by each successful load, even with an empty list. getProviderConfig reads only its
     * first entry.
     */
    private var _authOptions: List<AuthenticationConfiguration> = emptyList()
    private val _error: MutableLiveData<Event<OpenIdConfigError>> = MutableLiveData()
    val error: LiveData<Event<OpenIdConfigError>>
        get() = _error

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _providerSelected: MutableLiveData<Event<AuthenticationConfiguration>> = MutableLiveData()
    val providerSelected: LiveData<Event<AuthenticationConfiguration>>
        get() = _providerSelected

    val workingText = R.string.authentication_login_waiting

    init {
        // This load runs in non-waiting mode, so it neither raises the loading flag nor selects a
        // provider. It only fills the cache or reports an error.
        loadConfig()
    }

    fun getProviderConfig() {
        _authOptions.firstOrNull()?.let { config ->
            _providerSelected.value = Event(config)
        } ?: run {
            // Example: the user taps before the initial load finishes. The cache is still empty,
            // so a second load with isWaiting true starts, and its success emits config.first().
            loadConfig(isWaiting = true)
        }
    }

    fun loadConfig(isWaiting: Boolean = false) {
        _loading.value = isWaiting
        viewModelScope.task {
            request {
                config.invoke()
            }

            success { config ->
                _loading.value = false
                _authOptions = config
                // An empty result is reported as UNKNOWN even from the silent initial load, so the
                // user sees the generic error toast.
                if(config.isEmpty()){
                    _error.value = Event(OpenIdConfigError.UNKNOWN)
                }
                else if (isWaiting) {
                    _providerSelected.value = Event(config.first())
                }
            }

            error { failure ->
                _loading.value = false
                // NetworkCallException maps to NETWORK and every other failure to UNKNOWN, and the
                // fragment turns each into its own toast.
                when (failure.exception) {
                    is NetworkCallException -> {
                        _error.value = Event(OpenIdConfigError.NETWORK)
                    }
                    else -> {
                        _error.value = Event(OpenIdConfigError.UNKNOWN)
                    }
                }
            }
        }
    }

    /**
     * The result is passed back unchanged, so the fragment's click span acts on whichever
     * OpenIdAction the handler returns.
     */
    fun register(context: Context): OpenIdAction = actionHandler.register(context)

    fun stopWorking(){
        _loading.value = false
    }
}
