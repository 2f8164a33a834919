/*
 * Adapts a (T) -> Unit function to a lifecycle Observer; two wrappers around the same function
 * instance are equal and hash alike.
 */
package com.`is`.android.views.roadmapv2

import androidx.lifecycle.Observer

internal class RoadMapViewModelObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean =
        other is RoadMapViewModelObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
