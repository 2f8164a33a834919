/*
 * Maps an internet account for Simple XML, and all six children are optional. The owner is nested
 * as its own annotated type instead of a plain string, and @JvmOverloads lets Java callers leave
 * off trailing arguments.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root()
@Order(elements = ["idCompteInternet", "email", "motDePasse", "nouveauMotDePasse", "proprietaireCompteInternet", "statut"])
data class InternetAccount @JvmOverloads constructor(
        @field:Element(name = "idCompteInternet", required = false)
        var internetAccountId: String? = null,
        @field:Element(name = "email", required = false)
        var email: String ? = null,
        @field:Element(name = "motDePasse", required = false)
        var password: String? = null,
        @field:Element(name = "nouveauMotDePasse", required = false)
        var newPassword: String? = null,
        @field:Element(name = "proprietaireCompteInternet", required = false)
        var internetAccountOwner: InternetAccountOwner? = null,
        @field:Element(name = "statut", required = false)
        var status: String? = null
)
