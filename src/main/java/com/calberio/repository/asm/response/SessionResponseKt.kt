/*
 * Turns a parsed SessionResponse into the CurrentSession model, taking the URL from the caller
 * because the response carries none.
 */
@file:JvmName("SessionResponseKt")

package com.calberio.repository.asm.response

import com.calberio.model.asm.CurrentSession
import com.calberio.model.asm.SessionContext
import com.calberio.model.asm.SessionData

/**
 * Throws if currentStep or the response's application is missing. expirationDate is dropped.
 */
fun SessionResponse.toAppSession(url: String): CurrentSession {
    // An unset context or data also throws when read. accessDate, creationDate and updateDate are
    // not carried over, and there are no token fields to copy.
    return CurrentSession(
        id = this.id,
        url = url,
        application = this.application,
        sessionContext = SessionContext(
            currentStep = this.context.currentStep!!,
            resumeStepSuccess = this.context.resumeStepSuccess,
            resumeStepError = this.context.resumeStepError
        ),
        data = SessionData(
            addToCartFlow = this.data.addToCartFlow,
            isNfcSupported = this.data.isNfcSupported,
            fareMediaId = this.data.fareMediaId,
            language = this.data.language
        )
    )
}
