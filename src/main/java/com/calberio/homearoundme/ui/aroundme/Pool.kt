/*
 * Recycles objects: acquire pops the newest released item or builds one, and release stores
 * cleaned items up to capacity.
 */
package com.calberio.homearoundme.ui.aroundme

import java.util.Stack

open class Pool<T>(
    private val capacity: Int,
    private val builder: () -> T,
    private val cleaner: (T) -> T = { it }
) {

    private val pool = Stack<T>()

    fun acquire(): T = if (!pool.isEmpty()) pool.pop() else builder()

    fun release(item: T) {
        if (pool.size < capacity) {
            pool.push(cleaner(item))
        }
    }
}
