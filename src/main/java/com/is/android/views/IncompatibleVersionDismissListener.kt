/*
 * Dialog callback that finishes the stored MainCalbeRio, whichever dialog fires it.
 */
package com.`is`.android.views

import android.content.DialogInterface

internal class IncompatibleVersionDismissListener(private val system: MainCalbeRio) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) { system.finish() }
}
