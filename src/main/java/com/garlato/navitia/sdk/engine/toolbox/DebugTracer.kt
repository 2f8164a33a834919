/*
 * Sends SDK messages to Android's Log at debug, warning or error level. Each message goes through
 * toString, so a null message logs as null.
 */
package com.garlato.navitia.sdk.engine.toolbox

import android.util.Log

/**
 * Logs of the SDK, under one tag.
 */
object DebugTracer {

    private const val TAG = "NavitiaSdk"

    /**
     * JvmStatic and JvmOverloads let Java call DebugTracer.debug(message) with no INSTANCE and no
     * throwable.
     */
    @JvmStatic
    @JvmOverloads
    fun debug(message: Any?, throwable: Throwable? = null) {
        Log.d(TAG, message.toString(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(message: Any?, throwable: Throwable? = null) {
        Log.w(TAG, message.toString(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: Any?, throwable: Throwable? = null) {
        Log.e(TAG, message.toString(), throwable)
    }
}

/**
 * Shorthand for [DebugTracer.debug].
 */
fun debug(message: Any?) = DebugTracer.debug(message)
