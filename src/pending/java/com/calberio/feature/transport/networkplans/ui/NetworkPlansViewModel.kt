package com.calberio.feature.transport.networkplans.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceAndNameUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansFromNetworkUseCase
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NetworkPlansViewModel(
    source: PlanInfo.Source,
    name: String?,
    val sdkTagManager: SDKTagManager,
    private val getPlanFromNetwork: GetPlansFromNetworkUseCase,
    private val getPlansByType: GetPlansBySourceUseCase,
    private val getPlansByTypeAndName: GetPlansBySourceAndNameUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {
    private val _listItems = MutableLiveData<List<NetworkPlan>>(emptyList())
    val listItems: LiveData<List<NetworkPlan>> = _listItems

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress

    private var planFetchingJob: Job? = null

    init {
        getPlans(source, name)
    }

    fun getPlans(source: PlanInfo.Source, name: String?) {
        // Cancelling the previous collection keeps an older source or name from posting its list
        // over the newer one.
        planFetchingJob?.cancel()
        _progress.value = true
        val result = when (source) {
            PlanInfo.Source.NETWORK -> getPlanFromNetwork()
            else -> name?.let { getPlansByTypeAndName.stream(source, it) } ?: getPlansByType.stream(source)
        }
        planFetchingJob = result
            .distinctUntilChanged()
            .onEach {
                // Any error maps to a single NoResult entry, so the list is never left empty on
                // failure; any other result is assumed to be Success.
                val data = if (it is Result.Error) listOf(NetworkPlan.NoResult) else (it as Result.Success).data
                // postValue is used because this runs on the io dispatcher set by flowOn below,
                // off the main thread.
                _listItems.postValue(data)
                _progress.postValue(false)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun markPlanAsDownloading(plan: NetworkPlan.PlanItem, isDownloading: Boolean) {
        // Only items whose plan url matches are replaced; everything else keeps its identity. A
        // null current value posts null.
        _listItems.postValue(_listItems.value?.map {
            if (it is NetworkPlan.PlanItem && it.plan.url == plan.plan.url) {
                it.copy(downloading = isDownloading)
            } else {
                it
            }
        })
    }
}
