/*
 * Removes the avoided stop with this id and returns the removal's Result unchanged.
 */
package com.calberio.route.ui

import com.calberio.core.utilities.result.Result

suspend fun RouteViewModel.onClickAvoidStopRemove(id: String): Result<Unit> {
    return removeAvoidStop(id)
}
