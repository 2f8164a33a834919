/*
 * Identifies an active session by id and URL; application defaults to STORE.
 */
package com.calberio.model.asm

data class CurrentSession(
    val id: String,
    val url: String,
    val application: String = "STORE",
    val sessionContext: SessionContext,
    val data: SessionData
)
