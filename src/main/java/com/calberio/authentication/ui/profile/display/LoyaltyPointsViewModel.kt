/*
 * Loads loyalty points for the current user's email and lets the user link an external account
 * when the backend calls for it. The init block watches the user flow, stores each new user's
 * email and calls getPoints, which maps the use case result onto LoyaltyPointsState.
 * createExternalUser reports its progress in a separate state and, on success, reloads points
 * through getPoints. Both methods read the email state, so nothing loads until the user flow has
 * delivered a user with an email.
 */
package com.calberio.authentication.ui.profile.display

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.domain.loyalty.CreateExternalUserUseCase
import com.calberio.authentication.domain.loyalty.GetUserLoyaltyPointsUseCase
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.model.authentication.data.user.UserLoyaltyStatus.LoyaltyStatus
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoyaltyPointsViewModel(
    private val userFlow: GetUserUseCase,
    private val getUserLoyaltyPoints: GetUserLoyaltyPointsUseCase,
    private val createExternalUser: CreateExternalUserUseCase,
    private val needsExternalLogin: Boolean
) : ViewModel() {

    private val _email = MutableStateFlow<String?>(null)
    private val _loyaltyPointsState: MutableStateFlow<LoyaltyPointsState> = MutableStateFlow(LoyaltyPointsState())
    private val _createExternalUserState: MutableStateFlow<CreateExternalUserState> =
        MutableStateFlow(CreateExternalUserState())

    val createExternalUserState: StateFlow<CreateExternalUserState> get() = _createExternalUserState
    val email: StateFlow<String?> get() = _email
    val loyaltyPointsState: StateFlow<LoyaltyPointsState> get() = _loyaltyPointsState

    fun getPoints() {
        // Returns early when no email is known or a load is already marked as loading, so repeated
        // triggers do not start overlapping requests.
        val email = email.value?.takeIf { loyaltyPointsState.value.loading.not() } ?: return

        viewModelScope.launch {
            // Replacing the whole state clears earlier points and flags while the request runs.
            _loyaltyPointsState.value = LoyaltyPointsState(loading = true)
            when (val result = getUserLoyaltyPoints.invoke(email)) {
                is Result.Success -> _loyaltyPointsState.value = when (result.data.status) {
                    LoyaltyStatus.REGISTERED -> LoyaltyPointsState(points = result.data.points)
                    LoyaltyStatus.NOT_REGISTERED -> LoyaltyPointsState(shouldRegister = true)
                    LoyaltyStatus.NOT_VALIDATED -> LoyaltyPointsState(needsValidation = true)
                }
                is Result.Error -> _loyaltyPointsState.value = when (result.code) {
                    // Only a 404 is told apart, and only when needsExternalLogin is set; every
                    // other error code, and a 404 without that flag, becomes the generic error.
                    HttpURLConnection.HTTP_NOT_FOUND ->
                        if (needsExternalLogin) LoyaltyPointsState(needsExternalLogin = true)
                        else LoyaltyPointsState(error = true)
                    else -> LoyaltyPointsState(error = true)
                }
            }
        }
    }

    /**
     * Creates an external user for the current email.
     * On success it calls [getPoints] itself.
     */
    fun createExternalUser(login: String, password: String) {
        val email = email.value ?: return

        viewModelScope.launch {
            _createExternalUserState.value = CreateExternalUserState(loading = true)
            // A 404 here becomes invalidLogin; any other error code becomes error.
            when (val result = createExternalUser(email, login, password)) {
                is Result.Success -> {
                    // getPoints launches its own coroutine, so the reset below runs at once
                    // without waiting for the reload.
                    getPoints()
                    _createExternalUserState.value = CreateExternalUserState()
                }
                is Result.Error -> _createExternalUserState.value =
                    if (result.code == HttpURLConnection.HTTP_NOT_FOUND) CreateExternalUserState(invalidLogin = true)
                    else CreateExternalUserState(error = true)
            }
        }
    }

    init {
        // distinctUntilChanged drops equal repeated users, so points reload only when the user
        // changes; flowOn puts the upstream and the onEach block on the IO dispatcher, while
        // getPoints still launches in viewModelScope.
        userFlow()
            .distinctUntilChanged()
            .onEach {
                // A user without an email, or no user, sets the email to null, so the following
                // getPoints returns without loading.
                _email.value = it?.email
                getPoints()
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }
}
