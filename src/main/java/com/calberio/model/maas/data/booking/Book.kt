/*
 * Holds an optional booking id; a Book built with no argument has a null id.
 */
package com.calberio.model.maas.data.booking

data class Book(val bookingId: String? = null) {
}
