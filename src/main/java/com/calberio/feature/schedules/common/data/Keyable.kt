/*
 * Implemented by types that produce a String key from an optional Int index.
 */
package com.calberio.feature.schedules.common.data

interface Keyable {
    fun key(idx: Int?): String
}
