/*
 * Non-suspending contract that answers a single Boolean query through value().
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

interface BookServiceIsBoundWorkflow {
    fun value(): Boolean
}
