/*
 * Tracks the state of the e-ticketing service and the current user's standing for the UI. A
 * service status request runs at construction and on demand. Its result goes into a StateFlow of
 * EticketStatus and a LiveData of filter descriptors, and a failed request maps the error to a
 * status and clears the descriptors. refreshUser loads the signed-in profile, stores its id and
 * then chains into enrollment; on failure it clears the id and unregisters. userStatusFlow merges
 * the authentication and ticketing streams into one four-level UserStatus.
 */
package com.calberio.android.eticketing.ui.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.android.eticketing.data.AuthenticationUserStatus
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.FilterDescriptor
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import com.calberio.android.eticketing.domain.GetOrEnrollEticketUserUseCase
import com.calberio.android.eticketing.domain.GetServiceStatusUseCase
import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.domain.IsUserConnectedUseCase
import com.calberio.android.eticketing.domain.UnRegisterTicketingUserUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.sdk.result.NetworkCallException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class TicketingStateDelegateImpl(
    private val deviceEligibility: GetDeviceEligibilityStatusUseCase,
    private val getUser: GetUserUseCase,
    private val getAuthUserFlow: com.calberio.feature.interop.auth.GetUserUseCase,
    private val getEnrolledUserOrRefresh: GetOrEnrollEticketUserUseCase,
    private val unRegisterUser: UnRegisterTicketingUserUseCase,
    private val getStatus: GetServiceStatusUseCase,
    private val isUserConnected: IsUserConnectedUseCase,
    private val getTicketingUserStatusFlow: GetUserStatusFlowUseCase
) : TicketingStateDelegate {
    /**
     * Holds null until the first status request settles, so collectors see null before any result.
     */
    private val _eticketStatusFlow = MutableStateFlow<EticketStatus?>(null)
    private val _filterDescriptors = MutableLiveData<List<FilterDescriptor>>()
    /**
     * Written only by refreshUser: the profile id on success, null on any failure.
     */
    private var _userId: Int? = null

    init {
        // The service status is fetched as soon as the delegate is built, with no loader to
        // toggle.
        refreshStatus(null)
    }

    override val eticketStatusFlow: StateFlow<EticketStatus?>
        get() = _eticketStatusFlow
    override val filterDescriptors: LiveData<List<FilterDescriptor>>
        get() = _filterDescriptors
    override fun getUserId(): Int? = _userId

    /**
     * Each read builds a new combined flow, which emits once both sources have emitted and again
     * whenever either changes. The checks run top-down, so a connected user who is enrolled but
     * has no profile yields ENROLLED.
     */
    override val userStatusFlow: Flow<UserStatus>
        get() = getAuthenticationUserStatusFlow().combine(
            getTicketingUserStatusFlow()
        ) { authUser, ticketingUser ->
            return@combine when {
                !authUser.isConnected() -> UserStatus.NOT_CONNECTED
                !ticketingUser.isEnrolled() -> UserStatus.CONNECTED
                !ticketingUser.hasProfile() -> UserStatus.ENROLLED
                else -> UserStatus.PROFILE_SELECTED
            }
        }

    override fun isDeviceEligible(context: Context): Boolean = deviceEligibility(context)

    override fun refreshStatus(loader: MutableLiveData<Boolean>?) {
        // Each call makes a new scope on a fresh Job, and nothing here keeps or cancels it.
        CoroutineScope(Job()).task(loading = loader) {
            request { getStatus() }
            success { status ->
                setServiceState(if (status.ticketingActive) EticketStatus.UP else EticketStatus.DOWN)
                setFilterDescriptors(status.filterDescriptors)
            }
            error { e ->
                when (e.code) {
                    // A 401 means the service wants a signed-in user. Any other code becomes
                    // NO_CONNECTION if the cause is a NetworkCallException, otherwise DOWN.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> setServiceState(EticketStatus.NEED_USER_CONNECTION)
                    else -> if (e.exception is NetworkCallException) setServiceState(EticketStatus.NO_CONNECTION)
                    else setServiceState(EticketStatus.DOWN)
                }
                // Cleared on every error so filters from an earlier success do not linger.
                setFilterDescriptors(emptyList())
            }
        }
    }

    override fun refreshUser(loader: MutableLiveData<Boolean>?, error: () -> Unit) {
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.d(exception)
        }
        val supervisorJob = Job()
        // The loader is raised by hand rather than passed to this task. The error branch lowers
        // it, and on success it is handed to the enrollment task.
        loader?.value = true
        CoroutineScope(supervisorJob).task(supervisorJob, coroutineExceptionHandler = handler) {
            // A disconnected user is turned into a failure so that it goes through the same
            // cleanup as a failed fetch.
            request { if (isUserConnected()) getUser() else throw IllegalStateException("User not connected") }
            success { data ->
                _userId = data.id.toInt()
                getEnrolledUserOrRefresh(data.id.toInt(), loader, error)
            }
            error {
                _userId = null
                loader?.value = false
                // Unregistering runs in its own scope, so error() is called without waiting for
                // it.
                unregister()
                error()
            }
        }
    }

    override fun setServiceState(status: EticketStatus) {
        // Public, so other callers can set the state too; whichever write comes last is what
        // collectors see.
        _eticketStatusFlow.value = status
    }

    private fun getAuthenticationUserStatusFlow(): Flow<AuthenticationUserStatus> {
        // Duplicates are dropped on the raw user before mapping, so two different non-null users
        // still emit CONNECTED twice.
        return getAuthUserFlow()
            .distinctUntilChanged()
            .map { user ->
                if (user == null) AuthenticationUserStatus.NOT_CONNECTED
                else AuthenticationUserStatus.CONNECTED
            }
    }

    /**
     * The enrollment result is not used here; only a failure reaches the caller, through error.
     */
    private fun getEnrolledUserOrRefresh(id: Int, loader: MutableLiveData<Boolean>?, error: () -> Unit) {
        CoroutineScope(SupervisorJob()).task(loading = loader) {
            request { getEnrolledUserOrRefresh.invoke(id) }
            error { error() }
        }
    }

    private fun getTicketingUserStatusFlow(): StateFlow<TicketingUserStatus> {
        return getTicketingUserStatusFlow.invoke()
    }

    private fun setFilterDescriptors(filterDescriptors: List<FilterDescriptor>) {
        _filterDescriptors.value = filterDescriptors
    }

    /**
     * Fire-and-forget: no success or error handler is attached to the unregister request.
     */
    private fun unregister() = CoroutineScope(SupervisorJob()).task {
        request { unRegisterUser() }
    }
}
