/*
 * Loads the useful-link list once through the use case and exposes it as LiveData, setting
 * isLoading around the load for data binding.
 */
package com.`is`.android.views.usefullinks

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.domain.usecases.GetUsefulLinkUseCase

class UsefulLinkViewModel(usefulLinkListUseCase: GetUsefulLinkUseCase) : ViewModel() {

    val isLoading = ObservableBoolean(false)

    /**
     * The block starts when the LiveData first gets an active observer.
     */
    val usefulLinks: LiveData<List<UsefulLink>> = liveData {
        isLoading.set(true)
        emit(usefulLinkListUseCase())
        isLoading.set(false)
    }
}
