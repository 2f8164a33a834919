package com.calberio.feature.interop.bilettique

/**
 * Whether the ticketing onboarding was already shown.
 */
interface WasOnboardingShownUseCase {
    operator fun invoke(): Boolean
}
