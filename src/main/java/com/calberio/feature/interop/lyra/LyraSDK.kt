package com.calberio.feature.interop.lyra

/**
 * The card payment form of the payment-lyra feature; present in Koin only when that feature is loaded, and the
 * ticket purchase keeps its loading state while the form opens.
 */
interface LyraSDK
