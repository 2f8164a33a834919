package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/**
 * Source model for physical person.
 */
@Root(name = "personnePhysique")
@Order(elements = ["idTechnique", "canalModification", "civilite", "nom", "prenom", "dateNaissance", "optinSms", "optinEmailCompteWeb"])
data class PhysicalPerson(
    // Readonly
    // Fill for saving the account.
    @Element(name = "idTechnique", required = false)
    var technicalId: String? = null,
    // Required
    // The channel of the account.
    @Element(name = "canalModification", required = false)
    var changeChannel: String? = null,
    // Required
    // Account holder civility.
    @Element(name = "civilite")
    var civility: String? = null,
    // Formatted
    // Not required for saving the account.
    // Account holder lastname.
    @Element(name = "nom", required = false)
    var lastname: String? = null,
    // Formatted
    // Not required for saving the account.
    // Account holder firstname.
    @Element(name = "prenom", required = false)
    var firstname: String? = null,
    // Formatted.
    // Not required. For updating.
    // Account holder birthdate.
    // Empty for an anonymous account.
    @Element(name = "dateNaissance", required = false)
    var birthdate: String? = null,
    // Required
    // Account sms optin.
    @Element(name = "optinSms", required = false)
    var optinSms: String? = null,
    // Required
    // Account email optin.
    @Element(name = "optinEmailCompteWeb", required = false)
    var optinEmailInternetAccount: String? = null
)
