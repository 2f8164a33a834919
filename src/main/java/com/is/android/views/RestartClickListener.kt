/*
 * Dialog callback that calls the restart extension on the stored MainCalbeRio, ignoring which
 * dialog fired it.
 */
package com.`is`.android.views

import android.content.DialogInterface

import com.`is`.android.sharedextensions.restart

internal class RestartClickListener(private val system: MainCalbeRio) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) { system.restart() }
}
