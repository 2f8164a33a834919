/*
 * Validation mode that toValidationType produces from a ValidationTypeResponse.
 */
package com.calberio.android.eticketing.data

enum class ValidationType {
    AUTO,
    GESTURE
}
