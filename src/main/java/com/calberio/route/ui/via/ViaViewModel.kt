/*
 * Holds the selected duration, starting at 1800, and reports a zero duration as null.
 */
package com.calberio.route.ui.via

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class ViaViewModel: ViewModel() {
    val progress: MutableLiveData<Int> = MutableLiveData(1800)


    fun getDuration(): Int? {
        return if (progress.value != 0) progress.value else null
    }
}
