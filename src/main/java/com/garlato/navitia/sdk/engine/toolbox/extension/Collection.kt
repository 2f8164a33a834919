/*
 * Returns true at the first element matching the predicate; an empty iterable gives false.
 */
package com.garlato.navitia.sdk.engine.toolbox.extension

inline fun <T> Iterable<T>.containsWhere(predicate: (T) -> Boolean): Boolean {
  this.find(predicate)?.run {
    return true
  } ?: run {
    return false
  }
}
