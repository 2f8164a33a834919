/*
 * Maps whole lists by applying a subclass's single-entity transform to each element in order.
 */
package com.garlato.navitia.sdk.engine.toolbox.base

abstract class BaseDataMapper<T, R> protected constructor() {

    fun transform(inEntityList: List<T>?): List<R> {
        return ArrayList<R>().apply {
            // A null list yields an empty list rather than null.
            inEntityList?.forEach {
                transform(it)?.run { this@apply.add(this) }
            }
        }
    }

    abstract fun transform(entity: T): R
}
