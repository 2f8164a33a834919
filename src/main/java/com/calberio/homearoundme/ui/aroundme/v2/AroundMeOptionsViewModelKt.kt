@file:JvmName("AroundMeOptionsViewModelKt")

package com.calberio.homearoundme.ui.aroundme.v2

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits only the values of data responses, skipping loading and error states.
fun <T> Flow<StoreResponse<T>>.keepOnlyData(): Flow<T> {
    // This is a cold flow: each collector collects the upstream again, and data values are
    // forwarded in their original order.
    return flow {
        collect {
            if (it is StoreResponse.Data) {
                emit(it.value)
            }
        }
    }
}
