/*
 * Joins a list's items into one string separated by ", ".
 */
package com.`is`.android.sharedextensions

inline fun <T> List<T>.joinAsString() = joinToString()
