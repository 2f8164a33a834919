/*
 * Uses the same question root and namespace as the full creation request. It carries only the
 * header and an anonymous account, which reuses InternetAccount, and has no card element.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "question")
@Namespace(reference = "http://www.accounts.example/CreerCompteInternetV2/V2.0")
@Order(elements = ["entete", "compteAnonyme"])
data class CreateAnonymousAccountRequest @JvmOverloads constructor(
  @field:Element(name = "entete") var header: Header? = null,
  @field:Element(name = "compteAnonyme") var anonymousAccount: InternetAccount? = null)
