/*
 * Defines the question root in the account-creation namespace, holding the header, card and
 * internet-account elements in that fixed order. All three elements are required, so serializing
 * an instance that still has the null defaults fails.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "question")
@Namespace(reference = "http://www.accounts.example/CreerCompteInternetV2/V2.0")
@Order(elements = ["entete", "carte", "compteInternet"])
data class CreateAccountRequest @JvmOverloads constructor(
  @field:Element(name = "entete") var header: Header? = null,
  @field:Element(name = "carte") var card: Card? = null,
  @field:Element(name = "compteInternet") var internetAccount: InternetAccount? = null)
