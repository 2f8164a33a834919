/*
 * Declares a call that does not suspend and yields the SE target as an Int inside a Result.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.workflow

import com.garlato.navitia.sdk.engine.toolbox.io.Result

interface GetSeTargetWorkflow {

    fun execute(): Result<Int>
}
