/*
 * Holds the loading and reload flags with a session's id and URL.
 */
package com.calberio.feature.storeweb.ui

internal data class SessionState(
    val loading: Boolean,
    val reload: Boolean,
    val id: String,
    val url: String
)
