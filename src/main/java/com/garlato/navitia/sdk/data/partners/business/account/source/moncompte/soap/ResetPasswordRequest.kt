package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/**
 * Source model for reset password request.
 */
@Root(name = "question")
@Namespace(reference = "http://www.accounts.example/ReinitialiserMotDePasse/V1.0")
@Order(elements = ["entete", "compteInternet"])
data class ResetPasswordRequest(
    // Required
    @field:Element(name = "entete")
    var header: Header? = null,
    // Required
    @field:Element(name = "compteInternet")
    var internetAccount: InternetAccount? = null
)
