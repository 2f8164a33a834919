/*
 * Fallback RidesharingAdDetailInterface that provides LiveData holders for the header and list but
 * cannot fetch ads.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

class RidesharingAdDetailDefault : RidesharingAdDetailInterface {
    override val header = MutableLiveData<Event<View>>()
    override val list = MutableLiveData<List<RidesharingAdItem>>()

    /**
     * Always throws, so RidesharingAdDetailViewModel.getRidesharingAds fails whenever this
     * implementation is injected.
     */
    override fun fetchRidesharingAds(): List<RidesharingAdItem> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    /**
     * Ignores both arguments and returns the header holder unchanged.
     */
    override fun getHeaderView(inflater: LayoutInflater, coroutineScope: CoroutineScope): LiveData<Event<View>> {
        return header
    }
}
