/*
 * Pairs the close and retry click actions for the scan screen.
 */
package com.calberio.mticket.nfc.ui

import android.view.View

data class ScanHandler(val close: View.OnClickListener, val retry: View.OnClickListener)
