package com.calberio.authentication.common

import android.util.Patterns

/**
 * Whether the text reads as a phone number (digits with the usual separators and an optional
 * leading +).
 */
fun String.isValidPhone(): Boolean = Patterns.PHONE.matcher(this).matches()
