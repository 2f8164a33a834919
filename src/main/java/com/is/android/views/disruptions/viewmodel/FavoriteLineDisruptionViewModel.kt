/*
 * Adds and removes favorite lines on behalf of a disruption layout, exposing the outcome as
 * LiveData for the UI. An add first may require an authenticated default user. When alerting or
 * monitoring is enabled, the alert subscription is changed before the favorite itself. Either path
 * ends in a companion helper that calls FavoritesManager and observes the returned LiveData with
 * the layout's activity as owner. The helper turns the final status into dialog, toast and
 * added/removed events. favoriteTogglingInProgress is shared by all paths, and layout.isToggle
 * decides whether a result still produces UI events.
 */
package com.`is`.android.views.disruptions.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.instantbase.model.line.Line
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.SingleLiveEvent
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.alerting.SubscriberNotFoundException
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteLineDisruptionViewModel(
    val sdkTagManager: SDKTagManager,
    private val context: Context,
    private val manager: FavoritesManager,
    private val user: GetAuthenticatedUserUseCase?,
) : ViewModel(), FavoriteLineDisruptionLayout.FavoriteLineActionListener {

    private val refreshSwitch = SingleLiveEvent<Void>()
    /**
     * Re-emits manager.favoriteLines each time refreshSwitch fires, so the list tracks
     * refreshFavoriteLines calls.
     */
    var favoriteLines = refreshSwitch.switchMap { manager.favoriteLines as LiveData<Resource<List<IFavoriteLine<Any>>>> }
    /**
     * Set to true when a toggle starts; both helpers then set it from each status, so it is true
     * only while the resource reports LOADING.
     */
    val favoriteTogglingInProgress = MutableLiveData<Boolean>()
    val displayDialog = SingleLiveEvent<DisplayDialog>()
    val displayToast: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Each add or remove success is wrapped in a new Event, so every success is posted as a
     * distinct value.
     */
    private val _favoriteLineAdded = MutableLiveData<Event<Unit>>()
    val favoriteLineAdded: LiveData<Event<Unit>>
        get() = _favoriteLineAdded

    private val _favoriteLineRemoved = MutableLiveData<Event<Unit>>()
    val favoriteLineRemoved: LiveData<Event<Unit>>
        get() = _favoriteLineRemoved

    private val _requireLogin = MutableLiveData<Event<Unit>>()
    val requireLogin: LiveData<Event<Unit>>
        get() = _requireLogin

    /**
     * Chooses one of three paths: ask for login, store the favorite directly, or subscribe to
     * alerts first and store it on success.
     */
    override fun onFavoriteLineAdd(view: FavoriteLineDisruptionLayout, line: Line) {
        viewModelScope.launch {
            // Login is requested only when the resource flag is true and no UserInfo.Default comes
            // back; a null use case or a null getOrNull result also counts as not logged in.
            if (context.resources.getBoolean(com.`is`.android.R.bool.favoriting_line_requires_authentication)
                && (user?.invoke()?.getOrNull() as? UserInfo.Default) == null
            ) {
                _requireLogin.postValue(Event(Unit))
            } else if (!AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
                favoriteTogglingInProgress.postValue(true)
                // The helper registers a LiveData observer, which has to be done on the main
                // thread; hence the switch from the coroutine's context.
                withContext(Dispatchers.Main) {
                    addLineToFavorites(this@FavoriteLineDisruptionViewModel, view, line)
                }
            } else {
                favoriteTogglingInProgress.postValue(true)
                // The favorite is stored only inside successCallback, so a failed subscription
                // leaves the favorites unchanged.
                AlertingCompat.addSubscriptionForLine(
                    line = line,
                    successCallback = {
                        sdkTagManager.track(XitiEvents.NOTIFICATION_ADD.value) {
                            xiti {
                                chapter1 = XitiChapters.TRAFIC_INFO.value
                                chapter2 = sdkTagManager.getMode(line.mode)
                                chapter3 = sdkTagManager.getMainLine(line.id)
                                type = XitiEvents.TYPE_EVENT.value
                                isTicketing = false
                            }
                        }
                        addLineToFavorites(this@FavoriteLineDisruptionViewModel, view, line)
                    },
                    failureCallback = {
                        when {
                            // Restarts the whole add flow, including the login check and the
                            // alerting check.
                            it is SubscriberNotFoundException -> {
                                onFavoriteLineAdd(view, line)
                            }
                            // The error is matched by exact message text, so a changed server
                            // message falls through to the generic toast branch.
                            it?.message.equals(ERROR_ALREADY_MONITORED) -> {
                                displayDialog.postValue(
                                    DisplayDialog(
                                        title = context.getString(R.string.error),
                                        message = context.getString(R.string.alert_traffic_monitoring_error_already_added_text)
                                    )
                                )
                                // Clears the progress flag here because no helper runs on this
                                // branch to reset it.
                                favoriteTogglingInProgress.postValue(false)
                            }
                            else -> {
                                displayToast.postValue(context.getString(R.string.error_generic))
                                favoriteTogglingInProgress.postValue(false)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Sets the flag with value rather than postValue, so this method must be called on the main
     * thread.
     */
    override fun onFavoriteLineRemove(view: FavoriteLineDisruptionLayout, line: Line, favoriteId: String) {
        favoriteTogglingInProgress.value = true
        if (!AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
            removeLineFromFavorites(this@FavoriteLineDisruptionViewModel, line, favoriteId, view)
        } else {
            AlertingCompat.removeSubscriptionForLineId(
                lineId = line.id,
                successCallback = {
                    removeLineFromFavorites(this@FavoriteLineDisruptionViewModel, line, favoriteId, view)
                },
                failureCallback = {
                    when (it) {
                        is SubscriberNotFoundException -> {
                            // Retries the removal from the start, which sets the progress flag
                            // again and re-checks alerting.
                            onFavoriteLineRemove(view, line, favoriteId)
                        }
                        else -> {
                            displayToast.postValue(context.getString(R.string.error_generic))
                            favoriteTogglingInProgress.postValue(false)
                        }
                    }
                }
            )
        }
    }

    /**
     * Fires refreshSwitch, which makes favoriteLines switch to manager.favoriteLines again.
     */
    fun refreshFavoriteLines() {
        refreshSwitch.call()
    }

    /**
     * Success dialogs pass a null title; only the already-monitored error sets one.
     */
    data class DisplayDialog(val title: String? = null, val message: String)

    companion object {
        /**
         * Compared for equality with the failure's message; any other message gets the generic
         * toast.
         */
        internal const val ERROR_ALREADY_MONITORED = "ALREADY_EXISTING_MONITORING_FOR_TCO_OBJECT"

        private fun addLineToFavorites(
            viewModel: FavoriteLineDisruptionViewModel,
            layout: FavoriteLineDisruptionLayout,
            line: Line,
        ) {
            // The request carries the line id and the whole Line as its data.
            val favoriteLineRequest = FavoriteLineRequest<Line>()
            favoriteLineRequest.setId(line.id)
            favoriteLineRequest.setData(line)

            val resource = viewModel.manager.addFavoriteLine(favoriteLineRequest)
            // The observer lives as long as the layout's activity; the !! throws
            // NullPointerException if the layout has no activity.
            resource.observe(layout.activity!!, Observer { simpleResource ->
                viewModel.favoriteTogglingInProgress.value = simpleResource.status == Status.LOADING
                // isToggle limits UI events to one final result. For example, LOADING sets
                // progress true and posts nothing. A later SUCCESS with isToggle true posts the
                // dialog and the added event, then clears isToggle. Any further emission only
                // updates progress.
                if (simpleResource.status != Status.LOADING && layout.isToggle) {
                    if (simpleResource.status == Status.SUCCESS) {
                        viewModel.displayDialog.postValue(
                            DisplayDialog(
                                null,
                                viewModel.context.getString(R.string.alert_traffic_monitoring_added_text)
                            )
                        )
                        viewModel._favoriteLineAdded.postValue(Event(Unit))
                    } else if (simpleResource.status == Status.ERROR) {
                        // The error's own message is preferred; the generic string is used only
                        // when the error or its message is null.
                        viewModel.displayToast.postValue(simpleResource.error?.message ?: viewModel.context.getString(
                            R.string.error_generic))
                    }
                    layout.isToggle = false
                }
            })
        }

        private fun removeLineFromFavorites(
            viewModel: FavoriteLineDisruptionViewModel,
            line: Line,
            favoriteId: String,
            layout: FavoriteLineDisruptionLayout,
        ) {
            // Removal is keyed by both the line id and the stored favorite id.
            val resource = viewModel.manager.removeFavoriteLine(line.id, favoriteId)
            resource.observe(layout.activity!!, Observer { simpleResource ->
                viewModel.favoriteTogglingInProgress.value = simpleResource.status == Status.LOADING

                // Uses the same isToggle gate as the add helper, so only the first final status
                // posts dialogs or events.
                if (simpleResource.status != Status.LOADING && layout.isToggle) {
                    if (simpleResource.status == Status.SUCCESS) {
                        // Unlike adding, the confirmation dialog appears only when alerting or
                        // monitoring is enabled; the removed event is posted either way.
                        if (AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
                            viewModel.displayDialog.postValue(
                                DisplayDialog(
                                    null,
                                    viewModel.context.getString(R.string.alert_traffic_monitoring_removed_text)
                                )
                            )
                        }
                        viewModel._favoriteLineRemoved.postValue(Event(Unit))
                    } else if (simpleResource.status == Status.ERROR) {
                        viewModel.displayToast.postValue(
                            simpleResource.error?.message ?: viewModel.context
                                .getString(R.string.error_generic)
                        )
                    }
                    layout.isToggle = false
                }
            })
        }
    }
}
