/*
 * Carries a navigation deep link as an optional URI and an optional parcelable extra, both null by
 * default.
 */
package com.`is`.android.nornetor.domain

import android.net.Uri
import android.os.Parcelable

data class NavigationDeepLink(
    val uri: Uri? = null,
    val extra: Parcelable? = null
)
