/*
 * Groups the identity sides with optional residence and caf documents; each stays null until
 * assigned.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class Proof(
    val identity: IdentityDocument,
    var residence: Document? = null,
    var caf: Document? = null
)
