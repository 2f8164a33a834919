/*
 * A LiveData whose only value is null, set by postValue and so delivered through the main thread.
 */
package com.calberio.sdk.data.commons

import androidx.lifecycle.LiveData

/** A LiveData that holds null. */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        @JvmStatic
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
