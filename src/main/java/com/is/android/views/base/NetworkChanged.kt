package com.`is`.android.views.base

/**
 * Told when the device gains or loses its network connection.
 */
interface NetworkChanged {
    fun onNetworkChanged(hasConnectivity: Boolean)
}
