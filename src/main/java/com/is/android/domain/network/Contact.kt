/*
 * Holds optional mail, name and phone for a contact, with type and order fields.
 */
package com.`is`.android.domain.network

data class Contact(
    val mail: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val type: String = "",
    val order: Int = 0
)
