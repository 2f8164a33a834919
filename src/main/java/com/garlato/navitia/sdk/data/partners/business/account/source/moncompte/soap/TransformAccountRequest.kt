/*
 * Builds the XML question for the internet-account creation service from a header, the new
 * internet account and an anonymous account, which also uses the InternetAccount type.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "question")
@Namespace(reference = "http://www.accounts.example/CreerCompteInternetV2/V2.0")
@Order(elements = ["entete", "compteInternet", "compteAnonyme"])
data class TransformAccountRequest @JvmOverloads constructor(
    @field:Element(name = "entete")
    var header: Header? = null,
    @field:Element(name = "compteInternet")
    var internetAccount: InternetAccount? = null,
    @field:Element(name = "compteAnonyme")
    var anonymousAccount: InternetAccount? = null
)
