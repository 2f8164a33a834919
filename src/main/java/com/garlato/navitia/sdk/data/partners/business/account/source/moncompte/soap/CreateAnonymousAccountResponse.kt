/*
 * Has the same structure as CreateAccountResponse: a reponse root in the same namespace, with the
 * header followed by the report. A separate type lets createAnonymousAccount declare its own reply
 * class to the converter.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "reponse")
@Namespace(reference = "http://www.accounts.example/CreerCompteInternetV2/V2.0")
@Order(elements = ["entete", "compteRendu"])
data class CreateAnonymousAccountResponse @JvmOverloads constructor(
  @field:Element(name = "entete") var header: Header? = null,
  @field:Element(name = "compteRendu") var report: Report? = null)
