/*
 * Follows the success replies' header-then-report layout but sits under its own error namespace.
 * Both elements are required, so an error body missing either one fails to parse into this class.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "reponse")
@Namespace(reference = "http://www.accounts.example/Erreur")
@Order(elements = ["entete", "compteRendu"])
data class ErrorResponse @JvmOverloads constructor(
  @field:Element(name = "entete") var header: Header? = null,
  @field:Element(name = "compteRendu") var report: Report? = null)
