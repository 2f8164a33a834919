/*
 * Maps the carte element, which has two optional text children written in the listed order.
 * Because both are not required, null values are left out on write and missing ones are accepted
 * on read.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "carte")
@Order(elements = ["creation", "autreReseau"])
data class Card @JvmOverloads constructor(
  @field:Element(name = "creation", required = false) var creation: String? = null,
  @field:Element(name = "autreReseau", required = false) var otherNetwork: String? = null)
