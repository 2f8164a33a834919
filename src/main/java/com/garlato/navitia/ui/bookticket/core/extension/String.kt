package com.garlato.navitia.ui.bookticket.core.extension

/**
 * Remove the prefix of a given string.
 */
internal fun String.removePrefix(prefix: CharSequence, ignoreCase: Boolean): String {
    // Unlike the standard library removePrefix, this overload lets the case be ignored.
    return if (startsWith(prefix, ignoreCase)) {
        substring(prefix.length)
    } else {
        this
    }
}
