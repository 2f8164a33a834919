/*
 * Base ViewModel for ticketing screens that turns user and e-ticket status into loading, error and
 * action LiveData for the UI. initBase combines userStatusFlow and eticketStatusFlow, stores the
 * latest values in currentUserStatus and currentEticketStatus, and then calls the subclass's
 * onStatusChanged. processServerError maps a failed Result to an EticketMessage and passes it to a
 * handler chosen by the caller. That handler can publish it with setError, which leaves a
 * persistent error, or with setDismissableError, which posts a one-shot Event. Until initBase has
 * received both statuses, isUp, isConnected and isEnrolled all return false.
 */
package com.calberio.android.eticketing.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.NotEnrolledException
import com.calberio.android.eticketing.data.NotLoggedException
import com.calberio.android.eticketing.data.ServiceUnavailable
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.isConnected
import com.calberio.android.eticketing.repositories.NoProfileException
import com.calberio.android.eticketing.repositories.ValidationError
import com.calberio.android.eticketing.repositories.ValidationException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.sharedextensions.map

import java.net.HttpURLConnection

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

/**
 * Implements TicketingStateDelegate by forwarding to stateDelegate, so subclasses get the
 * delegate's members without wiring them up themselves.
 */
abstract class TicketingBaseViewModel(private val stateDelegate: TicketingStateDelegate) :
    ViewModel(), TicketingStateDelegate by stateDelegate, KoinComponent {

    /**
     * In this class both caches are written only inside initBase's collector, so they stay null
     * until both status flows have emitted a non-null value.
     */
    internal var currentEticketStatus: EticketStatus? = null // Null for waiting first refresh
    internal var currentUserStatus: UserStatus? = null // Null for waiting first refresh

    /**
     * Kept public and mutable so it can be passed to refreshStatus and refreshUser as the loading
     * target; setError and resetLoading force it back to false.
     */
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    private val _error = MediatorLiveData<EticketMessage>()
    /**
     * Derived from _error, so hasError turns false again when resetErrors clears the message to
     * null.
     */
    val hasError: LiveData<Boolean> = _error.map { it != null }
    val error: LiveData<EticketMessage> get() = _error

    // event for a potential dismissable error
    private val _dismissableError = MutableLiveData<Event<EticketMessage>>()
    val dismissableError: LiveData<Event<EticketMessage>> get() = _dismissableError

    // region home actions
    private val _requestAction = MutableLiveData<Event<HomeAction>>()
    val requestAction: LiveData<Event<HomeAction>> get() = _requestAction

    /**
     * Uses setValue, so it must be called on the main thread; error messages wire their buttons to
     * it for login and profile actions.
     */
    fun requestAction(action: HomeAction) {
        _requestAction.value = Event(action)
    }

    /**
     * A null (not yet received) status counts as down, because only an explicit true passes the
     * check.
     */
    fun isUp(): Boolean {
        return currentEticketStatus?.isUp() == true
    }

    fun isConnected(): Boolean {
        return currentUserStatus?.isConnected() == true
    }

    fun isEnrolled(): Boolean {
        return currentUserStatus?.isEnrolled() == true
    }

    /**
     * Reads the current eticketStatusFlow value rather than the cached currentEticketStatus.
     * NO_CONNECTION gives the offline message, whose retry refreshes status; NEED_USER_CONNECTION
     * gives a login prompt that requests HomeAction.LOGIN; any other value gives the generic
     * service-down text.
     */
    fun getServiceDownMessage(): EticketMessage {
        val refreshStatus: () -> Unit = { refreshStatus(mutableLoading) }

        return when (eticketStatusFlow.value) {
            EticketStatus.NO_CONNECTION -> EticketMessage(
                icon = R.drawable.mticket_ic_no_network,
                title = com.calberio.core.R.string.offline_banner_view_text_offline,
                message = com.calberio.core.R.string.error_network_not_connected,
                retry = refreshStatus
            )
            EticketStatus.NEED_USER_CONNECTION -> EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_no_ticket_user_not_logged_header,
                message = R.string.mticket_no_ticket_user_not_logged_content,
                retry = { requestAction(HomeAction.LOGIN) },
                buttonRes = R.string.mticket_login
            )
            else -> EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                message = R.string.mticket_service_down_description,
                retry = refreshStatus
            )
        }
    }

    /**
     * The when branches are tested from top to bottom, so the exception type can win over the HTTP
     * code. For example, a ValidationException carrying code 401 yields the validation text, not
     * the login prompt, and a NetworkCallException with code 418 shows the offline message without
     * marking the service DOWN.
     */
    fun processServerError(
        error: Result.Error,
        retry: () -> Unit,
        handler: ((EticketMessage) -> Unit)
    ) = with(error) {
        Timber.d("Processing server error : $error")
        val message = when {
            exception is ValidationException -> {
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    message = mapValidationError(exception)
                )
            }
            exception is NetworkCallException -> {
                EticketMessage(
                    icon = R.drawable.mticket_ic_no_network,
                    title = com.calberio.core.R.string.offline_banner_view_text_offline,
                    message = com.calberio.core.R.string.error_network_not_connected,
                    retry = retry
                )
            }
            // A 401 code triggers the login prompt even when the exception is not a
            // NotLoggedException.
            exception is NotLoggedException || code == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    title = R.string.mticket_no_ticket_user_not_logged_header,
                    message = R.string.mticket_no_ticket_user_not_logged_content,
                    retry = { requestAction(HomeAction.LOGIN) },
                    buttonRes = R.string.mticket_login
                )
            }
            // The retry here refreshes the user instead of repeating the caller's operation.
            exception is NotEnrolledException -> {
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    title = R.string.mticket_service_not_available,
                    message = R.string.mticket_service_not_available_description,
                    retry = { refreshUser(mutableLoading) }
                )
            }
            exception is NoProfileException -> {
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    title = R.string.mTicket_no_profile_title,
                    message = R.string.mTicket_no_profile,
                    retry = { requestAction(HomeAction.PROFILE) },
                    buttonRes = R.string.mTicket_choose_profile
                )
            }
            // This is the only branch with a side effect: it marks the service DOWN before
            // building the message, and its retry refreshes status rather than repeating the
            // failed call.
            exception is ServiceUnavailable || type == "TICKETING_NOT_ACTIVE" || code == 418 -> {
                setServiceState(EticketStatus.DOWN)
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    title = R.string.mticket_service_down,
                    message = R.string.mticket_service_down_description,
                    retry = { refreshStatus(mutableLoading) }
                )
            }
            else -> {
                // The fallback keeps the caller's retry, so the original request can be tried
                // again.
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    title = R.string.mticket_service_not_available,
                    message = R.string.mticket_service_not_available_description,
                    retry = retry
                )
            }
        }
        // Nothing is published here; the handler decides whether the message becomes a persistent
        // or a dismissable error.
        handler(message)
    }

    fun initBase() {
        viewModelScope.launch {
            // combine emits only once both filtered flows have a value. Each flow drops its own
            // repeats, but a change in either one re-runs the block with the latest value of the
            // other.
            combine(
                userStatusFlow.filterNotNull().distinctUntilChanged(),
                eticketStatusFlow.filterNotNull().distinctUntilChanged()
            ) { userStatus, eticketStatus ->
                currentEticketStatus = eticketStatus
                if (currentUserStatus != userStatus) {
                    // Computed before currentUserStatus is overwritten, because it compares the
                    // previous status with the new one; only a change to CONNECTED from a status
                    // that is not connected counts as a login.
                    val isLoginEvent = !currentUserStatus.isConnected() && userStatus == UserStatus.CONNECTED
                    currentUserStatus = userStatus
                    if (isLoginEvent) {
                        // Refresh the user on login, reset errors to avoid showing login error
                        resetErrors()
                        // On login, onStatusChanged is passed to refreshUser as a callback instead
                        // of being called directly.
                        refreshUser(mutableLoading) {
                            onStatusChanged(userStatus, eticketStatus)
                        }

                    } else {
                        onStatusChanged(userStatus, eticketStatus)
                    }
                } else {
                    // The user status is unchanged, so only the e-ticket status moved and the
                    // subclass is notified straight away.
                    onStatusChanged(userStatus, eticketStatus)
                }
            }.collect()
        }
    }

    /**
     * Clearing the error also sets loading to false, so no spinner is left behind after the error
     * view disappears.
     */
    fun resetErrors() {
        _error.value = null
        resetLoading()
    }

    fun resetLoading() {
        mutableLoading.value = false
    }

    // Defined by child to react to status changes
    abstract fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?)

    fun setDismissableError(message: EticketMessage) {
        Timber.d("Set error : $message")
        _dismissableError.value = Event(message)
    }

    /**
     * Loading is stopped first so that no spinner stays visible next to the error.
     */
    fun setError(message: EticketMessage) {
        Timber.d("Set error : $message")
        mutableLoading.value = false
        _error.value = message
    }

    /**
     * With hasData true, content is already on screen, so the message is posted as a one-shot
     * event instead of replacing the screen with a full error.
     */
    fun setServiceDown(hasData: Boolean) {
        val errorMessage = getServiceDownMessage()
        if (hasData) {
            setDismissableError(errorMessage)
        } else {
            setError(errorMessage)
        }
    }

    /**
     * Used only for ValidationException in processServerError. UNKNOWN and KO_GENERIC both map to
     * the same generic error string.
     */
    private fun mapValidationError(exception: ValidationException): Int {
        return when (exception.code) {

            ValidationError.OFFLINE_VALIDATION_FORBIDDEN ->
                R.string.mTicket_validation_offline_app_not_allowed_alert

            ValidationError.TOO_MANY_OFFLINE_VALIDATION ->
                R.string.mTicket_validation_offline_forbidden_alert_message

            ValidationError.VALIDATION_FORBIDDEN ->
                R.string.mTicket_validation_forbidden

            ValidationError.UNKNOWN ->
                R.string.mTicket_generic_error

            ValidationError.KO_NETWORK_NON_VALIDE ->
                R.string.mTicket_network_invalid

            ValidationError.KO_OFFER_DEACTIVATED ->
                R.string.mTicket_offer_deactivated

            ValidationError.KO_MULTI_VALIDATION ->
                R.string.mTicket_error_multi_validation

            ValidationError.KO_GENERIC ->
                R.string.mTicket_generic_error

            ValidationError.KO_ANTI_PASSBACK ->
                R.string.mTicket_error_anti_passback

            ValidationError.KO_TAG_NON_VALIDE ->
                R.string.mTicket_error_tag_invalid

            ValidationError.KO_LOCATION_OUT_OF_RANGE ->
                R.string.mTicket_validation_location_out_of_range

            ValidationError.KO_ACCESS_FORBIDDEN ->
                R.string.mTicket_error_access_forbidden

            ValidationError.KO_DOOR_UNAVAILABLE ->
                R.string.mTicket_error_door_unavailable

            ValidationError.KO_NOT_FOUND ->
                R.string.mticket_contract_validation_error_not_found

            ValidationError.KO_EXPIRED ->
                R.string.mticket_contract_validation_error_expired

            ValidationError.KO_INVALID_DATA ->
                R.string.mticket_contract_validation_invalid_data
        }
    }
}
