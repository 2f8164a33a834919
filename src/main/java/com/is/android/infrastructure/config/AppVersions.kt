package com.`is`.android.infrastructure.config

/**
 * True when the dotted version name [version] (e.g. "4.12.1") is lower than [minimum]; missing or
 * non-numeric parts count as 0, so a blank minimum is never above any version.
 */
internal fun isVersionLower(version: String, minimum: String): Boolean {
    val current = version.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
    val required = minimum.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(current.size, required.size)) {
        val c = current.getOrElse(i) { 0 }
        val r = required.getOrElse(i) { 0 }
        if (c != r) return c < r
    }
    return false
}
