/*
 * Wraps either a result or an optional error, and the factory methods choose which side is set.
 */
package com.garlato.navitia.sdk.engine.toolbox.io

class Continue<out T> private constructor(left: Any?, right: T?) : Either<Any, T>(left, right) {
    /**
     * Only the result side is checked, so withResult(null) also counts as an error.
     */
    fun hasError(): Boolean = this.right == null

    fun error(): Any? = this.left

    @Suppress("UNCHECKED_CAST")
    fun get(): T = this.right as T

    companion object {
        fun <T> withError(any: Any): Continue<T> = Continue(any, null)

        fun <T> withError(): Continue<T> = Continue(null, null)

        fun <T> withResult(result: T): Continue<T> = Continue(null, result)
    }
}
