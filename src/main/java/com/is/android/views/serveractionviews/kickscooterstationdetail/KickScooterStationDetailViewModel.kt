/*
 * Loads the scooters of one proximity item on the io dispatcher and exposes them as LiveData,
 * together with a loading flag. The first fetch starts in init, so loading is already under way
 * when the fragment gets the view model. Each refresh later calls the same method again.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityScooterStationScootersUseCase
import kotlinx.coroutines.launch

class KickScooterStationDetailViewModel(
  val sdkTagManager: SDKTagManager,
  val appNetworkManager: AppNetworkManager,
  private val proximityItemId: String,
  private val getKickScooters: GetProximityScooterStationScootersUseCase,
  private val getBrand: GetPlaceItemBrandUseCase,
  private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

  private var _list = MutableLiveData<List<KickScooterStationItem>>()
  private var _loading = MutableLiveData(false)

  init {
    getKickScooterStations()
  }

  val brandName: String?
    get() = getBrand(proximityItemId)?.name


  fun getKickScooterStations() {
    // setValue must run on the main thread, so the flag is set before the coroutine starts. Inside
    // the io coroutine, postValue is used instead.
    _loading.value = true
    viewModelScope.launch(dispatcherProvider.io) {
      // If no brand is found, null is passed as the brand id.
      val items = getKickScooters(proximityItemId, getBrand(proximityItemId)?.id)
      // The list is posted before loading is cleared, so the spinner stops after the new items are
      // queued.
      _list.postValue(items)
      _loading.postValue(false)
    }
  }

  val list: LiveData<List<KickScooterStationItem>>
    get() = _list

  val loading: LiveData<Boolean>
    get() = _loading
}
