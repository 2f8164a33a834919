/*
 * Parses the reply to the internet-account modification service: a reponse root holding a header
 * and a report, in the same namespace that UpdatePasswordRequest uses.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "reponse")
@Namespace(reference = "http://www.accounts.example/ModifierCompteInternetV2/V2.0")
@Order(elements = ["entete", "compteRendu"])
data class UpdatePasswordResponse @JvmOverloads constructor(
    @field:Element(name = "entete")
    var header: Header? = null,
    @field:Element(name = "compteRendu")
    var report: Report? = null
)
