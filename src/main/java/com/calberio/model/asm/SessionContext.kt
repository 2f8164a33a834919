/*
 * The current step, plus optional steps to resume at on success or error.
 */
package com.calberio.model.asm

data class SessionContext(
    val currentStep: String,
    val resumeStepSuccess: String?,
    val resumeStepError: String?
)
