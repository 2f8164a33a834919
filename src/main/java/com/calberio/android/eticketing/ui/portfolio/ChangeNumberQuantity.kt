/*
 * Direction in which a ticket row's plus or minus button moves the quantity.
 */
package com.calberio.android.eticketing.ui.portfolio

enum class ChangeNumberQuantity {
    UP,
    DOWN
}
