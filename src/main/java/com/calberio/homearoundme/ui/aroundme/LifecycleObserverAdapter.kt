/*
 * Adapts a plain function into a LiveData Observer that forwards each value.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.Observer

private class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

}
