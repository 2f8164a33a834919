/*
 * Removes the avoided line with this id and returns the removal's Result unchanged.
 */
package com.calberio.route.ui

import com.calberio.core.utilities.result.Result

suspend fun RouteViewModel.onClickAvoidLineRemove(id: String): Result<Unit> {
    return removeAvoidLine(id)
}
