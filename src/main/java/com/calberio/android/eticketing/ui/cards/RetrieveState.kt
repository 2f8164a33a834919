/*
 * Three result states: no data, data, or error.
 */
package com.calberio.android.eticketing.ui.cards

enum class RetrieveState {
    NODATA, DATA, ERROR
}
