package com.calberio.sdk.tools.fragment

import androidx.fragment.app.Fragment

/**
 * A property of this fragment that lives as long as its view.
 */
fun <T : Any> Fragment.autoClearedValue(): AutoClearedValue<T> = AutoClearedValue()
