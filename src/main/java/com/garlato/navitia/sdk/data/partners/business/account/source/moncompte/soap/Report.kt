package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Source model for report.
 */
@Root(name = "compteRendu")
data class Report(
    // Required
    // The result code.
    @Element(name = "codeRetour")
    var code: String? = null,
    // Required
    // The result message.
    @Element(name = "libelleRetour")
    var label: String? = null,
    // Not Required
    // The internet account information
    @Element(name = "compteInternet", required = false)
    var internetAccount: InternetAccount? = null
)
