/*
 * Service availability states; isUp is true only for UP.
 */
package com.calberio.android.eticketing.data

enum class EticketStatus {
    UP,
    DOWN,
    NO_CONNECTION,
    NEED_USER_CONNECTION;

    fun isUp() = this == UP
}
