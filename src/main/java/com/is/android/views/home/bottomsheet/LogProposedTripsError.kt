/*
 * Logs a failed Result's localized message at debug level through Timber.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber

internal fun logProposedTripsError(e: Result.Error) = Timber.d(e.localizedMessage)
