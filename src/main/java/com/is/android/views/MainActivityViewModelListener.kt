/*
 * Implements ManagerInterface by writing a distinct info-level Timber marker for each data-load
 * outcome: ready, error or empty.
 */
package com.`is`.android.views

import com.calberio.log.Timber
import com.`is`.android.data.local.ManagerInterface

class MainActivityViewModelListener : ManagerInterface {
    override fun onDataReady() {
        Timber.i("<DONE>")
    }

    override fun onDataError(e: Exception) {
        Timber.i("<DONE ERROR>")
    }

    override fun onDataEmpty() {
        Timber.i("<DONE EMPTY>")
    }
}
