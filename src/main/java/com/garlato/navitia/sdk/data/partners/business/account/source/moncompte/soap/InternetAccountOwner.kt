/*
 * Wraps one personnePhysique element, which is required by Simple XML's default because required
 * is not set to false.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "proprietaireCompteInternet")
data class InternetAccountOwner (
       @field:Element(name = "personnePhysique")
       var physicalPerson: PhysicalPerson? = null
)
