/*
 * Pairs file content, held as a string, with its extension; the identity and proof models use it.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class Document(val content: String, val extension: String)
