package com.`is`.android.views.othermodes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.sdktagmanager.SDKTagManager

/**
 * Shared by the other-modes tab and its list tabs. Each list tab publishes the places of its mode
 * under that mode in [observableData] (the tab shows them on the map); the search field's text
 * reaches the tab of that mode through [filterQuery].
 */
class OtherModeViewModel(
    app: Application,
    tagManager: SDKTagManager,
) : AndroidViewModel(app) {

    val sdkTagManager: SDKTagManager = tagManager

    /**
     * The places each mode's list shows, keyed by mode; the element type depends on the mode.
     */
    val observableData: MutableMap<String, MutableLiveData<*>> = mutableMapOf()

    private val queries: MutableMap<String, MutableLiveData<String?>> = mutableMapOf()

    /**
     * The filter text of [mode]'s list; null shows every place.
     */
    fun filterQuery(mode: String): LiveData<String?> = queries.getOrPut(mode) { MutableLiveData(null) }

    fun filterList(query: String?, mode: String) {
        queries.getOrPut(mode) { MutableLiveData(null) }.value = query
    }
}
