/*
 * Hands out sequential ids per prefix, starting at 0 (for example "a0" then "a1"), and reset
 * restarts every prefix at 0.
 */
package com.calberio.android.eticketing.util

class IDGenerator {
    private val ids = mutableMapOf<String, Int>()
    fun next(prefix: String): String {
        val id = ids.getOrPut(prefix) { 0 }
        ids[prefix] = id + 1
        return prefix + id
    }

    fun reset() = ids.clear()
}
