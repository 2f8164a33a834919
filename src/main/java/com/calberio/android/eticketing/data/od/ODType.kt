/*
 * Tells the origin end of a route apart from the destination end.
 */
package com.calberio.android.eticketing.data.od

enum class ODType {
    ORIGIN,
    DESTINATION
}
