package com.calberio.android.eticketing.request

import java.util.Date

/**
 * Model of ValidationRequestOfflineItem usable agent to send a validation
 *
 * @property contractId { Contract identifier }
 * @property numberOfUnitsToBeValidated { Number of unit to validate }
 * @property qrCodeTagId { Token }
 * @property validationTimestamp { Timestamp of validation }
 * @property userId { User identifier }
 */
data class ValidationRequestOfflineItem (
    val contractId: Int,
    val numberOfUnitsToBeValidated: Int,
    val qrCodeTagId: String,
    val validationTimestamp: Date,
    val userId: String
)
