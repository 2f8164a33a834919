package com.calberio.core.ui.bottomsheetmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.Event

/**
 * State of the bottom sheet menu, shared between the activity and its dialog: title, items and
 * the requests to hide it.
 */
class BottomSheetMenuViewModel : ViewModel() {

    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?> = _title

    private val _items = MutableLiveData<List<BottomSheetMenuItem>>()
    val items: LiveData<List<BottomSheetMenuItem>> = _items

    private val _hideEvent = MutableLiveData<Event<Unit>>()
    val hideEvent: LiveData<Event<Unit>> = _hideEvent

    fun setTitle(title: String?) {
        _title.value = title
    }

    fun setItems(items: List<BottomSheetMenuItem>) {
        _items.value = items
    }

    fun hide() {
        _hideEvent.value = Event(Unit)
    }
}
