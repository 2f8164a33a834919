/*
 * Holds the front and back of an identity document; each side stays null until it is assigned.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class IdentityDocument(
    var front: Document? = null,
    var back: Document? = null
)
