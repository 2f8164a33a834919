package com.calberio.authentication.ui.profile.phone

/**
 * The steps of a phone change: the number is checked before a code is sent to it (VALIDATE), then
 * the code received is checked with it (CODE).
 */
enum class ChangePhoneStep {
    VALIDATE,
    CODE,
}
