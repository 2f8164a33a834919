/*
 * Starts and tracks a store web session for the screen step read from saved state, and publishes
 * it as session state plus a one-shot URL event. initSession fetches the user token, streams the
 * session from the repository and maps loading, success and failure into the state. updateMediaId
 * works only after a session has arrived, because it reuses the id stored on success.
 */
package com.calberio.feature.storeweb.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.get
import com.calberio.core.feature.storeweb.StoreTargets
import com.calberio.core.feature.storeweb.toStringValue
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.result.branch
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.asm.AppStoreSession
import com.calberio.model.asm.CurrentSession
import com.calberio.repository.asm.ASMRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.onLoading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class StoreSessionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repo: ASMRepository,
    private val tokenRepository: TokenRepository,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     * The non-null assertion throws if the "step" key is missing; the first read happens when
     * initSession builds the request.
     */
    private val step: StoreTargets by lazy {
        savedStateHandle["step"]!!
    }

    /**
     * Id and url stay empty while loading, until the first successful response replaces them.
     */
    private val _session = MutableStateFlow(
        SessionState(
            loading = true,
            reload = false,
            id = "",
            url = ""
        )
    )

    private val session: StateFlow<SessionState> = _session.asStateFlow()

    /**
     * postValue is used because the onEachData handler runs upstream of flowOn, so on the io
     * dispatcher, not the main thread.
     */
    private val _urlEvent: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()
    val urlEvent: LiveData<Event<String>> = _urlEvent

    /**
     * Stays null until a successful response; until then updateMediaId does nothing.
     */
    private var currentSessionContext: CurrentSession? = null
    /**
     * Each call starts another collection in viewModelScope, so calling it twice keeps two streams
     * writing the same state; both stop when the ViewModel is cleared.
     */
    fun initSession(context: Context) {
        viewModelScope.launch {
            // The user token is fetched before the session request is built
            val userData = tokenRepository.userToken.get("")
                .orNull()?.let { auth ->
                    AppStoreSession.UserData(
                        auth.accessToken,
                        auth.expiresAt,
                        auth.refreshToken
                    )
                }
            // The request key combines "store", the step string, the current locale and the user
            // data, and refresh set to true asks Store to fetch fresh data even when a cached
            // value exists.
            repo.session.stream(
                StoreRequest.cached(
                    AppStoreSession(
                        "store",
                        step.toStringValue(),
                        LocaleHelper.getCurrentLocale(context),
                        user = userData,
                    ), true
                )
            )
                .onLoading {
                    // A new loading phase clears the id and url shown earlier.
                    _session.value = SessionState(
                        loading = true,
                        reload = false,
                        id = "",
                        url = ""
                    )
                }.onEachData {
                    // A success replaces the state; a failed response keeps the previous id and url
                    // but ends the loading state.
                    it.branch({ r ->
                        _urlEvent.postValue(Event(r.url))
                        // Kept so updateMediaId can find the session id later.
                        currentSessionContext = r
                        _session.value = SessionState(
                            loading = false,
                            id = r.id,
                            url = r.url,
                            reload = false
                        )
                    }, {
                        // Only the loading flag changes, so the last good id and url stay visible.
                        _session.value = _session.value.copy(loading = false)
                    })
                }.flowOn(dispatcher.io).launchIn(this)
        }
    }

    fun updateMediaId(mediaId: String) {
        viewModelScope.launch(dispatcher.computation) {
            // Each of the three steps ends the coroutine quietly on a missing value or a failed
            // result, leaving the state unchanged.
            val sessionId = currentSessionContext?.id ?: return@launch
            val session = repo.getSession(sessionId).getOrNull() ?: return@launch
            val result = repo.updateMediaId(sessionId, session, mediaId).getOrNull() ?: return@launch
            // reload set to true marks the state as coming from a media update rather than from
            // the initial load.
            _session.value = SessionState(
                loading = false,
                id = result.id,
                url = result.url,
                reload = true
            )
        }
    }
}
