package com.calberio.core.feature.maas

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

/**
 * The ride sharing ads of a detail screen, with the header view shown above them.
 */
interface RidesharingAdDetailInterface {
    val header: MutableLiveData<Event<View>>
    val list: MutableLiveData<List<RidesharingAdItem>>
    fun fetchRidesharingAds(): List<RidesharingAdItem>
    fun getHeaderView(inflater: LayoutInflater, coroutineScope: CoroutineScope): LiveData<Event<View>>
}
