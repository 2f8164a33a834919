/*
 * Top-level body of an outgoing session request, pairing an application name with the data and
 * context blocks.
 */
package com.calberio.repository.asm.request

import com.google.gson.annotations.SerializedName
import com.calberio.repository.asm.response.SessionContextResponse

/**
 * application falls back to "store" when not given.
 */
data class SessionRequest(
    @SerializedName(value = "application")
    private val application: String = "store",
    @SerializedName(value = "data")
    private val data: SessionDataRequest? = null,
    @SerializedName(value = "sessionContext")
    private val context: SessionContextResponse? = null
)
