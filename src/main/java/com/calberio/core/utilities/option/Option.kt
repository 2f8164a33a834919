package com.calberio.core.utilities.option

/**
 * `Option` is an alternative to a nullable. It may be more explicit when you want to describe
 * absence of data.
 * Examples: `Option<SomeType>`, `List<Option<SomeType>>` or `Map<String,Option<SomeType>>`
 *
 * `Option` is a `sealed class` so you can create a switch over the type.
 * `None` and `Some` are nested in `Option` in order to avoid conflict with
 * the global scope functions `none` & `some`.
 *
 * Example:
 *
 * ```
 * fun getValue(): Option<String?> = ...
 * ...
 * when(val option = getValue()) {
 *  is None -> {
 *     ...
 *  }
 *  is Some -> {
 *     println(option.data)
 *  }
 * }
 * ```
 */
sealed class Option<out T> {

    /**
     * None is a distinct object. Types `Option<SomeType>?` and `Option<SomeType>` are different.
     */
    object None : Option<Nothing>()

    /**
     * Holds [data], which may be nullable.
     * `Some<String?>` (null is a present value here)
     */
    data class Some<T>(val data: T) : Option<T>()
}
