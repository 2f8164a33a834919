@file:JvmName("ViewInsetterKt")

package com.calberio.sdk.tools

import android.view.View
import android.view.ViewGroup
import dev.chrisbanes.insetter.applyInsetter

/**
 * Lets a scrolling view's content scroll behind the navigation bar (and the keyboard, unless
 * withIme is false): the bottom inset is added to its bottom padding.
 */
@JvmOverloads
fun View.setBottomScrollingInsets(withIme: Boolean = true) {
    (this as? ViewGroup)?.clipToPadding = false
    applyInsetter {
        type(navigationBars = true, ime = withIme) {
            padding(bottom = true)
        }
    }
}
