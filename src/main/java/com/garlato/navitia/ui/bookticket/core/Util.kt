/*
 * Android helpers: one reports whether an NFC adapter exists and is switched on, and the other
 * pops a fragment back stack to a tag or to its first entry.
 */
package com.garlato.navitia.ui.bookticket.core

import android.app.Application
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import androidx.fragment.app.FragmentManager

internal fun Application.isNfcEnabled(): Boolean {
    val nfcManager = getSystemService(Context.NFC_SERVICE) as NfcManager?
    val nfcAdapter = nfcManager?.defaultAdapter
    return nfcAdapter != null && nfcAdapter.isEnabled
}

internal fun FragmentManager.clearBackStack(tag: String? = null, isExclusive: Boolean = false) {
    // If isExclusive is true, the target entry stays; otherwise it is popped as well.
    val flags = if (isExclusive) 0 else FragmentManager.POP_BACK_STACK_INCLUSIVE
    if (tag != null) {
        popBackStack(tag, flags)
    } else {
        // This reads index 0, so the back stack must not be empty.
        popBackStack(getBackStackEntryAt(0).id, flags)
    }
}
