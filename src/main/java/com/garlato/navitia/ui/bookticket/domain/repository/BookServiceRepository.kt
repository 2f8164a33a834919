/*
 * Declares one synchronous check that reports whether the service is bound.
 */
package com.garlato.navitia.ui.bookticket.domain.repository

interface BookServiceRepository {

    fun isServiceBound(): Boolean
}
