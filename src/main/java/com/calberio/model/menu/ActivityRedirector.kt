/*
 * Subclasses, invoked as functions with a Context, return an activity name and optional Bundle
 * arguments.
 */
package com.calberio.model.menu

import android.content.Context
import android.os.Bundle

abstract class ActivityRedirector {
    data class ActivityTarget(
        val name: String,
        val args: Bundle?
    )

    abstract operator fun invoke(appContext: Context): ActivityTarget
}
