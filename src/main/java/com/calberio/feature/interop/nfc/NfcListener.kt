/*
 * Callbacks that receive either a nullable Parcelable array or a single nullable Tag.
 */
package com.calberio.feature.interop.nfc

import android.nfc.Tag
import android.os.Parcelable

interface NfcListener {

    fun nfcTagDiscover(tab: Array<Parcelable>?)

    fun onNfcTagDiscover(tag: Tag?)
}
