/*
 * A link to show the user, with an optional description and open method.
 */
package com.`is`.android.data.usefullinks.model

data class UsefulLink(
    val title: String,
    val url: String,
    val description: String? = null,
    val openMethod: String? = null
)
