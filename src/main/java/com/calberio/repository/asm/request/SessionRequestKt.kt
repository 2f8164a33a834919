/*
 * Converts the two in-app session models into the SessionRequest body, reusing
 * SessionContextResponse as the context block so requests and responses share one JSON shape.
 */
@file:JvmName("SessionRequestKt")

package com.calberio.repository.asm.request

import com.calberio.model.asm.AppStoreSession
import com.calberio.model.asm.CurrentSession
import com.calberio.repository.asm.response.SessionContextResponse

fun CurrentSession.toRequest(): SessionRequest {
    // Copies every data and context field of the CurrentSession one-to-one.
    return SessionRequest(
        application = this.application,
        data = SessionDataRequest(
            accessToken = this.data.accessToken,
            expirationDate = this.data.expirationDate,
            refreshToken = this.data.refreshToken,
            isNfcSupported = this.data.isNfcSupported,
            language = this.data.language,
            fareMediaId = this.data.fareMediaId,
            addToCartFlow = this.data.addToCartFlow
        ),
        context = SessionContextResponse(
            currentStep = this.sessionContext.currentStep,
            resumeStepSuccess = this.sessionContext.resumeStepSuccess,
            resumeStepError = this.sessionContext.resumeStepError
        )
    )
}

fun AppStoreSession.toRequest(): SessionRequest {
    // Token fields become null when user is null, and addToCartFlow is not passed, so it stays
    // null. The single step value fills currentStep, resumeStepSuccess and resumeStepError alike.
    return SessionRequest(
        application = this.application,
        data = SessionDataRequest(
            accessToken = this.user?.accessToken,
            expirationDate = this.user?.expiresAt,
            refreshToken = this.user?.refreshToken,
            isNfcSupported = this.isNfcSupported,
            language = this.locale.language,
            fareMediaId = this.fareMediaId,
        ),
        context = SessionContextResponse(
            currentStep = this.step,
            resumeStepSuccess = this.step,
            resumeStepError = this.step
        )
    )
}
