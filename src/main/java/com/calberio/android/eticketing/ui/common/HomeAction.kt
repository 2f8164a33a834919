/*
 * Three action values: buy, login and profile.
 */
package com.calberio.android.eticketing.ui.common

enum class HomeAction {
    BUY,
    LOGIN,
    PROFILE
}
