/*
 * Exception whose message stays null when none is supplied.
 */
package com.`is`.android.domain.alerting

class SubscriberNotFoundException(override val message: String? = null) : Exception(message)
