package com.calberio.android.eticketing.request

/**
 * Model of ValidationRequestOffline usable agent to send a offline validation
 *
 * @property offlineValidations { offline validations }
 */
data class ValidationRequestOffline(val offlineValidations: List<ValidationRequestOfflineItem>)
