/*
 * Declares NFC hooks: adapter setup from a Context, switching tag discovery on and off per
 * Activity, and reading tags from an Intent.
 */
package com.calberio.feature.interop.nfc

import android.app.Activity
import android.content.Context
import android.content.Intent

interface NfcFeature {

    fun initAdapter(context: Context)

    fun enableTagDiscover(activity: Activity)

    fun disableTagDiscover(activity: Activity)

    fun listenTag(intent: Intent, listener: List<Any?>)
}
