/*
 * Card ticket record whose fields all default to null, so partial data still builds; validity
 * dates stay as unparsed strings.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

data class CardTicket(val libelle: String? = null,
                      val description: String? = null,
                      val productCode: Int? = null,
                      val validityStartDate: String? = null,
                      val validityEndDate: String? = null,
                      val credit: Int? = null)
