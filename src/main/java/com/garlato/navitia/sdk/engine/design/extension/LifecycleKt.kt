/*
 * Registers body only while the LiveData has no observer at all, so later calls from any owner are
 * ignored.
 */
package com.garlato.navitia.sdk.engine.design.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {
    if (!liveData.hasObservers()) {
        liveData.observe(this, { body(it) })
    }
}
