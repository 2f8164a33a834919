package com.calberio.sdk.tools.fragment

import androidx.fragment.app.Fragment

/**
 * The fragment argument stored under [key], read on first access.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(key: String): Lazy<T> = lazy { arguments?.get(key) as T }
