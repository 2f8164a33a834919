/*
 * Outcome of a favorite action, with an optional dialog to display.
 */
package com.calberio.feature.interop.homearoundme.model

data class FavoriteResult(val dialogMessage: DialogMessage?) {
    data class DialogMessage(val title: String, val description: String)
}
