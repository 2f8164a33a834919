/*
 * Server-side validation kind that the ValidationTypeResponseKt extensions turn into app enums.
 */
package com.calberio.android.eticketing.data

enum class ValidationTypeResponse {
    GENERATE_QRCODE,
    SCAN_QRCODE,
    UNKNOWN
}
