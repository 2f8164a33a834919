/*
 * Step context of a session, parsed from and written back to the sessionContext JSON object.
 */
package com.calberio.repository.asm.response

import com.google.gson.annotations.SerializedName

data class SessionContextResponse(
    @SerializedName(value = "currentStep")
    val currentStep: String? = null,
    @SerializedName(value = "resumeStepSuccess")
    val resumeStepSuccess: String? = null,
    @SerializedName(value = "resumeStepError")
    val resumeStepError: String? = null
)
