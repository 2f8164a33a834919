/*
 * Exposes the loading session id as a plain String read that does not suspend.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

interface GetLoadingSessionIdWorkflow {

    fun value(): String
}
