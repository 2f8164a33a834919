/*
 * Contract with one synchronous execute() call that takes nothing and returns nothing.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

interface DropCartWorkflow {
    fun execute()
}
