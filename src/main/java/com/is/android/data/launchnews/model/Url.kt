/*
 * Wraps an optional link address; LaunchNews uses it for moreInfoLink.
 */
package com.`is`.android.data.launchnews.model

data class Url (
    val url: String? = null
)
