/*
 * Lets an item compare its identity and content with a newer item.
 */
package com.calberio.model.core.util.adapters

interface DiffComparator<T: Any> {
    fun hasTheSameContentAs(newItem: T): Boolean
    /**
     * Defaults to no payload.
     */
    fun getChangePayloadFor(newItem: T): Any? = null
    fun isTheSameAs(newItem: T): Boolean
}
