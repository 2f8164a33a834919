/*
 * Fetches the launch news on the IO dispatcher as soon as the view model is created. It then
 * publishes the result through singleNews for the screen to show.
 */
package com.`is`.android.views.launchnews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.domain.launchnews.GetLaunchNewsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the launch news once; singleNews gets it only when there is one to show.
 */
class LaunchNewsViewModel(
    private val getLaunchNews: GetLaunchNewsUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    private val _singleNews = MutableLiveData<LaunchNews>()
    val singleNews: LiveData<LaunchNews> get() = _singleNews

    init {
        viewModelScope.launch {
            // A null result leaves singleNews without any value, so observers are never called.
            // The value is set back on viewModelScope's main dispatcher after withContext returns.
            withContext(dispatcherProvider.io) { getLaunchNews() }?.let { _singleNews.value = it }
        }
    }
}
