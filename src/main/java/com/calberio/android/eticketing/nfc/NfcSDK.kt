/*
 * Contract with a single operation that takes a Context and a NavController.
 */
package com.calberio.android.eticketing.nfc

import android.content.Context
import com.ncapdevi.fragnav.NavController

interface NfcSDK {

    fun requestValidationGesture(context: Context, navController: NavController)
}
