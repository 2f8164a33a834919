package com.calberio.core.util.generics

/**
 * Allows you to call a lambda when a condition changes.
 *
 * @param currentCondition defines the condition that will be then used to check if it has changed.
 * @param savedCondition is the previously checked condition.
 * @param result defines the output.
 *
 * example would be
 *
 * ```
 * sendWhenChanged(currentCondition = true, savedCondition = false) { result ->
 *     onConditionChanged?.invoke(result)
 * }
 * ```
 */
inline fun sendWhenChanged(
    currentCondition: Boolean,
    savedCondition: Boolean,
    result: (Boolean) -> Unit
) {
    // Only a transition fires the lambda: true after false passes true, false after true passes
    // false, and equal values pass nothing, so repeated calls with the same state stay silent.
    when {
        currentCondition && !savedCondition -> result(true)
        !currentCondition && savedCondition -> result(false)
        else -> {}
    }
}
