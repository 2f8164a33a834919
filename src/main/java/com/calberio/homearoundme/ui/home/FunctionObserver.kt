/*
 * Wraps a lambda as a LiveData Observer, calling it with each value.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) = function(value)

}
