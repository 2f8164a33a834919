/*
 * Binds the password-reset service's XML reply, a root named reponse, to an object holding its
 * header and its report.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/**
 * Elements are required by default in Simple XML, so a reply missing either one fails to parse.
 */
@Root(name = "reponse")
@Namespace(reference = "http://www.accounts.example/ReinitialiserMotDePasse/V1.0")
@Order(elements = ["entete", "compteRendu"])
data class ResetPasswordResponse @JvmOverloads constructor(
    @field:Element(name = "entete")
    var header: Header? = null,
    @field:Element(name = "compteRendu")
    var report: Report? = null
)
