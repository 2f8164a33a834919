/*
 * Exception with an optional message, passed on to the Exception base constructor.
 */
package com.`is`.android.favorites.repository

class SubscriberIdNotFoundException(override val message: String? = null) : Exception(message) {

}
