/*
 * Delegates all of RidesharingAdDetailInterface to the injected implementation and adds one call
 * that stores the fetched ads in list.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import androidx.lifecycle.ViewModel
import com.calberio.core.feature.maas.RidesharingAdDetailInterface

class RidesharingAdDetailViewModel(ridesharingInterface: RidesharingAdDetailInterface) : ViewModel(), RidesharingAdDetailInterface by ridesharingInterface {
    /**
     * Assigns value directly, so this must be called on the main thread.
     */
    fun getRidesharingAds() {
        list.value = fetchRidesharingAds()
    }
}
