/*
 * Two-state login flag; isConnected is true only for CONNECTED.
 */
package com.calberio.android.eticketing.data

enum class AuthenticationUserStatus {
    NOT_CONNECTED, CONNECTED;

    fun isConnected() = this == CONNECTED
}
