package com.`is`.android.sharedextensions

/**
 * forEach that iterates by index instead of using an iterator.
 */
inline fun <T> List<T>.forEachByIndex(f: (item: T) -> Unit) {
    for (i in indices) {
        f(get(i))
    }
}

/**
 * Reverse forEach that iterates by index instead of using an iterator.
 */
inline fun <T> List<T>.forEachReversedByIndex(f: (item: T) -> Unit) {
    // Does nothing on an empty list, since the range -1 downTo 0 is empty.
    for (i in size - 1 downTo 0) {
        f(get(i))
    }
}

/**
 * Reverse forEach that iterates by index instead of using an iterator.
 */
inline fun <T> List<T>.forEachReversedWithIndex(f: (index: Int, item: T) -> Unit) {
    for (i in size - 1 downTo 0) {
        f(i, get(i))
    }
}

/**
 * forEach that iterates by index instead of using an iterator.
 */
inline fun <T> List<T>.forEachWithIndex(f: (index: Int, item: T) -> Unit) {
    for (i in indices) {
        f(i, get(i))
    }
}

/**
 * Returns a new list in which every item matching [filter] is replaced by [newValue].
 */
inline fun <T> List<T>.replace(newValue: T, filter: (item: T) -> Boolean): List<T> {
    // Sized to the source list because the result always has the same length.
    return ArrayList<T>(size).let {
        for (item in this) {
            // Every matching item is replaced, not just the first.
            it.add(if (filter(item)) newValue else item)
        }
        it
    }
}
