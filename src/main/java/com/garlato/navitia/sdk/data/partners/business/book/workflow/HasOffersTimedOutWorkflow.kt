/*
 * Non-suspending contract answering a single Boolean through value(), without parameters.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

interface HasOffersTimedOutWorkflow {
    fun value(): Boolean
}
