package com.calberio.core.util

import android.content.Context

/**
 * Accessibility state of the device, for the app's screens.
 */
class AccessibilityHelper(private val context: Context)
