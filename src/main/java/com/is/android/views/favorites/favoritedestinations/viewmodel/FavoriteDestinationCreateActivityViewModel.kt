/*
 * Backs the create/edit favorite screen. addFavoritePlace runs in a viewModelScope task that is
 * given _isLoading, and it publishes its outcome either as a one-shot success Event or as an
 * integer error code. getFavorite and updateFavoritePlace return FavoritesManager's LiveData
 * directly and do not touch isLoading. FavoritesManager is obtained from the application through
 * getInstance.
 */
package com.`is`.android.views.favorites.favoritedestinations.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.addFavoritePlaceAsync
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

class FavoriteDestinationCreateActivityViewModel(
    application: Application,
    val sdkTagManager: SDKTagManager,
): AndroidViewModel(application) {

    /**
     * Each success posts a new Event wrapping Unit.
     */
    private val _addFavoriteSuccess = MutableLiveData<Event<Unit>>()
    val addFavoriteSuccess: LiveData<Event<Unit>>
        get() = _addFavoriteSuccess

    /**
     * Carries only the failure's code; a failure whose code is null posts nothing here.
     */
    private val _addFavoriteError = MutableLiveData<Int>()
    val addFavoriteError: LiveData<Int>
        get() = _addFavoriteError

    /**
     * Starts false and is handed to task as its loading holder.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val favoritesManager: FavoritesManager = FavoritesManager.getInstance(application)

    fun addFavoritePlace(request: FavoritePlaceRequest) {
        viewModelScope.task(loading = _isLoading) {
            request { favoritesManager.addFavoritePlaceAsync(request) }
            success { _addFavoriteSuccess.postValue(Event(Unit)) }
            // postValue can be called from any thread, so these callbacks do not need to run on
            // the main thread.
            error { it.code?.let { _addFavoriteError.postValue(it) } }
        }
    }

    /**
     * Pass-through to FavoritesManager; the caller observes the returned LiveData for the loading
     * and result states.
     */
    fun getFavorite(id: String): LiveData<Resource<IFavoritePlace<*>>> = favoritesManager.getFavoritePlace(id)

    fun updateFavoritePlace(request: FavoritePlaceRequest, id: String): LiveData<Resource<IFavoritePlace<*>>> =
        favoritesManager.updateFavoritePlace(request, id)
}
