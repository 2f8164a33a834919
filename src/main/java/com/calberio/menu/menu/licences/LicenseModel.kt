/*
 * Immutable row of text for one library on the licences list.
 */
package com.calberio.menu.menu.licences

data class LicenseModel(
    val title: String,
    val copyright: String,
    val link: String,
    val licenseHead: String,
    val licenseLink: String? = null,
    val licenseFoot: String? = null,
)
