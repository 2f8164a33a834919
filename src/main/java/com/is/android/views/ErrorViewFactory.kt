/*
 * Produces an error view by delegating to the given Paul's error method with the supplied context.
 */
package com.`is`.android.views

import android.content.Context
import android.view.View

import com.calberio.design.ui.Paul

internal object ErrorViewFactory : (Paul, Context) -> View {
    override fun invoke(paul: Paul, context: Context): View = paul.error(context)
}
