/*
 * Contract for a synchronous step that takes no input and returns nothing.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow

interface ResetShopDataWorkflow {
  fun execute()
}
