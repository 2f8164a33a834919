/*
 * Synchronous Boolean query with no params, no suspension and no Result wrapper to report errors.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

interface IsAnonymousWorkflow {

    fun value(): Boolean
}
