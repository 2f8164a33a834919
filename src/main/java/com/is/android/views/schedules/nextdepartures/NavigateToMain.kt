/*
 * Sends the fragment's nav controller to the main destination that Authentication.getMainClass
 * reports for the context.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.Context

import com.calberio.core.util.Feature.Authentication

class NavigateToMain(private val context: Context, private val fragment: NextDeparturesFragment) :
    () -> Unit {
    override fun invoke() {
        // The destination is resolved on each call rather than once at construction.
        val clModule = Authentication.getMainClass(context)
        fragment.findNavController().navigate(clModule)
    }
}
