package com.garlato.navitia.sdk.engine.toolbox.io

/**
 * Receives the result of an asynchronous call of the SDK.
 */
interface Callback<T> {
    fun onResult(result: Result<T>)
}
