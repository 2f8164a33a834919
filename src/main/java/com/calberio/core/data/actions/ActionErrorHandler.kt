package com.calberio.core.data.actions

import android.content.Context
import com.calberio.core.utilities.result.Result

/**
 * Takes over the failure of a server action (e.g. an account the user must first open elsewhere).
 */
interface ActionErrorHandler {
    /**
     * True when this handler dealt with the error; retry runs the action again.
     */
    fun handle(error: Result.Error, context: Context, retry: () -> Unit): Boolean
}
